/*
 * Holds an int id, four strings and two optional ints, and encodes them with the Tars codec under
 * tags 0 to 6. Tags 0, 1, 3 and 4 are required; tags 2, 5 and 6 are optional. writeTo emits every
 * tag in ascending order and skips only a null brief. readFrom reads the tags back in that same
 * order, with required flags that match the annotations. No nested structs are involved, so no
 * static templates are needed.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class MiniVideo {

    @TarsStructProperty(order = 0, isRequire = true)
    public int videoID = 0;

    @TarsStructProperty(order = 1, isRequire = true)
    public String title = "";

    @TarsStructProperty(order = 2, isRequire = false)
    public String brief = "";

    @TarsStructProperty(order = 3, isRequire = true)
    public String coverURL = "";

    @TarsStructProperty(order = 4, isRequire = true)
    public String videoURL = "";

    @TarsStructProperty(order = 5, isRequire = false)
    public int playTime = 0;

    @TarsStructProperty(order = 6, isRequire = false)
    public int videoView = 0;

    public MiniVideo() {
    }

    public MiniVideo(int videoID, String title, String brief, String coverURL, String videoURL, int playTime, int videoView) {
        this.videoID = videoID;
        this.title = title;
        this.brief = brief;
        this.coverURL = coverURL;
        this.videoURL = videoURL;
        this.playTime = playTime;
        this.videoView = videoView;
    }

    public int getVideoID() {
        return videoID;
    }

    public void setVideoID(int videoID) {
        this.videoID = videoID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public int getVideoView() {
        return videoView;
    }

    public void setVideoView(int videoView) {
        this.videoView = videoView;
    }

    @Override
    public int hashCode() {
        // This is a seven-step fold with 31 that starts at 1. With field hashes h0 to h6 the
        // result is 31^7 + 31^6·h0 + … + 31·h5 + h6 in wrapping int arithmetic.
        final int prime = 31;
        int result = 1;
        result = prime * result + TarsUtil.hashCode(videoID);
        result = prime * result + TarsUtil.hashCode(title);
        result = prime * result + TarsUtil.hashCode(brief);
        result = prime * result + TarsUtil.hashCode(coverURL);
        result = prime * result + TarsUtil.hashCode(videoURL);
        result = prime * result + TarsUtil.hashCode(playTime);
        result = prime * result + TarsUtil.hashCode(videoView);
        return result;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (!(o instanceof MiniVideo)) {
            return false;
        }

        MiniVideo otherObj = (MiniVideo) o;

        // Compares field by field through TarsUtil in tag order. The instanceof check above also
        // admits subclasses.
        return TarsUtil.equals(videoID, otherObj.videoID)
            && TarsUtil.equals(title, otherObj.title)
            && TarsUtil.equals(brief, otherObj.brief)
            && TarsUtil.equals(coverURL, otherObj.coverURL)
            && TarsUtil.equals(videoURL, otherObj.videoURL)
            && TarsUtil.equals(playTime, otherObj.playTime)
            && TarsUtil.equals(videoView, otherObj.videoView);
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(videoID, 0);
        _os.write(title, 1);
        // brief is the only optional field guarded by a null check. The optional ints playTime and
        // videoView are primitives and are always written, so every encoding this method produces
        // contains tags 5 and 6.
        if (null != brief) {
            _os.write(brief, 2);
        }

        _os.write(coverURL, 3);
        _os.write(videoURL, 4);
        _os.write(playTime, 5);
        _os.write(videoView, 6);
    }

    public void readFrom(TarsInputStream _is) {
        videoID = (int) _is.read(videoID, 0, true);

        title = _is.readString(1, true);

        // readString has no default parameter, so when tag 2 is absent brief takes the reader's
        // return value instead of keeping its prior content.
        brief = _is.readString(2, false);

        coverURL = _is.readString(3, true);

        videoURL = _is.readString(4, true);

        // For the optional ints the current field value is the fallback. An absent tag 5 or 6
        // therefore leaves playTime or videoView unchanged, which is 0 on a fresh instance.
        playTime = (int) _is.read(playTime, 5, false);

        videoView = (int) _is.read(videoView, 6, false);
    }
}
