/*
 * Builds and drives one course tile in a grid. It inflates the item view and shows the cover, the
 * grade and term label and a download-state overlay, and it reacts to taps according to the
 * course's integer downloading state. A tap on a fresh course sends a course query; the JSON reply
 * is handled on this holder's Handler, which fills in the URL, MD5 and version and passes the
 * course to the shared CourseDownloadManager. An install tap goes through the same Handler to
 * Check_UnZip and back. An installed course can be selected, which writes it to shared preferences
 * and opens MainActivity, or removed with a long press, and setData and setDisplayContent redraw
 * the view after each change.
 */
package com.king.reading.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.king.percent.support.PercentRelativeLayout;
import com.king.reading.R;
import com.king.reading.activity.MainActivity;
import com.king.reading.controler.CourseDownloadManager;
import com.king.reading.dao.CourseInforProcess;
import com.king.reading.data.CourseInfo2;
import com.king.reading.util.Check_UnZip;
import com.king.reading.util.Configure;
import com.king.reading.util.HandlerStrings;
import com.king.reading.util.HttpPostThread;
import com.king.reading.util.Utils;
import com.king.reading.widget.ProgressDialogLoading;
import com.lidroid.xutils.BitmapUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseListViewHolder{
	
	private final String TAG = "CourseListViewHolder";
	/**
	 * The course shown; its downloading state picks both the click action and the overlay, and
	 * clicks and Handler results change it in place.
	 */
	private CourseInfo2 info;
	private Activity context;
	private View rootView;
	/**
	 * Receives the query reply and the install start and result messages, all handled by the
	 * single switch in createHandler.
	 */
	private Handler handler;
	private TextView tv_courseName;
	private ImageView iv_icon_course;
	private ImageView iv_icon_course_cover;
	private BitmapUtils bitmapUtils;
	private CourseInforProcess courseInforProcess;
	private PercentRelativeLayout parent_item;
	private ImageView iv_downLoad_state;
	private TextView tv_downLoad_progress;
	
	/**
	 * The Handler is created before initView so the click listeners that initView registers can
	 * already send to it; views are inflated only when both info and context are non-null.
	 */
	public CourseListViewHolder(CourseInfo2 info,Activity context){
		this.info = info;
		this.context = context;
		bitmapUtils = new BitmapUtils(context);
		courseInforProcess = new CourseInforProcess(context);
		createHandler();
		if (info != null && context != null) {
			initView();
		}
		setDisplayContent();
	}

	/**
	 * Inflates with no parent, so the caller must attach getRootView() itself; the looked-up views
	 * are cached in fields that setCover, setName and setProgress use.
	 */
	public void initView(){
		rootView = ((LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.item_grid_course, null);
		parent_item = (PercentRelativeLayout) rootView.findViewById(R.id.parent_download_state);
		tv_courseName = (TextView) rootView.findViewById(R.id.tv_courseName);
		iv_icon_course = (ImageView) rootView.findViewById(R.id.iv_icon_course);
		iv_icon_course_cover = (ImageView) rootView.findViewById(R.id.iv_icon_course_cover);	
		iv_downLoad_state=(ImageView) rootView.findViewById(R.id.iv_icon_downLoad_state);
		tv_downLoad_progress=(TextView)rootView.findViewById(R.id.tv_downLoad_progress);
		setOnClick();
	}
	
	private void createHandler(){
		// Uses the no-argument Handler constructor, so messages run on the looper of the thread
		// that builds the holder, and that thread must have one.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch(msg.what){
				case 0://获取课程信息成功
					try {
						// Concatenating with an empty string turns a null obj into the text null,
						// which fails to parse and ends in the catch with a toast rather than a
						// NullPointerException.
						JSONObject resData = new JSONObject("" + msg.obj);
						info.setDownloadURL(resData.getString("UpdateURL"));
						info.setMD5(resData.getString("UpdateMD5"));
						info.setVersion(resData.getString("Version"));
						// All three fields are set before download so the manager gets URL,
						// checksum and version together; a missing key throws JSONException and no
						// download starts.
						CourseDownloadManager.getInstance(context).download(info);
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(context, "获取课程信息失败", Toast.LENGTH_SHORT).show();
					}
				break;
				case HandlerStrings.DOWNLOAD_START_UNZIP://安装课程
					try {
						ProgressDialogLoading.showDialog(context, "正在安装课程");
						// Check_UnZip is given this same handler, and the loading dialog opened
						// here is dismissed only in the DOWNLOAD_UNZIP_RESULT case.
						new Check_UnZip((CourseInfo2) msg.obj,handler,null).start();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case HandlerStrings.DOWNLOAD_UNZIP_RESULT://安装结束
					CourseInfo2 temp = (CourseInfo2)msg.obj;
					ProgressDialogLoading.dismissDialog();
					// Only arg1 equal to 1 counts as success; any other value resets the course to
					// state 0, so the next tap starts a fresh query.
					if(msg.arg1==1){//安装成功
						temp.setDownloadingState(8);
						CourseDownloadManager.getInstance(context).notifyDownloadStateChanged(temp);
						Toast.makeText(context, "安装成功", Toast.LENGTH_SHORT).show();
					}else{//安装失败
						courseInforProcess.deleteDownload(temp.getZipPath(),false);//删除下载文件
						temp.clearDownInfo();//清除课程路径等信息
						temp.setDownloadingState(0);//初始状态
						CourseDownloadManager.getInstance(context).notifyDownloadStateChanged(temp);
						Toast.makeText(context, "安装失败，请重新下载", Toast.LENGTH_SHORT).show();
					}
					
					break;
				}
			}
		};
	}
	
	//获取课程下载信息
	private void getCourseInfo(){
		// Sends the course ID to the QueryCourseData function with this holder's handler, whose
		// case 0 continues with the download; any exception while building the request shows the
		// network-unavailable toast.
		try {
			String function ="QueryCourseData";
			JSONObject data = new JSONObject();
			data.put("CourseID",info.getID());
			new HttpPostThread(context,Configure.urlContent, function, data, handler,true).start();
		} catch (Exception e) {
			Toast.makeText(context,R.string.str_network_inavailable, Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	private void setOnClick(){
		// Both listeners read info's state at click time, so a later setData changes what the same
		// view does.
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// States 4 and 7 and any value without a case do nothing. For example, a course in
				// state 3 or 5 is resumed through download, while one in state 2 is cancelled and
				// moved to 3.
				switch (info.getDownloadingState()) {
				case 0://未下载
					Log.d(TAG, "onClick--->0");
					if(Utils.isNetworkAvailable(context)){
						getCourseInfo();
					}else{
						Toast.makeText(context,R.string.str_network_inavailable, Toast.LENGTH_SHORT).show();
					}
					break;
				case 1://进入下载队列
					Log.d(TAG, "onClick--->1");
					CourseDownloadManager.getInstance(context).cancelDownload(info);
					// Cancelling a queued course returns it to 0, while cancelling a running one
					// moves it to 3, which keeps a percentage on screen.
					info.setDownloadingState(0);
					setProgress();
					break;
				case 2://正在下载
					Log.d(TAG, "onClick--->2");
					CourseDownloadManager.getInstance(context).cancelDownload(info);
					info.setDownloadingState(3);
					setProgress();
					break;
				case 3://暂停下载
				case 5://下载完成
					Log.d(TAG, "onClick--->5");
					if(Utils.isNetworkAvailable(context)){
						CourseDownloadManager.getInstance(context).download(info);
					}else{
						Toast.makeText(context,R.string.str_network_inavailable, Toast.LENGTH_SHORT).show();
					}
					break;
				case 4://下载完成，解压阶段
					Log.d(TAG, "onClick--->4");
					break;
				case 6://准备安装
					// The unzip is started through the handler rather than called directly, so it
					// begins on a later looper pass; the state is set to 8 and redrawn before the
					// install result arrives.
					Message message = new Message();
					message.what =HandlerStrings.DOWNLOAD_START_UNZIP;
					message.obj = info;
					handler.sendMessage(message);//解压并安装
					info.setDownloadingState(8);
					setProgress();
					break;
				case 8://当前课程
					Log.d(TAG, "onClick--->8");
					String courseId =Utils.sharePreGet(context, "CourseID");
					// With no stored course, or the same one, the switch happens without asking;
					// only a different stored CourseID brings up the confirmation.
					if (courseId != null&& !courseId.equals(info.getID())) {
						AlertDialog.Builder myDialog = new AlertDialog.Builder(context);
						myDialog.setMessage("确定要更换课本吗？");
						myDialog.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which) {
								changeCourse();
							}
						});
						myDialog.setNegativeButton(R.string.str_cancel, new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						});
						myDialog.show();
					}else{
						changeCourse();
					}
					break;
				}
			}
		});
		rootView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Only state 8 offers deletion and returns true; confirming clears the stored keys
				// when they name this course, deletes the files, resets to state 0 and redraws the
				// whole tile.
				switch (info.getDownloadingState()) {
				case 8://当前课程
					AlertDialog.Builder myDialog =
							new AlertDialog.Builder(context);
							myDialog.setMessage("确定删除本课程资源？");
							myDialog.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog, int which) {
									//判断是否存在当前课本ID和课程ID，存在则删除。
									if(info.getID().equals(Utils.sharePreGet(context, "CourseID"))){
										Utils.sharePreRemo(context, "CourseName");
										Utils.sharePreRemo(context, "CourseID");
									}
									//删除安装包与安装目录
									courseInforProcess.deleteDownload(info.getZipPath(),true);
									//清除课程信息
									info.clearDownInfo();
									info.setDownloadingState(0);
									setDisplayContent();
								}
							});
							myDialog.setNegativeButton(R.string.str_cancel, new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
								}
							});
							myDialog.show();
					return true;
					}
				// Returns false in every other state, so the long press is not reported as consumed.
				return false;
			}
		});
	}
	
	/**
	 * All preference writes happen before the intent is sent; EditionID is stored as text by
	 * concatenating with an empty string.
	 */
	private void changeCourse(){
		Utils.sharePreSave(context, "currCoursePath", info.getUnzipFileName());//课程目录名保存
		Utils.sharePreSave(context, "EditionID", info.getEditionID()+"");
		Utils.sharePreSave(context, "EditionName", info.getEditionName());
		Utils.sharePreSave(context, "CourseID", info.getID());
		Utils.sharePreSave(context, "CourseName", info.getCourseName());
		Utils.sharePreSave(context, "Version", info.getVersion());
		Utils.sharePreSave(context, "Grade_Term",info.getGradeName()+info.getTermName());
		Intent intent = new Intent(context,MainActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("functionType", 0);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	/*
	 *  更新显示状态（包括状态和进度）
	 *
	 */
	public void setDisplayContent(){
		setCover();
		setName();
		setProgress();
	}
	
	/*
	 *  设置封面
	 *   
	 */
	public void setCover(){
		// The fallback image is set before display, so a failed load of Configure.ipAddress joined
		// with the image URL shows the default course icon.
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.icon_default_course);
		bitmapUtils.display(iv_icon_course,Configure.ipAddress+info.getImageURL());
	}
	
	/*
	 *  设置名字
	 *
	 */
	public void setName(){
		// The grade name is followed directly by the term name with no separator, the same text
		// changeCourse stores as Grade_Term.
		tv_courseName.setText(info.getGradeName()+info.getTermName());
	}
	
	/*
	 *  加载进度
	 *
	 */
	public void setProgress(){
		String state = null;
		// Both overlays are made visible first because state 8 hides them; without this, a course
		// leaving state 8 would stay without its overlay.
		parent_item.setVisibility(View.VISIBLE);
		iv_icon_course_cover.setVisibility(View.VISIBLE);
		 switch (info.getDownloadingState()) {
         case 0:
                state = null;
                iv_downLoad_state.setImageResource(R.drawable.icon_download_new);
                break;
         case 1:
                state = "等待下载...";
                iv_downLoad_state.setImageResource(R.drawable.icon_downloading);
                break;
         case 3:
                // Progress is current size over file size as a double; for example, 512 of 2048
                // passes 0.25 to getPercentString.
                state = Utils.getPercentString((double) info.getCurrSize() / info.getFileSize());
                iv_downLoad_state.setImageResource(R.drawable.icon_download_pause);
                break;
         case 2:
                state = Utils.getPercentString((double) info.getCurrSize() / info.getFileSize());
                iv_downLoad_state.setImageResource(R.drawable.icon_downloading);
                break;
         case 5:
                state = null;
                iv_downLoad_state.setImageResource(R.drawable.icon_download_new);
                break;
         case 7:
            	iv_downLoad_state.setImageResource(R.drawable.icon_downloading);
            	state ="安装中...";//解压进度
				break;
         case 6:
        	 	state ="开始安装...";
				iv_downLoad_state.setImageResource(R.drawable.icon_download_pause);
				break;
         case 8:
       	 		parent_item.setVisibility(View.GONE);
				iv_icon_course_cover.setVisibility(View.GONE);
 				break;
         // State 4 and unknown values keep the previous icon, and state stays null, so the
         // progress text is cleared.
         default:
                break;
         }
		 tv_downLoad_progress.setText(state);
	}
	
	/**
	 * A null argument keeps the current course but still redraws the view.
	 */
	public void setData(CourseInfo2 info){
		if (info != null) {
			this.info = info;
		}
		setDisplayContent();
	}

	public CourseInfo2 getData(){
		return info;
	}
	
	public View getRootView() {
		return rootView;
	}
}
