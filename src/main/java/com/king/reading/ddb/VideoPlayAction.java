/*
 * Holds a pair of int ids and converts them to and from the Tars binary format, with videoId under
 * tag 0 and categoryId under tag 1. writeTo and readFrom must keep these tags in step. equals and
 * hashCode compare exactly the same two fields, so instances can serve as map keys or set members.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class VideoPlayAction {

    /**
     * videoId
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public int videoId = 0;

    /**
     * categoryId
     */
    @TarsStructProperty(order = 1, isRequire = true)
    public int categoryId = 0;

    public VideoPlayAction() {

    }

    /**
     * Takes both ids as given, with no range check, so zero or negative ids are stored unchanged.
     */
    public VideoPlayAction(
            final int videoId,
            final int categoryId) {
        this.videoId = videoId;
        this.categoryId = categoryId;
    }

    public int getVideoId() {
        return this.videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int hashCode() {
        // Combines both ids in declaration order, giving 961 + 31*h(videoId) + h(categoryId),
        // where h is TarsUtil.hashCode, so swapping the two ids usually changes the hash.
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(this.videoId);
        result = 31 * result + TarsUtil.hashCode(this.categoryId);
        return result;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (!(o instanceof VideoPlayAction)) {
            return false;
        }

        VideoPlayAction that = (VideoPlayAction) o;

        if (!TarsUtil.equals(this.videoId, that.videoId)) {
            return false;
        }

        if (!TarsUtil.equals(this.categoryId, that.categoryId)) {
            return false;
        }

        return true;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(this.videoId, 0);
        _os.write(this.categoryId, 1);
    }

    public void readFrom(TarsInputStream _is) {
        // Both tags are read as required, so a stream lacking tag 0 or 1 cannot decode into this
        // object; the current field value only tells the reader to read an int.
        this.videoId = _is.read(this.videoId, 0, true);
        this.categoryId = _is.read(this.categoryId, 1, true);
    }

}
