/*
 * Runs course zip downloads through xUtils HttpUtils and tracks each CourseInfo2's state with the
 * STATE_ constants. Every state change and progress tick goes to the registered observers and is
 * then written to the database. The download callbacks report to the Handler given to setHandler:
 * a finished download or an HTTP 416 reply sends DOWNLOAD_START_UNZIP with the course, and other
 * failures send what -1 with an error text. On a network other than wifi the download is cancelled
 * and a confirm dialog appears, unless setPermissionNotWifi(true) was called.
 */
package com.king.reading.controler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.king.reading.application.SysApplication;
import com.king.reading.dao.CourseInforProcess;
import com.king.reading.data.CourseInfo2;
import com.king.reading.util.Configure;
import com.king.reading.util.DialogUtil;
import com.king.reading.util.HandlerStrings;
import com.king.reading.util.Utils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程下载管理
 * */
public class CourseDownloadManager {

	public static final int STATE_NONE = 0;// 未下载
	public static final int STATE_WAITING = 1;// 等待下载
	public static final int STATE_DOWNLOADING = 2;// 正在下载
	public static final int STATE_PAUSED = 3;// 暂停下载
	public static final int STATE_DOWNLOADED = 4;// 下载完毕
	public static final int STATE_ERROR = 5;// 网络异常
	public static final int STATE_START_UNZIP = 6;// 开始解压
	public static final int STATE_UNZIPING = 7;// 正在解压
	public static final int STATE_UNZIPED = 8;// 解压完成
	/**
	 * A pool size of 1 means queued downloads run one after another.
	 */
	private CourseDownloadManager(Context context) {
		this.context = context;
		httpUtils = new HttpUtils();
		httpUtils.configRequestThreadPoolSize(MAXNUM_THREAD);

		courseInforProcess=new CourseInforProcess(context);

	}

	// 下载线程数
	private static final int MAXNUM_THREAD = 1;
	/**
	 * Course the non-wifi dialog refers to; set on download and when a download stops off wifi.
	 */
	private CourseInfo2 info;
	
	/**
	 * Once set true it stays true for later downloads until it is set false again.
	 */
	private boolean permissionNotWifi = false;
	private List<CourseDownloadObserver> observers = new ArrayList<CourseDownloadObserver>();



	private static CourseDownloadManager instance;
	private Context context;

	private HttpUtils httpUtils;
	private Handler handler;
	
	private CourseInforProcess courseInforProcess;

	/**
	 * Each call replaces the stored context, so the non-wifi dialog uses the context of the latest
	 * caller.
	 */
	public static synchronized CourseDownloadManager getInstance(Context context) {
		if (null == instance) {
			instance = new CourseDownloadManager(context);
		}
		instance.context = context;
		return instance;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void registerObserver(CourseDownloadObserver observer) {
		synchronized (observers) {
			if (!observers.contains(observer)) {
				observers.add(observer);
			}
		}
	}

	/**
	 * Each call also saves all edition infos held by SysApplication to the database, even when the
	 * observer was not registered.
	 */
	public void unRegisterObserver(CourseDownloadObserver observer) {

		synchronized (observers) {
			if (observers.contains(observer)) {
				observers.remove(observer);
			}
		}
		
		//保存courseInfo状态到数据库
		SysApplication.getInstance().saveEditionIofos();
		
	}

	// 订阅者模式
	public interface CourseDownloadObserver {
		public void onDownloadStateChanged(CourseInfo2 download);

		public void onDownloadProgressed(CourseInfo2 download);

	}

	/**
	 * Observers are called while the list's lock is held. The course is saved afterwards, so each
	 * state change reaches the database.
	 */
	public void notifyDownloadStateChanged(CourseInfo2 info) {
		synchronized (observers) {
			for (CourseDownloadObserver observer : observers) {
				observer.onDownloadStateChanged(info);
			}
		}
		
		//将下载状态保存到数据库
		
		courseInforProcess.update(info);

	}

	/**
	 * Runs on every loading callback, so progress is written to the database as often as xUtils
	 * reports it.
	 */
	public void notifyDownloadProgressed(CourseInfo2 info) {
		synchronized (observers) {
			for (CourseDownloadObserver observer : observers) {
				observer.onDownloadProgressed(info);
			}
		}
		
		//保存下载进度到数据库
		courseInforProcess.update(info);

	}

	/**
	 * 添加下载任务
	 * 
	 * @param info
	 */
	public synchronized void download(final CourseInfo2 info) {
		this.info = info;
		info.setDownloadingState(STATE_WAITING);
		notifyDownloadStateChanged(info);
		Utils.createFileDirectory(Configure.folder_Temp);
		// A course with ID 42 downloads to Configure.folder_Temp + "42.zip".
		String targetName = Configure.folder_Temp + info.getID() + ".zip";
		info.setZipPath(targetName);
		Log.d("download", "targetName: " + targetName);
		Log.d("download", "URL: " + info.getDownloadURL());
		// true asks xUtils to resume a partial file and false keeps the exact target name. 200 is
		// the interval in milliseconds between loading callbacks.
		HttpHandler<File> downloadHandler = httpUtils.download(
				info.getDownloadURL(), targetName, true, false,
				new RequestCallBack<File>(200) {
					@Override
					public void onCancelled() {
						info.setDownloadingState(STATE_PAUSED);
						notifyDownloadStateChanged(info);
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {// 下载过程中的进度回调
						// getNetworType returns -2 when there is no active network, so that case
						// also counts as not wifi and brings up the prompt.
						if (getNetworType() != ConnectivityManager.TYPE_WIFI
								&& permissionNotWifi == false) {// 如果不是wifi网络并且没有授权的话，要授权
							cancelDownload(info);
							// Stores this course as the one the dialog offers to download.
							CourseDownloadManager.this.info = info;
							onMobile();
						} else {
							Log.d("download", "正在下载"
									+ Utils.getPercentString((double) current
											/ total));
							info.setDownloadingState(STATE_DOWNLOADING);
							info.setCurrSize(current);
							info.setFileSize(total);
							notifyDownloadProgressed(info);
						}
					}

					@Override
					public void onStart() {// 开始下载前的回调
						Log.d("download", "开始下载...");
						info.setDownloadingState(STATE_DOWNLOADING);
						notifyDownloadStateChanged(info);
					}

					@Override
					public void onSuccess(ResponseInfo<File> responseInfo) {// 下载完成后的回调
						Log.d("download", "下载完成开始解压");
						info.setDownloadingState(STATE_UNZIPING);
						notifyDownloadStateChanged(info);
						Message message = new Message();
						message.what = HandlerStrings.DOWNLOAD_START_UNZIP;
						message.obj = info;
						// handler must be set before download starts, since it is used here
						// directly.
						handler.sendMessage(message);

					}

					@Override
					public void onFailure(HttpException error, String msg) {// 下载失败的回调
						Message message = new Message();
						// With resume on, a file that is already complete asks for a range past
						// its end, and the server answers 416 Range Not Satisfiable. The zip is
						// then treated as done and sent for unzipping.
						if (error.getExceptionCode() == 416) {
							info.setDownloadingState(STATE_START_UNZIP);
							notifyDownloadStateChanged(info);
							message.what = HandlerStrings.DOWNLOAD_START_UNZIP;
							message.obj = info;
						} else {
							info.setDownloadingState(STATE_PAUSED);
							notifyDownloadStateChanged(info);
							message.what = -1;
							message.obj = "网络异常,请检查您的网络";
						}
						handler.sendMessage(message);
					}

				});
		info.setDownloadHandler(downloadHandler);
	}

	public void setPermissionNotWifi(boolean permissionNotWifi) {
		this.permissionNotWifi = permissionNotWifi;
	}

	private void onMobile() {
		DialogUtil.createSimpleDialog(context, info, "当前不是WIFI网络，确定下载？",
				handler);
	}

	/**
	 * 取消下载
	 * 
	 * @param info
	 */
	public synchronized void cancelDownload(CourseInfo2 info) {
		// 如果不存在直接返回
		if (info == null || info.getDownloadHandler() == null)
			return;
		// The handler is cleared only after a real cancel, so a later call for the same course
		// returns early.
		if (!info.getDownloadHandler().isCancelled()) {
			info.getDownloadHandler().cancel();
			info.setDownloadHandler(null);
		}
	}

	private int getNetworType() {
		// -2：未连接网络；其它为NetworkInfo.getType()的值（1：wifi）
		int result = -2;// 初始化值
		ConnectivityManager connMana = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 检查网络连接
		NetworkInfo info = connMana.getActiveNetworkInfo();
		if (info != null) {
			result = info.getType();
		}
		return result;
	}
}
