/*
 * Event pairing a PlayBook with the roles selected for it. setSelectedRoles copies the list, so it
 * throws on null and ignores later changes to the caller's list, while the RoleModel objects
 * themselves are shared. selectedRoles stays null until it is set.
 */
package com.king.reading.model;

import com.king.reading.ddb.PlayBook;

import java.util.ArrayList;
import java.util.List;

public class PlayBookEvent {

    private PlayBook playBook;
    private List<RoleModel> selectedRoles;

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

    @Override
    public String toString() {
        return "EventMessagePlayBook{" +
                "mPlayBook=" + playBook +
                ", mSelectedRoles=" + selectedRoles +
                '}';
    }
}
