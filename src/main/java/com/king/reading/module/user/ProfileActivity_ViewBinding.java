/*
 * Binds ProfileActivity's avatar image and its grade, school and name text views from the source
 * hierarchy. It sends debounced clicks on the avatar row to supplementProfile. Only the clicked
 * row is kept in a field, because unbind must detach its listener; the four target fields are just
 * set to null. unbind throws on a second call and ends by letting the base binding release its own
 * views.
 */
package com.king.reading.module.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;
import com.king.reading.widget.drawer.view.BezelImageView;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProfileActivity target;

  private View supplementView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mImageProfileAvatar = Utils.findRequiredViewAsType(source, R.id.image_profile_avatar, "field 'mImageProfileAvatar'", BezelImageView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.tv_profile_class, "field 'grade'", TextView.class);
    target.schoolName = Utils.findRequiredViewAsType(source, R.id.tv_profile_schoolName, "field 'schoolName'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'nickName'", TextView.class);
    // The avatar row is only a click target, so no field of the target receives it. A missing id
    // throws with the method name in the message.
    view = Utils.findRequiredView(source, R.id.rl_profile_avatar, "method 'supplementProfile'");
    supplementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.supplementProfile(p1);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageProfileAvatar = null;
    target.grade = null;
    target.schoolName = null;
    target.nickName = null;

    supplementView.setOnClickListener(null);
    supplementView = null;

    super.unbind();
  }
}
