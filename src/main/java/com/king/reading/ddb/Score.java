/*
 * Pairs a mission id with an int score as a Tars struct. writeTo puts them under tags 0 and 1,
 * readFrom takes them back from the same tags, and equals and hashCode compare both fields.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class Score {
    public Score(){
    }
    public Score(int missionID,int score){
        this.missionID = missionID;
        this.score = score;
    }
    @TarsStructProperty(order = 0, isRequire = true)
    public int missionID = 0;
    @TarsStructProperty(order = 1, isRequire = true)
    public int score = 0;
    public int getMissionID(){
        return missionID;
    }
    public void setMissionID(int missionID){
        this.missionID = missionID;
    }
    public int getScore(){
        return score;
    }
    public void setScore(int score){
        this.score = score;
    }
    @Override
    public int hashCode() {
        // Yields 961 + 31·h(missionID) + h(score), where h is TarsUtil.hashCode, so swapping the
        // two values generally changes the hash.
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(missionID);
        result = 31 * result + TarsUtil.hashCode(score);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof Score))
            return false;

        Score other = (Score) obj;
        return (TarsUtil.equals(missionID, other.missionID)
                && TarsUtil.equals(score, other.score));
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(missionID,0);
        _os.write(score,1);
    }

    /**
     * Passing the current field value selects the int overload of read. Both tags are required, so
     * an absent tag fails the decode rather than keeping that value.
     */
    public void readFrom(TarsInputStream _is) {
        missionID = _is.read(missionID, 0, true);
        score = _is.read(score, 1, true);
    }


}
