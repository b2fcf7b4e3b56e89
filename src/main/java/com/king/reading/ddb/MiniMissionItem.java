/*
 * Describes one mission item with an int id, an image URL, a sound URL, a word and a duration,
 * encoded with Tars tags 0 to 4. Decoding requires tags 0 to 3 and treats only duration as
 * optional. hashCode and equals cover all five fields in the same order, so two items holding the
 * same values compare equal and hash alike.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class MiniMissionItem {
	/**
	 * The order values in these annotations are the wire tags. writeTo and readFrom use the same
	 * numbers and must stay aligned with them.
	 */
	@TarsStructProperty(order = 0, isRequire = true)
    public int missionItemID = 0;

    @TarsStructProperty(order = 1, isRequire = true)
    public String imageURL = "";

    @TarsStructProperty(order = 2, isRequire = true)
    public String soundURL = "";

    @TarsStructProperty(order = 3, isRequire = true)
    public String word = "";

    @TarsStructProperty(order = 4, isRequire = false)
    public int duration = 0;

    public MiniMissionItem() {
    }

    public MiniMissionItem(int missionItemID, String imageURL, String soundURL, String word, int duration) {
        this.missionItemID = missionItemID;
        this.imageURL = imageURL;
        this.soundURL = soundURL;
        this.word = word;
        this.duration = duration;
    }

    public int getMissionItemID() {
        return this.missionItemID;
    }

    public void setMissionItemID(int missionItemID) {
        this.missionItemID = missionItemID;
    }

    public String getImageURL() {
        return this.imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getSoundURL() {
        return this.soundURL;
    }

    public void setSoundURL(String soundURL) {
        this.soundURL = soundURL;
    }

    public String getWord() {
        return this.word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each field in order multiplies by 31 and adds that field's hash:
        // ((((1*31+h(id))*31+h(imageURL))*31+h(soundURL))*31+h(word))*31+h(duration).
        int __result = 1;
        __result = 31 * __result + TarsUtil.hashCode(this.missionItemID);
        __result = 31 * __result + TarsUtil.hashCode(this.imageURL);
        __result = 31 * __result + TarsUtil.hashCode(this.soundURL);
        __result = 31 * __result + TarsUtil.hashCode(this.word);
        __result = 31 * __result + TarsUtil.hashCode(this.duration);
        return __result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof MiniMissionItem)) {
            return false;
        }

        MiniMissionItem __o = (MiniMissionItem) obj;
        return TarsUtil.equals(this.missionItemID, __o.missionItemID)
                && TarsUtil.equals(this.imageURL, __o.imageURL)
                && TarsUtil.equals(this.soundURL, __o.soundURL)
                && TarsUtil.equals(this.word, __o.word)
                && TarsUtil.equals(this.duration, __o.duration);
    }

    /**
     * Writes all five fields, including the optional duration, so output from this method always
     * carries tag 4.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(missionItemID, 0);
        _os.write(imageURL, 1);
        _os.write(soundURL, 2);
        _os.write(word, 3);
        _os.write(duration, 4);
    }

    public void readFrom(TarsInputStream _is) {

        // The id is required. The three strings that follow use readString, which takes no default
        // value.
        missionItemID = _is.read(missionItemID, 0, true);
        imageURL = _is.readString(1, true);
        soundURL = _is.readString(2, true);
        word = _is.readString(3, true);
        // This is the only optional read here: if tag 4 is absent, duration keeps its current
        // value.
        duration = _is.read(duration, 4, false);
    }
}
