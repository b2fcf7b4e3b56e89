/*
 * Reads and writes EditionInfo2 rows through the shared DbUtils handle and hands course rows to
 * CourseInforProcess. Loading all editions attaches each edition's courses, with their download
 * states already rewritten by CourseInforProcess.get(int). Updating an edition replaces its row by
 * delete-then-save and then updates its course list. DbExceptions are printed and swallowed.
 */
package com.king.reading.dao;

import android.content.Context;

import com.king.reading.data.CourseInfo2;
import com.king.reading.data.EditionInfo2;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class EditionInforProgress {
	private DbUtils dbUtils = null;
	private Context context = null;
	public EditionInforProgress(Context context) {
		super();
		this.context = context;
		dbUtils=DataBaseConfig.getDataBaseConfig(context).getdb();
	}
	
	/**根据编辑ID查找编辑版本**/
	public EditionInfo2 get(int editionID){
		EditionInfo2 editionInfo = null;
		try {
			// Matches on EditionID, not on the @Id field ID, and returns the first such row or
			// null.
			editionInfo = dbUtils.findFirst(Selector.from(EditionInfo2.class).where("EditionID","=" , editionID));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return editionInfo;
	}
	
	
	/**获取所有的编辑版本**/
	public List<EditionInfo2> get(){
		CourseInforProcess CourseInforProcess = new CourseInforProcess(context);
		List<EditionInfo2> editions = null;
		try {
			editions = dbUtils.findAll(Selector.from(EditionInfo2.class));
			// A null result from findAll is passed straight back to the caller.
			if(editions==null) return editions;
			for(EditionInfo2 edition : editions){
				List<CourseInfo2> courses = CourseInforProcess.get(edition.getEditionID());
				// Attached through setCourseList, so any course list the edition already holds is
				// merged with the loaded courses.
				if(courses!=null)
					edition.setCourseList(courses);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return editions;
	}
	


	/**
	 * 更新(先删除再保存)
	 * */
	public void update(EditionInfo2 edition){
		CourseInforProcess CourseInforProcess = new CourseInforProcess(context);
		try {
			EditionInfo2 currInfo = get(edition.getEditionID());
			if(currInfo==null){
				dbUtils.save(edition);
			}else{
				dbUtils.delete(currInfo);
				dbUtils.save(edition);
			}
			
			// Courses are saved only after the edition row; if the edition delete or save throws,
			// control jumps to the catch and no course is written.
			if(edition.getCourseList()!=null)
				CourseInforProcess.update(edition.getCourseList());
			
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public void update(List<EditionInfo2> editions){
		// Each edition is handled by update(EditionInfo2), which catches its own DbException, so
		// later editions are still processed.
		for(int i=0;i<editions.size();i++){
			update(editions.get(i));
		}
	}

	
}
