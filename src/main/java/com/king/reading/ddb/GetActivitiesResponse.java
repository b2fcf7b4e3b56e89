/*
 * Carries one page of activity entries plus optional paging state and a 0/1 more-results flag as a
 * Tars struct. The activity list at tag 0 is always written and required on read. pageContext at
 * tag 1 is written only when set and read as optional, so a response without paging data still
 * round-trips. hasMore at tag 2 is always written but may be missing on read. Static prototypes
 * created at class load give the decoder the list element type and the paging struct type.
 */
package com.king.reading.ddb;

@com.qq.tars.protocol.tars.annotation.TarsStruct
public class GetActivitiesResponse {
    /**
     * 广告活动列表
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 0, isRequire = true)
    public java.util.List<Activity> activities = null;
    /**
     * 翻页用
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 1, isRequire = false)
    public PageContext pageContext = null;
    /**
     * 是否还有更多首页活动,0:否,1:是
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 2, isRequire = false)
    public int hasMore = 0;

    public GetActivitiesResponse() {
    }

    public GetActivitiesResponse(java.util.List<Activity> activities, PageContext pageContext, int hasMore) {
        this.activities = activities;
        this.pageContext = pageContext;
        this.hasMore = hasMore;
    }

    public java.util.List<Activity> getActivities() {
        return activities;
    }

    public void setActivities(java.util.List<Activity> activities) {
        this.activities = activities;
    }

    public PageContext getPageContext() {
        return pageContext;
    }

    public void setPageContext(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(activities);
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(pageContext);
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(hasMore);
        return __result;
    }

    @Override
    public boolean equals(Object __o) {
        if (this == __o) {
            return true;
        }
        if (__o == null) {
            return false;
        }
        if (!(__o instanceof GetActivitiesResponse)) {
            return false;
        }
        GetActivitiesResponse __o1 = (GetActivitiesResponse) __o;
        return true
                && com.qq.tars.protocol.util.TarsUtil.equals(activities, __o1.activities)
                && com.qq.tars.protocol.util.TarsUtil.equals(pageContext, __o1.pageContext)
                && com.qq.tars.protocol.util.TarsUtil.equals(hasMore, __o1.hasMore)
                ;
    }

    public void writeTo(com.qq.tars.protocol.tars.TarsOutputStream _os) {
        _os.write(activities, 0);
        // A null pageContext omits tag 1 entirely, and readFrom treats that tag as optional, which
        // keeps the two sides consistent.
        if (null != this.pageContext) {
            _os.write(pageContext, 1);
        }
        _os.write(hasMore, 2);
    }

    /**
     * One-element list whose Activity instance tells the decoder what type each entry of tag 0
     * has.
     */
    static java.util.List<Activity> cache_activities;

    static {
        cache_activities = new java.util.ArrayList<>();
        Activity activity = new Activity();
        cache_activities.add(activity);
    }

    /**
     * Template for decoding tag 1; because that tag is read as optional, its absence does not fail
     * the read.
     */
    static PageContext cache_pageContext;

    static {
        cache_pageContext = new PageContext();
    }

    public void readFrom(com.qq.tars.protocol.tars.TarsInputStream _is) {
        this.activities = (java.util.List<Activity>) _is.read(cache_activities, 0, true);
        this.pageContext = (PageContext) _is.read(cache_pageContext, 1, false);
        // hasMore keeps its current value, 0 on a fresh object, when tag 2 is absent.
        this.hasMore = _is.read(hasMore, 2, false);
    }
}
