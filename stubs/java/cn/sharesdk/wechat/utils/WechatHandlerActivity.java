// Stand-in for ShareSDK's WechatHandlerActivity (not served by any registry here): the activity
// WeChat calls back into. No WeChat client talks to this app here, so it closes at once; the two
// hooks are there for the app's subclass to override.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
