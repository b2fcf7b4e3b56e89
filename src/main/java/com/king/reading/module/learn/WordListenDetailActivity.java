/*
 * Runs a dictation from the unit's words to the hand-off. initView loads the words once storage is
 * granted, buildPlayList copies them into playList, and playOrStop starts playWord at current.
 * playWord fetches the sound key and plays the word; wordPlayed then posts the countdown runnable,
 * which ticks once a second on the main-looper handler and then either plays the next index or
 * calls complete. Every callback checks running and current before acting, so a key, a playback
 * event or a tick that arrives after a stop, a reorder or a later word does nothing. stop removes
 * the pending tick and pauses playback but keeps current, so playing again resumes at that word.
 */
package com.king.reading.module.learn;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.common.player.PlaybackManager;
import com.king.reading.ddb.SecKeyPair;
import com.king.reading.ddb.Word;
import com.king.reading.model.ListenWordsEvent;
import com.king.reading.repository.SecKeyRepository;
import com.king.reading.repository.UnitWordsRepository;
import com.king.reading.widget.DonutProgress;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

/**
 * Word dictation of a unit: each word is played at the chosen speed, then the ring counts down
 * the chosen interval before the next one. The words go in the book's order or shuffled. After
 * the last word the words, in the order played, go to the answer screen as a sticky
 * ListenWordsEvent, and the complete screen opens.
 */
@Route(path = "/learn/wordListen/detail")
public class WordListenDetailActivity extends BaseActivity {
    /**
     * The permissions that initView checks before it loads any words.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * speedIndex indexes SPEEDS and SPEED_NAMES together, so the two arrays must keep the same
     * length and order; the default index 1 picks 1.0x.
     */
    private static final float[] SPEEDS = {0.8f, 1.0f, 1.2f};
    private static final String[] SPEED_NAMES = {"慢速 0.8x", "正常 1.0x", "快速 1.2x"};
    /**
     * Seconds of countdown after each word, chosen by intervalIndex; the default index 1 gives 5
     * seconds.
     */
    private static final int[] INTERVALS = {3, 5, 8, 10};

    @Autowired
    long unitId;
    @Autowired
    String unitName;

    @Inject
    SecKeyRepository settings;
    @Inject
    UnitWordsRepository detail;
    @Inject
    AppRouter navigator;

    TextView mTvTimerTips;
    TextView mTvReadyWordTips;
    DonutProgress mProgressWheel;
    ImageView mIvListenWordPlayStop;
    TextView mTvListenWordTips;
    ImageView mIvListenWordOrder;
    TextView mTvListenWordOrder;
    LinearLayout mLlListenWordOrder;
    TextView mTvSpeedTime;
    LinearLayout mLlListenWordSpeedTimer;

    /**
     * Bound to the main looper, so wordPlayed and the countdown touch views on the UI thread
     * whatever thread the playback callback runs on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<Word> words = new ArrayList<>();
    /**
     * The words in the order of this dictation.
     */
    private List<Word> playList = new ArrayList<>();
    private boolean shuffled;
    private int speedIndex = 1;
    private int intervalIndex = 1;
    /**
     * Index in playList of the word being played or counted down; -1 before the first.
     */
    private int current = -1;
    /**
     * Cleared by stop, complete and onDestroy; every delayed step checks it first.
     */
    private boolean running;
    /**
     * Set on the first load, so a second call to initView does not fetch the words again.
     */
    private boolean wordsRequested;
    /**
     * Seconds still to count down for the current word; the countdown runnable decrements it.
     */
    private int secondsLeft;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wordlisten_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fills unitId and unitName from the intent extras.
        ARouter.getInstance().inject(this);
    }

    /**
     * Loads the unit's words once storage may be used: BaseActivity calls this first, and
     * WordListenDetailActivityPermissions again once the user has granted storage.
     */
    @Override
    public void initView() {
        // Without storage permission nothing loads here, and playOrStop does nothing because
        // playList stays empty.
        if (wordsRequested || !PermissionUtils.hasSelfPermissions(this, STORAGE)) {
            return;
        }
        wordsRequested = true;
        mTvReadyWordTips.setText("正在准备单词…");
        detail.refresh(unitId)
                .compose(this.<List<Word>>bindToLifecycle())
                .subscribe(new CallbackObserver<List<Word>>(this) {
                    @Override
                    public void handleSuccess(List<Word> result) {
                        // A null result is treated as an empty unit, so the isEmpty checks below
                        // and in playOrStop still hold.
                        words = result == null ? new ArrayList<Word>() : result;
                        // Rebuilding also resets current to -1, so the first start plays the first
                        // word.
                        buildPlayList();
                        if (words.isEmpty()) {
                            mTvReadyWordTips.setText("这个单元没有单词");
                        } else {
                            mTvReadyWordTips.setText("准备好纸和笔，点击开始听写");
                        }
                    }
                });
    }

    @Override
    public void initViews() {
        BaseActivity.TitleBarBuilder.with(this).setTitle(unitName).build();
        mProgressWheel.setShowText(false);
        // Max 1 with progress 0 shows an empty ring until playWord sets the ring to the interval.
        mProgressWheel.setMax(1);
        mProgressWheel.setProgress(0);
        mTvTimerTips.setText("");
        showOrder();
        showSettings();
        showPlayState();
        // The permission flow leads back to initView, which then loads the words.
        WordListenDetailActivityPermissions.startWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WordListenDetailActivityPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void playOrStop(View view) {
        // Nothing happens before the words arrive or when the unit has none.
        if (playList.isEmpty()) {
            return;
        }
        if (running) {
            stop();
        } else {
            running = true;
            showPlayState();
            // Covers -1 after a rebuild; an index past the end is also restarted at the first
            // word.
            if (current < 0 || current >= playList.size()) {
                current = 0;
            }
            // A stopped dictation starts again at the word it stopped on.
            playWord(current);
        }
    }

    /**
     * Switches between the book's order and a shuffled one; the dictation starts again.
     */
    public void setListenWordOrder(View view) {
        // Stopping first removes any pending tick, so an old countdown cannot advance through the
        // new list; buildPlayList sets current to -1, so the next start begins at the first word.
        stop();
        shuffled = !shuffled;
        buildPlayList();
        showOrder();
    }

    /**
     * The first handler of the speed and interval row: the dictation waits while they change.
     */
    public void setSpeedAndTimer(View view) {
        stop();
    }

    /**
     * The second handler of the row: asks for the speed, then for the interval.
     */
    public void setListenWordSpeedAndTimer(View view) {
        // The speed dialog opens with the current choice checked, and choosing chains into the
        // interval dialog. Both values are read again at each playWord, so they apply from the
        // next word played.
        new MaterialDialog.Builder(this)
                .title("播放语速")
                .items((CharSequence[]) SPEED_NAMES)
                .itemsCallbackSingleChoice(speedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        speedIndex = which;
                        showSettings();
                        chooseInterval();
                        return true;
                    }
                })
                .show();
    }

    private void chooseInterval() {
        CharSequence[] names = new CharSequence[INTERVALS.length];
        for (int i = 0; i < INTERVALS.length; i++) {
            names[i] = "间隔 " + INTERVALS[i] + " 秒";
        }
        new MaterialDialog.Builder(this)
                .title("单词间隔")
                .items(names)
                .itemsCallbackSingleChoice(intervalIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        intervalIndex = which;
                        showSettings();
                        return true;
                    }
                })
                .show();
    }

    private void buildPlayList() {
        // Copying keeps words in the book's order, so switching shuffle off restores that order.
        playList = new ArrayList<>(words);
        if (shuffled) {
            Collections.shuffle(playList);
        }
        // A rebuilt list always starts from the beginning, and the ring and timer text are cleared
        // with it.
        current = -1;
        mTvListenWordTips.setText("共" + playList.size() + "个单词");
        mProgressWheel.setProgress(0);
        mTvTimerTips.setText("");
    }

    private void stop() {
        // Runs even when not running, so a stray pending tick is dropped in every case.
        handler.removeCallbacks(countdown);
        if (running) {
            running = false;
            PlaybackManager.getInstance().pause();
            // "Paused" only shows once a word has started; before the first word the tip is left
            // as it is.
            if (current >= 0) {
                mTvTimerTips.setText("已暂停");
            }
        }
        showPlayState();
    }

    private void playWord(final int index) {
        final Word word = playList.get(index);
        mTvReadyWordTips.setText("第" + (index + 1) + "个 / 共" + playList.size() + "个");
        mTvTimerTips.setText("请听");
        // The ring starts full at the interval; with 5 seconds, max and progress are both 5 while
        // the word plays.
        mProgressWheel.setMax(INTERVALS[intervalIndex]);
        mProgressWheel.setProgress(INTERVALS[intervalIndex]);
        // The key is fetched again for each word and passed to the player together with the word's
        // encrypted sound URL.
        settings.refresh()
                .compose(this.<SecKeyPair>bindToLifecycle())
                .subscribe(new ErrorToastObserver<SecKeyPair>() {
                    @Override
                    public void handleSuccess(SecKeyPair pair) {
                        // The index is captured, so a key that arrives after a stop or after
                        // current has moved on is ignored.
                        if (!running || current != index) {
                            return;
                        }
                        PlaybackManager.getInstance().playWithSpeed(SPEEDS[speedIndex], pair.secKey, word.encryptSoundURL,
                                new PlaybackManager.Callback() {
                                    @Override
                                    public void onReady() {
                                    }

                                    @Override
                                    public void onStateChanged(int state) {
                                        // Called on each state change; the running and current
                                        // check in wordPlayed decides whether the countdown
                                        // starts.
                                        wordPlayed(index);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A word that cannot be played is counted down all the same.
                                        wordPlayed(index);
                                    }

                                    @Override
                                    public void onProgress(int percent) {
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A word whose key cannot be fetched is counted down all the same.
                        wordPlayed(index);
                    }
                });
    }

    private void wordPlayed(final int index) {
        // Posted, so the countdown is always set up on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Skips the countdown when the dictation has stopped or moved to another word
                // since this word was played.
                if (running && current == index) {
                    // With 5 seconds the ring shows 5 and then 4, 3, 2, 1 one second apart; the
                    // tick after 1 reaches 0 and moves on, about 5 seconds in all.
                    secondsLeft = INTERVALS[intervalIndex];
                    showCountdown();
                    handler.postDelayed(countdown, 1000);
                }
            }
        });
    }

    /**
     * A single instance, so removeCallbacks(countdown) in stop cancels whichever tick is pending.
     */
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            secondsLeft--;
            if (secondsLeft > 0) {
                showCountdown();
                handler.postDelayed(this, 1000);
                return;
            }
            mProgressWheel.setProgress(0);
            // current is advanced before playWord, so the captured index in playWord's callbacks
            // matches current.
            current++;
            if (current < playList.size()) {
                playWord(current);
            } else {
                // Reached after the countdown of the last word in playList.
                complete();
            }
        }
    };

    private void showCountdown() {
        mProgressWheel.setProgress(secondsLeft);
        mTvTimerTips.setText(secondsLeft + "秒");
    }

    /**
     * Hands the words to the answer screen and opens the complete screen.
     */
    private void complete() {
        // Cleared first, so any late playback or tick does nothing once the screen is leaving.
        running = false;
        ListenWordsEvent event = new ListenWordsEvent();
        // The words go in playList's order, so a shuffled dictation is checked in the order it was
        // heard; posting them sticky lets the answer screen receive them after this screen has
        // finished.
        event.setWords(playList);
        EventBus.getDefault().postSticky(event);
        navigator.navigateToWordListenComplete(unitId, unitName);
        finish();
    }

    private void showPlayState() {
        mIvListenWordPlayStop.setImageResource(running ? R.mipmap.ic_listen_word_stop : R.mipmap.ic_listen_word_play);
    }

    private void showOrder() {
        mTvListenWordOrder.setText(shuffled ? "乱序" : "顺序");
        mIvListenWordOrder.setImageResource(shuffled ? R.mipmap.ic_listen_word_random : R.mipmap.ic_listen_word_sequence);
    }

    private void showSettings() {
        // For example "1.0x / 5秒" with the default choices.
        mTvSpeedTime.setText(SPEEDS[speedIndex] + "x / " + INTERVALS[intervalIndex] + "秒");
    }

    /**
     * The dictation waits while the screen is away.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (running) {
            stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Also drops posted wordPlayed runnables, not only the countdown.
        handler.removeCallbacksAndMessages(null);
        running = false;
        // The player is released when the screen is destroyed.
        PlaybackManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While running, the first back press only pauses the dictation; a second press leaves the
        // screen.
        if (running) {
            ToastUtils.showShort("听写已暂停");
            stop();
            return;
        }
        super.onBackPressed();
    }
}
