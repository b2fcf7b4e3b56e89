/*
 * Stores one course as a row of the CourseInfo2 table, keyed by its string ID. It holds catalogue
 * fields and download bookkeeping: zip path, unzip folder name, URL, byte counts, version, MD5 and
 * a numeric state. copy and copyDownloadInfo move the two field groups separately, so fresh
 * catalogue data can take over local download progress, as EditionInfo2.setCourseList does. equals
 * compares IDs only, which is what List.contains and indexOf depend on there.
 */
package com.king.reading.data;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

@Table(name = "CourseInfo2")
public class CourseInfo2 {
	/**
	 * Primary key; CourseInforProcess.update removes the stored row for this ID and edition before
	 * saving again.
	 */
	@Id
	private String ID;
	private String CourseName;
	private String Description;
	private boolean Disable;
	private String EditionName;
	private int EditionID;
	private int GradeID;
	private String GradeName;
	private String ImageURL;
	private int StageID;
	private String StageName;
	private int SubjectID;
	private String SubjectName;
	private int TermID;
	private String TermName;
	private String zipPath;  //文件的下载路径
	private String unzipFileName;   //课程文件存放的文件夹
	private String downloadURL;  //文件下载路径
	/**
	 * Starts at 0 and is reset to 0 by clearDownInfo.
	 */
	private long currSize = 0;     //文件当前的下载大小
	/**
	 * Starts at 1, not 0, and clearDownInfo restores 1; with these defaults a ratio such as
	 * currSize / fileSize gives 0 instead of dividing by zero.
	 */
	private long fileSize = 1;      //文件的大小
	private String version;      //版本号
	private String MD5;         //文件的MD5验证值
	/**
	 * Values handled in the shown code: CourseInforProcess.get(int) rewrites 2 to 3 and 7 to 6 on
	 * load, and clearDownInfo sets 0.
	 */
	private int downloadingState;      //下载的状态，参照DownloadingState

	
	@Transient	
    private transient HttpHandler<File> downloadHandler;     //下载的处理器
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getCourseName() {
		return CourseName;
	}
	public void setCourseName(String courseName) {
		CourseName = courseName;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public boolean isDisable() {
		return Disable;
	}
	public void setDisable(boolean disable) {
		Disable = disable;
	}
	public String getEditionName() {
		return EditionName;
	}
	public void setEditionName(String editionName) {
		EditionName = editionName;
	}
	public int getEditionID() {
		return EditionID;
	}
	public void setEditionID(int editionID) {
		EditionID = editionID;
	}
	public int getGradeID() {
		return GradeID;
	}
	public void setGradeID(int gradeID) {
		GradeID = gradeID;
	}
	public String getGradeName() {
		return GradeName;
	}
	public void setGradeName(String gradeName) {
		GradeName = gradeName;
	}
	public String getImageURL() {
		return ImageURL;
	}
	public void setImageURL(String imageURL) {
		ImageURL = imageURL;
	}
	public int getStageID() {
		return StageID;
	}
	public void setStageID(int stageID) {
		StageID = stageID;
	}
	public String getStageName() {
		return StageName;
	}
	public void setStageName(String stageName) {
		StageName = stageName;
	}
	public int getSubjectID() {
		return SubjectID;
	}
	public void setSubjectID(int subjectID) {
		SubjectID = subjectID;
	}
	public String getSubjectName() {
		return SubjectName;
	}
	public void setSubjectName(String subjectName) {
		SubjectName = subjectName;
	}
	public int getTermID() {
		return TermID;
	}
	public void setTermID(int termID) {
		TermID = termID;
	}
	public String getTermName() {
		return TermName;
	}
	public void setTermName(String termName) {
		TermName = termName;
	}
	public String getZipPath() {
		return zipPath;
	}
	public void setZipPath(String zipPath) {
		this.zipPath = zipPath;
	}
	public String getUnzipFileName() {
		return unzipFileName;
	}
	public void setUnzipFileName(String unzipFileName) {
		this.unzipFileName = unzipFileName;
	}
	public String getDownloadURL() {
		return downloadURL;
	}
	public void setDownloadURL(String downloadURL) {
		this.downloadURL = downloadURL;
	}
	public long getCurrSize() {
		return currSize;
	}
	public void setCurrSize(long currSize) {
		this.currSize = currSize;
	}
	public long getFileSize() {
		return fileSize;
	}
	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public int getDownloadingState() {
		return downloadingState;
	}
	public void setDownloadingState(int downloadingState) {
		this.downloadingState = downloadingState;
	}

	public String getMD5() {
		return MD5;
	}
	public void setMD5(String mD5) {
		MD5 = mD5;
	}
	public HttpHandler<File> getDownloadHandler() {
		return downloadHandler;
	}
	public void setDownloadHandler(HttpHandler<File> downloadHandler) {
		this.downloadHandler = downloadHandler;
	}
	@Override
	public boolean equals(Object o) {
		// Two records are equal when their IDs are equal, whatever their other fields hold; the
		// argument is cast to CourseInfo2.
		return ID.equals(((CourseInfo2)o).getID());
	}
	
	/***拷贝同课程中的其他内容(不包含下载信息)**/
	public void copy(CourseInfo2 courseInfo){
		this.CourseName = courseInfo.getCourseName();
		this.Description = courseInfo.getDescription();
		this.Disable = courseInfo.isDisable();
		this.EditionName = courseInfo.EditionName;
		this.EditionID = courseInfo.EditionID;
		this.GradeID = courseInfo.GradeID;
		this.GradeName = courseInfo.GradeName;
		this.ImageURL = courseInfo.ImageURL;
		this.StageID = courseInfo.StageID;
		this.StageName = courseInfo.StageName;
		this.SubjectID = courseInfo.SubjectID;
		this.SubjectName = courseInfo.SubjectName;
		this.TermID = courseInfo.TermID;
		this.TermName = courseInfo.TermName;
	}
	
	
	/***拷贝下载信息**/
	public void copyDownloadInfo(CourseInfo2 courseInfo){
		this.zipPath = courseInfo.getZipPath();
		this.unzipFileName = courseInfo.getUnzipFileName();
		this.downloadURL = courseInfo.getDownloadURL();
		this.currSize = courseInfo.getCurrSize();
		this.fileSize = courseInfo.getFileSize();
		this.version = courseInfo.getVersion();
		this.downloadingState = courseInfo.getDownloadingState();
		this.MD5 = courseInfo.getMD5();
	}


    /***清除下载的相关信息*/
	public void clearDownInfo(){
		currSize = 0;
		fileSize = 1;
		downloadingState = 0;
	}
	
	@Override
	public String toString() {
		return "CourseInfo2 [ID=" + ID + ", CourseName=" + CourseName
				+ ", Description=" + Description + ", Disable=" + Disable
				+ ", EditionName=" + EditionName + ", EditionID=" + EditionID
				+ ", GradeID=" + GradeID + ", GradeName=" + GradeName
				+ ", ImageURL=" + ImageURL + ", StageID=" + StageID
				+ ", StageName=" + StageName + ", SubjectID=" + SubjectID
				+ ", SubjectName=" + SubjectName + ", TermID=" + TermID
				+ ", TermName=" + TermName + ", zipPath=" + zipPath
				+ ", unzipFileName=" + unzipFileName + ", downloadURL="
				+ downloadURL + ", currSize=" + currSize + ", fileSize="
				+ fileSize + ", version=" + version + ", downloadingState="
				+ downloadingState + ", getID()=" + getID()
				+ ", getCourseName()=" + getCourseName() + ", getDescription()="
				+ getDescription() + ", isDisable()=" + isDisable()
				+ ", getEditionName()=" + getEditionName() + ", getEditionID()="
				+ getEditionID() + ", getGradeID()=" + getGradeID()
				+ ", getGradeName()=" + getGradeName() + ", getImageURL()="
				+ getImageURL() + ", getStageID()=" + getStageID()
				+ ", getStageName()=" + getStageName() + ", getSubjectID()="
				+ getSubjectID() + ", getSubjectName()=" + getSubjectName()
				+ ", getTermID()=" + getTermID() + ", getTermName()="
				+ getTermName() + ", getZipPath()=" + getZipPath()
				+ ", getUnzipFileName()=" + getUnzipFileName()
				+ ", getDownloadURL()=" + getDownloadURL() + ", getCurrSize()="
				+ getCurrSize() + ", getFileSize()=" + getFileSize()
				+ ", getVersion()=" + getVersion() + ", getDownloadingState()="
				+ getDownloadingState() + ", getClass()=" + getClass()
				+ ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}
	
	
	
	
}
