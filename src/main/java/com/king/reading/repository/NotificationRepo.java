/*
 * Pages through the user's notifications and turns each into a ReadingRecord, reusing that type's
 * fields. fetch passes the load arguments, which for a page are the saved PageContext, to
 * GetNotificationsCall; transform lets PagedRepo record the response's page context and then
 * builds the list. markReadAndFetch chains a read-notification call, a refresh of the push-message
 * counts and a pass that removes the counts of the notification just read.
 */
package com.king.reading.repository;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.common.collect.Lists;
import com.king.reading.api.task.GetNotificationsCall;
import com.king.reading.api.task.ReadNotificationCall;
import com.king.reading.ddb.GetNotificationsResponse;
import com.king.reading.ddb.GetPushMessageResponse;
import com.king.reading.ddb.Notification;
import com.king.reading.ddb.PushMessage;
import com.king.reading.ddb.ReadNotificationResponse;
import com.king.reading.injector.scope.PerActivity;
import com.king.reading.model.ReadingRecord;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

@PerActivity
public class NotificationRepo extends PagedRepo<GetNotificationsResponse, List<ReadingRecord>> {

    /**
     * Source of the push-message counts; it is refreshed rather than loaded after each read, so
     * the counts come from the network.
     */
    private final PushMessageRepo notificationSource;

    @Inject
    public NotificationRepo(PushMessageRepo notificationSource) {
        super(GetNotificationsResponse.class);
        this.notificationSource = notificationSource;
    }

    @Override
    public Single<GetNotificationsResponse> fetch(Object... args) {
        return new GetNotificationsCall(args).checkResult().toSingle();
    }

    @Override
    protected List<ReadingRecord> transform(GetNotificationsResponse response) {
        // Must come first: it stores the page context that the next loadPage sends, and saves it
        // when this is the first page; its null return is not used.
        super.transform(response);
        List<ReadingRecord> recordInfos = Lists.newArrayList();
        // A null or empty notification list gives an empty result rather than an error.
        if (ObjectUtils.isNotEmpty(response.getNotifications())) {
            for (Notification notification : response.getNotifications()) {
                ReadingRecord recordInfo = new ReadingRecord();
                recordInfo.bookId = notification.content;
                recordInfo.lastReadTime = notification.createTime;
                recordInfo.chapterIndex = notification.notificationId;
                recordInfo.note = notification.jumpURL;
                recordInfo.chapterTitle = notification.title;
                recordInfos.add(recordInfo);
            }
        }
        return recordInfos;
    }

    /**
     * Marks the notification as read, then refreshes push messages and strips the counts whose
     * pushKey is "notificationId." followed by the notification ID.
     */
    public Single<GetPushMessageResponse> markReadAndFetch(final int notificationId) {
        // The refresh starts only after the read call succeeds; an error in either step ends the
        // chain before any counts are filtered.
        return new ReadNotificationCall(notificationId).checkResult().toSingle().flatMap(new Function<ReadNotificationResponse, SingleSource<GetPushMessageResponse>>() {
            @Override
            public SingleSource<GetPushMessageResponse> apply(@NonNull ReadNotificationResponse response) throws Exception {
                return notificationSource.refresh();
            }
        }).map(new Function<GetPushMessageResponse, GetPushMessageResponse>() {
            @Override
            public GetPushMessageResponse apply(@NonNull GetPushMessageResponse response) throws Exception {
                // Drop the push counts that belong to the notification just read
                if (ObjectUtils.isNotEmpty(response.counts)) {
                    // ListIterator.remove drops entries during the walk without a
                    // ConcurrentModificationException; the list is changed in place inside the
                    // response that is then emitted.
                    ListIterator<PushMessage> iterator = response.getCounts().listIterator();
                    while (iterator.hasNext()) {
                        PushMessage message = iterator.next();
                        // This is an exact match. For ID 2, only the key "notificationId.2" is
                        // removed, not "notificationId.12" or "notificationId.25".
                        if (("notificationId." + notificationId).equals(message.pushKey)) {
                            iterator.remove();
                        }
                    }
                }
                return response;
            }
        });
    }
}
