/*
 * Reads, writes and deletes CourseInfo2 rows through the DbUtils handle shared by DataBaseConfig.
 * Courses can be looked up by edition and course ID, by course ID alone, or as every course of one
 * edition; the edition-wide read also rewrites download states on the returned objects. Updates
 * replace an existing row by deleting it and then saving the new one. deleteDownload can also
 * remove the unzipped course folder, and it reads that folder's name from the row before it
 * deletes the row. Every DbException is printed and swallowed, so callers see only a null result
 * or no change.
 */
package com.king.reading.dao;

import android.content.Context;

import com.king.reading.data.CourseInfo2;
import com.king.reading.util.Configure;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.util.List;

public class CourseInforProcess {
	private DbUtils dbUtils = null;
	private Context context = null;
	public CourseInforProcess(Context context) {
		super();
		this.context = context;
		// The handle comes from the DataBaseConfig singleton, so the context passed here only
		// matters if this is the first call that creates that config.
		dbUtils=DataBaseConfig.getDataBaseConfig(context).getdb();
	}
	
	/**
	 * 根据版本ID和课程ID查找课程
	 * */
	public CourseInfo2 get(int EditionID,String CourseID){
		CourseInfo2 courseInfo = null;
		try {
			// findFirst yields null when no row matches both EditionID and ID; a DbException also
			// leaves the result null.
			courseInfo = dbUtils.findFirst(Selector.from(CourseInfo2.class).where("EditionID","=" , EditionID).and("ID","=",CourseID));

		} catch (DbException e) {
			e.printStackTrace();
		}
		return courseInfo;
	}
	
	/**
	 * 根据课程ID查找课程
	 * */
	public CourseInfo2 get(String CourseID){
		CourseInfo2 courseInfo = null;
		try {
			courseInfo = dbUtils.findFirst(Selector.from(CourseInfo2.class).where("ID","=",CourseID));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return courseInfo;
	}
	
	/**
	 * 根据编辑id获取课程
	 * @param editionID
	 * @return
	 */
	public List<CourseInfo2> get(int editionID){
		List<CourseInfo2> courseInfo = null;
		try {
			courseInfo = dbUtils.findAll(Selector.from(CourseInfo2.class).where("EditionID", "=", editionID));
			
			// 将正在下载的课程全部设置为下载暂停状态(2 -> 3)，正在解压的设置为完成状态(7 -> 6)
			if(courseInfo!=null){
				for(CourseInfo2 info : courseInfo){
					if(info.getDownloadingState()==2){
						info.setDownloadingState(3);
					}
					
					// Runs after the first check, but a course just moved from 2 to 3 cannot match
					// 7, so each course changes at most once.
					if(info.getDownloadingState()==7){
						info.setDownloadingState(6);
					}
				}
			}
			
		} catch (DbException e) {
			e.printStackTrace();
 		}
		return courseInfo;
	}
	
	

	/**
	 * 更新(先删除再保存)
	 * */
	public void update(CourseInfo2 course){
		try {
			// The existing row is matched by both EditionID and ID, so the delete-then-save only
			// replaces a row stored under the same edition.
			CourseInfo2 currInfo = get(course.getEditionID(), course.getID());
			if(currInfo==null){
				dbUtils.save(course);  //新增一个课程
			}else{
				dbUtils.delete(currInfo);  //先删除
				dbUtils.save(course);   //再保存
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 批量更新
	 * @param courses
	 */
	public void update(List<CourseInfo2> courses){
		// Each course goes through update(CourseInfo2), which catches its own DbException, so one
		// failing course does not stop the rest.
		for(int i=0;i<courses.size();i++){
			update(courses.get(i));
		}
	}
	
	
	/***根据课程的zippath删除已下载的课程zip文件.true删除已解压的文件**/
	public void deleteDownload(String zipPath,boolean deleUnZipFile){
		try {
			if(deleUnZipFile){
				// The row must be read before the delete further down, because the unzip folder
				// name is stored only in that row.
				CourseInfo2 course = dbUtils.findFirst(Selector.from(CourseInfo2.class).where("zipPath", "=",zipPath));
				if(course!=null){
				// The folder is resolved as a child of Configure.folder_Res named by the course's
				// unzipFileName.
				File unzipFile = new File(Configure.folder_Res,course.getUnzipFileName());
				if(unzipFile!=null)
					deleteFileOrDir(unzipFile);
				}
			}
			// Deletes every row with this zipPath; when none match, nothing is removed.
			dbUtils.delete(CourseInfo2.class, WhereBuilder.b("zipPath", "=",zipPath));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Depth-first deletion: children go first because File.delete fails on a directory that still
     * has entries. A path that is neither a file nor a directory, such as one that no longer
     * exists, is left alone, and delete results are not checked.
     */
    private void deleteFileOrDir(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            // listFiles returns null on an I/O error or an empty array for an empty folder; either
            // way the directory delete is tried directly.
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            for (File f : childFile) {
                deleteFileOrDir(f);
            }
            file.delete();
        }
    }


	
}
