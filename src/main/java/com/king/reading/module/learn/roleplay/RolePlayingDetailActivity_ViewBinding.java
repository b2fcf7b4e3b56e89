/*
 * Binds eight views of the role-play screen into the activity's fields by resource id, after the
 * base class has bound its own. The views are searched under the window's decor view or a supplied
 * root. unbind clears these fields, then lets the base class clear its fields.
 */
package com.king.reading.module.learn.roleplay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.RecyclerViewActivity_ViewBinding;
import com.king.reading.widget.DonutProgress;

public class RolePlayingDetailActivity_ViewBinding extends RecyclerViewActivity_ViewBinding {
  private RolePlayingDetailActivity target;

  @UiThread
  public RolePlayingDetailActivity_ViewBinding(RolePlayingDetailActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RolePlayingDetailActivity_ViewBinding(RolePlayingDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup here is required: if a listed id is not found under the source view, binding
    // throws instead of leaving the field null.
    target.baseRootView = Utils.findRequiredView(source, R.id.ll_base_content, "field 'baseRootView'");
    target.wheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'wheel'", DonutProgress.class);
    target.mImageRoleplayVioce = Utils.findRequiredViewAsType(source, R.id.image_roleplay_vioce, "field 'mImageRoleplayVioce'", ImageView.class);
    target.mImageROleShade = Utils.findRequiredViewAsType(source, R.id.image_rolePLay_shade, "field 'mImageROleShade'", ImageView.class);
    target.mllPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'mllPoint'", LinearLayout.class);
    target.mIvPoint1 = Utils.findRequiredViewAsType(source, R.id.iv_point_1, "field 'mIvPoint1'", ImageView.class);
    target.mIvPoint2 = Utils.findRequiredViewAsType(source, R.id.iv_point_2, "field 'mIvPoint2'", ImageView.class);
    target.mIvPoint3 = Utils.findRequiredViewAsType(source, R.id.iv_point_3, "field 'mIvPoint3'", ImageView.class);
  }

  @Override
  public void unbind() {
    RolePlayingDetailActivity target = this.target;
    // target is nulled just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseRootView = null;
    target.wheel = null;
    target.mImageRoleplayVioce = null;
    target.mImageROleShade = null;
    target.mllPoint = null;
    target.mIvPoint1 = null;
    target.mIvPoint2 = null;
    target.mIvPoint3 = null;

    // This class's fields are cleared before the base class clears its own, the reverse of
    // construction order.
    super.unbind();
  }
}
