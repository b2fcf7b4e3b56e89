/*
 * One line of a role-play script: its text, its sound and the role that speaks it. Setters add the
 * results, which are a score and counts of hits, misses and skips. The constructor sets only the
 * text, sound and role; the results keep their defaults until they are set.
 */
package com.king.reading.model;

public class RoleElement {

    private String text;
    private String sound;
    private int roleId;
    /**
     * Starts at -1 rather than 0, so a line with no score can be told apart from one scored zero.
     */
    private float score = -1f;
    private int hitCount = 0;
    private int missCount = 0;
    private int skipCount = 0;
    /**
     * Length of the line's own recording in milliseconds; the user's recording is timed from it.
     */
    private int duration = 0;

    public RoleElement(String text, String sound, int roleId) {
        this.text = text;
        this.sound = sound;
        this.roleId = roleId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public int getMissCount() {
        return missCount;
    }

    public void setMissCount(int missCount) {
        this.missCount = missCount;
    }

    public int getSkipCount() {
        return skipCount;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        // Only text and sound appear here; the role and the results are left out.
        return "RoleElement [mText=" + text + ", mSound=" + sound + "]";
    }
}
