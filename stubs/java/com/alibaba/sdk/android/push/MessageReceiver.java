// Stand-in for Aliyun mobile push (not served by any registry here): the receiver the push
// channel's broadcasts reach. A message (action "com.alibaba.sdk.android.push.RECEIVE", extra
// "content") goes to onMessage; an opened notification (action
// "com.alibaba.push2.action.NOTIFICATION_OPENED", extras "title", "summary" and the rest) to
// onNotificationOpened.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.alibaba.push2.action.NOTIFICATION_OPENED".equals(intent.getAction())) {
            onMessage(context, new CPushMessage(intent.getStringExtra("content")));
            return;
        }
        Bundle extras = intent.getExtras();
        Map<String, String> extraMap = new HashMap<>();
        if (extras != null) {
            for (String key : extras.keySet()) {
                extraMap.put(key, String.valueOf(extras.get(key)));
            }
        }
        onNotificationOpened(context, extraMap.remove("title"), extraMap.remove("summary"), extraMap);
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, Map<String, String> extraMap);
}
