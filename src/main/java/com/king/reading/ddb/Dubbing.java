/*
 * Describes one dubbing item (id, owning catalogue id, cover image, title, video address and an
 * activation flag) and serializes it as a Tars struct with tags 0 to 5 in declaration order.
 * writeTo and readFrom must keep the same tag for each field. Every field is written
 * unconditionally and read as required, so a peer that omits any tag cannot be decoded into this
 * type. equals and hashCode cover all six fields.
 */
package com.king.reading.ddb;

@com.qq.tars.protocol.tars.annotation.TarsStruct
public class Dubbing {

    /**
     * Item identifier, written and read as required tag 0.
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 0, isRequire = true)
    public int id = 0;
    /**
     * 教材目录id
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 1, isRequire = true)
    public int catalogueID = 0;
    /**
     * 配音封面图片地址
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 2, isRequire = true)
    public String coverURL = "";
    /**
     * 配音标题 
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 3, isRequire = true)
    public String title = "";
    /**
     * 配音视频地址
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 4, isRequire = true)
    public String videoUrl = "";
    /**
     * 0：未激活，1：激活
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 5, isRequire = true)
    public int status = 0;

    public Dubbing() {
    }

    /**
     * Takes its values in the same order as the tags, id first and status last.
     */
    public Dubbing(int id, int catalogueID, String coverURL, String title, String videoUrl, int status) {
        this.id = id;
        this.catalogueID = catalogueID;
        this.coverURL = coverURL;
        this.title = title;
        this.videoUrl = videoUrl;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCatalogueID() {
        return catalogueID;
    }

    public void setCatalogueID(int catalogueID) {
        this.catalogueID = catalogueID;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Each of the six fields is folded in with a factor of 31, so after all six steps the
        // first field's hash is weighted by 31 to the fifth power (28,629,151) relative to the
        // last field's.
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(id);
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(catalogueID);
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(coverURL);
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(title);
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(videoUrl);
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(status);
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
        if (!(__o instanceof Dubbing)) {
            return false;
        }
        Dubbing __o1 = (Dubbing) __o;
        // Compares field by field in tag order; identical references, null and non-Dubbing
        // arguments are settled by the earlier checks and never reach this chain.
        return true
                && com.qq.tars.protocol.util.TarsUtil.equals(id, __o1.id)
                && com.qq.tars.protocol.util.TarsUtil.equals(catalogueID, __o1.catalogueID)
                && com.qq.tars.protocol.util.TarsUtil.equals(coverURL, __o1.coverURL)
                && com.qq.tars.protocol.util.TarsUtil.equals(title, __o1.title)
                && com.qq.tars.protocol.util.TarsUtil.equals(videoUrl, __o1.videoUrl)
                && com.qq.tars.protocol.util.TarsUtil.equals(status, __o1.status)
                ;
    }

    public void writeTo(com.qq.tars.protocol.tars.TarsOutputStream _os) {
        _os.write(id, 0);
        _os.write(catalogueID, 1);
        _os.write(coverURL, 2);
        _os.write(title, 3);
        _os.write(videoUrl, 4);
        _os.write(status, 5);
    }

    public void readFrom(com.qq.tars.protocol.tars.TarsInputStream _is) {
        // The int reads pass the current field value as the default, but because every tag here is
        // required, a missing one fails decoding rather than falling back to that value.
        this.id = _is.read(id, 0, true);
        this.catalogueID = _is.read(catalogueID, 1, true);
        this.coverURL = _is.readString(2, true);
        this.title = _is.readString(3, true);
        this.videoUrl = _is.readString(4, true);
        // The field note describes status as 0 or 1, but readFrom stores whatever integer arrives
        // without checking it.
        this.status = _is.read(status, 5, true);
    }
}
