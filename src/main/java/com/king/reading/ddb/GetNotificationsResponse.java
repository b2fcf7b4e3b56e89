/*
 * Tars-encoded response with a required list of Notification at tag 0, an optional PageContext at
 * tag 1 and an optional int hasMore at tag 2. writeTo writes the list and hasMore every time but
 * writes the PageContext only when it is non-null. readFrom reads the three tags in the same order
 * and takes the list element type and the struct type from the templates built in the static
 * block.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

import java.util.ArrayList;
import java.util.List;

@TarsStruct
public class GetNotificationsResponse {

    @TarsStructProperty (order = 0, isRequire = true)
    public List<Notification> notifications = null;

    static List<Notification> cache_notifications = new ArrayList<Notification>();

    @TarsStructProperty (order = 1, isRequire = false)
    public PageContext pageContext = null;

    /**
     * Left unset here and created in the static block below, which runs at class load before any
     * readFrom call.
     */
    static PageContext cache_pageContext;

    @TarsStructProperty (order = 2, isRequire = false)
    public int hasMore = 0;

    public GetNotificationsResponse() {

    }

    public GetNotificationsResponse(List<Notification> notifications, PageContext pageContext, int hasMore) {
        this.notifications = notifications;
        this.pageContext = pageContext;
        this.hasMore = hasMore;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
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
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(notifications);
        result = 31 * result + TarsUtil.hashCode(pageContext);
        // For field hashes a, b and c the result is ((31 + a) * 31 + b) * 31 + c.
        result = 31 * result + TarsUtil.hashCode(hasMore);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetNotificationsResponse)) {
            return false;
        }
        GetNotificationsResponse other = (GetNotificationsResponse) obj;
        return (TarsUtil.equals(notifications, other.notifications)
                && TarsUtil.equals(pageContext, other.pageContext)
                && TarsUtil.equals(hasMore, other.hasMore));
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(notifications, 0);
        // Only the PageContext is null-checked. hasMore is also optional, but as a primitive it
        // has no null state and is written every time.
        if (null != this.pageContext) {
            _os.write(pageContext, 1);

        }
        _os.write(hasMore, 2);
    }

    static {

        // Replaces the list from the field initializer with one holding a single default
        // Notification, the element template for tag 0.
        cache_notifications = new ArrayList<Notification>();
        Notification _item = new Notification();
        cache_notifications.add(_item);
        // Built in the same block so that both templates exist before readFrom can run.
        cache_pageContext = new PageContext();

    }

    public void readFrom(TarsInputStream _is) {
        this.notifications = (List<Notification>) _is.read(cache_notifications, 0, true);
        this.pageContext = (PageContext) _is.read(cache_pageContext, 1, false);
        // On a freshly built object with tag 2 missing, hasMore stays at its initial 0.
        this.hasMore = _is.read(hasMore, 2, false);
    }
}
