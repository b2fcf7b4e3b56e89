/*
 * Holds one course's catalogue data, with getters only. No constructor or setter assigns the
 * private fields, so they keep Java defaults (null, false, 0) unless filled from outside the
 * class, which for private fields means reflection. It has a Version field but none of the
 * download bookkeeping kept by CourseInfo2.
 */
package com.king.reading.data;

public class CourseInfo {
	private String ID,CourseName,Description,EditionName,GradeName,ImageURL,StageName,SubjectName,TermName,Version;
	/**
	 * Defaults to false, so a course reads as enabled unless the field is filled.
	 */
	private boolean Disable;
	private int EditionID,GradeID,StageID,SubjectID,TermID;
	
	public String getID() {
		return ID;
	}
	public String getCourseName() {
		return CourseName;
	}
	public String getDescription() {
		return Description;
	}
	public boolean isDisable() {
		return Disable;
	}
	public String getEditionName() {
		return EditionName;
	}
	public int getEditionID() {
		return EditionID;
	}
	public int getGradeID() {
		return GradeID;
	}
	public String getGradeName() {
		return GradeName;
	}
	public String getImageURL() {
		return ImageURL;
	}
	public int getStageID() {
		return StageID;
	}
	public String getStageName() {
		return StageName;
	}
	public int getSubjectID() {
		return SubjectID;
	}
	public String getSubjectName() {
		return SubjectName;
	}
	public int getTermID() {
		return TermID;
	}
	public String getTermName() {
		return TermName;
	}
	public String getVersion() {
		return Version;
	}
	@Override
	public String toString() {
		return "CourseInfo [ID=" + ID + ", CourseName=" + CourseName
				+ ", Description=" + Description + ", Disable=" + Disable
				+ ", EditionName=" + EditionName + ", EditionID=" + EditionID
				+ ", GradeID=" + GradeID + ", GradeName=" + GradeName
				+ ", ImageURL=" + ImageURL + ", StageID=" + StageID
				+ ", StageName=" + StageName + ", SubjectID=" + SubjectID
				+ ", SubjectName=" + SubjectName + ", TermID=" + TermID
				+ ", TermName=" + TermName + ", Version=" + Version + "]";
	}
	
	
	
}
