/*
 * Carries one word's training result (the item ID it belongs to, a recording link, a score and a
 * star count) and encodes it as Tars tags 0 to 3. missionItemID and recordingURL are required when
 * decoding; score and stars are optional and keep their current values when a payload omits them.
 * The tag numbers in the annotations, writeTo and readFrom must stay aligned for peers to decode
 * each other's data.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class MissionTrainingInfo {
    @TarsStructProperty(order = 0, isRequire = true)
    public int missionItemID = 0;	// 单词ID
    @TarsStructProperty(order = 1, isRequire = true)
    public String recordingURL = "";	// 训练录音片段URL
    /**
     * From here on the tags are optional, so a result sent with only the ID and recording still
     * decodes, with score and stars left at 0 on a fresh instance.
     */
    @TarsStructProperty(order = 2, isRequire = false)
    public int score = 0;	// 单词训练打分
    @TarsStructProperty(order = 3, isRequire = false)
    public int stars = 0;	// 单词训练获得星星数

    public MissionTrainingInfo (){
    }

    public MissionTrainingInfo(int missionItemID, String recordingURL, int score, int stars){
        this.missionItemID = missionItemID;
        this.recordingURL = recordingURL;
        this.score = score;
        this.stars = stars;
    }

    public int getMissionItemID() {
        return missionItemID;
    }

    public void setMissionItemID(int missionItemID) {
        this.missionItemID = missionItemID;
    }

    public String getRecordingURL() {
        return recordingURL;
    }

    public void setRecordingURL(String recordingURL) {
        this.recordingURL = recordingURL;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    @Override
    public int hashCode() {
        // Four-step fold starting at 1, giving 31^4 plus the weighted field hashes; the same four
        // fields drive equals.
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(missionItemID);
        result = 31 * result + TarsUtil.hashCode(recordingURL);
        result = 31 * result + TarsUtil.hashCode(score);
        result = 31 * result + TarsUtil.hashCode(stars);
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
        if (!(obj instanceof MissionTrainingInfo)) {
            return false;
        }
        MissionTrainingInfo other = (MissionTrainingInfo) obj;
        return (
            TarsUtil.equals(missionItemID, other.missionItemID) &&
            TarsUtil.equals(recordingURL, other.recordingURL) &&
            TarsUtil.equals(score, other.score) &&
            TarsUtil.equals(stars, other.stars)
        );
    }

    /**
     * All four tags are written every time, including the optional score and stars.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(missionItemID, 0);
        _os.write(recordingURL, 1);
        _os.write(score, 2);
        _os.write(stars, 3);
    }

    /**
     * Reading stops with the two optional ints; absent tags 2 or 3 leave score and stars
     * unchanged.
     */
    public void readFrom(TarsInputStream _is) {
        this.missionItemID = _is.read(missionItemID, 0, true);
        this.recordingURL = _is.readString(1, true);
        this.score = _is.read(score, 2, false);
        this.stars = _is.read(stars, 3, false);
    }
}
