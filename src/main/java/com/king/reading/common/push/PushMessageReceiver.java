package com.king.reading.common.push;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.king.reading.common.event.ProfileChangedEvent;
import com.king.reading.ddb.PushMessage;
import com.king.reading.module.SplashActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * What the push channel delivers: a message about the user's data (its content the push message
 * as JSON) is posted as a ProfileChangedEvent; an opened notification opens its jump url through
 * the splash.
 */
public class PushMessageReceiver extends MessageReceiver {
    @Override
    protected void onMessage(Context context, CPushMessage message) {
        EventBus.getDefault().postSticky(new ProfileChangedEvent(new Gson().fromJson(message.getContent(), PushMessage.class)));
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, Map<String, String> extraMap) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("uri", new PushResult(extraMap.get("jumpurl")).getUri());
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
