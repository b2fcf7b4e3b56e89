package com.king.reading.model;

/**
 * A role name with a selected flag, both mutable. PlayBookEvent and RoleScoreEvent hold lists of
 * these as their selected roles.
 */
public class RoleModel {
    private String name;
    private boolean selected;

    public RoleModel(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // The label isSelect stands for the selected field.
        return "RoleModel{" +
                "name='" + name + '\'' +
                ", isSelect=" + selected +
                '}';
    }
}
