/*
 * Shows the result of a role-play round. It reads the score, unit, title and role list from the
 * route, plays a voice clip and shows images and a star rating chosen by score band, and lets the
 * user pick roles to play again. The back icon returns to the unit's role-play list, and the
 * continue button opens a multi-choice role dialog. Both paths navigate through AppRouter and then
 * finish this screen.
 */
package com.king.reading.module.learn.roleplay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.common.collect.Lists;
import com.king.reading.App;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.common.util.AudioPlayer;
import com.king.reading.widget.SimpleRatingBar;

import java.util.ArrayList;

import javax.inject.Inject;

@Route(path = "/learn/rolePlayResult")
public class RolePlayScoreActivity extends BaseActivity {

    @Inject
    AppRouter presenter;

    @BindView(R.id.image_rolePlay_expression)
    ImageView mImageRolePlayExpression;
    @BindView(R.id.image_rolePlay_score_text)
    ImageView mImageRolePlayScoreText;
    @BindView(R.id.simpleRatingBar)
    SimpleRatingBar mSimpleRatingBar;

    @Autowired
    float score;

    @Autowired
    long unitId;
    @Autowired
    String title;

    /**
     * Raw list handed straight to the dialog items; it stays null when no SerializationService is
     * registered.
     */
    @Autowired
    ArrayList roles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_roleplay_score;
    }

    @Override
    public void initView() {
        // Injection runs before the title bar and showResult, because the back handler and both
        // score methods read the injected fields.
        ARouter.getInstance().inject(this);
        BaseActivity.TitleBarBuilder.with(this).leftIcon(R.mipmap.ic_back).title("角色扮演得分").onLeftClick(view -> {
            presenter.navigateToRolePlayUnitWithArgs(unitId, title);
            finish();
        }).build();

        showResult();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void showResult() {
        playScoreAudio();
        showScoreImages();
    }

    @OnClick(R.id.tv_role_continue)
    public void continueRoleAct(View view) {
        new MaterialDialog.Builder(this)
                .title("选择扮演对象")
                .autoDismiss(false)
                .items(roles)
                .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        ArrayList<String> roleList = toRoleList(text);
                        if (roleList.size() > 0) {
                            dialog.dismiss();
                            presenter.navigateToRolePlayDetail(unitId, title, roleList);
                            finish();
                            return true;
                        } else {
                            Toast.makeText(App.getInstance(), "请选择扮演的角色", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                })
                .positiveText("开始扮演")
                .show();
    }

    /**
     * Turns the selected labels into strings, keeping the dialog's order; an empty array gives an
     * empty list.
     */
    private ArrayList<String> toRoleList(CharSequence[] input) {
        ArrayList<String> list = Lists.newArrayList();
        for (CharSequence c : input) {
            list.add(c.toString());
        }
        return list;
    }

    private void playScoreAudio() {
        // The cast drops the fraction, so 59.9 counts as 59 and plays the below-60 clip. A score
        // above 100 keeps the default 86-100 path.
        int iScore = (int) score;
        String path = "follow/follow_86_100.mp3";
        if (iScore < 60) {
            path = "follow/follow_below_60.mp3";
        } else if (iScore < 69) {
            path = "follow/follow_60_69.mp3";
        } else if (iScore <= 85) {
            path = "follow/follow_60_69.mp3";
        } else if (iScore <= 100) {
            path = "follow/follow_86_100.mp3";
        }
        AudioPlayer.play(App.getInstance(), path);
    }

    private void showScoreImages() {
        // Compares the float score directly rather than the truncated one. So 59.5 shows the C
        // images with 2 stars, 85.9 shows the B images with 4 stars, and 86 and above, including
        // anything over 100, shows the A images with 5 stars.
        if (score < 60) {
            mImageRolePlayExpression.setImageResource(R.mipmap.ic_roleplay_c);
            mImageRolePlayScoreText.setImageResource(R.mipmap.tv_roleplay_c);
            mSimpleRatingBar.setRating(2);
        } else if (score < 70) {
            mImageRolePlayExpression.setImageResource(R.mipmap.ic_roleplay_b);
            mImageRolePlayScoreText.setImageResource(R.mipmap.tv_roleplay_b);
            mSimpleRatingBar.setRating(3);
        } else if (score < 86) {
            mImageRolePlayExpression.setImageResource(R.mipmap.ic_roleplay_b);
            mImageRolePlayScoreText.setImageResource(R.mipmap.tv_roleplay_b);
            mSimpleRatingBar.setRating(4);
        } else {
            mImageRolePlayExpression.setImageResource(R.mipmap.ic_roleplay_a);
            mImageRolePlayScoreText.setImageResource(R.mipmap.tv_roleplay_a);
            mSimpleRatingBar.setRating(5);
        }
    }
}
