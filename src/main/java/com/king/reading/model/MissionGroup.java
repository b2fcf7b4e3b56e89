/*
 * Titled group of missions for a list. Each MissionItem2 wraps one Mission in a final field, and
 * the inherited items list holds them.
 */
package com.king.reading.model;

import com.king.reading.ddb.Mission;

import java.util.List;

public class MissionGroup extends ListHolder<MissionGroup.MissionItem2> {
    public String title;

    public static class MissionItem2 {
        public final Mission mission;

        public MissionItem2(Mission mission) {
            this.mission = mission;
        }
    }

    public MissionGroup(String title, List<MissionItem2> items) {
        super(items);
        this.title = title;
    }
}
