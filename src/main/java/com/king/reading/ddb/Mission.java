/*
 * Holds one themed task (its ID, title, earned and total star counts, the word entries it contains
 * and a type) and converts it to and from the Tars binary format. writeTo emits the fields under
 * tags 0 to 5, and readFrom reads them back in the same tag order. The tag numbers, the annotation
 * order values and both methods must therefore stay in step with every peer that decodes this
 * struct. The static cacheWords list serves readFrom as a decoding template for the nested
 * MissionItem list.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

import java.util.ArrayList;
import java.util.List;

// 主题任务
@TarsStruct
public class Mission {
    @TarsStructProperty(order = 0, isRequire = true)
    public int missionID = 0;	// 任务ID
    @TarsStructProperty(order = 1, isRequire = true)
    public String title = "";	// 任务主题
    @TarsStructProperty(order = 2, isRequire = true)
    public int otainedStar = 0;	// 已获得星星数
    @TarsStructProperty(order = 3, isRequire = true)
    public int totalStar = 0;	// 总计星星数
    @TarsStructProperty(order = 4, isRequire = true)
    public List<MissionItem> words = null;	// 该任务包括的单词
    /**
     * Tag 5 is the only optional tag here, so readFrom accepts payloads that stop after tag 4 and
     * then keeps missionType's current value, 0 on a fresh instance.
     */
    @TarsStructProperty(order = 5, isRequire = false)
    public int missionType = 0;	// 任务类型，默认为0

    public Mission (){
    }

    /**
     * Stores the given list reference directly in words, so later changes the caller makes to that
     * list are visible through this Mission.
     */
    public Mission(int missionID, String title, int otainedStar, int totalStar, List<MissionItem> words, int missionType){
        this.missionID = missionID;
        this.title = title;
        this.otainedStar = otainedStar;
        this.totalStar = totalStar;
        this.words = words;
        this.missionType = missionType;
    }

    public int getMissionID() {
        return missionID;
    }

    public void setMissionID(int missionID) {
        this.missionID = missionID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOtainedStar() {
        return otainedStar;
    }

    public void setOtainedStar(int otainedStar) {
        this.otainedStar = otainedStar;
    }

    public int getTotalStar() {
        return totalStar;
    }

    public void setTotalStar(int totalStar) {
        this.totalStar = totalStar;
    }

    public List<MissionItem> getWords() {
        return words;
    }

    public void setWords(List<MissionItem> words) {
        this.words = words;
    }

    public int getMissionType() {
        return missionType;
    }

    public void setMissionType(int missionType) {
        this.missionType = missionType;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in equals order as result = 31 * result + hash, starting from 1.
        // All six fields feed both hashCode and equals, so changing any of them through a setter
        // changes the hash; avoid that while the Mission sits in a hash-based set or map.
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(missionID);
        result = 31 * result + TarsUtil.hashCode(title);
        result = 31 * result + TarsUtil.hashCode(otainedStar);
        result = 31 * result + TarsUtil.hashCode(totalStar);
        result = 31 * result + TarsUtil.hashCode(words);
        result = 31 * result + TarsUtil.hashCode(missionType);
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
        if (!(obj instanceof Mission)) {
            return false;
        }
        Mission other = (Mission) obj;
        // Every one of the six fields must match; words goes through TarsUtil.equals, and
        // MissionItem supplies its own field-by-field equals.
        return (
            TarsUtil.equals(missionID, other.missionID) &&
            TarsUtil.equals(title, other.title) &&
            TarsUtil.equals(otainedStar, other.otainedStar) &&
            TarsUtil.equals(totalStar, other.totalStar) &&
            TarsUtil.equals(words, other.words) &&
            TarsUtil.equals(missionType, other.missionType)
        );
    }

    /**
     * Tag numbers here must match readFrom and the annotation orders; reordering or renumbering
     * them breaks decoding by peers that use the existing layout.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(missionID, 0);
        _os.write(title, 1);
        _os.write(otainedStar, 2);
        _os.write(totalStar, 3);
        _os.write(words, 4);
        _os.write(missionType, 5);
    }

    /**
     * A one-element list shared by all instances; readFrom passes it only so the stream knows the
     * list's element type, so it must not be modified.
     */
    static List<MissionItem> cacheWords;

    static {
        cacheWords = new ArrayList<>();
        MissionItem t0 = new MissionItem();
        cacheWords.add(t0);
    }

    public void readFrom(TarsInputStream _is) {
        this.missionID = _is.read(missionID, 0, true);
        this.title = _is.readString(1, true);
        this.otainedStar = _is.read(otainedStar, 2, true);
        this.totalStar = _is.read(totalStar, 3, true);
        // The decoded list replaces words; the cast is unchecked and relies on the template's
        // MissionItem element.
        this.words = (List<MissionItem>) _is.read(cacheWords, 4, true);
        // Reads with isRequire false, so a missing tag 5 falls back to the current missionType
        // rather than failing.
        this.missionType = _is.read(missionType, 5, false);
    }
}
