/*
 * Mutable holder that passes a title, a list of FollowItem entries and a mission id as one event.
 * setFollows keeps the caller's list itself, so later changes to that list show through.
 */
package com.king.reading.model;

import java.util.List;

public class BreakThroughResultEvent {

    private String title;
    private List<FollowItem> follows;
    private int missionId;

    public int getMissionId() {
        return missionId;
    }

    public void setMissionId(int missionId) {
        this.missionId = missionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FollowItem> getFollows() {
        return follows;
    }

    public void setFollows(List<FollowItem> follows) {
        this.follows = follows;
    }

    @Override
    public String toString() {
        // The labels differ from the field names, for example mMissionID for missionId.
        return "EventMessageBreakThroughResult{" +
                "mTitle='" + title + '\'' +
                ", mFollows=" + follows +
                ", mMissionID=" + missionId +
                '}';
    }
}
