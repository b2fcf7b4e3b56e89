// Stand-in for ShareSDK's WXAppExtendObject (not served by any registry here): an app-extend media
// object carrying extInfo; plain data.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
