// Stand-in for ShareSDK's WXMediaMessage (not served by any registry here): a WeChat message and
// its media object; plain data.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
