/*
 * Tars-encoded response with a required list of MiniMissionItem at tag 0 and an optional list of
 * MissionTrainingInfo at tag 1. writeTo always writes the first list but writes the second only
 * when it is non-null, so a null trainingInfos leaves tag 1 out of the encoding. readFrom reads
 * both tags back and uses the single-element static lists as element templates.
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
public class GetMiniMissionInfoResponse {

    @TarsStructProperty (order = 0, isRequire = true)
    public List<MiniMissionItem> missionItems = null;

    /**
     * Replaced in the static block below with a list holding one default MiniMissionItem. Because
     * that block runs right after the field initializers at class load, this empty list is never
     * the one readFrom sees.
     */
    static List<MiniMissionItem> cache_missionItems = new ArrayList<MiniMissionItem>();

    @TarsStructProperty (order = 1, isRequire = false)
    public List<MissionTrainingInfo> trainingInfos = null;

    /**
     * Replaced the same way in the static block, with one default MissionTrainingInfo.
     */
    static List<MissionTrainingInfo> cache_trainingInfos = new ArrayList<MissionTrainingInfo>();

    public GetMiniMissionInfoResponse() {

    }

    public GetMiniMissionInfoResponse(List<MiniMissionItem> missionItems, List<MissionTrainingInfo> trainingInfos) {
        this.missionItems = missionItems;
        this.trainingInfos = trainingInfos;
    }

    public List<MiniMissionItem> getMissionItems() {
        return missionItems;
    }

    public void setMissionItems(List<MiniMissionItem> missionItems) {
        this.missionItems = missionItems;
    }

    public List<MissionTrainingInfo> getTrainingInfos() {
        return trainingInfos;
    }

    public void setTrainingInfos(List<MissionTrainingInfo> trainingInfos) {
        this.trainingInfos = trainingInfos;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(missionItems);
        result = 31 * result + TarsUtil.hashCode(trainingInfos);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetMiniMissionInfoResponse)) {
            return false;
        }
        GetMiniMissionInfoResponse other = (GetMiniMissionInfoResponse) obj;
        return (TarsUtil.equals(missionItems, other.missionItems)
                && TarsUtil.equals(trainingInfos, other.trainingInfos));
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(missionItems, 0);
        // The optional list is skipped when null instead of being encoded, which lets readFrom
        // treat tag 1 as absent.
        if (null != this.trainingInfos) {
            _os.write(trainingInfos, 1);

        }
    }

    static {
        // Each template list holds exactly one default element, and that element's type is what
        // readFrom decodes the list entries into.
        cache_missionItems = new ArrayList<MiniMissionItem>();
        MiniMissionItem _item = new MiniMissionItem();
        cache_missionItems.add(_item);

        cache_trainingInfos = new ArrayList<MissionTrainingInfo>();
        MissionTrainingInfo _item1 = new MissionTrainingInfo();
        cache_trainingInfos.add(_item1);
    }

    public void readFrom(TarsInputStream _is) {
        this.missionItems = (List<MiniMissionItem>) _is.read(cache_missionItems, 0, true);
        // Optional read, so a stream written while trainingInfos was null decodes without error.
        this.trainingInfos = (List<MissionTrainingInfo>) _is.read(cache_trainingInfos, 1, false);

    }
}
