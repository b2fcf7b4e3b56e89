/*
 * Holds one activity record (id, title, description, cover image URL, start and end times, and
 * three more URLs) as a struct in the Tars wire format. Each field has a fixed tag from 0 to 8.
 * writeTo emits the fields under those tags and readFrom reads them back by the same tags, so the
 * annotation order values, writeTo and readFrom must change together when a field is added or
 * renumbered. hashCode and equals both cover all nine fields and need the same care.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

/**
 * 活动信息
 */
@TarsStruct
public class Activity {
    /**
     * 在服务器用来标识某个特定的活动
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public int activityId = 0;

    /**
     * 活动标题
     */
    @TarsStructProperty(order = 1, isRequire = true)
    public String title = "";

    /**
     * 活动介绍
     */
    @TarsStructProperty(order = 2, isRequire = true)
    public String detail = "";

    /**
     * 活动封面网络URL
     */
    @TarsStructProperty(order = 3, isRequire = true)
    public String coverURL = "";

    /**
     * 活动开始时间
     */
    @TarsStructProperty(order = 4, isRequire = true)
    public long startTime = 0L;

    /**
     * 活动结束时间
     */
    @TarsStructProperty(order = 5, isRequire = true)
    public long endTime = 0L;

    /**
     * 活动页URL
     */
    @TarsStructProperty(order = 6, isRequire = true)
    public String activityUrl = "";

    /**
     * 活动数据url
     */
    @TarsStructProperty(order = 7, isRequire = true)
    public String activityDataUrl = "";

    /**
     * 活动icon url
     */
    @TarsStructProperty(order = 8, isRequire = true)
    public String iconUrl = "";

    /**
     * Leaves every field at its declared default: zero for the numbers and empty strings for the
     * text. This is the object readFrom fills in, and for the numeric fields it hands these
     * current values to the stream.
     */
    public Activity() {
    }

    /**
     * Stores each argument as given with no checks, so a null string argument stays null in its
     * field.
     */
    public Activity(int activityId, String title, String detail, String coverURL, long startTime, long endTime, String activityUrl, String activityDataUrl, String iconUrl) {
        this.activityId = activityId;
        this.title = title;
        this.detail = detail;
        this.coverURL = coverURL;
        this.startTime = startTime;
        this.endTime = endTime;
        this.activityUrl = activityUrl;
        this.activityDataUrl = activityDataUrl;
        this.iconUrl = iconUrl;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getActivityDataUrl() {
        return activityDataUrl;
    }

    public void setActivityDataUrl(String activityDataUrl) {
        this.activityDataUrl = activityDataUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public int hashCode() {
        // Folds the fields in tag order with the multiplier 31. For fields a then b the result is
        // 31*(31*1+h(a))+h(b), that is 961+31*h(a)+h(b), so reordering these lines changes every
        // hash.
        int __result = 1;
        __result = 31 * __result + TarsUtil.hashCode(activityId);
        __result = 31 * __result + TarsUtil.hashCode(title);
        __result = 31 * __result + TarsUtil.hashCode(detail);
        __result = 31 * __result + TarsUtil.hashCode(coverURL);
        __result = 31 * __result + TarsUtil.hashCode(startTime);
        __result = 31 * __result + TarsUtil.hashCode(endTime);
        __result = 31 * __result + TarsUtil.hashCode(activityUrl);
        __result = 31 * __result + TarsUtil.hashCode(activityDataUrl);
        __result = 31 * __result + TarsUtil.hashCode(iconUrl);
        return __result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // The instanceof test comes before the cast, so an object of another type returns false
        // instead of throwing ClassCastException. It also lets an instance of a subclass compare
        // equal on these fields.
        if (!(obj instanceof Activity)) {
            return false;
        }

        Activity other = (Activity) obj;
        // Compares the same nine fields that hashCode mixes, which keeps equal objects hashing
        // alike; the && chain stops at the first field that differs.
        return (TarsUtil.equals(this.activityId, other.activityId))
                && (TarsUtil.equals(this.title, other.title))
                && (TarsUtil.equals(this.detail, other.detail))
                && (TarsUtil.equals(this.coverURL, other.coverURL))
                && (TarsUtil.equals(this.startTime, other.startTime))
                && (TarsUtil.equals(this.endTime, other.endTime))
                && (TarsUtil.equals(this.activityUrl, other.activityUrl))
                && (TarsUtil.equals(this.activityDataUrl, other.activityDataUrl))
                && (TarsUtil.equals(this.iconUrl, other.iconUrl));
    }

    public void writeTo(TarsOutputStream _os) {
        // Each write pairs a value with its tag, and readFrom matches on the tag rather than the
        // call order. These numbers must equal the order values in the annotations above.
        _os.write(this.activityId, 0);
        _os.write(this.title, 1);
        _os.write(this.detail, 2);
        _os.write(this.coverURL, 3);
        _os.write(this.startTime, 4);
        _os.write(this.endTime, 5);
        _os.write(this.activityUrl, 6);
        _os.write(this.activityDataUrl, 7);
        _os.write(this.iconUrl, 8);
    }

    public void readFrom(TarsInputStream _is) {
        // Every read passes true as the required flag, so a message missing any of tags 0 to 8
        // fails to decode instead of keeping the field's old value. The numeric reads hand in the
        // current value and cast the decoded value back to the field's type.
        this.activityId = (int) _is.read(this.activityId, 0, true);
        this.title = _is.readString(1, true);
        this.detail = _is.readString(2, true);
        this.coverURL = _is.readString(3, true);
        this.startTime = (long) _is.read(this.startTime, 4, true);
        this.endTime = (long) _is.read(this.endTime, 5, true);
        this.activityUrl = _is.readString(6, true);
        this.activityDataUrl = _is.readString(7, true);
        this.iconUrl = _is.readString(8, true);
    }


}
