package com.king.reading.model;

import java.util.List;

/**
 * A play book of a unit as the role play choice grid shows it: title, cover and the roles to
 * choose from.
 */
public class PlayBookItem {
    public String title;
    public String coverUrl;
    public List<String> roles;
    public long unitId;

    public PlayBookItem(String title, String coverUrl, List<String> roles, long unitId) {
        this.title = title;
        this.coverUrl = coverUrl;
        this.roles = roles;
        this.unitId = unitId;
    }
}
