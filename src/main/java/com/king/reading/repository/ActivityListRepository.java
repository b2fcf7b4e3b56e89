/*
 * Fetches activities through GetActivitiesCall and maps each Activity to an ItemInfo for list
 * display, with a per-item selection flag that compares each activity's end time against the
 * logged-in user's server time. fetch passes its args straight to the call, transform turns the
 * response into the list, and isCacheable opts the repository into caching.
 */
package com.king.reading.repository;

import com.google.common.collect.Lists;
import com.king.reading.api.task.GetActivitiesCall;
import com.king.reading.ddb.Activity;
import com.king.reading.ddb.GetActivitiesResponse;
import com.king.reading.injector.scope.PerActivity;
import com.king.reading.model.ItemInfo;
import com.qualavik.sdk.api.ApiManager;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@PerActivity
public class ActivityListRepository extends PagedRepo<GetActivitiesResponse, List<ItemInfo>> {

    @Inject
    public ActivityListRepository() {
        super(GetActivitiesResponse.class);
    }

    @Override
    public Single<GetActivitiesResponse> fetch(Object... args) {
        return new GetActivitiesCall(args).execute().toSingle();
    }

    /**
     * Returns an empty list when activities is null or empty. The ItemInfo fields are reused as
     * follows: type holds the activity id, title the cover URL, imageUrl the formatted start time,
     * subtitle the detail and content the activity URL. For selected, serverTime is scaled by 1000
     * before it is compared with endTime. A serverTime of 1000 gives 1,000,000, so an endTime of
     * 1,500,000 makes the difference negative and selected false. An endTime of 900,000, or no
     * user, makes selected true.
     */
    @Override
    protected List<ItemInfo> transform(GetActivitiesResponse response) {
        super.transform(response);

        final List<ItemInfo> list = Lists.newArrayList();
        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, local to
        // this call. The pattern puts two spaces between the date and the time.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.getDefault());
        if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(response.activities)) {
            for (Activity activity : response.activities) {
                ItemInfo info = new ItemInfo();
                info.type = activity.activityId;
                info.title = activity.coverURL;
                info.imageUrl = com.blankj.utilcode.util.TimeUtils.millis2String(activity.startTime, formatter);
                info.subtitle = activity.detail;
                info.content = activity.activityUrl;
                // Cleared only while a user is logged in and the activity has not ended yet
                info.selected = !(ApiManager.getUser() != null && (ApiManager.getUser().serverTime * 1000L - activity.endTime) <= 0L);
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }
}
