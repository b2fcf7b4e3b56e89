/*
 * Event carrying a PlayBook, its selected roles and a float score. As in PlayBookEvent,
 * setSelectedRoles copies the list, so a null argument throws and later changes to the caller's
 * list are not seen, though the RoleModel objects are shared.
 */
package com.king.reading.model;

import com.king.reading.ddb.PlayBook;

import java.util.ArrayList;
import java.util.List;

public class RoleScoreEvent {

    private PlayBook playBook;

    private List<RoleModel> selectedRoles;

    /**
     * Stays 0 until setScore is called.
     */
    private float score;

    public PlayBook getPlayBook() {
        return playBook;
    }

    public void setPlayBook(PlayBook playBook) {
        this.playBook = playBook;
    }

    public List<RoleModel> getSelectedRoles() {
        return selectedRoles;
    }

    public void setSelectedRoles(List<RoleModel> selectedRoles) {
        this.selectedRoles = new ArrayList<>(selectedRoles);
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "EventMessageRoleScore{" +
                "mScore=" + score +
                ", mPlayBook=" + playBook +
                ", mSelectedRoles=" + selectedRoles +
                '}';
    }
}
