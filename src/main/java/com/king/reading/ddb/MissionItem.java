/*
 * Describes one word entry of a task (an image link, an encrypted sound link, the word itself, an
 * audio duration and an item ID) and maps it to and from Tars tags 0 to 4. The three strings are
 * required on read, while duration and missionItemID are optional, so readFrom accepts entries
 * that end after tag 2. Mission decodes its words list into instances of this class, so this tag
 * layout is part of Mission's encoding too.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class MissionItem {
    @TarsStructProperty(order = 0, isRequire = true)
    public String imageURL = "";	// 单词图片URL
    @TarsStructProperty(order = 1, isRequire = true)
    public String encryptSoundURL = "";	// 加密音频URL
    @TarsStructProperty(order = 2, isRequire = true)
    public String word = "";	// 单词
    /**
     * Tags 3 and 4 are optional; when a payload lacks them, readFrom keeps the field's current
     * value, which is 0 on a new instance.
     */
    @TarsStructProperty(order = 3, isRequire = false)
    public int duration = 0;	// 音频时长
    @TarsStructProperty(order = 4, isRequire = false)
    public int missionItemID = 0; //单词ID

    public MissionItem (){
    }

    /**
     * Assigns all five fields as given, with no checks on the strings or numbers.
     */
    public MissionItem(String imageURL, String encryptSoundURL, String word, int duration, int missionItemID){
        this.imageURL = imageURL;
        this.encryptSoundURL = encryptSoundURL;
        this.word = word;
        this.duration = duration;
        this.missionItemID = missionItemID;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getEncryptSoundURL() {
        return encryptSoundURL;
    }

    public void setEncryptSoundURL(String encryptSoundURL) {
        this.encryptSoundURL = encryptSoundURL;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getMissionItemID() {
        return missionItemID;
    }

    public void setMissionItemID(int missionItemID) {
        this.missionItemID = missionItemID;
    }

    @Override
    public int hashCode() {
        // Combines the five fields in the same order equals compares them, each step multiplying
        // the running value by 31, so two entries that differ only in field order of values still
        // tend to hash apart.
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(imageURL);
        result = 31 * result + TarsUtil.hashCode(encryptSoundURL);
        result = 31 * result + TarsUtil.hashCode(word);
        result = 31 * result + TarsUtil.hashCode(duration);
        result = 31 * result + TarsUtil.hashCode(missionItemID);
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
        if (!(obj instanceof MissionItem)) {
            return false;
        }
        MissionItem other = (MissionItem) obj;
        // All five fields must match, including the two optional ints, so entries differing only
        // in duration are unequal.
        return (
            TarsUtil.equals(imageURL, other.imageURL) &&
            TarsUtil.equals(encryptSoundURL, other.encryptSoundURL) &&
            TarsUtil.equals(word, other.word) &&
            TarsUtil.equals(duration, other.duration) &&
            TarsUtil.equals(missionItemID, other.missionItemID)
        );
    }

    /**
     * Writes all five tags unconditionally, optional ones included, in the order readFrom reads
     * them.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(imageURL, 0);
        _os.write(encryptSoundURL, 1);
        _os.write(word, 2);
        _os.write(duration, 3);
        _os.write(missionItemID, 4);
    }

    /**
     * The strings at tags 0 to 2 are read as required; the ints at tags 3 and 4 fall back to the
     * fields' current values when absent.
     */
    public void readFrom(TarsInputStream _is) {
        this.imageURL = _is.readString(0, true);
        this.encryptSoundURL = _is.readString(1, true);
        this.word = _is.readString(2, true);
        this.duration = _is.read(duration, 3, false);
        this.missionItemID = _is.read(missionItemID, 4, false);
    }
}
