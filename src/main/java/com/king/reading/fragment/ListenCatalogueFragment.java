/*
 * Plays the audio of the catalogue sections the user checks, one dialog sound after another, page
 * by page and section by section. The checkbox adapter receives this fragment's handler and posts
 * LISTEN_GET_SELECTED, which rebuilds the list of checked sections. Pressing play starts a message
 * chain: LISTEN_GET_SECONDARY picks a section, LISTEN_GET_READING_CONFIG loads a page's dialog
 * list, and LISTEN_PLAY_SELECTED_SOUND plays one sound and advances when it completes. The play
 * button's tag holds the playback state that every step checks. A shared preference chooses
 * between stopping after the last section and looping back to the first.
 */
package com.king.reading.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.reading.R;
import com.king.reading.activity.MainActivity;
import com.king.reading.adapter.CheckBoxCatalogueExpandableListAdapter;
import com.king.reading.data.DialogButtonConfig;
import com.king.reading.data.Secondary;
import com.king.reading.data.Stair;
import com.king.reading.util.Configure;
import com.king.reading.util.HandlerStrings;
import com.king.reading.util.MediaPlayerUtil;
import com.king.reading.util.Utils;
import com.king.reading.util.XmlOperate;
import com.king.reading.widget.PinnedHeaderExpandableListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListenCatalogueFragment extends Fragment implements View.OnClickListener, MainActivity.RefreshCatalogueListener, MainActivity.StopPlayingSound {

    private PinnedHeaderExpandableListView content;
    private CheckBoxCatalogueExpandableListAdapter adapter;
    private List<Stair> stairs = new ArrayList<Stair>();
    /**
     * Built in onAttach; it runs every playback step, so playback state is only changed on the
     * thread that created it.
     */
    private Handler handler;
    // 播放按钮
    private ImageButton play;
    private TextView tMode;
    private ImageView iMode;
    /**
     * Preference key: true loops back to the first checked section after the last one, false stops
     * there.
     */
    private final String Mode = "listenMode";
    /**
     * Page being played, counted from the current section's start page up to its end page
     * inclusive.
     */
    private int currentPage;
    private Secondary currentSecondary;
    // 保存选中的二级目录
    private List<Secondary> selectedSecondaries = new ArrayList<Secondary>();
    // 保存对话音频路径的集合
    private List<DialogButtonConfig> configs = new ArrayList<DialogButtonConfig>();
    // 当前播放的是哪一个二级目录
    private int currentSecondaryIndex = 0;
    // 当前播放的是哪一个音频
    private int currentSoundIndex = 1;
    // Whether the last sound has finished and the next one has not started yet
    private boolean soundFinished;

    public ListenCatalogueFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Filled only when empty, so attaching again does not add the activity's stairs a second
        // time.
        if (stairs.size() == 0)
            stairs.addAll(((MainActivity) activity).getStairs());
        // The handler has to exist before onCreateView, which hands it to the adapter; onAttach
        // runs first.
        createHandler();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
    	super.onHiddenChanged(hidden);
    	// Setting the tag to 0 also makes any message still queued for the handler do nothing,
    	// since each step checks for tag 1.
    	if (hidden) {
    		play.setTag(0);
            play.setBackgroundResource(R.drawable.icon_download_pause);
            MediaPlayerUtil.stop();
		}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_checkbox_catalogue, container, false);
        content = (PinnedHeaderExpandableListView) v.findViewById(R.id.el_listen_content);
        content.setGroupIndicator(null);
        content.setHeaderView(getActivity().getLayoutInflater().inflate(R.layout.item_checkbox_catalogue_stair, content, false), 1);
        adapter = new CheckBoxCatalogueExpandableListAdapter(getActivity(), content, stairs, handler);
        content.setAdapter(adapter);

		// Every stair starts expanded so its sections and checkboxes are visible.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			content.expandGroup(i);
		}
        content.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so groups cannot be collapsed.
                return true;
            }
        });

        play = (ImageButton) v.findViewById(R.id.ib_listen_play);
        tMode = (TextView) v.findViewById(R.id.tv_listen_tips);
        iMode = (ImageView) v.findViewById(R.id.iv_listen_tips);
        // Stays hidden until at least one section is checked (message LISTEN_GET_SELECTED).
        play.setVisibility(View.INVISIBLE);
        // Tag states: 0 stopped, 1 playing, 2 paused; onClick and the handler move between them.
        play.setTag(0);
        // The stored mode decides which label and icon are shown first; clicking either one
        // toggles it.
        boolean mode = Utils.sharePreGetBoolean(getActivity(), Mode);
        if (!mode) {
            tMode.setText(R.string.listen_mode_single);
            iMode.setBackgroundResource(R.drawable.icon_listen_single);
        } else {
            tMode.setText(R.string.listen_mode_recycle);
            iMode.setBackgroundResource(R.drawable.icon_listen_recycle);
		}
        play.setOnClickListener(this);
        tMode.setOnClickListener(this);
        iMode.setOnClickListener(this);
        return v;
    }

    private void createHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 勾选状态改变
                    case HandlerStrings.LISTEN_GET_SELECTED:
                        play.setEnabled(false);
                        getSelectedSecondaries();
                        // If fewer sections are checked now, an index past the end would make
                        // LISTEN_GET_SECONDARY read out of range, so playback restarts from the
                        // first section.
                        if (currentSecondaryIndex >= selectedSecondaries.size()) currentSecondaryIndex = 0;
                        if (selectedSecondaries.size() > 0) {
                            play.setEnabled(true);
                            play.setVisibility(View.VISIBLE);
                        } else {
                            play.setVisibility(View.INVISIBLE);
                        }
                    break;
                    // 播放当前二级目录
                    case HandlerStrings.LISTEN_GET_SECONDARY:
                        // Only runs while playing, so a pause or stop ends the chain here.
                        if ((Integer) play.getTag() == 1) {
                            currentSecondary = selectedSecondaries.get(currentSecondaryIndex);
                            currentPage = currentSecondary.getStartPage();
                            handler.sendEmptyMessage(HandlerStrings.LISTEN_GET_READING_CONFIG);
                        }
                    break;
                    // 播放当前页
                    case HandlerStrings.LISTEN_GET_READING_CONFIG:
                        if ((Integer) play.getTag() == 1) {
                            // 得到当前页一下所有对话框的信息
                            String fileName = Utils.getFilePathBySuffix(Configure.folder_Res + Utils.sharePreGet(getActivity(), "currCoursePath") + "page" + String.format("%03d", currentPage), ".xml");
                            try {
                                // The xml is parsed once here only to test for dialog entries, and
                                // parsed again below to fill configs.
                                if (fileName != null && XmlOperate.getDialogButtonConfigs(getActivity(), fileName).isEmpty()) fileName = null;
                            } catch (IOException e) {
                                // The read below reports the failure.
                            }
                            // A page with no dialog xml, or no dialog entries, is skipped: next
                            // page, then next section, then either wrap around or stop, depending
                            // on mode.
                            if (fileName == null) {
                                currentPage++;
                                if (currentPage <= currentSecondary.getEndPage()) {
                                    handler.sendEmptyMessage(HandlerStrings.LISTEN_GET_READING_CONFIG);
                                } else {
                                    currentSecondaryIndex++;
                                    if (currentSecondaryIndex < selectedSecondaries.size()) {
                                        handler.sendEmptyMessage(HandlerStrings.LISTEN_GET_SECONDARY);
                                    } else {
                                        // 单循环or列循环
                                        boolean mode = Utils.sharePreGetBoolean(getActivity(), Mode);
                                        // Example: checked sections A (pages 3 to 4) and B (page
                                        // 10); after page 10 the index reaches 2, equal to the
                                        // size, so both counters reset here.
                                        currentPage = 0;
                                        currentSecondaryIndex = 0;
                                        if (mode) {
                                            // Only currentSecondaryIndex matters here;
                                            // LISTEN_GET_SECONDARY sets currentPage again from
                                            // the section's start page.
                                            handler.sendEmptyMessage(HandlerStrings.LISTEN_GET_SECONDARY);
                                        } else {
                                            play.setTag(0);
                                            play.setBackgroundResource(R.drawable.icon_download_pause);
                                        }
                                    }
                                }
                            } else {
                                try {
                                    configs.clear();
                                    configs.addAll(XmlOperate.getDialogButtonConfigs(getActivity(), fileName));
                                    // The page starts from its first dialog.
                                    currentSoundIndex = 0;
                                    // The one-second delay leaves a pause before each sound.
                                    handler.sendEmptyMessageDelayed(HandlerStrings.LISTEN_PLAY_SELECTED_SOUND, 1000);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    break;
                    // 播放当前音频
                    case HandlerStrings.LISTEN_PLAY_SELECTED_SOUND:
                        if ((Integer) play.getTag() == 1) {
                            // Cleared while a sound plays, so a resume in onClick knows whether
                            // this sound was cut off or had already ended.
                            soundFinished = false;
                            MediaPlayerUtil.playFromSdCard(getActivity(), Configure.folder_Res + Utils.sharePreGet(getActivity(), "currCoursePath") + configs.get(currentSoundIndex).getSoundFilePath());
                            // A new listener is set for each sound; it advances the same way as
                            // LISTEN_GET_READING_CONFIG: next sound, next page, next section, then
                            // wrap or stop.
                            MediaPlayerUtil.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    soundFinished = true;
                                    // While sounds remain on the page, the next one plays after a
                                    // one-second gap; after the last, the page, section and mode
                                    // checks below decide what follows.
                                    if (currentSoundIndex < configs.size() - 1) {
                                        currentSoundIndex++;
                                        handler.sendEmptyMessageDelayed(HandlerStrings.LISTEN_PLAY_SELECTED_SOUND, 1000);
                                    } else {
                                        currentPage++;
                                        if (currentPage <= currentSecondary.getEndPage()) {
                                            handler.sendEmptyMessage(HandlerStrings.LISTEN_GET_READING_CONFIG);
                                        } else {
                                            currentSecondaryIndex++;
                                            if (currentSecondaryIndex < selectedSecondaries.size()) {
                                                handler.sendEmptyMessage(HandlerStrings.LISTEN_GET_SECONDARY);
                                            } else {
                                                currentPage = 0;
                                                currentSecondaryIndex = 0;
                                                boolean mode = Utils.sharePreGetBoolean(getActivity(), Mode);
                                                if (mode) {
                                                    handler.sendEmptyMessage(HandlerStrings.LISTEN_GET_SECONDARY);
                                                } else {
                                                    play.setTag(0);
                                                    play.setBackgroundResource(R.drawable.icon_download_pause);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    break;
                    // 停止播放
                    case HandlerStrings.LISTEN_STOP_PLAY_SOUND:
                        play.setTag(0);
                        play.setBackgroundResource(R.drawable.icon_download_pause);
                        MediaPlayerUtil.stop();
                    break;
                }
            }
        };
    }

    // 获取选择的二级目录
    private void getSelectedSecondaries() {
        // Rebuilt from scratch on every checkbox change, so sections keep catalogue order and none
        // appear twice.
        selectedSecondaries.clear();
        // 选中所有 || 选中大节 && 选中小节
        for (int i = 0; i < stairs.size(); i++) {
            // A checked stair adds all its sections whether or not each one is checked; otherwise
            // only checked sections are taken.
            if (stairs.get(i).isSelected()) {
                selectedSecondaries.addAll(stairs.get(i).getSecondaries());
            } else {
                for (int j = 0; j < stairs.get(i).getSecondaries().size(); j++) {
                    if (stairs.get(i).getSecondaries().get(j).isSelected()) {
                        selectedSecondaries.add(stairs.get(i).getSecondaries().get(j));
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_listen_play:
                // Stopped to playing: starts from the section at currentSecondaryIndex.
                if ((Integer) v.getTag() == 0) {
                    v.setTag(1);
                    v.setBackgroundResource(R.drawable.icon_downloading);
                    handler.sendEmptyMessage(HandlerStrings.LISTEN_GET_SECONDARY);
                } else if ((Integer) v.getTag() == 1) {
                    // Playing to paused: the tag 2 stops queued steps, and the player is paused in
                    // place.
                    v.setTag(2);
                    v.setBackgroundResource(R.drawable.icon_download_pause);
                    MediaPlayerUtil.pause();
                } else {
                    v.setTag(1);
                    v.setBackgroundResource(R.drawable.icon_downloading);
                    // Paused to playing: the player's position decides how to resume.
                    int position = MediaPlayerUtil.getInstance().getCurrentPosition();
                    // After a finished sound, the next one is played. Otherwise a position above
                    // zero means a sound was interrupted mid-way and can continue. Otherwise the
                    // current section restarts from its first page.
                    if (soundFinished) {
                        // Drops any queued play message so the next sound starts once, right away,
                        // instead of twice.
                        handler.removeMessages(HandlerStrings.LISTEN_PLAY_SELECTED_SOUND);
                        handler.sendEmptyMessage(HandlerStrings.LISTEN_PLAY_SELECTED_SOUND);
                    } else if(position > 0) {
                    	MediaPlayerUtil.start();
					} else {
						handler.sendEmptyMessage(HandlerStrings.LISTEN_GET_SECONDARY);
					}
                }
            break;
            case R.id.iv_listen_tips:
            case R.id.tv_listen_tips:
                // Flips the stored mode; playback reads it only when the last checked section
                // ends, so a change applies at that point.
                boolean mode = Utils.sharePreGetBoolean(getActivity(), Mode);
                if (!mode) {
                    Utils.sharePreSaveBoolean(getActivity(), Mode, true);
                    tMode.setText(R.string.listen_mode_recycle);
                    iMode.setBackgroundResource(R.drawable.icon_listen_recycle);
                } else {
                    Utils.sharePreSaveBoolean(getActivity(), Mode, false);
                    tMode.setText(R.string.listen_mode_single);
                    iMode.setBackgroundResource(R.drawable.icon_listen_single);
                }
            break;
        }
    }

    @Override
    public void setStairs(List<Stair> stairs) {
        // The button stays hidden until the new catalogue reports checked sections; the field now
        // points to the new list, which getSelectedSecondaries reads.
        play.setVisibility(View.INVISIBLE);
        this.stairs = stairs;
        adapter = new CheckBoxCatalogueExpandableListAdapter(getActivity(), content, stairs, handler);
        content.setAdapter(adapter);

		for (int i = 0; i < adapter.getGroupCount(); i++) {
			content.expandGroup(i);
		}
    }
    @Override
    public void stopPlaying() {
        // Called through MainActivity's StopPlayingSound interface; it puts the button in the
        // stopped state and stops the shared player.
        play.setTag(0);
        play.setBackgroundResource(R.drawable.icon_download_pause);
        MediaPlayerUtil.stop();
    }
}
