/*
 * Runs the practice of one mission over three lists kept in step by index: words, follows (scores
 * and highlights) and recorders. Changing page cancels every recorder, moves current and plays the
 * word; recording starts or ends the reading of the card that is shown. The recorder's callbacks
 * move to the UI thread and update follows at the index read, while readingEnded redraws only if
 * that card is still shown. The sound key is fetched once and cached in secKey for both sounds and
 * pictures. goToResult needs at least one scored word before it writes the stars and opens the
 * scores.
 */
package com.king.reading.module.learn.breakthrough;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.king.reading.R;
import com.king.reading.adapter.FollowWordPagerAdapter;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.common.encyption.glide.EncryptedFileLoader;
import com.king.reading.common.player.PlaybackManager;
import com.king.reading.common.util.SpeechErrorHandler;
import com.king.reading.ddb.Mission;
import com.king.reading.ddb.MissionItem;
import com.king.reading.ddb.SecKeyPair;
import com.king.reading.model.BreakThroughResultEvent;
import com.king.reading.model.FollowItem;
import com.king.reading.model.WordResult;
import com.king.reading.module.learn.OralEvalRecorder;
import com.king.reading.repository.ReadAfterMeRepo;
import com.king.reading.repository.SecKeyRepository;
import com.king.reading.widget.BreakThroughViewPager;
import com.king.reading.widget.DonutProgress;
import com.king.reading.widget.SimpleRatingBar;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Practice of one break-through mission: a card per word; the word is played, the user reads it
 * after the recording and the evaluation scores the reading (0 to 100, five stars a hundred), and
 * the reading can be played back. Finishing hands the mission's stars to BreakThroughActivity
 * through the SP keys it reads on resume and opens the scores.
 */
@Route(path = "/learn/break/detail")
public class BreakThroughDetailActivity extends BaseActivity {
    /**
     * Time to read a word beyond the length of its recording.
     */
    private static final long EXTRA_MS = 2000;

    @Autowired
    int partIndex;
    @Autowired
    int subUnitIdex;
    @Autowired
    Mission mission;

    @Inject
    EncryptedFileLoader imageLoader;
    @Inject
    ReadAfterMeRepo readAfterMeRepo;
    @Inject
    SecKeyRepository secKeyRepository;

    BreakThroughViewPager pager;
    ProgressBar mProgressBar;
    TextView mTvProgress;
    ImageView mImageViewForward;
    ImageView mImageViewBack;
    ImageButton mImageButtonTry;
    ImageButton mImageButtonPlay;
    DonutProgress mProgressWheel;
    ImageView mImageRoleplayVioce;
    TextView mTvRecordResult;
    SimpleRatingBar mSimpleRatingBarRecordResult;
    TextView mTextView5;
    TextView mTextViewFinish;
    FrameLayout mFrameLayout;

    /**
     * Replaced by mission.words when the mission has them; otherwise it stays empty and every
     * action returns early.
     */
    private List<MissionItem> words = new ArrayList<>();
    private final List<FollowItem> follows = new ArrayList<>();
    /**
     * One recorder a word, so each card keeps its own reading to play back.
     */
    private final List<OralEvalRecorder> recorders = new ArrayList<>();
    private FollowWordPagerAdapter adapter;
    /**
     * Index of the card shown, starting at 0; it also indexes follows and recorders.
     */
    private int current;
    /**
     * Null until the first key fetch succeeds; after that, play uses it with no fetch.
     */
    private String secKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakthrough_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        if (mission != null && mission.words != null) {
            words = mission.words;
        }
        // Each word gets its FollowItem and recorder at the same index; the recorder writes
        // breakthrough_<index>.pcm.
        for (int i = 0; i < words.size(); i++) {
            follows.add(new FollowItem(words.get(i).word));
            recorders.add(new OralEvalRecorder(this, "breakthrough_" + i + ".pcm"));
        }
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this).setTitle(mission == null ? "" : mission.title).build();
        mProgressWheel.setShowText(false);
        mProgressWheel.setVisibility(View.INVISIBLE);
        adapter = new FollowWordPagerAdapter(this, words, follows, imageLoader);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every recorder is cancelled, so no reading goes on after the page changes; the
                // cancelled card's callbacks find that index differs from current and leave the
                // views alone.
                for (OralEvalRecorder recorder : recorders) {
                    recorder.cancel();
                }
                current = position;
                mProgressWheel.setVisibility(View.INVISIBLE);
                showWord();
                // Each newly shown card plays its word at once.
                play(null);
            }
        });
        // With no words, showWord is skipped, since follows.get(current) needs at least one item.
        if (words.isEmpty()) {
            ToastUtils.showShort("这一关还没有单词");
            mTvProgress.setText("0/0");
            return;
        }
        showWord();
        play(null);
    }

    private void showWord() {
        mProgressBar.setMax(words.size());
        // current is 0-based, so the first card shows "1/" and the total.
        mProgressBar.setProgress(current + 1);
        mTvProgress.setText((current + 1) + "/" + words.size());
        mImageViewBack.setVisibility(current > 0 ? View.VISIBLE : View.INVISIBLE);
        mImageViewForward.setVisibility(current < words.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        FollowItem follow = follows.get(current);
        if (follow.isScored()) {
            mTvRecordResult.setText(Math.round(follow.getScore()) + "分");
            // Five stars stand for 100, so a score of 85 gives 4.25 stars.
            mSimpleRatingBarRecordResult.setRating(follow.getScore() / 20f);
            mFrameLayout.setVisibility(View.VISIBLE);
        } else {
            mTvRecordResult.setText("点击话筒跟读");
            mSimpleRatingBarRecordResult.setRating(0);
            mFrameLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void goToForward(View view) {
        if (current < words.size() - 1) {
            pager.setCurrentItem(current + 1);
        }
    }

    public void goToBack(View view) {
        if (current > 0) {
            pager.setCurrentItem(current - 1);
        }
    }

    /**
     * Plays the word's recording.
     */
    public void play(View view) {
        if (words.isEmpty()) {
            return;
        }
        final MissionItem word = words.get(current);
        // With the key cached, the word plays at once.
        if (secKey != null) {
            PlaybackManager.getInstance().play(secKey, word.encryptSoundURL, null);
            return;
        }
        secKeyRepository.refresh()
                .compose(this.<SecKeyPair>bindToLifecycle())
                .subscribe(new ErrorToastObserver<SecKeyPair>() {
                    @Override
                    public void handleSuccess(SecKeyPair pair) {
                        secKey = pair.secKey;
                        // The word pictures are encrypted with the same key.
                        imageLoader.setKey(secKey);
                        adapter.notifyDataSetChanged();
                        PlaybackManager.getInstance().play(secKey, word.encryptSoundURL, null);
                    }
                });
    }

    /**
     * Starts reading the word after the recording, or ends the reading early; the evaluation
     * scores it.
     */
    public void recording(View view) {
        if (words.isEmpty()) {
            return;
        }
        // The index is captured, so a score that arrives after a swipe still goes to the card that
        // was read.
        final int index = current;
        OralEvalRecorder recorder = recorders.get(index);
        // A second tap ends the reading early; its score still arrives through onResult.
        if (recorder.isRecording()) {
            recorder.stop();
            return;
        }
        // Pauses any word that is still playing before the reading starts.
        PlaybackManager.getInstance().pause();
        MissionItem word = words.get(index);
        // The ring counts percent of the time allowed for the reading.
        mProgressWheel.setMax(100);
        mProgressWheel.setProgress(0);
        mProgressWheel.setVisibility(View.VISIBLE);
        mTvRecordResult.setText("请跟读");
        // The limit is word.duration plus 2000 ms; a duration of 1500 gives 3500 ms.
        recorder.start(word.word, word.duration + EXTRA_MS, new OralEvalRecorder.Listener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(final long elapsedMs, final long totalMs) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example 1750 ms of 3500 gives 50.
                        mProgressWheel.setProgress((int) (elapsedMs * 100 / totalMs));
                    }
                });
            }

            @Override
            public void onResult(final float score, final List<WordResult> results) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FollowItem follow = follows.get(index);
                        follow.setScore(score);
                        follow.setHighlights(results);
                        // Stores the recording's path so the card keeps its own reading.
                        follow.setRecordPath(recorders.get(index).getLastRecordFile().getAbsolutePath());
                        adapter.setWordInfos(follows);
                        adapter.notifyDataSetChanged();
                        // Every outcome (result, error or cancel) ends through readingEnded.
                        readingEnded(index);
                    }
                });
            }

            @Override
            public void onError(final SDKError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SpeechErrorHandler.handle(BreakThroughDetailActivity.this, error);
                        readingEnded(index);
                    }
                });
            }

            @Override
            public void onCancel() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        readingEnded(index);
                    }
                });
            }
        });
    }

    private void readingEnded(int index) {
        // A screen that is finishing or a card no longer shown gets no redraw; the score in
        // follows is kept all the same.
        if (isFinishing() || index != current) {
            return;
        }
        mProgressWheel.setVisibility(View.INVISIBLE);
        showWord();
    }

    /**
     * Plays the user's own reading of the word back.
     */
    public void playBack() {
        if (words.isEmpty()) {
            return;
        }
        OralEvalRecorder recorder = recorders.get(current);
        // One message covers the cases of a reading in progress, a card not scored yet and a
        // recording that playLastRecording cannot play.
        if (recorder.isRecording() || !follows.get(current).isScored() || !recorder.playLastRecording()) {
            ToastUtils.showShort("还没有跟读录音");
        }
    }

    /**
     * Stars of the mission from the mean score of its words (a word not read counts 0): 90 and
     * over 3, 75 and over 2, 60 and over 1.
     */
    static int stars(List<FollowItem> follows) {
        // No words gives 0 stars and no division by zero.
        if (follows.isEmpty()) {
            return 0;
        }
        float sum = 0;
        for (FollowItem follow : follows) {
            // Negative scores count as 0. Scores of 100, 80 and an unread 0 give a mean of 60, so
            // 1 star.
            sum += Math.max(0f, follow.getScore());
        }
        float mean = sum / follows.size();
        // The bounds are inclusive: 75 gives 2 stars, while 74.9 gives 1.
        return mean >= 90 ? 3 : mean >= 75 ? 2 : mean >= 60 ? 1 : 0;
    }

    /**
     * Leaves the stars for BreakThroughActivity (it submits them when it resumes) and shows the
     * scores of the words.
     */
    public void goToResult(View view) {
        boolean anyScored = false;
        for (FollowItem follow : follows) {
            // At least one word must have been scored before the result can open.
            anyScored |= follow.isScored();
        }
        if (!anyScored) {
            ToastUtils.showShort("请先跟读单词");
            return;
        }
        for (OralEvalRecorder recorder : recorders) {
            // No reading may go on once the screen is leaving.
            recorder.cancel();
        }
        SPUtils.getInstance().put("is_refresh", true);
        SPUtils.getInstance().put("callback_missionid", mission.missionID);
        // The stars come from the mean over all the mission's words, so words never read pull the
        // result down.
        SPUtils.getInstance().put("callback_starmum", stars(follows));
        // The count includes words that were never read.
        SPUtils.getInstance().put("callback_wordsize", words.size());

        BreakThroughResultEvent event = new BreakThroughResultEvent();
        event.setTitle(mission.title);
        event.setMissionId(mission.missionID);
        // The event gets its own list; the FollowItem objects in it are the same ones this screen
        // holds.
        event.setFollows(new ArrayList<>(follows));
        // Posted sticky, so BreakThroughResultActivity can pick up the event after it starts.
        EventBus.getDefault().postSticky(event);
        startActivity(new Intent(this, BreakThroughResultActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Every reading is cancelled and the player released before the screen goes.
        for (OralEvalRecorder recorder : recorders) {
            recorder.cancel();
        }
        PlaybackManager.getInstance().release();
        super.onDestroy();
    }
}
