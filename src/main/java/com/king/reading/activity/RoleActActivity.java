/*
 * Runs a role-play dialogue. After a countdown, it steps through every line of every role in
 * order. It plays the stored audio for roles the user did not pick, and records and scores the
 * user's voice for roles they did pick. Control passes through the handler: ROLE_ACT_INIT_VIEW
 * builds the views, then each ROLE_ACT_START_ACTION calls currentRole. Playback completion,
 * evaluation onStop or onError then moves groupPosition/childPosition on and posts the next action
 * or ROLE_ACT_FINISH. The acting and evaluateCancel flags, changed by the stop button, back key
 * and dialogs, gate that chain, and finishing passes the picked roles' average score to
 * RoleActResultActivity.
 */
package com.king.reading.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.king.reading.R;
import com.king.reading.adapter.RoleActContentAdapter;
import com.king.reading.application.SysApplication;
import com.king.reading.data.EvaluateResult;
import com.king.reading.data.LineResult;
import com.king.reading.data.RoleAct;
import com.king.reading.data.RoleElement;
import com.king.reading.data.RoleSelect;
import com.king.reading.util.Configure;
import com.king.reading.util.DialogUtil;
import com.king.reading.util.HandlerStrings;
import com.king.reading.util.MediaPlayerUtil;
import com.king.reading.util.Utils;
import com.king.reading.util.VoiceEvaluate;
import com.king.reading.widget.AsyncRecordProgressLoader;
import com.king.reading.widget.ProgressButton;
import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色扮演
 * 
 */
public class RoleActActivity extends BaseActivity implements IOralEvalSDK.ICallback, View.OnClickListener {

	private final String TAG = RoleActActivity.class.getSimpleName();

	private Context context = this;
	
	private Handler handler;
	
	/**
	 * Voice evaluation engine; this activity is registered as its callback, so onStart, onStop,
	 * onError, onVolume and onAudioData arrive here.
	 */
	private VoiceEvaluate evaluate;
	/**
	 * Drives recording and the progress display for one line; it stays null until initialize runs.
	 */
	private AsyncRecordProgressLoader loader;
	
	private ListView content;
	private TextView countDown;
	private ProgressButton record;
	private ImageButton stop;
	
	private RoleActContentAdapter adapter;
	
	/**
	 * Ordered role groups, each holding ordered elements (lines); getData replaces it with the
	 * list the application returns, and per-line scores are written into its elements.
	 */
	private List<RoleAct> roleActs = new ArrayList<RoleAct>();
	private List<RoleSelect> roleSelects = new ArrayList<RoleSelect>();
	
	/**
	 * Cursor over the dialogue: groupPosition indexes roleActs, childPosition indexes that group's
	 * elements; for a group of 3 lines, finishing childPosition 2 sets childPosition 0 and
	 * groupPosition + 1.
	 */
	private int groupPosition = 0;
	private int childPosition = 0;
	
	/**
	 * When true, the next onStop drops its evaluation, resets this flag and re-enables the record
	 * button instead of storing a score.
	 */
	private boolean evaluateCancel = false;
	
	/**
	 * Gate for ROLE_ACT_START_ACTION; while false, queued actions do nothing, which pauses the
	 * dialogue.
	 */
	private boolean acting = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_roleact);
		
		// Keeps the screen awake while lines play and record, since the user may not touch it for
		// a long time.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		getData();
		createHandler();
		
		// Views are not built here; initialize runs only when the handler receives
		// ROLE_ACT_INIT_VIEW, so content, adapter, record and loader are null until then.
		DialogUtil.createRoleActCountDown(context, handler);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MediaPlayerUtil.stop();
		// Set before any late onStop arrives so that its result is discarded. Clearing acting
		// makes queued ROLE_ACT_START_ACTION messages do nothing.
		evaluateCancel = true;
		acting = false;
		// loader 只在倒计时结束后才创建
		if (loader != null) {
			loader.stop();
		}
	}
	
	/**
	 * 初始化控件
	 */
	private void initialize() {
		content = (ListView) this.findViewById(R.id.lv_roleact_content);
		countDown = (TextView) this.findViewById(R.id.tv_roleact_countdown);
		record = (ProgressButton) this.findViewById(R.id.pb_roleact_record);
		stop = (ImageButton) this.findViewById(R.id.ib_roleact_stop);
		
		// The adapter is bound to roleActs, so setPositionColor can highlight a line by group and
		// child index.
		adapter = new RoleActContentAdapter(this , roleActs);
		content.setAdapter(adapter);
		
		// 初始化语音评测对象 
		evaluate = new VoiceEvaluate(this);
		evaluate.setCallback(this);
		
		loader = new AsyncRecordProgressLoader(evaluate);
		
		// 设置是否正在录音
		record.setTag(false);
		
		// 加载控件监听
		record.setOnClickListener(this);
		stop.setOnClickListener(this);
	}
	
	/**
	 * 获取数据
	 */
	private void getData() {
		roleActs = SysApplication.getInstance().getRoleActs();
		roleSelects = SysApplication.getInstance().getRoleSelects();
	}
	
	private void createHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case HandlerStrings.ROLE_ACT_INIT_VIEW :	// 倒计时结束，开始扮演
						initialize();
						acting = true;
						// Posted rather than called directly. ROLE_ACT_START_ACTION only acts while acting is
						// true, so stopping or cancelling breaks the playback and record chain.
						handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_START_ACTION);
						break;
					case HandlerStrings.ROLE_ACT_START_ACTION :	// 启动当前角色
						if (acting) {
							currentRole();			
						}
						
						break;
					case HandlerStrings.ROLE_ACT_EXIT :	// 退出
						finish();
						break;
					// Returns the cursor to the first line and reopens role selection; the choice
					// comes back as ROLE_ACT_GET_SELECT_ROLE, which shows the countdown again and
					// so leads to initialize once more.
					case HandlerStrings.ROLE_ACT_RESTART :	// 重新选择角色
						evaluateCancel = false;
						groupPosition = 0;
						childPosition = 0;
						DialogUtil.createChooseRoleDialog(context, Utils.getRoleList(roleActs), handler, true);
						break;
					// Resumes at the current cursor, so the interrupted line is played or recorded
					// again from its start.
					case HandlerStrings.ROLE_ACT_CONTINUE :	// 继续扮演
						evaluateCancel = false;
						acting = true;
						handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_START_ACTION);
						break;
					case HandlerStrings.ROLE_ACT_FINISH :	// 显示结果
						// Passing -1, -1 clears the line highlight before leaving.
						adapter.setPositionColor(-1, -1);
						Intent intent = new Intent(context , RoleActResultActivity.class);
						intent.putExtra("RoleActScore", getResultScore());
						startActivity(intent);
						finish();
						break;
					case HandlerStrings.ROLE_ACT_GET_SELECT_ROLE :	// 角色选择完成
						// The selection dialog puts a List of RoleSelect in msg.obj; the cast is
						// unchecked.
						roleSelects = (List<RoleSelect>) msg.obj;
						SysApplication.getInstance().setRoleSelects(roleSelects);
						Log.e(TAG, "roleSelects: " + roleSelects.size());
						
						DialogUtil.createRoleActCountDown(context, handler);
						break;
					case HandlerStrings.ROLE_ACT_START_RECORD :	// 开始录音
						startRecord();
						break;
					default :
						break;
				}
			}
		};
	}
	
	/**
	 * 当前角色的语音播放或者录音评测
	 */
	private void currentRole() {
		// Needs groupPosition and childPosition to be valid indexes; the advancing code only posts
		// this action after checking both bounds.
		content.smoothScrollToPosition(groupPosition);
		adapter.setPositionColor(groupPosition, childPosition);
		
		// A picked role waits for the user's recording; any other role hides the countdown and
		// record button and plays its audio.
		if (isSelectedRole(roleActs.get(groupPosition))) {
			Log.d(TAG, "\u5f53\u524d\u89d2\u8272\u88ab\u9009\u62e9\u8fdb\u884c\u626e\u6f14---groupPosition: " + groupPosition + "childPosition: " + childPosition);
			startRecord();
		} else {
			countDown.setVisibility(View.INVISIBLE);
			record.setVisibility(View.INVISIBLE);
			playVoice();
		}
	}
	
	/**
	 * 播放当前角色的语音，播放完之后启动下一个角色的语音播放或者录音评测
	 */
	private void playVoice() {
		// Sound paths are relative and resolved under Configure.folder_Res.
		String path = roleActs.get(groupPosition).getElements().get(childPosition).getSound();
		MediaPlayerUtil.playFromSdCard(this, Configure.folder_Res + path);
		
		// The completion listener moves the cursor exactly as onStop and onError do, so every kind
		// of line ends in the same next-line logic.
		MediaPlayerUtil.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (childPosition < roleActs.get(groupPosition).getElements().size() - 1) {
					childPosition++;
					handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_START_ACTION);
				} else {
					if (groupPosition < roleActs.size() - 1) {
						childPosition = 0;
						groupPosition++;
						handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_START_ACTION);
					} else {
						handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_FINISH);
					}
				}
			}
		});
	}
	
	/**
	 * 判断该角色是否为选择角色
	 * @param mRoleAct
	 * @return
	 */
	private boolean isSelectedRole(RoleAct mRoleAct) {
		// Membership depends on RoleSelect equality for a RoleSelect built from the role.
		RoleSelect temp = new RoleSelect(mRoleAct.getRole());
		return roleSelects.contains(temp);
	}
	
	/**
	 * 获取并计算角色扮演成绩
	 * @return
	 */
	private float getResultScore() {
		// Averages the scores of all elements in picked groups; for one picked role whose lines
		// scored 80, 90 and 70, the result is 240 / 3 = 80.
		float score = 0 , result = 0;
		int count = 0;
		
		for (int i = 0; i < roleActs.size(); i++) {
			RoleSelect temp = new RoleSelect(roleActs.get(i).getRole());
			if (roleSelects.contains(temp)) {
				for (int j = 0; j < roleActs.get(i).getElements().size(); j++) {
					score += roleActs.get(i).getElements().get(j).getScore();
					count++;
				}
			}
		}
		
		result = score / count;
		return result;
	}
	
	@Override
	public void onAudioData(IOralEvalSDK sdk, byte[] data, int offset, int length) {
		Log.i(TAG, "got " + length + " bytes of pcm \u5f55\u97f3\u4e2d......offset:" + offset+"------len\uff1a"+length);
	}

	@Override
	public void onError(IOralEvalSDK arg0, final SDKError err,
			final IOralEvalSDK.OfflineSDKError ofe) {
		// The loader is stopped at once on the callback thread; the rest runs on the UI thread
		// because it touches views and the cursor.
		loader.stop();
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (err != null) {
					Log.e(TAG, "onError--->err: " + err.toString());
					VoiceEvaluate.onlineSDKError(context, err);
				}
				if (ofe != null) {
					Log.e(TAG, "onError--->ofe: " + ofe.toString());
					Toast.makeText(context, "\u79bb\u7ebf\u8bc4\u6d4b\u51fa\u9519", Toast.LENGTH_SHORT).show();
				}
				
				// On error the line keeps its previous score and the dialogue moves on, as if it
				// had been scored.
				if (childPosition < roleActs.get(groupPosition).getElements().size() - 1) {
					Log.d(TAG, "\u5f53\u524d\u89d2\u8272\u4e0b\u4e00\u53e5---groupPosition: " + groupPosition + "childPosition: " + childPosition);
					childPosition++;
					handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_START_ACTION);
				} else {
					if (groupPosition < roleActs.size() - 1) {
						Log.d(TAG, "\u5f53\u524d\u89d2\u8272\u4e0b\u4e00\u53e5---groupPosition: " + groupPosition + "childPosition: " + childPosition);
						childPosition = 0;
						groupPosition++;
						handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_START_ACTION);
					} else {
						handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_FINISH);
					}
				}
				
			}
		});
		
	}

	@Override
	public void onStart(IOralEvalSDK arg0, int retVal) {
		Log.e(TAG, "onStart:" + retVal);
	}

	@Override
	public void onStop(IOralEvalSDK arg0, final String json, boolean arg2, String arg3,
			IOralEvalSDK.EndReason reason) {
		// SDK callbacks may come off the main thread, so button changes and cursor moves are
		// posted to the UI thread.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				record.setBackgroundResource(R.drawable.btn_roleact_record_normal);
		
		if(null != json && !evaluateCancel) {
			EvaluateResult result = evaluate.parseJsonResult(json);
			Log.i(TAG, "result:" + result.toString());

			// Only the first parsed line's score is used, truncated to int, and stored on the
			// current element for getResultScore.
			int score = (int) result.getLines().get(0).getScore();
			
			evaluate.stopIOralEvalSDK();
			
			roleActs.get(groupPosition).getElements().get(childPosition).setScore(score);
			if (childPosition < roleActs.get(groupPosition).getElements().size() - 1) {
				childPosition++;
				handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_START_ACTION);
			} else {
				if (groupPosition < roleActs.size() - 1) {
					childPosition = 0;
					groupPosition++;
					handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_START_ACTION);
				} else {
					handler.sendEmptyMessage(HandlerStrings.ROLE_ACT_FINISH);
				}
			}
		}
		else{
			evaluateCancel = false;
			record.setClickable(true);
		}
			}
		});
	}

	@Override
	public void onVolume(IOralEvalSDK arg0, int vol) {
		Log.i(TAG, "Volume:" + vol);
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
			// Pauses everything: it stops playback, blocks queued actions, stops recording and
			// marks the pending result to be dropped, then hands the handler to the stop dialog.
			case R.id.ib_roleact_stop :	// 停止角色扮演
				MediaPlayerUtil.stop();
				acting = false;
				loader.stop();
				evaluateCancel = true;
				DialogUtil.createRoleActStopDialog(context, handler);
				break;
			case R.id.pb_roleact_record :	// 录音
				// A false tag starts recording the current line; a true tag cancels it, disables
				// the button until onStop re-enables it, and halts the chain.
				if (!(Boolean)view.getTag()) {
					view.setTag(true);
					view.setBackgroundResource(R.drawable.btn_roleact_record_playing);
					
					loader.loadProgress(record, roleActs.get(groupPosition).getElements().get(childPosition).getText(), 
							roleActs.get(groupPosition).getElements().get(childPosition).getSound(), new AsyncRecordProgressLoader.RecordCallBack() {
						
						@Override
						public void onStartRecord(ProgressButton pb, int progress,
								boolean stop) {
							pb.setProgress(progress);
						}
					});
				} else {
					evaluateCancel = true;
					view.setTag(false);
					view.setClickable(false);
					loader.stop();
					
					acting = false;
				}
				break;
			default :
				break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back goes through the stop button so it follows the same pause-and-dialog path
			// instead of closing the screen.
			stop.performClick();
			result = true;
			break;
		default:
			break;
		}
		return result;
	}
	
	/**
	 * 开始录音
	 */
	private void startRecord() {
		record.setVisibility(View.VISIBLE);
		record.setBackgroundResource(R.drawable.btn_roleact_record_playing);
		
		// Marks recording as active so that a click on the record button cancels it rather than
		// starting a second recording.
		record.setTag(true);
		loader.loadProgress(record, roleActs.get(groupPosition).getElements().get(childPosition).getText(), 
				roleActs.get(groupPosition).getElements().get(childPosition).getSound(), new AsyncRecordProgressLoader.RecordCallBack() {
			
			@Override
			public void onStartRecord(ProgressButton pb, int progress,
					boolean stop) {
				pb.setProgress(progress);
			}
		});
	}
}
