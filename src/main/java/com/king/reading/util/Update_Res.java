/*
 * Checks the server for newer resources for the stored course and version, then downloads, unzips
 * and records each package in turn while showing progress. The constructor posts the check, and
 * every later step is driven by messages to handlerVersion, which receives messages from the HTTP
 * thread, the download callbacks, the unzip checker and the update dialog. The shared fields list,
 * type, length, currNum, currBaseProgress, courseInfo and version advance one package per cycle.
 * Each cycle runs startDownload, then download or the mobile-data prompt, then downloading, then
 * -10 and the unzip result, which calls startDownload for the next index.
 */
package com.king.reading.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.king.reading.R;
import com.king.reading.application.DataCleanManager;
import com.king.reading.controler.CourseDownloadManager;
import com.king.reading.dao.CourseInforProcess;
import com.king.reading.data.CourseInfo2;
import com.king.reading.widget.DialogFragment_UpdateRes;
import com.king.reading.widget.DialogFragment_Updating_Res;
import com.king.reading.widget.MyProgressBar_Horizontal;
import com.king.reading.widget.ProgressDialogLoading;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Update_Res implements DialogInterface.OnClickListener{
	
	private Activity activity;

	private Message dialogMsg;
	private HttpHandler<File> downloadHandler;
	private DialogFragment_Updating_Res dialog;
	/**
	 * Set once the user accepts downloading over a non-WiFi network; it stays true for the rest of
	 * this update, so later packages and progress callbacks do not ask again.
	 */
	private boolean permissionNotWifi = false;
	private JSONArray list;
	private int type;
	/**
	 * Number of packages to fetch: every CourseList entry when type is 0, otherwise just one.
	 */
	private int length;
	/**
	 * Index of the package in progress, counted from 0; it also scales the progress bar.
	 */
	private int currNum;
	/**
	 * Progress already earned by finished packages, to which the per-file progress from what 1 is
	 * added.
	 */
	private int currBaseProgress;
	private CourseInfo2 courseInfo;
	private CourseInforProcess processer;
	private String version;
	private MyProgressBar_Horizontal progressBar;
	private TextView tv_update_res;
	
	/**
	 * Built on the looper of the thread that creates this object, so results from the download and
	 * unzip threads are handled there; an exception in any case is printed and the message is
	 * dropped.
	 */
	Handler handlerVersion = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			try{
				switch(msg.what) {
				case 0:
					JSONObject data = new JSONObject(msg.obj.toString());
					type = data.getInt("UpdateType");
					list = data.getJSONArray("CourseList");
					if (type == 0)
						length = list.length();
					else
						length = 1;
					// A TryUpdate of 1 makes the prompt a forced update.
					doByType(data.getInt("TryUpdate"));
					break;
				case -12:
					if(dialog != null){
						dialog.dismiss();
						Toast.makeText(activity, "该版本资源不存在，请联系客服或尝试其它版本", Toast.LENGTH_SHORT).show();
					}
					break;
				case -10:	//下载完成
					// The bar jumps to this package's share of 90: with length 2 and currNum 0 it
					// shows 45. Check_UnZip then runs on its own thread and answers with
					// DOWNLOAD_UNZIP_RESULT.
					currBaseProgress = (int)(90.0 * (double)(currNum + 1) / (double)length);
					progressBar.setProgress(currBaseProgress);
					tv_update_res.setText("（第" + (currNum + 1) + "个下载完成，正在解压，共" + length + "个）");
					new Check_UnZip(courseInfo, handlerVersion, courseInfo.getUnzipFileName()).start();
					break;
				case -11:
					if(dialog != null){
						dialog.dismiss();
						Toast.makeText(activity, R.string.str_network_inavailable, Toast.LENGTH_SHORT).show();
					}
					break;
				case -1:
					Toast.makeText(activity, R.string.str_network_inavailable, Toast.LENGTH_SHORT).show();
					break;
				case HandlerStrings.DOWNLOAD_UNZIP_RESULT:	//zip文件解压完成
					CourseInfo2 temp = (CourseInfo2) msg.obj;
					ProgressDialogLoading.dismissDialog();
					// The version is saved after each package, so if a later package fails, the
					// stored version still reflects the packages already applied.
					if (msg.arg1 == 1) { //解压校验通过
						Utils.sharePreSave(activity, "Version", version);	//*** 更改版本号
						courseInfo.setVersion(version);
						processer.update(courseInfo);
						// While packages remain, move to the next index; after the last one, close
						// the progress dialog and clear the app cache.
						if(currNum < (length - 1)){
							currNum++;
							startDownload(currNum);
						}else{
							if(dialog != null){
								dialog.dismiss();
								DataCleanManager.cleanApplicationCache(activity.getApplicationContext());
								Toast.makeText(activity, "更新成功", Toast.LENGTH_SHORT).show();
							}
						}
					} else {		//更新失败，删除下载文件
						if(dialog != null)
							dialog.dismiss();
						// A failed check removes the downloaded zip and resets the course's
						// download state, and the download manager is notified of the change.
						processer.deleteDownload(temp.getZipPath(), false);
						temp.clearDownInfo();
						temp.setDownloadingState(0);
						CourseDownloadManager.getInstance(activity).notifyDownloadStateChanged(temp);
						Toast.makeText(activity, "更新失败，请稍后重新下载", Toast.LENGTH_SHORT).show();
					}
					break;
				case 100:
					// courseInfo must be loaded here before any startDownload call, since every
					// later step writes into it.
					processer = new CourseInforProcess(activity);
					courseInfo = processer.get(Utils.sharePreGet(activity, "CourseID"));
					startDownload(0);
					break;
				case 10:
					// The views are looked up once, on the first download start, because the
					// progress dialog is only added in onStart.
					if (tv_update_res == null) {
						progressBar = (MyProgressBar_Horizontal) dialog.getView().findViewById(R.id.pb_update_res);
						tv_update_res = (TextView) dialog.getView().findViewById(R.id.tv_update_res);
					}
					// For example, length 4 and currNum 2 gives 50.
					currBaseProgress = (int)(100 * (double)currNum / (double)length);
					progressBar.setProgress(currBaseProgress);
					tv_update_res.setText("（正在下载第" + (currNum + 1) + "个，共" + length + "个）");
					break;
				case 1:	//count progress 
					progressBar.setProgress(currBaseProgress + msg.arg1);
					break;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return false;
		}
	});
	
	/**
	 * Shows the update prompt for types 0 and 1, passing it handlerVersion and whether the update
	 * is forced; for any other type nothing is shown and the update goes no further. The prompt is
	 * not cancelable either way.
	 */
	private void doByType(int forced) {
		try {
			switch (type) {
			case 0:	//增量包更新
			case 1:	//完整包更新
				DialogFragment_UpdateRes dialog;
				FragmentManager fragMaanager = activity.getFragmentManager();
				FragmentTransaction fragTrans = fragMaanager.beginTransaction();
				//弹窗是否强制更新由服务器返回结果决定
				boolean isForced;
				if (forced == 1)
					isForced = true;
				else
					isForced = false;
				dialog = new DialogFragment_UpdateRes(handlerVersion, isForced, 1);
				dialog.setCancelable(false);
				fragTrans.add(dialog, "dialog").commit();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 下载一个更新资源
	 * @param i 下载第几个资源
	 */
	private void startDownload(int i) {
		try {
			// Entries are read from the end of CourseList backwards, so i = 0 takes the last
			// entry. With type 1, length is 1, so i = 0 reads index 0, the first entry.
			JSONObject jsOb = list.getJSONObject(length - 1 - i);
			if (type == 0) {
				courseInfo.setDownloadURL(jsOb.getString("CompleteURL"));
				courseInfo.setMD5(jsOb.getString("CompleteMD5"));
				System.out.println("增量包更新的版本号：" + jsOb.getString("Version"));
			} else {
				courseInfo.setDownloadURL(jsOb.getString("UpdateURL"));
				courseInfo.setMD5(jsOb.getString("UpdateMD5"));
				System.out.println("完整包更新的版本号：" + jsOb.getString("Version"));
			}
			// Kept so the unzip-result case can store it as the saved version once this package
			// passes its check.
			version = jsOb.getString("Version");
			courseInfo.setVersion(jsOb.getString("Version"));
			download();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Posts CheckUpdate with the stored version and course ID; nothing else happens until the
	 * reply reaches handlerVersion.
	 */
	public Update_Res(Activity activity) {
		this.activity = activity;
		String function = "CheckUpdate";
		String version = Utils.sharePreGet(activity, "Version");
		String courseID = Utils.sharePreGet(activity, "CourseID");
		JSONObject data = new JSONObject();
		try {
			data.put("Version", version);
			data.put("CourseID", courseID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new HttpPostThread(activity, Configure.urlContent, function, data, handlerVersion, true).start();
	}
	
	/**
	 * Chooses a path by active network: with none it shows a toast and stops; on mobile data it
	 * asks first unless already allowed; WiFi and any other type download at once.
	 */
	private void download() {
		switch (getNetworType()) {
		case -1:
			Toast.makeText(activity, R.string.str_network_inavailable,Toast.LENGTH_SHORT).show();
			break;
		case 0: // 手机流量
			if (!permissionNotWifi)
				onMobile();
			else
				downloading();
			break;
		case 1: // wifi
			downloading();
			break;
		default:
			downloading();
			break;
		}
	}
	
	private void downloading() {
		if (dialogMsg == null)
			dialogMsg = new Message();
		HttpUtils http = new HttpUtils();
		Utils.createFileDirectory(Configure.folder_Temp);
		final String targetFile = courseInfo.getZipPath();
		// The true/false flags ask xUtils to resume a partial file and not to rename it, so
		// restarting after the mobile-data prompt continues into the same zip path.
		downloadHandler = http.download(courseInfo.getDownloadURL(), targetFile, true, false, new RequestCallBack<File>() {
			@Override
			public void onStart() {
				// The progress dialog is created once per update and reused for later packages.
				if(dialog == null){
					FragmentManager fragMaanager = activity.getFragmentManager();
					FragmentTransaction fragTrans = fragMaanager.beginTransaction();
					dialog = new DialogFragment_Updating_Res();
					dialog.setCancelable(false);
					fragTrans.add(dialog, "dialog").commit();
				}
				handlerVersion.sendEmptyMessage(10);
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				// This runs on every progress callback, so if the network leaves WiFi before the
				// user has agreed, the download is cancelled and the prompt is shown.
				if (getNetworType() != 1 && !permissionNotWifi)
					onMobile();
				else {
					dialogMsg = handlerVersion.obtainMessage();
					dialogMsg.what = 1;
					// This is the package's share of 98. With length 2, halfway through a file
					// gives 0.5 * 98 / 2 = 24.5, truncated to 24.
					dialogMsg.arg1 = (int) ((double)current * 98 / (double)(length * total));
					handlerVersion.sendMessage(dialogMsg);
				}
			}

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				dialogMsg = handlerVersion.obtainMessage();
				dialogMsg.obj = targetFile;
				dialogMsg.what = -10;
				handlerVersion.sendMessage(dialogMsg);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Errors are classified by message text: "refused" and any unmatched text go to
				// -11, "Not Found" to -12, and text containing "completely" is handled as a
				// finished download.
				if (msg.contains("refused"))
					handlerVersion.sendEmptyMessage(-11);
				else if (msg.contains("Not Found"))
					handlerVersion.sendEmptyMessage(-12);
				else if (msg.contains("completely")) {
					dialogMsg = handlerVersion.obtainMessage();
					dialogMsg.obj = targetFile;
					dialogMsg.what = -10;
					handlerVersion.sendMessage(dialogMsg);
				} else
					handlerVersion.sendEmptyMessage(-11);
			}
		});
	}
	
	/**
	 * Returns the ConnectivityManager type of the active network, where 0 is mobile and 1 is WiFi,
	 * or -1 when there is none.
	 */
	private int getNetworType() {
		int result = -1;// 0表手机 1表wifi -1表不可用
		ConnectivityManager connMana = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connMana.getActiveNetworkInfo();
		if (info != null) {
			result = info.getType();
		}
		return result;
	}
	
	private void onMobile() {
		// Any running download is cancelled before asking; the user's answer arrives in onClick.
		if (this.downloadHandler != null)
			this.downloadHandler.cancel();
		AlertDialog.Builder myDialog = new AlertDialog.Builder(activity);
		myDialog.setMessage("当前不是WIFI网络，确定下载？");
		myDialog.setPositiveButton("下载", this);
		myDialog.setNegativeButton(R.string.str_cancel, this);
		myDialog.show();
	}
	
	/**
	 * A which of -1 is the positive button and -2 the negative one. Accepting records the
	 * permission and restarts the download, while declining also closes the progress dialog, which
	 * ends the update.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {// 当网络连接类型为手机流量的时候事件
		switch (which) {
		case -1:
			permissionNotWifi = true;
			this.downloading();
			dialog.dismiss();
			break;
		case -2:
			dialog.cancel();
			if (this.dialog != null)
				this.dialog.dismiss();
			break;
		default:
			break;
		}
	}

}
