/*
 * Holds app-wide state. It keeps a stack of open activities, newest last, which can be popped one
 * at a time, by class, or all at once through exit. It also keeps the chosen Stair, Secondary and
 * Tertiary, the role lists and the list of editions. Editions live both in memory and in the
 * database through EditionInforProgress: addEdition writes one and adds it to the list,
 * setCourseToEdition attaches courses to the matching edition, and saveEditionIofos writes the
 * whole list back. getInstance builds an instance bound to App's context the first time it is
 * called.
 */
package com.king.reading.application;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.king.reading.dao.EditionInforProgress;
import com.king.reading.data.CourseInfo2;
import com.king.reading.data.EditionInfo2;
import com.king.reading.data.RoleAct;
import com.king.reading.data.RoleSelect;
import com.king.reading.data.Secondary;
import com.king.reading.data.Stair;
import com.king.reading.data.Tertiary;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 自定义的Application,用于保存Activity,退出应用时调用exit()
 * */
public class SysApplication extends Application {

	/**
	 * Assigned only by getInstance; onCreate does not set it.
	 */
	private static SysApplication instance;
	private List<Activity> mList = new LinkedList<Activity>();

	private List<Stair> stairs;

	private Stair stair;

	private Secondary secondary;

	private Tertiary tertiary;



	private List<RoleSelect> roleSelects;

	private List<RoleAct> roleActs;

	/**
	 * The lists start empty so getters and addEdition work before any setter runs.
	 */
	public SysApplication() {

		stairs = new ArrayList<>();
		roleSelects = new ArrayList<>();
		roleActs = new ArrayList<>();
		editionInfos=new ArrayList<>();

	}

	public static synchronized SysApplication getInstance() {
		if (null == instance) {
			instance = new SysApplication();
			// attachBaseContext gives this hand-built instance a working Context, which
			// EditionInforProgress receives when it is built with this.
			instance.attachBaseContext(com.king.reading.App.getInstance());
		}
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		CrashHandler handler = CrashHandler.getInstance();
		handler.init(this);

	}

	// add Activity
	public void addActivity(Activity activity) {
		mList.add(activity);
	}

	/**
	 * Finishes the newest activity and removes it from the list. An empty list throws
	 * IndexOutOfBoundsException.
	 */
	public void popActivity() {
		Activity activity = mList.remove(mList.size() - 1);
		if (activity != null) {
			activity.finish();
		}
	}

	/**
	 * Finishes first and then removes; an activity that is not in the list is still finished.
	 */
	public void popActivity(Activity activity) {
		if (activity != null) {
			activity.finish();
			mList.remove(activity);
		}
	}

	/**
	 * Returns the newest activity and throws IndexOutOfBoundsException on an empty list.
	 */
	public Activity currentActivity() {
		Activity activity = mList.get(mList.size() - 1);
		return activity;
	}

	public int getActivityCount() {
		return this.mList.size();
	}

	public void pushActivity(Activity activity) {
		if (mList == null) {
			mList = new ArrayList<Activity>();
		}
		mList.add(activity);
	}

	/**
	 * Scans from oldest to newest and pops only the first activity whose class exactly equals cls;
	 * subclasses do not match. It stops early at a null entry.
	 */
	public void popOneActivity(Class<?> cls) {
		for (int i = 0; i < mList.size(); i++) {
			Activity activity = mList.get(i);
			if (null == activity) {
				break;
			} else {
				if (activity.getClass().equals(cls)) {
					Log.e("activity.getClass equals", activity.getClass()
							.getName());
					popActivity(activity);
					break;
				}
			}
		}

	}

	// 遍历所有Activity并finish
	public void exit() {
		try {
			for (Activity activity : mList) {
				if (activity != null)
					activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block ends the process even if finishing an activity throws.
			System.exit(0);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}

	public List<Stair> getStairs() {
		return stairs;
	}

	public void setStairs(List<Stair> stairs) {
		this.stairs = stairs;
	}

	public Stair getStair() {
		return stair;
	}

	public void setStair(Stair stair) {
		this.stair = stair;
	}

	public Secondary getSecondary() {
		return secondary;
	}

	public void setSecondary(Secondary secondary) {
		this.secondary = secondary;
	}

	public Tertiary getTertiary() {
		return tertiary;
	}

	public void setTertiary(Tertiary tertiary) {
		this.tertiary = tertiary;
	}

	public List<RoleSelect> getRoleSelects() {
		return roleSelects;
	}

	public void setRoleSelects(List<RoleSelect> roleSelects) {
		this.roleSelects = roleSelects;
	}

	public List<RoleAct> getRoleActs() {
		return roleActs;
	}

	public void setRoleActs(List<RoleAct> roleActs) {
		this.roleActs = roleActs;
	}

	private List<EditionInfo2> editionInfos;

	public List<EditionInfo2> getEditionInfos() {
		return editionInfos;
	}

	public void setEditionInfos(List<EditionInfo2> editionInfos) {
		this.editionInfos = editionInfos;
	}

	

	
		
	/**
	 * 将教材目录保存到数据库和内存列表中
	 * @param editionInfo
	 */
	public void addEdition(EditionInfo2 editionInfo){
		
		EditionInforProgress editionInforProgress=new EditionInforProgress(this);
		
		editionInforProgress.update(editionInfo);
		
		
		// Duplicates are judged by equals through contains; on an empty list the check is skipped
		// and the edition is added directly.
		if(null!=editionInfos && editionInfos.size()>0){
			if(!editionInfos.contains(editionInfo)){
				editionInfos.add(editionInfo);
			}
		}else{
			editionInfos.add(editionInfo);
		}

		

		

	}

	/**
	 * 将课本目录添加到课本下
	 * @param courseInfos
	 */
	public void setCourseToEdition(List<CourseInfo2> courseInfos) {

		// Courses are matched by the edition id of the first element, so courseInfos must hold at
		// least one entry. Every edition with that id gets the same list.
		if (null != editionInfos && editionInfos.size() > 0) {
			for (EditionInfo2 editionInfo : editionInfos) {
				if (editionInfo.getEditionID() == courseInfos.get(0)
						.getEditionID()) {

					editionInfo.setCourseList(courseInfos);

				}
			}

		}

	}
/**
 * 根据课本id获取课程列表
 * @param editionId
 * @return
 */
	public List<CourseInfo2> getCourseByEditionId(int editionId) {

		// Returns an empty list when no edition has this id; otherwise returns that edition's own
		// course list.
		List<CourseInfo2> courseInfos = new ArrayList<>();

		for (EditionInfo2 editionInfo : editionInfos) {
			if (editionId == editionInfo.getEditionID()) {
				courseInfos = editionInfo.getCourseList();
				break;
			}
		}

		return courseInfos;
	}
	
	/**
	 * 保存内存中的courseInfo状态到数据库
	 */
	public void saveEditionIofos(){
		EditionInforProgress editionInforProgress=new EditionInforProgress(this);
		
		editionInforProgress.update(editionInfos);
	}

}
