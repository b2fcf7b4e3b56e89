/*
 * Connects BreakThroughDetailActivity's view fields to the views in its layout and routes clicks
 * to its handler methods. The two-argument constructor looks up each required view by id in source
 * and casts it to its field's type. For six views it installs a DebouncingOnClickListener that
 * calls goToForward, goToBack, playBack, play, recording or goToResult on the activity. The
 * clickable views are also kept in fields of their own so unbind can detach their listeners.
 * unbind clears everything that was set and then calls the base unbind; a second call throws
 * IllegalStateException.
 */
package com.king.reading.module.learn.breakthrough;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;
import com.king.reading.widget.BreakThroughViewPager;
import com.king.reading.widget.DonutProgress;
import com.king.reading.widget.SimpleRatingBar;

public class BreakThroughDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null means the bindings were cleared.
   */
  private BreakThroughDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it; the five View fields below
   * serve the same purpose.
   */
  private View viewForward;

  private View viewBack;

  private View viewTry;

  private View viewPlay;

  private View viewVoice;

  private View viewFinish;

  @UiThread
  public BreakThroughDetailActivity_ViewBinding(BreakThroughDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BreakThroughDetailActivity_ViewBinding(final BreakThroughDetailActivity target,
      View source) {
    // The base binding handles its own views first.
    super(target, source);

    this.target = target;

    // Throws when the id is missing or the view is not of the given type; the quoted text names
    // the field in that error.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", BreakThroughViewPager.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    View view;
    // Lookup and cast are two steps here because the same view also receives a click listener and
    // is stored in viewForward.
    view = Utils.findRequiredView(source, R.id.imageView_forward, "field 'mImageViewForward' and method 'goToForward'");
    target.mImageViewForward = Utils.castView(view, R.id.imageView_forward, "field 'mImageViewForward'", ImageView.class);
    viewForward = view;
    // Repeated taps in quick succession are dropped, so a double tap runs goToForward once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToForward(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_back, "field 'mImageViewBack' and method 'goToBack'");
    target.mImageViewBack = Utils.castView(view, R.id.imageView_back, "field 'mImageViewBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButton_try, "field 'mImageButtonTry' and method 'playBack'");
    target.mImageButtonTry = Utils.castView(view, R.id.imageButton_try, "field 'mImageButtonTry'", ImageButton.class);
    viewTry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers, playBack is called without the clicked view.
        target.playBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButton_play, "field 'mImageButtonPlay' and method 'play'");
    target.mImageButtonPlay = Utils.castView(view, R.id.imageButton_play, "field 'mImageButtonPlay'", ImageButton.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.play(v);
      }
    });
    target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mProgressWheel'", DonutProgress.class);
    view = Utils.findRequiredView(source, R.id.image_roleplay_vioce, "field 'mImageRoleplayVioce' and method 'recording'");
    target.mImageRoleplayVioce = Utils.castView(view, R.id.image_roleplay_vioce, "field 'mImageRoleplayVioce'", ImageView.class);
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recording(v);
      }
    });
    target.mTvRecordResult = Utils.findRequiredViewAsType(source, R.id.tv_record_result, "field 'mTvRecordResult'", TextView.class);
    target.mSimpleRatingBarRecordResult = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar_record_result, "field 'mSimpleRatingBarRecordResult'", SimpleRatingBar.class);
    target.mTextView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'mTextView5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_finish, "field 'mTextViewFinish' and method 'goToResult'");
    target.mTextViewFinish = Utils.castView(view, R.id.textView_finish, "field 'mTextViewFinish'", TextView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToResult(v);
      }
    });
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BreakThroughDetailActivity target = this.target;
    // Fails fast when unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the activity is no longer referenced from here, even though the field
    // resets below still use the local copy.
    this.target = null;

    target.pager = null;
    target.mProgressBar = null;
    target.mTvProgress = null;
    target.mImageViewForward = null;
    target.mImageViewBack = null;
    target.mImageButtonTry = null;
    target.mImageButtonPlay = null;
    target.mProgressWheel = null;
    target.mImageRoleplayVioce = null;
    target.mTvRecordResult = null;
    target.mSimpleRatingBarRecordResult = null;
    target.mTextView5 = null;
    target.mTextViewFinish = null;
    target.mFrameLayout = null;

    // Removes each listener, so the views no longer hold the anonymous listeners that reference
    // the activity.
    viewForward.setOnClickListener(null);
    viewForward = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTry.setOnClickListener(null);
    viewTry = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
