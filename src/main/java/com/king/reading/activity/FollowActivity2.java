/*
 * Shows the follow-reading sentences of the current lesson, loaded from a follow.json file under
 * the stored course path and merged with the user's saved results and word scores. The
 * FollowManager singleton does the playing, recording and evaluation, and it reports back by
 * posting messages to this screen's handler. Those messages drive the auto-play loop: play the
 * current sentence, record it, move to the next one, and finally stop. onCreate must run getData,
 * then createHandler, then initialize, because initialize needs the loaded list and registers the
 * handler with the manager. The adapter observes the manager only while the screen is resumed, and
 * onStop halts any playback or evaluation.
 */
package com.king.reading.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.king.reading.R;
import com.king.reading.adapter.FollowContentAdapter2;
import com.king.reading.application.SysApplication;
import com.king.reading.controler.FollowManager;
import com.king.reading.dao.FollowProcess;
import com.king.reading.dao.WordProcess;
import com.king.reading.data.Follow;
import com.king.reading.data.Secondary;
import com.king.reading.data.Stair;
import com.king.reading.data.Tertiary;
import com.king.reading.model.WordResult;
import com.king.reading.util.Configure;
import com.king.reading.util.HandlerStrings;
import com.king.reading.util.JsonOperate;
import com.king.reading.util.Utils;
import com.king.reading.util.VoiceEvaluate;
import com.king.reading.widget.ProgressDialogLoading;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FollowActivity2 extends BaseActivity implements View.OnClickListener{
	private Context context;
	private Stair stair;
	private Secondary secondary;
	private Tertiary tertiary;
	/**
	 * Shared with the adapter, so replacing entries in getData changes what the list shows.
	 */
	private List<Follow> follows=new ArrayList<Follow>();
	
	private TextView title;
	private TextView terTitle;
	private ImageButton back;
	private ImageButton iPlayAll;
	private ListView content;
	private FollowContentAdapter2 adapter;
	private Handler handler;
	private TextView tPlayAll;
	private ImageView iMode;
	private TextView tMode;
	private WordProcess wordProcess;
	private FollowProcess followProcess;
	
	/**
	 * Preference key for the follow mode; false shows the encourage label and true shows the
	 * strict label.
	 */
	private final String followMode="followMode";
	
	/**
	 * Index of the sentence that auto-play is currently handling; it stays where it is after a
	 * stop, so the next start continues from there.
	 */
	private int currentPosition=0;//自动跟读时的当前索引位置

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//让屏幕常亮	
		context=this;
		// Lesson objects and the sentence list must exist before initialize reads them.
		getData();
		createHandler();
		initialize();
	}

	private void createHandler() {
		// Receives the messages that FollowManager posts once setmHandler has been called in
		// initialize.
		handler=new Handler(){
			
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch(msg.what){
				case HandlerStrings.FOLLOW_SHOW_EVALUATE_DIALOG://正在评测
					// The dialog opens only if the manager still reports an evaluation in
					// progress, so a late message cannot open it after the evaluation has ended.
					if(FollowManager.getInstance(context).isEvaluateing()){
						ProgressDialogLoading.showDialog(context, "正在评测");
					}
					break;
				case HandlerStrings.FOLLOW_CANCEL_EVALUATE_DIALOG://评测结束
					ProgressDialogLoading.dismissDialog();
					break;
				case HandlerStrings.FOLLOW_EVALUATE_ERROR://评测出错
					ProgressDialogLoading.dismissDialog();
					VoiceEvaluate.onlineSDKError(context, (SDKError)msg.obj);
					break;
				case HandlerStrings.FOLLOW_AUTO_PLAY_SOUND://播放原音
					FollowManager.getInstance(context).playSound(follows.get(currentPosition));
					break;
				case HandlerStrings.FOLLOW_AUTO_RECORD_VOICE://开始录音
					FollowManager.getInstance(context).recording(follows.get(currentPosition));
					break;
				case HandlerStrings.FOLLOW_AUTO_PLAY_NEXT://下一句
					// With 5 sentences, positions 0 to 3 advance, scroll the list and request
					// playback of the next sentence.
					if(currentPosition<follows.size()-1){
						currentPosition++;
						smoothToPosition();
						handler.sendEmptyMessage(HandlerStrings.FOLLOW_AUTO_PLAY_SOUND);
					}else{
						// After the last sentence the index goes back to 0.
						currentPosition=0;
						// If auto-play is still on, clicking the button sends it through onClick
						// to stopAutoPlay.
						if((Boolean)iPlayAll.getTag())
							iPlayAll.performClick();
					}
					break;
				case HandlerStrings.FOLLOW_AUTO_PLAY_STOP://停止顺序播放
					iPlayAll.setTag(false);
					iPlayAll.setBackgroundResource(R.drawable.icon_download_pause);
					tPlayAll.setText("顺序播放");
					break;
				}
			}
		};
	}

	private void initialize() {
		back=(ImageButton)findViewById(R.id.ib_follow_back);
		title=(TextView)findViewById(R.id.tv_follow_title);
		terTitle=(TextView)findViewById(R.id.tv_follow_ter_title);
		iPlayAll=(ImageButton)findViewById(R.id.ib_follow_playAll);
		tPlayAll=(TextView)findViewById(R.id.tv_follow_playAll);
		iMode=(ImageView)findViewById(R.id.iv_follow_mode);
		tMode=(TextView)findViewById(R.id.tv_follow_mode);
		content=(ListView)findViewById(R.id.lv_follow_content);
		adapter=new FollowContentAdapter2(context, follows);
		content.setAdapter(adapter);
		title.setText(Utils.organizeTitle(stair, secondary));
		terTitle.setText(tertiary.getTitle());
		boolean modeFlag=Utils.sharePreGetBoolean(context, followMode);			//默认是引导模式
		if(!modeFlag){
			tMode.setText(R.string.follow_mode_encourage);
		}else{
			tMode.setText(R.string.follow_mode_strick);
		}
		// The tag holds the auto-play state as a Boolean; it is set before the listeners are
		// attached, so the cast in onClick never meets a null tag.
		iPlayAll.setTag(false);
		back.setOnClickListener(this);
		iPlayAll.setOnClickListener(this);
		tPlayAll.setOnClickListener(this);
		iMode.setOnClickListener(this);
		tMode.setOnClickListener(this);
		FollowManager.getInstance(context).setmHandler(handler);
	}

	private void getData() {
		followProcess=new FollowProcess(context);
		wordProcess=new WordProcess(context);
		stair=SysApplication.getInstance().getStair();
		secondary=SysApplication.getInstance().getSecondary();
		tertiary=SysApplication.getInstance().getTertiary();
		// The file is only read when the list is empty; a missing or unreadable file leaves the
		// list empty.
		if(follows.size()==0){
			try {
				// Path is the resource folder, then the stored course path, then the stair,
				// secondary and tertiary IDs, then follow.json.
				follows.addAll(JsonOperate.getFollowList(Configure.folder_Res+Utils.sharePreGet(context, "currCoursePath")+stair.getID()+File.separator+secondary.getID()+File.separator+
						tertiary.getID()+File.separator+"follow.json"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String userName=Utils.sharePreGet(context, "username");		
		// Saved results of this user for this lesson; with none, the else branch only stamps the
		// parent ID and user on each sentence.
		List<Follow> followRecords=followProcess.get(tertiary.getID(), userName);
		if(followRecords!=null&&followRecords.size()>0){
			for(int i=0;i<follows.size();i++){
				follows.get(i).setParentID(tertiary.getID());
				follows.get(i).setUserName(userName);
				// Matching relies on Follow.equals; each sentence gets its parent ID and user set
				// before the comparison.
				if(followRecords.contains(follows.get(i))){
					List<WordResult> wordResults=wordProcess.get(tertiary.getID(), userName, follows.get(i).getText());
					// The saved record receives its word results, looked up by lesson, user and
					// sentence text, and then replaces the sentence loaded from JSON in the list.
					followRecords.get(followRecords.indexOf(follows.get(i))).setWords(wordResults);
					follows.set(i, followRecords.get(followRecords.indexOf(follows.get(i))));				
				}
			}
		}else{
			for(int i=0;i<follows.size();i++){
				follows.get(i).setParentID(tertiary.getID());
				follows.get(i).setUserName(userName);
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Registering the adapter here and removing it in onPause means it only gets manager
		// updates while this screen is in the foreground.
		if(adapter!=null){
			FollowManager.getInstance(context).registerObserver(adapter);
			adapter.notifyDataSetInvalidated();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(adapter!=null)
			FollowManager.getInstance(context).unRegisterObserver(adapter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clears the evaluating and auto flags before stop, so nothing resumes or keeps evaluating
		// once the screen is hidden.
		FollowManager.getInstance(context).setEvaluateing(false);
		FollowManager.getInstance(context).setAuto(false);
		FollowManager.getInstance(context).stop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any loading dialog that is still showing and detaches this handler from the
		// manager.
		ProgressDialogLoading.dismissDialog();
		FollowManager.getInstance(context).clearHandler(handler);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag=false;
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// Back goes through the back button's click, which finishes the screen; every other
			// key returns false without calling super.
			back.performClick();
			flag=true;
		}
		return flag;
	}
	
	/**
	 * Scrolls so the current row sits one row below the top: with a first child 120px high and a
	 * 2px divider, the row is placed 122px down. Position 0 simply goes to the top.
	 */
	private void smoothToPosition(){
		int firstVisPos=0;
		View child=content.getChildAt(0);
		if(child!=null){
			firstVisPos=content.getDividerHeight()+child.getHeight();
		}
		if(currentPosition >=1){
			content.setSelectionFromTop(currentPosition, firstVisPos);
		}else{
			content.setSelection(currentPosition);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ib_follow_back:
			finish();
			break;

		case R.id.ib_follow_playAll:
			if(!(Boolean)v.getTag()){
				startAutoPlay();
			}else{
				stopAutoPlay();
			}
			break;
		case R.id.iv_follow_mode:
		case R.id.tv_follow_mode:
			// Flips the stored mode and its label; notifyDataSetChanged makes the list rebind its
			// rows.
			if(!Utils.sharePreGetBoolean(context, followMode)){
				Utils.sharePreSaveBoolean(context, followMode, true);
				tMode.setText(R.string.follow_mode_strick);
			}else{
				Utils.sharePreSaveBoolean(context, followMode, false);
				tMode.setText(R.string.follow_mode_encourage);
			}
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	/**
	 * Marks auto-play as on, scrolls to the current sentence, then starts the message loop with a
	 * play-sound request.
	 */
	private void startAutoPlay() {
		iPlayAll.setTag(true);
		smoothToPosition();
		FollowManager.getInstance(context).setAuto(true);
		iPlayAll.setBackgroundResource(R.drawable.icon_downloading);
		tPlayAll.setText("全部暂停");
		handler.sendEmptyMessage(HandlerStrings.FOLLOW_AUTO_PLAY_SOUND);
	}
	
	/**
	 * Stops auto-play and any playback, and restores the play-all icon and label.
	 */
	private void stopAutoPlay(){
		iPlayAll.setTag(false);
		FollowManager.getInstance(context).setAuto(false);
		FollowManager.getInstance(context).stop();
		iPlayAll.setBackgroundResource(R.drawable.icon_download_pause);
		tPlayAll.setText("顺序播放");
	}
}
