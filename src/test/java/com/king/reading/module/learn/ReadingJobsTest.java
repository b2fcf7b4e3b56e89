/*
 * Runs three reading features as a logged-in user with a full profile and book 2001: click-to-read
 * in MyReadDetailActivity, tape listening in ListenActivity, and word dictation from
 * WordListenActivity through to its results. mainScreen records the policy agreement and the
 * current version code in SPUtils, launches SplashActivity and waits for NewMainActivity. The
 * polling helper until runs the looper in 50 ms slices for up to 60 seconds and, on timeout,
 * reports the player and its state. shownPage, highlighted, first and row find the views the tests
 * assert on. Before each test, media lasts 300 ms and the storage and recording permissions are
 * granted.
 */
package com.king.reading.module.learn;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.king.reading.AppHost;
import com.king.reading.R;
import com.king.reading.TestServer;
import com.king.reading.common.player.PlaybackManager;
import com.king.reading.module.NewMainActivity;
import com.king.reading.module.SplashActivity;
import com.king.reading.myread.MyPageLayout;
import com.king.reading.myread.MyReadDetailActivity;
import com.king.reading.repository.UserRepository;
import com.qualavik.sdk.api.SdkBootstrap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Click-to-read, tape listening and word dictation, each as a user with a book runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {

    @BeforeClass
    public static void startServer() {
        // Called only for its effect; the returned server is not kept.
        TestServer.get();
    }

    @Before
    public void audio() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                // Each source reports 300 ms and no preparation delay, so a line or page finishes
                // quickly and the play-through moves on.
                return new ShadowMediaPlayer.MediaInfo(300, 0);
            }
        });
        // The permissions are granted before each test, ahead of any screen that reads, writes or
        // records audio.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The account gets a nickname, school, class and book 2001 before the login, so the user has a
     * complete profile.
     */
    private static AppHost mainScreen() {
        AppHost host = new AppHost();
        String phone = TestServer.newUser();
        standin.Accounts.Account account = TestServer.get().accounts.byPhone(phone);
        account.nickname = "小明";
        account.school = "实验小学";
        account.nameOfClass = "三年级二班";
        account.usingBook = 2001;
        TestServer.await(UserRepository.getInstance().loginWithPassword(phone, "secret1").toMaybe());
        // Both preference values are written before SplashActivity starts; the test then expects
        // the splash to reach NewMainActivity.
        SPUtils.getInstance().put("AppPolicyAgreeFlag", true);
        SPUtils.getInstance().put("versioncode", SdkBootstrap.versionCode);
        host.launch(SplashActivity.class);
        host.runUntil(NewMainActivity.class);
        return host;
    }

    /**
     * A pager child counts as shown when its view id equals the current item index and its
     * Read_Page tag is a MyPageLayout that already has children (its lines laid out). Returns null
     * otherwise, so callers poll it with until.
     */
    private static MyPageLayout shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            Object page = pager.getChildAt(i).getTag(R.id.Read_Page);
            if (pager.getChildAt(i).getId() == pager.getCurrentItem() && page instanceof MyPageLayout
                    && ((MyPageLayout) page).getChildCount() > 0) {
                return (MyPageLayout) page;
            }
        }
        return null;
    }

    private static boolean playing() {
        return PlaybackManager.getInstance().getPlayer() != null
                && PlaybackManager.getInstance().getPlayer().isPlaying();
    }

    /**
     * Runs the looper in 50 ms steps for up to 60 seconds of wall-clock time and checks the
     * condition once more at the end. The failure message gives the player, and its playback state
     * when there is a player. Anything the condition throws passes out to the test.
     */
    private static void until(AppHost host, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            host.run(50);
        }
        assertTrue("timed out; player " + PlaybackManager.getInstance().getPlayer()
                + (PlaybackManager.getInstance().getPlayer() == null ? "" : " state " + PlaybackManager.getInstance().getPlayer().getPlaybackState()), condition.call());
    }

    /** The line of the page whose tap area carries the highlight, or -1. */
    private static int highlighted(MyPageLayout page) {
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getBackground() instanceof BitmapDrawable) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void clickToReadPlaysLinesTurnsPagesRepeatsAStretchAndJumpsToUnits() throws Exception {
        final AppHost host = mainScreen();
        host.run(500);
        // The start button opens the reading screen.
        host.runUntil(NewMainActivity.class).findViewById(R.id.action_start).performClick();
        MyReadDetailActivity read = host.runUntil(MyReadDetailActivity.class);
        final ViewPager pager = (ViewPager) read.findViewById(R.id.pager_reading_detail_gallery);
        until(host, () -> shownPage(pager) != null);
        host.run(1000);
        MyPageLayout page = shownPage(pager);
        // The page has one child view for each line in its page data.
        assertEquals(page.getPage().lines.size(), page.getChildCount());
        // A tapped line is highlighted, its translation shown and its audio played.
        read.findViewById(R.id.image_reading_translate).performClick();
        host.run(100);
        page.getChildAt(0).performClick();
        assertEquals(0, highlighted(page));
        TextView translation = (TextView) read.findViewById(R.id.tv_reading_detail_top);
        assertEquals(page.getPage().lines.get(0).translation, translation.getText().toString());
        until(host, ReadingJobsTest::playing);
        // Play reads the page's lines in turn, then goes on on the next page.
        read.findViewById(R.id.image_listen_playAndStop).performClick();
        // Waits until the pager is on item 1 (the second page), that page is laid out and its
        // first line is highlighted.
        until(host, () -> pager.getCurrentItem() == 1 && shownPage(pager) != null && highlighted(shownPage(pager)) == 0);
        until(host, ReadingJobsTest::playing);
        // The same button stops playback.
        read.findViewById(R.id.image_listen_playAndStop).performClick();
        host.run(100);
        assertFalse(playing());
        // Repeat: a tap marks the start line, a second the end line; play reads that stretch
        // round and round (line 0 again after line 1, where the page would end).
        read.findViewById(R.id.image_reading_repeat).performClick();
        host.run(100);
        TextView top = (TextView) read.findViewById(R.id.tv_reading_detail_top);
        // In repeat mode, the top label first asks for the start line, then for the end line.
        assertEquals(read.getString(R.string.select_start_text), top.getText().toString());
        MyPageLayout second = shownPage(pager);
        // The stretch is chosen on the second page, the one now shown.
        second.getChildAt(0).performClick();
        assertEquals(read.getString(R.string.select_end_text), top.getText().toString());
        second.getChildAt(1).performClick();
        read.findViewById(R.id.image_listen_playAndStop).performClick();
        // The highlight must go 1, then 0, then 1 again, which shows the stretch wrapping around
        // rather than ending.
        until(host, () -> highlighted(second) == 1);
        until(host, () -> highlighted(second) == 0);
        until(host, () -> highlighted(second) == 1);
        // Repeat is clicked again before the contents are opened.
        read.findViewById(R.id.image_reading_repeat).performClick();
        host.run(100);
        // The contents (row 0 its title, then Module 1, Unit 1, Unit 2, Module 2, Unit 3) jump to
        // Unit 2's first page, the book's third; Unit 3 lies past the free pages.
        read.findViewById(R.id.image_toolbar_right).performClick();
        host.run(300);
        // The first RecyclerView found in the window's decor view, searched depth first, is taken
        // to be the contents list.
        RecyclerView contents = first(read.getWindow().getDecorView(), RecyclerView.class);
        row(host, contents, 3).performClick();
        // The pager moves to item 2.
        until(host, () -> pager.getCurrentItem() == 2);
        // Passes when no dialog was ever shown or the latest one is hidden.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        read.findViewById(R.id.image_toolbar_right).performClick();
        host.run(300);
        row(host, contents, 5).performClick();
        host.run(200);
        // The later row shows a dialog and leaves the pager on item 2.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, pager.getCurrentItem());
    }

    /**
     * Pre-order search: returns the root itself if it is of the type, otherwise the first match
     * among its descendants in child order, or null if there is none.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Waits until the list has a view holder for that adapter position, then returns its item
     * view. The test fails if no holder appears within until's 60 seconds.
     */
    private static View row(AppHost host, RecyclerView list, int position) throws Exception {
        until(host, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tapePlaysThePagesInTurnAndPauses() throws Exception {
        AppHost host = mainScreen();
        host.run(500);
        host.runUntil(NewMainActivity.class).findViewById(R.id.action_text_listen).performClick();
        ListenActivity tape = host.runUntil(ListenActivity.class);
        RecyclerView list = (RecyclerView) tape.findViewById(R.id.recycle);
        // The list must have more than one item before play is pressed.
        until(host, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        TextView now = (TextView) tape.findViewById(R.id.tv_listen_now);
        tape.findViewById(R.id.image_listen_playAndStop).performClick();
        // The label names the page being played, page 1 and then page 2, while the player is
        // running.
        until(host, () -> playing() && now.getText().toString().equals("正在播放：第1页"));
        until(host, () -> playing() && now.getText().toString().equals("正在播放：第2页"));
        tape.findViewById(R.id.image_listen_playAndStop).performClick();
        host.run(100);
        assertFalse(playing());
        // Pausing stops the player and switches the label to its paused form for the same page.
        assertEquals("已暂停：第2页", now.getText().toString());
    }

    /**
     * Waits 200 ms so the dialog can show, then clicks row item of the latest dialog's list.
     * Throws ClassCastException if the latest dialog is not a MaterialDialog.
     */
    private static void choose(AppHost host, int item) throws Exception {
        host.run(200);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        row(host, dialog.getRecyclerView(), item).performClick();
        host.run(200);
    }

    @Test
    public void dictationPlaysAUnitsWordsAtTheChosenPaceThenShowsTheAnswersAndStartsAgain() throws Exception {
        AppHost host = mainScreen();
        host.run(500);
        host.runUntil(NewMainActivity.class).findViewById(R.id.action_word_listen).performClick();
        WordListenActivity units = host.runUntil(WordListenActivity.class);
        RecyclerView list = (RecyclerView) units.findViewById(R.id.recycle);
        until(host, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // The word area of row 1 opens a dialog instead of the detail screen; the dialog is
        // dismissed, then row 0 is opened.
        row(host, list, 1).findViewById(R.id.constraint_listen_word).performClick();
        host.run(200);
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        row(host, list, 0).findViewById(R.id.constraint_listen_word).performClick();

        WordListenDetailActivity detail = host.runUntil(WordListenDetailActivity.class);
        TextView tips = (TextView) detail.findViewById(R.id.tv_ready_word_tips);
        // Waits for the ready tip before changing any settings.
        until(host, () -> tips.getText().toString().startsWith("准备好"));
        // Fast speed, then a 3 second interval; shuffled order.
        detail.findViewById(R.id.ll_listen_word_speed_timer).performClick();
        // Two dialogs appear in turn, so their choices are made one after the other: item 2 in the
        // first, then item 0 in the second.
        choose(host, 2);
        choose(host, 0);
        // The label joins both choices as speed and interval.
        assertEquals("1.2x / 3秒", ((TextView) detail.findViewById(R.id.tv_speed_time)).getText().toString());
        detail.findViewById(R.id.ll_listen_word_order).performClick();
        host.run(100);
        // One click switches the order label.
        assertEquals("乱序", ((TextView) detail.findViewById(R.id.tv_listen_word_order)).getText().toString());
        detail.findViewById(R.id.iv_listen_word_play_stop).performClick();
        until(host, ReadingJobsTest::playing);
        // The player runs at the chosen speed of 1.2, within 0.001.
        assertEquals(1.2f, PlaybackManager.getInstance().getPlayer().getSpeed(), 0.001f);
        TextView timer = (TextView) detail.findViewById(R.id.tv_timer_tips);
        until(host, () -> timer.getText().toString().equals("3秒"));
        // After the words have played, the complete screen takes over.
        until(host, () -> host.current() instanceof ListenCompleteActivity);

        ListenCompleteActivity complete = host.runUntil(ListenCompleteActivity.class);
        complete.findViewById(R.id.tv_check_word_answer).performClick();
        ListenResultActivity answers = host.runUntil(ListenResultActivity.class);
        RecyclerView rows = (RecyclerView) answers.findViewById(R.id.recycle);
        // Waits for exactly four result rows; the first row's text starts with "1.".
        until(host, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        assertTrue(((TextView) row(host, rows, 0).findViewById(R.id.tv_listen_result)).getText().toString().startsWith("1."));
        // Finishing the results screen returns to the complete screen, where listening again
        // reopens the detail screen.
        answers.finish();
        host.run(200);
        complete.findViewById(R.id.tv_listen_again).performClick();
        host.runUntil(WordListenDetailActivity.class);
    }
}
