/*
 * Binds NewMainActivity's header, banner, book and action views from a root view and routes their
 * clicks to the activity. The constructor looks up each id and stores the views the activity needs
 * as fields. It hooks eleven clickable views to the single target.onViewClicked method and keeps
 * its own references to them. unbind undoes both halves, so the views stop pointing back at the
 * activity.
 */
package com.king.reading.module;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class NewMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private NewMainActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View avatarView7f09031d;

  private View menuView7f090338;

  private View bookCoverView7f090340;

  private View startButtonView7f09034f;

  private View textListenView7f090495;

  private View wordListenView7f0904ae;

  private View followReadView7f090466;

  private View wechatTaView7f090518;

  private View wechatDianduView7f090519;

  private View extensionRolePlayView7f09048c;

  private View extensionLessonView7f090488;

  @UiThread
  public NewMainActivity_ViewBinding(NewMainActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the activity's
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMainActivity_ViewBinding(final NewMainActivity target, View source) {
    // The base binding runs first and binds its own fields from the same root, before the lookups
    // below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing, naming both the field
    // and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView7f09031d = view;
    // The debouncing listener suppresses rapid repeated clicks before doClick. Every clickable
    // view passes itself as v, so the activity's one handler must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClicked'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
    menuView7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.book_cover, "field 'bookCover' and method 'onViewClicked'");
    target.bookCover = Utils.castView(view, R.id.book_cover, "field 'bookCover'", ImageView.class);
    bookCoverView7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    // btnStart is stored as a plain View without castView, so the layout may use any view type for
    // this id.
    view = Utils.findRequiredView(source, R.id.action_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = view;
    startButtonView7f09034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // These action views have no field on the activity. They are looked up only so they receive
    // the shared click handler.
    view = Utils.findRequiredView(source, R.id.action_text_listen, "method 'onViewClicked'");
    textListenView7f090495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_word_listen, "method 'onViewClicked'");
    wordListenView7f0904ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_follow_read, "method 'onViewClicked'");
    followReadView7f090466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_ta, "method 'onViewClicked'");
    wechatTaView7f090518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_diandu, "method 'onViewClicked'");
    wechatDianduView7f090519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.extension_role_play, "method 'onViewClicked'");
    extensionRolePlayView7f09048c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.extension_lesson, "method 'onViewClicked'");
    extensionLessonView7f090488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewMainActivity target = this.target;
    // Checking and clearing target first makes a second call fail at once instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even while the activity object
    // lives on.
    target.avatar = null;
    target.nickname = null;
    target.menu = null;
    target.banner = null;
    target.bookCover = null;
    target.bookName = null;
    target.btnStart = null;
    target.toolbar = null;

    // Removing each listener drops the anonymous listener's reference to the activity. The stored
    // view reference is then cleared as well.
    avatarView7f09031d.setOnClickListener(null);
    avatarView7f09031d = null;
    menuView7f090338.setOnClickListener(null);
    menuView7f090338 = null;
    bookCoverView7f090340.setOnClickListener(null);
    bookCoverView7f090340 = null;
    startButtonView7f09034f.setOnClickListener(null);
    startButtonView7f09034f = null;
    textListenView7f090495.setOnClickListener(null);
    textListenView7f090495 = null;
    wordListenView7f0904ae.setOnClickListener(null);
    wordListenView7f0904ae = null;
    followReadView7f090466.setOnClickListener(null);
    followReadView7f090466 = null;
    wechatTaView7f090518.setOnClickListener(null);
    wechatTaView7f090518 = null;
    wechatDianduView7f090519.setOnClickListener(null);
    wechatDianduView7f090519 = null;
    extensionRolePlayView7f09048c.setOnClickListener(null);
    extensionRolePlayView7f09048c = null;
    extensionLessonView7f090488.setOnClickListener(null);
    extensionLessonView7f090488 = null;

    // The base bindings are cleared last, after this class has released everything it set.
    super.unbind();
  }
}
