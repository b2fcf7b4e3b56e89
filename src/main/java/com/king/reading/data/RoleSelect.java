/*
 * A role name fixed at construction, with a selection flag that callers toggle.
 */
package com.king.reading.data;

/**
 * A role that can be chosen for a role play. Equal by name.
 */
public class RoleSelect {
	private String name;
	private boolean selected = false;

	public RoleSelect(String role) {
		this.name = role;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public boolean equals(Object o) {
		// Equality ignores selected, and an instance with a null name equals nothing, not even
		// itself.
		return o instanceof RoleSelect && name != null && name.equals(((RoleSelect) o).name);
	}

	@Override
	public int hashCode() {
		// Matches equals: equal names give equal hashes, so sets and lists find roles by name
		// alone.
		return name == null ? 0 : name.hashCode();
	}

	@Override
	public String toString() {
		return "RoleSelect [name=" + name + ", selected=" + selected + "]";
	}
}
