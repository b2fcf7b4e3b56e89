/*
 * Builds and refreshes one follow-reading row. It inflates the row layout and binds a Follow's
 * text, three progress buttons (original sound, recording, playback), their counts and a score.
 * Button clicks go to the FollowManager singleton. A click never redraws the row itself: it passes
 * the Follow to FollowManager, and the row shows a new state only once setData or
 * setDisplayContent runs again. The refresh methods also write into the Follow, resetting current
 * progress to 0 for any button whose state is 0.
 */
package com.king.reading.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.reading.R;
import com.king.reading.controler.FollowManager;
import com.king.reading.data.Follow;
import com.king.reading.util.Utils;
import com.king.reading.widget.CustomRatingBar;
import com.king.reading.widget.ProgressButton;

public class FollowViewHolder2 {

	private Context context;
	private View rootView;

	private Follow follow;
	/**
	 * Shared-preference key, read on every refresh, that chooses between a numeric score and a
	 * star rating.
	 */
	private final String followMode = "followMode";
	/**
	 * Overwritten from the preference at the start of each setDisplayContent, so a value passed to
	 * setMode lasts only until the next refresh.
	 */
	private boolean mode = false;

	private TextView text;// 跟读内容
	private ProgressButton pRecord;// 录音
	private ProgressButton pSound;// 原声
	private TextView tRecord;// 录音次数
	private TextView tSound;// 原声次数
	private ProgressButton playBack;// 回放
	private LinearLayout scoreLayout;// 分数布局
	private TextView score;// 分数
	private TextView scoreTitle;// 分数的标题
	private CustomRatingBar scoreBar;// 分数星级

	public FollowViewHolder2(Follow follow, Context context) {
		this.follow = follow;
		this.context = context;

		// 加载XML布局并初始化控件类
		if (follow != null && context != null) {
			initView();
		}

		setDisplayContent();
	}

	/**
	 * 初始化控件，并设置监听器
	 */
	private void initView() {
		// 加载XML布局并初始化控件类
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the caller must attach the view returned by getRootView.
		rootView = inflater.inflate(R.layout.item_list_follow_content, null);
		text = (TextView) rootView.findViewById(R.id.tv_ilfc_text);
		pSound = (ProgressButton) rootView.findViewById(R.id.pb_ilfc_sound);
		tSound = (TextView) rootView.findViewById(R.id.tv_ilfc_sound);
		pRecord = (ProgressButton) rootView.findViewById(R.id.pb_ilfc_record);
		tRecord = (TextView) rootView.findViewById(R.id.tv_ilfc_record);
		playBack = (ProgressButton) rootView.findViewById(R.id.pb_ilfc_playback);
		scoreLayout = (PercentLinearLayout) rootView.findViewById(R.id.ll_ilfc_score);
		score = (TextView) rootView.findViewById(R.id.tv_ilfc_score);
		scoreTitle = (TextView) rootView.findViewById(R.id.tv_ilfc_scoreTitle);
		scoreBar = (CustomRatingBar) rootView.findViewById(R.id.crb_ilfc_score);

		// 添加监听器
		setOnClick();
	}

	/**
	 * 添加监听器
	 */
	private void setOnClick() {
		// 原声点击开始播放，再次点击暂停
		pSound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// All three handlers clear the manager's auto flag before acting on the item's
				// current state.
				FollowManager.getInstance(context)
						.setAuto(false);
				// The sound state picks the action: 0 starts playback, 1 pauses and 2 resumes
				// through startSound. Any other value does nothing.
				if (follow.getsState() == 0) {
					// 播放原声
					Log.e("pSound--->State", "0");
					FollowManager.getInstance(context)
							.playSound(follow);
				} else if (follow.getsState() == 1) {
					// 播放中点击，变为暂停状态
					Log.e("pSound--->State", "1");
					FollowManager.getInstance(context)
							.pauseSound(follow);
				} else if (follow.getsState() == 2) {
					Log.e("pSound--->State", "2");
					FollowManager.getInstance(context)
							.startSound(follow);
				}
			}
		});

		// 录音点击开始录音，再次点击停止录音
		pRecord.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FollowManager.getInstance(context)
						.setAuto(false);
				// Only states 0 and 1 are handled. State 1 ends the recording through the
				// manager's general stop, the same call the playback button uses.
				if (follow.getrState() == 0) {
					// 开始录音
					Log.e("pRecord--->State", "0");
					FollowManager.getInstance(context)
							.recording(follow);
				} else if (follow.getrState() == 1) {
					// 录音中点击，停止录音
					Log.e("pRecord--->State", "1");
					FollowManager.getInstance(context)
							.stop();
				}
			}
		});

		// 回放点击开始回放，再次点击停止回放
		playBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FollowManager.getInstance(context)
						.setAuto(false);
				if (follow.getpState() == 0) {
					// 回放
					Log.e("playBack--->State", "0");
					FollowManager.getInstance(context)
							.playBack(follow);
				} else if (follow.getpState() == 1) {
					// 停止回放
					Log.e("playBack--->State", "1");
					FollowManager.getInstance(context)
							.stop();
				}
			}
		});

	}

	/**
	 * 更新数据并刷新显示
	 * 
	 * @param follow
	 */
	public void setData(Follow follow) {
		// A null argument keeps the current Follow but still refreshes the display.
		if (follow != null)
			this.follow = follow;
		setDisplayContent();
	}

	/**
	 * 返回当前Follow对象
	 * 
	 * @return follow 当前对象
	 */
	public Follow getData() {
		return follow;
	}

	/**
	 * 获取当前控件布局对象
	 * 
	 * @return rootView
	 */
	public View getRootView() {
		return rootView;
	}

	/**
	 * 根据Follow对象设置显示内容
	 */
	public void setDisplayContent() {
		// Mode must be read before setScoreDisplay, the last step and the only one that uses it.
		mode = Utils.sharePreGetBoolean(context, followMode);
		setText();
		setSoundProgress();
		setSoundCount();
		setRecordProgress();
		setRecordCount();
		setPlayBackProgress();
		setScoreDisplay();
	}

	/**
	 * 设置星级或者分数
	 * 
	 * @param mode
	 *            星级或者分数
	 */
	public void setMode(boolean mode) {
		// Does not redraw. setScoreDisplay must run for the new mode to show, and
		// setDisplayContent replaces it with the stored preference.
		this.mode = mode;
	}

	/**
	 * 设置跟读内容
	 */
	public void setText() {
		text.setText(follow.getText());
		// Word colouring is applied only when a word list exists; otherwise the text set just
		// above is left as it is.
		if (follow.getWords() != null) {
			Utils.setViewTextColor(text, follow.getWords());
		}
	}

	/**
	 * 设置原声进度
	 */
	public void setSoundProgress() {
		// The max is updated only when it differs, and before the progress so the progress is set
		// against this item's max.
		if (pSound.getMax() != follow.getsMaxProgress()) {
			pSound.setMax(follow.getsMaxProgress());
		}
		// State 0 also writes 0 back into the Follow's current progress, so an idle button shows
		// empty. State 1 uses the playing drawable and state 2 the pause drawable.
		if (follow.getsState() == 0) {
			follow.setsCurProgress(0);
			pSound.setBackgroundResource(R.drawable.btn_follow_voice_normal);
		} else if (follow.getsState() == 1) {
			pSound.setBackgroundResource(R.drawable.btn_follow_voice_playing);
		} else if (follow.getsState() == 2) {
			pSound.setBackgroundResource(R.drawable.btn_follow_voice_pause);
		}
		pSound.setProgress(follow.getsCurProgress());
	}

	/**
	 * 设置原声次数
	 */
	public void setSoundCount() {
		// Reset to visible first because the same row is refreshed repeatedly. A zero count hides
		// the number with INVISIBLE, which keeps its space.
		tSound.setVisibility(View.VISIBLE);
		if (follow.getPlayCount() == 0) {
			tSound.setVisibility(View.INVISIBLE);
		}
		tSound.setText("" + follow.getPlayCount());
	}

	/**
	 * 设置录音进度
	 */
	public void setRecordProgress() {
		if (pRecord.getMax() != follow.getrMaxProgress()) {
			pRecord.setMax(follow.getrMaxProgress());
		}
		if (follow.getrState() == 0) {
			follow.setrCurProgress(0);
			pRecord.setBackgroundResource(R.drawable.btn_follow_record_normal);
		} else if (follow.getrState() == 1) {
			pRecord.setBackgroundResource(R.drawable.btn_follow_record_playing);
		}
		pRecord.setProgress(follow.getrCurProgress());
	}

	/**
	 * 录音次数
	 */
	public void setRecordCount() {
		tRecord.setVisibility(View.VISIBLE);
		playBack.setVisibility(View.VISIBLE);
		// With no recordings the playback button is hidden along with the count. For example,
		// recordCount 0 hides both, while 3 shows "3" and the button.
		if (follow.getRecordCount() == 0) {
			tRecord.setVisibility(View.INVISIBLE);
			playBack.setVisibility(View.INVISIBLE);
		}
		tRecord.setText("" + follow.getRecordCount());
	}

	/**
	 * 回放进度
	 */
	public void setPlayBackProgress() {
		if (playBack.getMax() != follow.getpMaxProgress()) {
			playBack.setMax(follow.getpMaxProgress());
		}
		if (follow.getpState() == 0) {
			follow.setpCurProgress(0);
			playBack.setBackgroundResource(R.drawable.btn_follow_playback_normal);
		} else if (follow.getpState() == 1) {
			playBack.setBackgroundResource(R.drawable.btn_follow_voice_pause);
		}
		playBack.setProgress(follow.getpCurProgress());
	}

	/**
	 * 分数或者星级显示
	 */
	public void setScoreDisplay() {
		// A negative score hides both score widgets; 0 and above count as scored.
		if (follow.getScore() >= 0.0f) {
			if (!mode) {
				scoreLayout.setVisibility(View.GONE);
				scoreBar.setVisibility(View.VISIBLE);
				// Star mode passes the raw score to the rating bar.
				scoreBar.setRating2(follow.getScore());
			} else {
				scoreBar.setVisibility(View.GONE);
				scoreLayout.setVisibility(View.VISIBLE);
				// In numeric mode, 60 or more shows the truncated integer, so 87.6 shows "87".
				// Below 60 there is no number, just the encourage image and the title "继续努力".
				if (follow.getScore() >= 60.0f) {
					score.setText(((int) follow.getScore()) + "");
					score.setBackgroundResource(R.drawable.tv_follow_score);
					scoreTitle.setText("分数");
				} else {
					score.setText("");
					score.setBackgroundResource(R.drawable.icon_follow_encourage);
					scoreTitle.setText("继续努力");
				}
			}
		} else {
			scoreLayout.setVisibility(View.GONE);
			scoreBar.setVisibility(View.GONE);
		}
	}
}
