/*
 * Binds MyReadDetailActivity's view fields and click handlers to views found under a root view,
 * and releases them again in unbind. The one-argument constructor uses the window's decor view as
 * that root, and the base class binding always runs first. Three CheckableImageButtons get
 * debouncing click listeners that forward to readingRepeat, playOrStop and readingTranslate. Each
 * of these buttons is also kept in a field here, so unbind can still remove its listener after the
 * target's fields have been nulled.
 */
package com.king.reading.myread;

import android.support.annotation.UiThread;
import android.support.design.widget.CheckableImageButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;
import com.king.reading.widget.statelayout.StatefulLayout;

public class MyReadDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyReadDetailActivity target;

  /**
   * Held apart from the target's fields because unbind nulls those first, yet still needs these
   * views to detach their listeners.
   */
  private View readingRepeatView;

  private View playAndStopView;

  private View translateView;

  @UiThread
  public MyReadDetailActivity_ViewBinding(MyReadDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReadDetailActivity_ViewBinding(final MyReadDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.image_reading_repeat, "field 'mImageReadingRepeat' and method 'readingRepeat'");
    target.mImageReadingRepeat = Utils.castView(view, R.id.image_reading_repeat, "field 'mImageReadingRepeat'", CheckableImageButton.class);
    readingRepeatView = view;
    // DebouncingOnClickListener suppresses clicks that follow one another in quick succession, so
    // a rapid double tap reaches readingRepeat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.readingRepeat(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_listen_playAndStop, "field 'mImageListenPlayAndStop' and method 'playOrStop'");
    target.mImageListenPlayAndStop = Utils.castView(view, R.id.image_listen_playAndStop, "field 'mImageListenPlayAndStop'", CheckableImageButton.class);
    playAndStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playOrStop(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_reading_translate, "field 'mImageReadingTranslate' and method 'readingTranslate'");
    target.mImageReadingTranslate = Utils.castView(view, R.id.image_reading_translate, "field 'mImageReadingTranslate'", CheckableImageButton.class);
    translateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.readingTranslate(v);
      }
    });
    target.mTvReadingDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_reading_detail_top, "field 'mTvReadingDetailTop'", TextView.class);
    target.mReadingViewPager = Utils.findRequiredViewAsType(source, R.id.pager_reading_detail_gallery, "field 'mReadingViewPager'", ViewPager.class);
    target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout_read_detail, "field 'statefulLayout'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    MyReadDetailActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice; target is cleared before
    // anything else so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageReadingRepeat = null;
    target.mImageListenPlayAndStop = null;
    target.mImageReadingTranslate = null;
    target.mTvReadingDetailTop = null;
    target.mReadingViewPager = null;
    target.statefulLayout = null;

    readingRepeatView.setOnClickListener(null);
    readingRepeatView = null;
    playAndStopView.setOnClickListener(null);
    playAndStopView = null;
    translateView.setOnClickListener(null);
    translateView = null;

    // The base binding is released last, after this class's own views and listeners.
    super.unbind();
  }
}
