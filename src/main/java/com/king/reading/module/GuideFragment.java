/*
 * Shows one page of a four-image onboarding sequence and lets the user leave it. The page index
 * travels from newInstance through the argument Bundle into pageNum in onCreate, and then picks
 * the image in onCreateView. A click stores that the guide was seen, refreshes the user record,
 * routes to a screen chosen from it and finishes the host activity.
 */
package com.king.reading.module;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.model.UserEntity;
import com.king.reading.repository.UserRepository;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class GuideFragment extends Fragment implements View.OnClickListener {

    @Inject
    AppRouter navigator;
    @Inject
    UserRepository configRepository;

    private static final String ARG_PAGE_NUM = "pageNum";
    private ImageView nextButton;
    private ImageView guideImage;
    /**
     * Indexed by pageNum, so valid page numbers are 0 to 3. Any other value throws
     * ArrayIndexOutOfBoundsException when the view is created.
     */
    private int[] guideImages = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4};
    private int pageNum;

    public static GuideFragment newInstance(int pageNum) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE_NUM, pageNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        nextButton = (ImageView) view.findViewById(R.id.btn_next);
        guideImage = (ImageView) view.findViewById(R.id.iv_guide);

        Glide.with(this)
                .load(guideImages[pageNum])
                .into(guideImage);
        // Only the last index, 3, forces the button visible. On other pages it keeps whatever
        // visibility the layout gives it, though the listener is attached either way.
        if (pageNum == guideImages.length - 1) {
            nextButton.setVisibility(View.VISIBLE);
        }
        nextButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments pageNum stays at its default of 0, so the first image is shown.
        if (getArguments() != null && getArguments().containsKey(ARG_PAGE_NUM)) {
            pageNum = getArguments().getInt(ARG_PAGE_NUM);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting at attach time sets navigator and configRepository before any click can reach
        // them.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onClick(View view) {
        SPUtils.getInstance().put("start_guide", false);
        configRepository.refresh().subscribe(new ErrorToastObserver<UserEntity>() {
            @Override
            public void handleSuccess(UserEntity user) {
                // The checks run in this order, so a missing profile field wins over firstLogin.
                // For example, all three names filled, firstLogin false and usingBook 0 lead to
                // version selection. The three strings must be non-null here.
                if (user.nickName.isEmpty() || user.schoolName.isEmpty() || user.className.isEmpty()) {
                    navigator.navigateToCompletionProfile();
                } else if (user.firstLogin) {
                    navigator.navigateToUploadAvatar();
                } else if (user.usingBook == 0) {
                    navigator.navigateToSelectVersion();
                } else {
                    navigator.navigateToMain();
                }
                // The refresh completes asynchronously. By then the fragment may no longer be
                // attached, and getActivity() can return null.
                if(getActivity() != null){
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                navigator.navigateToLogin();
                if(getActivity() != null){
                    getActivity().finish();
                }
            }
        });
    }
}
