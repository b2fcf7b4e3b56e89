package com.king.reading.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One turn of a role play in roleAct.json: the role and the lines it says.
 */
public class RoleAct {
	private String Role;
	private List<RoleElement> Elements = new ArrayList<RoleElement>();

	public String getRole() {
		return Role;
	}

	public List<RoleElement> getElements() {
		return Elements;
	}

	@Override
	public String toString() {
		return "RoleAct [Role=" + Role + ", Elements=" + Elements + "]";
	}
}
