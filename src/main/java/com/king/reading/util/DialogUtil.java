/*
 * Builds the app's custom dialogs and reports the user's choice to a caller's Handler as a Message
 * whose what is a HandlerStrings code. The static field dialog holds the one tracked dialog. The
 * four custom-layout builders call dismissDialog first, then create, show, size and fill a new
 * dialog, and they close it again through dismissDialog once the user acts or the countdown ends.
 * createSimpleDialog does nothing while the tracked dialog is showing, and showNoNetworkDialog
 * builds a dialog that is never tracked.
 */
package com.king.reading.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.king.reading.R;
import com.king.reading.adapter.SelectRoleAdapter;
import com.king.reading.data.CourseInfo2;
import com.king.reading.data.RoleSelect;

import java.util.ArrayList;
import java.util.List;

public class DialogUtil {
	private static final String TAG = "DialogUtil";
	/**
	 * null once dismissDialog closes a showing dialog; a dialog dismissed any other way stays
	 * referenced here, and createSimpleDialog checks isShowing as well as null.
	 */
	public static AlertDialog dialog = null;
	
	/**
	 * context must be an Activity because it is cast to read the display size; canceled sets both
	 * back-button and outside-touch cancellation.
	 */
	public static void createChooseRoleDialog(final Context context, List<RoleSelect> roles, final Handler handler, boolean canceled) {
		dismissDialog();
		dialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
		dialog.setCanceledOnTouchOutside(canceled);
		dialog.setCancelable(canceled);
		// Shown before setContentView so the custom layout replaces the content an AlertDialog
		// installs when first shown.
		dialog.show();
		// size the dialog by the shorter screen side
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		int height = metric.heightPixels;
		int screenWidth;
		if (width < height) {
			screenWidth = width;
		} else {
			screenWidth = height;
		}
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Both sides scale from the shorter screen edge, so either orientation gives the same
		// size: 1080x1920 or 1920x1080 yields 972 by 1080 px.
		lp.width = (int) (screenWidth * 0.9F);
		lp.height = (int) (screenWidth * 1.0F);
		dialog.getWindow().setAttributes(lp);
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_choose_role, null);
		GridView gvRole = (GridView) layout.findViewById(R.id.gv_dcr_roles);
		Button btnStart = (Button) layout.findViewById(R.id.btn_dcr_start);
		final SelectRoleAdapter adapter = new SelectRoleAdapter(context, roles);
		gvRole.setAdapter(adapter);
		btnStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With nothing selected only a toast appears and the dialog stays open.
				if (adapter.getSelected().size() == 0) {
					Toast.makeText(context, "请选择角色", Toast.LENGTH_SHORT).show();
				} else {
					Message msg = new Message();
					msg.what = HandlerStrings.ROLE_ACT_GET_SELECT_ROLE;
					// A fresh ArrayList is sent, so the message carries its own copy of the
					// selected roles, not the adapter's collection.
					msg.obj = new ArrayList<RoleSelect>(adapter.getSelected());
					handler.sendMessage(msg);
					dismissDialog();
				}
			}
		});
		dialog.setContentView(layout);
	}
	
	/**
	 * Back and outside touches are ignored, so the dialog closes only through exit, restart or
	 * continue, each sending its ROLE_ACT_ code.
	 */
	public static void createRoleActStopDialog(final Context context, final Handler handler) {
		dismissDialog();
		dialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
		View layout = LayoutInflater.from(context).inflate(R.layout.old_dialog_role_act_stop, null);
		Button btnExit = (Button) layout.findViewById(R.id.btn_ras_exit);
		Button btnRestart = (Button) layout.findViewById(R.id.btn_ras_restart);
		Button btnContinue = (Button) layout.findViewById(R.id.btn_ras_continue);
		btnExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_EXIT);
				dismissDialog();
			}
		});
		btnRestart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_RESTART);
				dismissDialog();
			}
		});
		btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_CONTINUE);
				dismissDialog();
			}
		});
		dialog.setContentView(layout);
	}
	
	/**
	 * Static, so it persists between countdowns; it returns to 3 only when a countdown reaches
	 * zero.
	 */
	private static int countNum = 3;
	public static void createRoleActCountDown(final Context context, final Handler handler) {
		dismissDialog();
		dialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
		// width: shorter screen side, height: longer screen side
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		int height = metric.heightPixels;
		int screenWidth;
		if (width < height) {
			screenWidth = width;
		} else {
			screenWidth = height;
		}
		// height becomes the longer side, so 1920x1080 also gives a 1080x1920 window.
		if(width > height){
			height = width;
		}
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = screenWidth;
		lp.height = height;
		dialog.getWindow().setAttributes(lp);
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_roleact_countdown, null);
		final TextView cdNum = (TextView) layout.findViewById(R.id.tv_dracd_countdown);
		final Animation anim = AnimationUtils.loadAnimation(context, R.anim.roleact_countdown);
		// Bound to the calling thread's Looper; each message it receives replays the animation.
		final Handler countDownHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				cdNum.startAnimation(anim);
			}
		};
		anim.setFillAfter(true);
		cdNum.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {
			// Each run first shows the current count, so the runs read 3, 2, 1.
			@Override
			public void onAnimationStart(Animation animation) {
				cdNum.setText(countNum + "");
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				// A positive count starts the next run through countDownHandler; after the third
				// run it reaches 0, is reset, ROLE_ACT_INIT_VIEW is sent and the dialog closes.
				countNum--;
				if(countNum > 0){
					countDownHandler.sendEmptyMessage(0);
				}else{
					countNum = 3;
					handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_INIT_VIEW);
					dismissDialog();
				}
			}
		});
		dialog.setContentView(layout);
	}
	
	/**
	 * Only the buy button sends a message; the image button just closes the dialog.
	 */
	public static void createOpenVipDialog(final Context context, final Handler handler){
		dismissDialog();
		dialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.show();
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_open_vip, null);
		Button btnBuyOpenVip = (Button) layout.findViewById(R.id.btn_buy_open_vip);
		ImageButton btnOpenVip = (ImageButton) layout.findViewById(R.id.ib_open_vip);
		btnBuyOpenVip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(HandlerStrings.OPEN_VIP_PERMISSION);
				dismissDialog();
			}
		});
		btnOpenVip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});
		dialog.setContentView(layout);
	}
	
	/**
	 * While a tracked dialog is showing the request is dropped, not queued. The positive button
	 * sends DOWNLOAD_NOT_WIFI with info as obj; the negative one only dismisses.
	 */
	public static void createSimpleDialog(Context context, final CourseInfo2 info, String message, final Handler handler){
		if (dialog == null || !dialog.isShowing()) {
			dialog = new AlertDialog.Builder(context).create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setMessage(message);
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface
					.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Message msg = new Message();
					msg.what = HandlerStrings.DOWNLOAD_NOT_WIFI;
					msg.obj = info;
					handler.sendMessage(msg);
					// Dismisses through the listener's parameter, so the static field keeps the
					// closed dialog until the next create call replaces it.
					dialog.dismiss();
					
				}
			});
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface
					.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					
				}
			});
			dialog.show();
		}
	}
	
	/**
	 * A dialog that is not showing is left in the field.
	 */
	public static void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
			dialog.dismiss();
			dialog = null;
			
		}
	}
	public static void showNoNetworkDialog(Activity currActivity) {
		// This local builder shadows the static field, so dismissDialog never closes this dialog.
		AlertDialog.Builder dialog = new AlertDialog.Builder(currActivity);
		dialog.setCancelable(false);
		dialog.setMessage(R.string.str_network_inavailable);
		dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
