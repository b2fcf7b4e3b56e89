/*
 * Holds a notice shown to users (an int ID, a title, content text, a long creation time and an
 * optional jump link) and encodes it as Tars tags 0 to 4. Tags 0 to 3 are required on both sides.
 * Tag 4 is optional: writeTo omits it when jumpURL is null, and readFrom reads it without
 * requiring it. This lets notices without a link travel with one fewer tag.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

// 通知
@TarsStruct
public class Notification {
    @TarsStructProperty(order = 0, isRequire = true)
    public int notificationId = 0;	// 通知的标识
    @TarsStructProperty(order = 1, isRequire = true)
    public String title = "";	// 通知标题
    @TarsStructProperty(order = 2, isRequire = true)
    public String content = "";	// 通知内容
    @TarsStructProperty(order = 3, isRequire = true)
    public long createTime = 0L;	// 创建时间
    /**
     * The only optional tag; its null handling in writeTo is what lets a notice have no link.
     */
    @TarsStructProperty(order = 4, isRequire = false)
    public String jumpURL = "";	// 跳转链接

    public Notification (){
    }

    public Notification(int notificationId, String title, String content, long createTime, String jumpURL){
        this.notificationId = notificationId;
        this.title = title;
        this.content = content;
        this.createTime = createTime;
        this.jumpURL = jumpURL;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getJumpURL() {
        return jumpURL;
    }

    public void setJumpURL(String jumpURL) {
        this.jumpURL = jumpURL;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Five-field fold matching equals; createTime is a long and is hashed through TarsUtil
        // along with the rest.
        result = 31 * result + TarsUtil.hashCode(notificationId);
        result = 31 * result + TarsUtil.hashCode(title);
        result = 31 * result + TarsUtil.hashCode(content);
        result = 31 * result + TarsUtil.hashCode(createTime);
        result = 31 * result + TarsUtil.hashCode(jumpURL);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Notification)) {
            return false;
        }
        Notification other = (Notification) obj;
        return (
            TarsUtil.equals(notificationId, other.notificationId) &&
            TarsUtil.equals(title, other.title) &&
            TarsUtil.equals(content, other.content) &&
            TarsUtil.equals(createTime, other.createTime) &&
            TarsUtil.equals(jumpURL, other.jumpURL)
        );
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(notificationId, 0);
        _os.write(title, 1);
        _os.write(content, 2);
        _os.write(createTime, 3);
        // Skips tag 4 entirely for a null link, so the encoded notice ends at tag 3.
        if (null != this.jumpURL) {
            _os.write(jumpURL, 4);
        }
    }

    /**
     * The three required reads fail on a missing tag, while the read of tag 4 tolerates its
     * absence.
     */
    public void readFrom(TarsInputStream _is) {
        this.notificationId = _is.read(notificationId, 0, true);
        this.title = _is.readString(1, true);
        this.content = _is.readString(2, true);
        this.createTime = _is.read(createTime, 3, true);
        this.jumpURL = _is.readString(4, false);
    }
}
