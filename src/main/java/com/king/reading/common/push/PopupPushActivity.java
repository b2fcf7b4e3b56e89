/*
 * Popup activity for opened push notifications; when a system notice is opened it only logs the
 * title, summary and extra map at debug level.
 */
package com.king.reading.common.push;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.orhanobut.logger.Logger;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {
    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        Logger.d((Object)("OnMiPushSysNoticeOpened, title: " + title + ", content: " + summary + "" + extraMap));
    }
}
