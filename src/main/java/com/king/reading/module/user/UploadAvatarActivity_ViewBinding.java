/*
 * ButterKnife view binding for UploadAvatarActivity. The constructor finds the crop frame, next
 * button, photo view and crop tip in the given root view, stores them in the activity's fields,
 * and wires the two clickable views to next() and photoAndCamera(). unbind reverses this by
 * clearing those fields and listeners, and it can run only once. The base binding handles
 * BaseActivity's own views in both steps.
 */
package com.king.reading.module.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity_ViewBinding;

public class UploadAvatarActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private UploadAvatarActivity target;

    /**
     * These views are kept so that unbind can remove their listeners after the activity's fields
     * have been cleared.
     */
    private View nextView;
    private View photoView;

    @UiThread
    public UploadAvatarActivity_ViewBinding(UploadAvatarActivity target) {
        // Binds against the window's decor view, which contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadAvatarActivity_ViewBinding(final UploadAvatarActivity target, View source) {
        // The base binding runs first, so BaseActivity's views are bound before this class's
        // views.
        super(target, source);

        this.target = target;

        View view;
        // findRequired* throws if the id is missing or the view has the wrong type. The quoted
        // text names the field in that error message.
        target.layout = Utils.findRequiredViewAsType(source, R.id.frame_upload_crop, "field 'layout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_next, "field 'next' and method 'next'");
        target.next = Utils.castView(view, R.id.tv_upload_next, "field 'next'", TextView.class);
        nextView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
        // next() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'photoAndCamera'");
        target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.photoAndCamera(v);
            }
        });
        target.mTvCropTips = Utils.findRequiredViewAsType(source, R.id.tv_crop_tips, "field 'mTvCropTips'", TextView.class);
    }

    @Override
    public void unbind() {
        UploadAvatarActivity target = this.target;
        // A second unbind throws here instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.next = null;
        target.mIvPhoto = null;
        target.mTvCropTips = null;

        // Removing the listeners stops the views from holding references back to the activity.
        nextView.setOnClickListener(null);
        nextView = null;
        photoView.setOnClickListener(null);
        photoView = null;

        // Base-class bindings are released last, the reverse of the order the constructor used.
        super.unbind();
    }
}
