/*
 * Binds views from WordListenDetailActivity's layout into its fields and sends clicks on three of
 * them to its handler methods. The constructor looks up each view by id and fails if a required
 * view is absent or of the wrong type. It also keeps the three clickable views in fields of its
 * own, so that unbind can detach their listeners after the activity's fields are cleared. unbind
 * may run only once per instance.
 */
package com.king.reading.module.learn;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;
import com.king.reading.widget.DonutProgress;

public class WordListenDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WordListenDetailActivity activity;

  /**
   * Held only so unbind can remove the click listener; the activity's own field is nulled before
   * that happens.
   */
  private View playStopView;

  private View listenWordOrderView;

  private View speedTimerView;

  @UiThread
  public WordListenDetailActivity_ViewBinding(WordListenDetailActivity activity) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WordListenDetailActivity_ViewBinding(final WordListenDetailActivity activity, View view) {
    // The base binding runs first, so base-class views are bound before this class's views.
    super(activity, view);

    this.activity = activity;

    activity.mTvTimerTips = Utils.findRequiredViewAsType(view, R.id.tv_timer_tips, "field 'mTvTimerTips'", TextView.class);
    activity.mTvReadyWordTips = Utils.findRequiredViewAsType(view, R.id.tv_ready_word_tips, "field 'mTvReadyWordTips'", TextView.class);
    activity.mProgressWheel = Utils.findRequiredViewAsType(view, R.id.progress_wheel, "field 'mProgressWheel'", DonutProgress.class);
    View playStop = Utils.findRequiredView(view, R.id.iv_listen_word_play_stop, "field 'mIvListenWordPlayStop' and method 'playOrStop'");
    activity.mIvListenWordPlayStop = Utils.castView(playStop, R.id.iv_listen_word_play_stop, "field 'mIvListenWordPlayStop'", ImageView.class);
    playStopView = playStop;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls playOrStop only once.
    playStop.setOnClickListener(new DebouncingOnClickListener() {

      @Override

      public void doClick(View v) {

        activity.playOrStop(v);

      }

    });

    activity.mTvListenWordTips = Utils.findRequiredViewAsType(view, R.id.tv_listen_word_tips, "field 'mTvListenWordTips'", TextView.class);

    activity.mIvListenWordOrder = Utils.findRequiredViewAsType(view, R.id.iv_listen_word_order, "field 'mIvListenWordOrder'", ImageView.class);

    activity.mTvListenWordOrder = Utils.findRequiredViewAsType(view, R.id.tv_listen_word_order, "field 'mTvListenWordOrder'", TextView.class);

    View listenWordOrder = Utils.findRequiredView(view, R.id.ll_listen_word_order, "field 'mLlListenWordOrder' and method 'setListenWordOrder'");
    activity.mLlListenWordOrder = Utils.castView(listenWordOrder, R.id.ll_listen_word_order, "field 'mLlListenWordOrder'", LinearLayout.class);
    listenWordOrderView = listenWordOrder;
    listenWordOrder.setOnClickListener(new DebouncingOnClickListener() {

      @Override

      public void doClick(View v) {

        activity.setListenWordOrder(v);

      }

    });

    activity.mTvSpeedTime = Utils.findRequiredViewAsType(view, R.id.tv_speed_time, "field 'mTvSpeedTime'", TextView.class);

    View speedTimer = Utils.findRequiredView(view, R.id.ll_listen_word_speed_timer, "field 'mLlListenWordSpeedTimer', method 'setSpeedAndTimer', and method 'setListenWordSpeedAndTimer'");
    activity.mLlListenWordSpeedTimer = Utils.castView(speedTimer, R.id.ll_listen_word_speed_timer, "field 'mLlListenWordSpeedTimer'", LinearLayout.class);
    speedTimerView = speedTimer;
    // A single click on this view calls two handlers, setSpeedAndTimer first and then
    // setListenWordSpeedAndTimer.
    speedTimer.setOnClickListener(new DebouncingOnClickListener() {

      @Override

      public void doClick(View v) {

        activity.setSpeedAndTimer(v);

        activity.setListenWordSpeedAndTimer(v);

      }

    });

  }

  @Override

  public void unbind() {

    WordListenDetailActivity activity = this.activity;
    // A null activity means unbind has already run, so a second call throws instead of clearing
    // the fields again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    this.activity = null;

    activity.mTvTimerTips = null;

    activity.mTvReadyWordTips = null;

    activity.mProgressWheel = null;

    activity.mIvListenWordPlayStop = null;

    activity.mTvListenWordTips = null;

    activity.mIvListenWordOrder = null;

    activity.mTvListenWordOrder = null;

    activity.mLlListenWordOrder = null;

    activity.mTvSpeedTime = null;

    activity.mLlListenWordSpeedTimer = null;

    // The anonymous listeners capture the activity, so removing them releases that reference from
    // the views.
    playStopView.setOnClickListener(null);

    playStopView = null;

    listenWordOrderView.setOnClickListener(null);

    listenWordOrderView = null;

    speedTimerView.setOnClickListener(null);

    speedTimerView = null;

    // Base-class bindings are cleared last, after this class's fields and listeners.
    super.unbind();

  }

}
