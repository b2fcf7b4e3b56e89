/*
 * Runs a role-play reading session. It loads the unit's play books, keeps the one whose title
 * equals the routed title, and shows its lines in a RecyclerView, stepping through them by
 * lineIndex. Lines whose talker is in playRoles are recorded through the RolePlayPresenter
 * singleton; before the first of them a three-dot countdown runs, driven by a Timer that posts to
 * handler. Other lines are played through PlaybackManager with a freshly refreshed SecKeyPair. The
 * playback callbacks and onPlaybackNext advance lineIndex and call playCurrentLine again; past the
 * last line, submitResult opens the result screen with the average recorded score. The stop dialog
 * pauses the session and offers exit, restart with a new role choice, or continue from the current
 * line.
 */
package com.king.reading.module.learn.roleplay;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.common.collect.Lists;
import com.king.reading.App;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.base.activity.BaseActivity;
import com.king.reading.base.activity.RecyclerViewActivity;
import com.king.reading.base.callback.Presenter;
import com.king.reading.base.data.DataView;
import com.king.reading.common.CallbackObserver;
import com.king.reading.common.ErrorToastObserver;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.adapter.BaseViewHolder;
import com.king.reading.common.adapter.MultiItemAdapter;
import com.king.reading.common.player.PlaybackManager;
import com.king.reading.common.util.AppHelper;
import com.king.reading.common.util.PermissionChecker;
import com.king.reading.common.util.SpeechErrorHandler;
import com.king.reading.ddb.Dialogue;
import com.king.reading.ddb.GetPlayBookResponse;
import com.king.reading.ddb.PlayBook;
import com.king.reading.ddb.SecKeyPair;
import com.king.reading.model.RoleElement;
import com.king.reading.model.RoleModel;
import com.king.reading.model.TypedItem;
import com.king.reading.repository.PlayBookRepo;
import com.king.reading.repository.SecKeyRepository;
import com.king.reading.repository.UserRepository;
import com.king.reading.widget.DonutProgress;
import com.king.reading.widget.drawer.view.BezelImageView;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/learn/rolePlayDetail")
@RuntimePermissions
public class RolePlayingDetailActivity extends RecyclerViewActivity<TypedItem> implements RolePlayPresenter.RolePlayView {
    /**
     * Filled from the launch Intent by the ARouter inject call in initData, and 0 when the extra
     * is missing; loadData passes it to playBookService.refresh.
     */
    @Autowired
    long unitId;
    @Autowired
    String title;
    /**
     * Names of the roles the user speaks. showRoleSelectDialog replaces this list and submitResult
     * clears it.
     */
    @Autowired
    ArrayList playRoles;

    /**
     * Used only to refresh the SecKeyPair whose secKey goes to PlaybackManager.play with each
     * other-role line's encryptSoundURL.
     */
    @Inject
    SecKeyRepository scoreService;
    @Inject
    PlayBookRepo playBookService;
    @Inject
    UserRepository userService;
    /**
     * Used only in submitResult, to navigate to the role-play result screen.
     */
    @Inject
    AppRouter reportService;

    @BindView(R.id.ll_base_content)
    View baseRootView;

    @BindView(R.id.progress_wheel)
    DonutProgress wheel;

    @BindView(R.id.image_rolePLay_shade)
    ImageView mImageROleShade;

    @BindView(R.id.image_roleplay_vioce)
    ImageView mImageRoleplayVioce;

    @BindView(R.id.iv_point_1)
    ImageView mIvPoint1;

    @BindView(R.id.iv_point_2)
    ImageView mIvPoint2;

    @BindView(R.id.iv_point_3)
    ImageView mIvPoint3;

    @BindView(R.id.ll_point)
    LinearLayout mllPoint;
    /**
     * A new Timer is created for each countdown in playCurrentLine. Its task only queues
     * MSG_REFRESH; handler cancels the timer on the fourth message.
     */
    private Timer pointTimer;

    private Dialogue currentDialogue;
    /**
     * Lines of the selected play book, set by buildLineItems; it stays null until loadData
     * succeeds, and playCurrentLine returns early while it is null.
     */
    private List<Dialogue> dialogues;
    private String talker, lineContent;
    private List<RoleModel> roleList;
    private List<TypedItem> lineItems=new ArrayList<>();
    /**
     * One element per line handed to the recorder, in order; averageScore divides by its size.
     */
    private List<RoleElement> recordedLines=new ArrayList<>();
    private PlayBook playBook;
    private RolePlayAdapter adapter2;
    /**
     * Index of the current line in both dialogues and lineItems; the adapter compares it with each
     * row's layout position to highlight the current row.
     */
    private int lineIndex=0;
    private View stopDialogView;
    private AlertDialog stopDialog;
    /**
     * Starts true and is set false only by handler after a countdown completes, so only the user's
     * first recorded line gets the countdown.
     */
    private boolean showingPoints =true;
    /**
     * Countdown tick counter: 1 to 3 fade the dots, 4 starts recording and resets it to 0.
     */
    private int pointStep=0;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before loadData, which reads unitId and title, and before isMyRole, which reads
        // playRoles.
        ARouter.getInstance().inject(this);
        lineIndex=0;
        baseRootView.setBackgroundResource(R.color.colorPrimaryDark);
        wheel.setShowText(false);
    }

    @Override
    @NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,})
    public void initView() {
        super.initView();
        // If dialogues is not loaded yet, the playCurrentLine reached from here returns at once;
        // loadData's success handler calls checkRecordPermission again once lines exist.
        checkRecordPermission();
        // Registers this activity for recorder callbacks on the shared presenter; onDestroy
        // detaches it.
        RolePlayPresenter.getInstance(App.getInstance()).attachView(this);
        BaseActivity.TitleBarBuilder
                .from(this)
                .setRightIcon(R.mipmap.ic_stop)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopPlayback();
                    }
                }).build().setBackgroundColor(R.color.blue);
    }

    private void checkRecordPermission() {
        // When any of the three permissions is missing, a tips dialog is shown first. Its button
        // goes through the PermissionsDispatcher check, which requests the permissions and runs
        // initView once they are granted.
        if (PermissionChecker.hasMissingPermissions(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
            AppHelper.showDialog(this, getString(R.string.app_permission_storage_record_tips), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RolePlayingDetailActivityPermissionsDispatcher.initViewWithPermissionCheck(RolePlayingDetailActivity.this);
                }
            });
        } else {
            playCurrentLine();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RolePlayingDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * If the current line is the user's and a record file exists, recording is stopped and the
     * presenter reset, with no dialog shown here. Otherwise the countdown is frozen and the stop
     * dialog is shown. For an other-role line, playback is paused first.
     */
    public void stopPlayback() {
        if (isMyRole(talker)) {
            if (RolePlayPresenter.getInstance(this).getCurrentRecord().getRecordFile()!=null) {
                RolePlayPresenter.getInstance(this).stopRecording(true);
                RolePlayPresenter.getInstance(this).reset();
            }else {
                showStopDialog();
                if (pointTimer!=null) {
                    // Cancelling the timer and dropping queued MSG_REFRESH messages freezes the
                    // dots at the current pointStep. Continue then calls playCurrentLine, which
                    // resets the dots and starts a new countdown.
                    pointTimer.cancel();
                    handler.removeMessages(MSG_REFRESH);
                }
            }
        } else {
            PlaybackManager.getInstance().pause();
            showStopDialog();
        }
    }

    private void playCurrentLine() {
        if (dialogues == null)
            return;
        // lineIndex must be in range here; every caller that increments it first compares it with
        // dialogues.size().
        currentDialogue = dialogues.get(lineIndex);
        talker = currentDialogue.talker;
        lineContent = currentDialogue.content;
        scrollToItem(lineIndex);

        if(adapter2 != null){
            // Rebinds every row so the adapter's lineIndex comparison moves the highlight to the
            // new line.
            adapter2.notifyDataSetChanged();
        }
        if (isMyRole(talker)) {


            if(showingPoints){
                mllPoint.setVisibility(View.VISIBLE);
                pointStep=0;
                mIvPoint1.setAlpha(1f);
                mIvPoint2.setAlpha(1f);
                mIvPoint3.setAlpha(1f);
                wheel.setVisibility(View.INVISIBLE);
                mImageRoleplayVioce.setVisibility(View.INVISIBLE);
                mImageROleShade.setVisibility(View.INVISIBLE);
                pointTimer = new Timer();
                // The task first runs after 1 s and then every second, each run queuing a message
                // 1 s later. Messages therefore arrive at about 2, 3, 4 and 5 s: three dot fades,
                // then recording starts.
                pointTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        //循环执行的任务
                        handler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);

                    }
                }, 1000, 1000);


            }else {
                startRecording(currentDialogue);

            }



        } else {
            // Captured so the asynchronous key refresh plays the line that was current when it was
            // requested.
            final Dialogue current = currentDialogue;
            wheel.setVisibility(View.INVISIBLE);
            mImageRoleplayVioce.setVisibility(View.INVISIBLE);
            mImageROleShade.setVisibility(View.INVISIBLE);
            scoreService.refresh().compose(bindToLifecycle()).subscribe(new ErrorToastObserver<SecKeyPair>() {
                @Override
                public void handleSuccess(SecKeyPair pair) {
                    PlaybackManager.getInstance().play(pair.secKey, current.encryptSoundURL, new PlaybackManager.Callback() {
                        @Override
                        public void onStateChanged(int state) {
                            // Every state change advances the session, not only completion. For
                            // example, with 5 lines and lineIndex 4, submitResult is called.
                            if (lineIndex >= dialogues.size() - 1) {
                                submitResult();
                            } else {
                                lineIndex++;
                                playCurrentLine();
                            }
                        }

                        @Override
                        public void onReady() {

                        }

                        @Override
                        public void onProgress(int percent) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error is handled exactly like a state change, so a line that
                            // fails to play is skipped.
                            if (lineIndex >= dialogues.size() - 1) {
                                submitResult();
                            } else {
                                lineIndex++;
                                playCurrentLine();
                            }
                        }
                    });
                }
            });
        }
    }

    private void startRecording(Dialogue dialogue) {
        wheel.setVisibility(View.VISIBLE);
        mImageRoleplayVioce.setVisibility(View.VISIBLE);
        mImageROleShade.setVisibility(View.VISIBLE);
        // The role index is the talker's position in playBook.roles, or -1 if absent. The element
        // is stored before recording starts, so averageScore counts it even if the recording is
        // stopped early.
        RoleElement element = new RoleElement(dialogue.content, dialogue.encryptSoundURL, playBook.roles.indexOf(dialogue.talker));
        element.setDuration(dialogue.duration);
        recordedLines.add(element);
        RolePlayPresenter.getInstance(this).recordLine(element);
    }

    private void scrollToItem(int position){
        // First and last visible positions come from the first and last attached child views.
        int firstVisibleItem = getRecyclerView().getChildLayoutPosition(getRecyclerView().getChildAt(0));
        int lastVisibleItem = getRecyclerView().getChildLayoutPosition(getRecyclerView().getChildAt(getRecyclerView().getChildCount()-1));
        if(position < firstVisibleItem){
            // Above the visible range or below it, smoothScrollToPosition brings the row into
            // view. Inside the range, the list scrolls by the row's top so the row lands at the
            // top; for example, with first visible 3 and position 5, it scrolls by child 2's top.
            getRecyclerView().smoothScrollToPosition(position);
        }else if(position <= lastVisibleItem){
            int moveItem = position-firstVisibleItem;
            if(moveItem >= 0 && moveItem <getRecyclerView().getChildCount()) {
                int top = getRecyclerView().getChildAt(moveItem).getTop();
                getRecyclerView().smoothScrollBy(0, top);
            }
        }else{
            getRecyclerView().smoothScrollToPosition(position);
        }
    }


    @Override
    public BaseQuickAdapter<TypedItem, BaseViewHolder> createAdapter() {
        // Kept so playCurrentLine can refresh rows. The adapter shares lineItems, which
        // buildLineItems refills in place.
        adapter2 = new RolePlayAdapter(lineItems);
        return adapter2;
    }


    @Override
    public Presenter getPresenter() {
        return new Presenter() {
            @Override
            public void loadData() {
                // Only the first play book whose title equals the routed title is used. A null
                // list or no match shows the empty view.
                playBookService.refresh(unitId).subscribe(new CallbackObserver<GetPlayBookResponse>(RolePlayingDetailActivity.this) {
                    @Override
                    public void handleSuccess(GetPlayBookResponse response) {
                        playBook=null;
                        if (response.playBooks != null) {
                            for (PlayBook book : response.playBooks) {
                                //匹配途中的话题
                                if (book.title.equals(title)) {
                                    playBook = book;
                                    break;
                                }
                            }
                        }
                        if (playBook == null) {
                            RolePlayingDetailActivity.this.showEmptyView();
                        } else {
                            buildLineItems();
                            RolePlayingDetailActivity.this.setData(lineItems);
                            // Dialogues now exist, so this call actually starts the first line.
                            checkRecordPermission();
                        }
                    }
                });
            }

            @Override
            public void attachView(DataView view) {
                view.addData(null);
            }
        };
    }

    private void buildLineItems() {
        lineItems.clear();
        dialogues = playBook.getLines();
        lineContent = playBook.getLines().get(0).content;
        for (int i = 0; i < dialogues.size(); i++) {
            Dialogue dialogue= dialogues.get(i);
            if (isMyRole(dialogues.get(i).talker)) {
                lineItems.add(new TypedItem(0, dialogue.encryptSoundURL,  dialogue.content,i==0));
            } else {
                lineItems.add(new TypedItem(1, dialogue.encryptSoundURL,  dialogue.content,i==0));
            }
        }
    }

    private boolean isMyRole(String talker) {
        if (playRoles.contains(talker)) {
            return true;
        }
        return false;
    }

    @Override
    public void onPlayStateChanged(boolean running) {

    }

    @Override
    public void onRecordingStart(final RoleElement element) {
        // Posting runs updateProgress on the main thread through the wheel's view queue.
        wheel.post(new Runnable() {
            @Override
            public void run() {
                updateProgress(element);

            }
        });

    }

    @Override
    public void onRecordingProgress(final RoleElement element) {
        wheel.post(new Runnable() {
            @Override
            public void run() {
                updateProgress(element);
            }
        });
    }

    @Override
    public void onPlaybackStopped() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showStopDialog();
                if (pointTimer!=null) {
                    pointTimer.cancel();

                }

            }
        });

    }

    @Override
    public void onPlaybackNext() {
        // Advances to the next line. Once lineIndex passes the last index, the session is
        // submitted instead; for example, with 6 lines, going from 5 to 6 calls submitResult.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(dialogues==null){
                    submitResult();
                }else {
                    lineIndex++;
                    if(dialogues != null && lineIndex <= dialogues.size()-1){
                        playCurrentLine();
                    }else{
                        submitResult();
                    }
                }
            }
        });
    }

    @Override
    public void onRecordError(final SDKError error) {
        wheel.post(new Runnable() {
            @Override
            public void run() {
                SpeechErrorHandler.handle(RolePlayingDetailActivity.this, error);

            }
        });

    }

    private void updateProgress(final RoleElement element){

        // The wheel's maximum tracks getHitCount and its progress tracks getMissCount. A skip
        // count of 0 hides the wheel and icons, 1 shows them, and any other value leaves their
        // visibility unchanged.
        if (wheel.getMax() != element.getHitCount())
            wheel.setMax(element.getHitCount());
        if(element.getSkipCount() == 0){
            wheel.setVisibility(View.INVISIBLE);
            mImageRoleplayVioce.setVisibility(View.INVISIBLE);
            mImageROleShade.setVisibility(View.INVISIBLE);
        }else if(element.getSkipCount() == 1){
            wheel.setVisibility(View.VISIBLE);
            mImageRoleplayVioce.setVisibility(View.VISIBLE);
            mImageROleShade.setVisibility(View.VISIBLE);
        }
        int missCount=element.getMissCount();
        wheel.setProgress(missCount);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_roleplay_detail;
    }


    /**
     * 中断扮演弹出框
     */
    private void showStopDialog() {
        // Pausing here covers every caller, so other-role audio stops whenever the dialog appears.
        // The dialog is created once and reused, and it cannot be dismissed by touch or by back.
        PlaybackManager.getInstance().pause();
        if (stopDialog == null) {
            stopDialog = new AlertDialog.Builder(this, R.style.CustomDialog).create();
            stopDialog.setCanceledOnTouchOutside(false);
            stopDialog.setCancelable(false);
        }

        stopDialog.show();
        stopDialog.setContentView(getStopDialogView());
    }

    private View getStopDialogView() {
        // Inflated once and reused until onDestroy clears it; the listeners dismiss whichever
        // dialog the stopDialog field holds.
        if (stopDialogView == null) {
            stopDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_role_act_stop, null);
            Button btn_role_exit = (Button) stopDialogView.findViewById(R.id.btn_role_exit);
            Button btn_role_re = (Button) stopDialogView.findViewById(R.id.btn_role_restart);
            Button btn_role_continue = (Button) stopDialogView.findViewById(R.id.btn_role_continue);
            btn_role_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopDialog.dismiss();
                    finish();
                }
            });
            btn_role_re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopDialog.dismiss();
                    lineIndex=0;
                    PlaybackManager.getInstance().pause();
                    showRoleSelectDialog();
                }
            });
            btn_role_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopDialog.dismiss();
                    // Continue replays the current line from its start, going through the
                    // permission check again.
                    checkRecordPermission();
                }
            });
        }
        return stopDialogView;
    }

    /**
     * 选择页面弹出框
     */
    private void showRoleSelectDialog() {
        if (playBook == null||playBook.roles==null)
            return;
        new MaterialDialog.Builder(this)
                .title((CharSequence) "选择扮演对象")
                .items(playBook.roles)
                .autoDismiss(false)
                .cancelable(false)
                .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] selection) {
                        // Returning false keeps the dialog open, since autoDismiss is off, so the
                        // user must choose at least one role.
                        playRoles = toRoleList(selection);
                        if (playRoles.size() == 0) {
                            Toast.makeText(App.getInstance(), "请选择扮演的角色", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        dialog.dismiss();
                        // The list is reset to the top before onRefresh starts the session again.
                        getRecyclerView().scrollToPosition(0);
                        onRefresh();
                        return true;
                    }
                })
                .positiveText("开始扮演")
                .show();
    }

    private ArrayList<String> toRoleList(CharSequence[] selection) {
        ArrayList<String> list = Lists.newArrayList();
        for (CharSequence c : selection) {
            list.add(c.toString());
        }
        return list;
    }

    private void submitResult() {
        // Cleared before navigating; the result screen receives all of the play book's roles, not
        // only the ones the user played.
        playRoles.clear();
        reportService.navigateToRolePlayResult(averageScore(), unitId, title, (ArrayList<String>) playBook.roles);
        finish();
    }

    private float averageScore() {
        float total = 0;

        for (RoleElement e : recordedLines) {
            total += e.getScore();
        }
        // For example, scores 80, 90 and 70 give 240 / 3 = 80. With no recorded lines this is 0f /
        // 0, which is NaN in float arithmetic.
        return total / recordedLines.size();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopDialogView=null;
        if (pointTimer!=null) {
            // Teardown order: stop the countdown, drop queued ticks, dismiss the dialog, detach
            // from the shared presenter, then release the player.
            pointTimer.cancel();
        }
        handler.removeMessages(MSG_REFRESH);

        if(stopDialog!=null){
            if(stopDialog.isShowing()){
                stopDialog.dismiss();
            }
            stopDialog=null;
        }
        RolePlayPresenter.getInstance(App.getInstance()).detachView(this);
        PlaybackManager.getInstance().release();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same stop flow as the toolbar icon, so it pauses the session
        // instead of finishing immediately.
        stopPlayback();
    }

    /**
     * 点动画
     */

    public void fadeOut(ImageView pointImageView) {


        // Fades the dot's alpha from 1 to 0 over 1000 ms, the same as the tick interval, so each
        // fade ends as the next tick arrives.
        ObjectAnimator imageAni = ObjectAnimator.ofFloat(pointImageView, "alpha", 1f, 0f);
        imageAni.setDuration(1000);
        imageAni.start();
    }

    private static final int MSG_REFRESH = 1048616;
    /**
     * This Handler is created with the activity, on the main thread, so handleMessage may touch
     * views; the Timer thread only sends messages to it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:
                    pointStep++;

                    if(pointStep==1){
                        fadeOut(mIvPoint3);

                    }else  if(pointStep==2){
                        fadeOut(mIvPoint2);

                    }else  if(pointStep==3){
                        fadeOut(mIvPoint1);
                    }else if(pointStep==4){
                        pointStep=0;
                        // From here on, the user's lines start recording immediately, without a
                        // countdown.
                        showingPoints=false;
                        mllPoint.setVisibility(View.GONE);
                        pointTimer.cancel();
                        startRecording(currentDialogue);
                    }
                    break;
            }

        }
    };

    /**
     * Renders type 0 rows with the current user's avatar. The row at lineIndex is unshaded with
     * white text; every other row is shaded with semi-transparent white text.
     */
    private class RolePlayAdapter extends MultiItemAdapter<TypedItem, BaseViewHolder> {

        public RolePlayAdapter(List<TypedItem> data) {
            super(data);
            addItemType(0, R.layout.item_roleplaying_right);
            addItemType(1, R.layout.item_roleplaying_left);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypedItem item) {

            int position = helper.getAdapterPosition();
            int layoutPosition = helper.getLayoutPosition();
            Log.d("onBindViewHolder","mLinesIndex="+lineIndex+",layoutPosition="+layoutPosition+",adapterPosition="+position);
            helper.setText(R.id.tv_rolePlay_content,item.subtitle);

            if(item.itemType == 0) {
                BezelImageView avatarImageView=helper.getView(R.id.image_rolePlay_avatar);
                Glide
                        .with(RolePlayingDetailActivity.this)
                        .load(userService.getCurrentUser().avatar)
                        .error(R.mipmap.ic_roleplay_avatar_default)
                        .placeholder(R.mipmap.ic_roleplay_avatar_default)
                        .into(avatarImageView);

            }


            TextView textView=helper.getView(R.id.tv_rolePlay_content);
            // Matching uses the layout position. Because playCurrentLine calls
            // notifyDataSetChanged after changing lineIndex, all rows rebind and the highlight
            // follows the current line.
            if(lineIndex == layoutPosition){
                if (item.itemType == 0) {
                    helper.setVisible(R.id.image_rolePlay_mine_shade,false);
                    textView.setTextColor(Color.WHITE);
                } else if (item.itemType == 1) {
                    helper.setVisible(R.id.image_rolePlay_other_shade,false);
                    textView.setTextColor(Color.WHITE);
                }

            }else {
                if (item.itemType == 0) {
                    helper.setVisible(R.id.image_rolePlay_mine_shade,true);
                    textView.setTextColor(Color.parseColor("#55FFFFFF"));
                } else if (item.itemType == 1) {
                    helper.setVisible(R.id.image_rolePlay_other_shade,true);
                    textView.setTextColor(Color.parseColor("#55FFFFFF"));
                }

            }



        }


    }

}
