/*
 * Stores one edition in the EditionInfo2 table, with a separate @Id field ID next to EditionID;
 * equals compares EditionID only. Its course list is merged by setCourseList, so downloads already
 * in progress are carried into a new list.
 */
package com.king.reading.data;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;
import java.util.List;

@Table(name = "EditionInfo2")
public class EditionInfo2 {
	@Id
	private int ID;
	private int EditionID;
	private String EditionName;
	private List<CourseInfo2> CourseList;
	public int getEditionID() {
		return EditionID;
	}
	public void setEditionID(int editionID) {
		EditionID = editionID;
	}

	public String getEditionName() {
		return EditionName;
	}
	public void setEditionName(String editionName) {
		EditionName = editionName;
	}
	public List<CourseInfo2> getCourseList() {
		return CourseList;
	}
	/**
	 * With no current list, or an empty one, a copy of the argument is stored. Otherwise the
	 * download fields of each current course are copied into the matching new course, and the
	 * argument list itself becomes CourseList. Example: current A has currSize 500 and state 3,
	 * new list holds fresh A and B; afterwards the new A has 500 and state 3, and B is unchanged.
	 */
	public void setCourseList(List<CourseInfo2> courseList) {
		if(CourseList==null||CourseList.size()==0)
			CourseList = new ArrayList<CourseInfo2>(courseList);
		else{
			for(CourseInfo2 currInfo : CourseList){
				// Matching relies on CourseInfo2.equals, so courses pair up by ID.
				if(courseList.contains(currInfo)){
					courseList.get(courseList.indexOf(currInfo)).copyDownloadInfo(currInfo);
				}
			}
			CourseList = courseList;
		}
			
		
		
	}
	
	@Override
	public boolean equals(Object o) {
		return EditionID==((EditionInfo2)o).getEditionID();
	}
	@Override
	public String toString() {
		return "EditionInfo2 [EditionID=" + EditionID + ", EditionName="
				+ EditionName + ", CourseList=" + CourseList + "]";
	}
	
	
}
