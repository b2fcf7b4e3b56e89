/*
 * Shows the user's avatar, nickname, school and class. Each onResume shows the cached current user
 * at once, then refreshes from UserRepository and shows the fresh copy. The avatar row opens
 * profile completion.
 */
package com.king.reading.module.user;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.model.UserEntity;
import com.king.reading.repository.UserRepository;
import com.king.reading.widget.drawer.view.BezelImageView;

import javax.inject.Inject;

/**
 * The user's profile: avatar, name, school and class. The avatar row leads to completing the
 * profile. Opened from the main screen's drawer header.
 */
public class ProfileActivity extends BaseActivity {
    @Inject
    UserRepository userRepository;
    @Inject
    AppRouter appRouter;

    BezelImageView mImageProfileAvatar;
    TextView grade;
    TextView schoolName;
    TextView nickName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public void initView() {
        BaseActivity.TitleBarBuilder.with(this).setTitle("个人资料").build();
    }

    /**
     * Read again on each return, so a profile completed meanwhile shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // With no cached user, the fields stay as they are until the refresh answers.
        if (userRepository.getCurrentUser() != null) {
            showUser(userRepository.getCurrentUser());
        }
        // bindToLifecycle called in onResume ends the subscription at onPause, so each resume
        // makes one refresh that stops when the screen goes away.
        userRepository.refresh()
                .compose(this.<UserEntity>bindToLifecycle())
                .subscribe(new ErrorToastObserver<UserEntity>() {
                    @Override
                    public void handleSuccess(UserEntity user) {
                        showUser(user);
                    }
                });
    }

    private void showUser(UserEntity user) {
        // Glide shows the default avatar while the image loads and when it fails.
        Glide.with(this).load(user.avatar)
                .placeholder(R.mipmap.ic_roleplay_avatar_default)
                .error(R.mipmap.ic_roleplay_avatar_default)
                .into(mImageProfileAvatar);
        nickName.setText(user.nickName);
        schoolName.setText(user.schoolName);
        // The class name goes into the grade view.
        grade.setText(user.className);
    }

    public void supplementProfile(View v) {
        appRouter.navigateToCompletionProfile();
    }
}
