/*
 * Holds one edition's ID, name and CourseInfo list, with getters only; no constructor or setter
 * assigns these fields, so they stay null or 0 unless filled from outside the class.
 */
package com.king.reading.data;

import java.util.ArrayList;

public class EditionInfo {
	private int EditionID;
	private String EditionName;
	private ArrayList<CourseInfo> CourseList;
	public int getEditionID() {
		return EditionID;
	}
	public String getEditionName() {
		return EditionName;
	}

	
	public ArrayList<CourseInfo> getCourseList() {
		return CourseList;
	}
	@Override
	public String toString() {
		return "EditionInfo [EditionID=" + EditionID + ", EditionName="
				+ EditionName + ", CourseList=" + CourseList + "]";
	}
	
	
	
}
