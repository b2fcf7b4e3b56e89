package com.king.reading.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.king.reading.AppHost;
import com.king.reading.R;
import com.king.reading.TestServer;
import com.king.reading.application.SysApplication;
import com.king.reading.dao.CourseInforProcess;
import com.king.reading.data.DialogButtonConfig;
import com.king.reading.data.Follow;
import com.king.reading.data.RoleAct;
import com.king.reading.data.RoleElement;
import com.king.reading.fragment.TerCatalagueFragment;
import com.king.reading.util.Configure;
import com.king.reading.util.MediaPlayerUtil;
import com.king.reading.widget.PageLayout;
import com.king.reading.util.Utils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older version's learning screens, reached from its launcher on a course installed from the
 * stand-in server the way the course grid installs it.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderLearningTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Starts the app from its launcher as a new user would: the guide, login, the first edition,
     * the first course downloaded and chosen; returns the main shell it opens.
     */
    private static MainActivity start(AppHost host) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        host.launch(LaunchActivity.class);
        // runUntil waits up to ten seconds for the screen to be on top, and otherwise fails with
        // the list of opened activities.
        GuideActivity guide = host.runUntil(GuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.gvp_guide)).setCurrentItem(4);
        // The pager is moved to index 4, the fifth page, and given 200 ms to settle before its
        // confirm button is tapped.
        host.run(200);
        guide.findViewById(R.id.btn_item_confirm).performClick();
        // The user name typed next is a phone that TestServer.newUser has just registered with the
        // password secret1, the same one typed into the form.
        LoginActivity login = host.runUntil(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(TestServer.newUser());
        ((EditText) login.findViewById(R.id.et_psw)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        Activity editions = host.runUntil(Edition_ListActivity.class);
        // The edition list is filled from a server reply; without this wait getChildAt(0) can be
        // null, since a ListView has children only once it is laid out with data.
        host.run(1000);
        ((ListView) editions.findViewById(R.id.list_edition)).getChildAt(0).performClick();
        CourseListActivity courses = host.runUntil(CourseListActivity.class);
        host.run(1500);
        GridView grid = (GridView) courses.findViewById(R.id.gv_course);
        // The first tap on the first course starts its download, and 4 s are allowed for it; the
        // second tap, on the downloaded course, opens the main shell.
        grid.getChildAt(0).performClick();
        host.run(4000);
        grid.getChildAt(0).performClick();
        MainActivity main = host.runUntil(MainActivity.class);
        host.run(1000);
        return main;
    }

    /**
     * Starts from the fragment in the container, then lets every added, unhidden fragment among
     * the five tags replace it, so the last match in the array wins: with learningCatalogue and
     * terCatalague both visible, terCatalague is returned. Returns null if none is found.
     */
    private static Fragment shown(Activity activity, int container) {
        Fragment fragment = activity.getFragmentManager().findFragmentById(container);
        for (String tag : new String[]{"readingCatalogue", "listenCatalogue", "learningCatalogue", "terCatalague", "mySelf"}) {
            Fragment f = activity.getFragmentManager().findFragmentByTag(tag);
            if (f != null && f.isAdded() && !f.isHidden()) {
                fragment = f;
            }
        }
        return fragment;
    }

    /** Taps the first section (the first child of the first group) of the catalogue on show. */
    private static void openFirstSection(AppHost host, MainActivity main) {
        ExpandableListView list = (ExpandableListView) shown(main, R.id.rl_main_catalogue).getView().findViewById(R.id.expandableListView_content);
        // With the first group expanded, flat position 0 is its header and position 1 its first
        // child, which is the row tapped; 500 ms are then run for what it opens.
        list.performItemClick(list.getChildAt(1), 1, 0);
        host.run(500);
    }

    @Test
    public void mainShellSwitchesTabsAndUpdatesTheResourcePack() {
        AppHost host = new AppHost();
        MainActivity main = start(host);
        assertEquals("ReadingCatalogueFragment", shown(main, R.id.rl_main_catalogue).getClass().getSimpleName());
        main.findViewById(R.id.relativeLayout_listen).performClick();
        host.run(300);
        assertEquals("ListenCatalogueFragment", shown(main, R.id.rl_main_catalogue).getClass().getSimpleName());
        main.findViewById(R.id.relativeLayout_personal).performClick();
        host.run(300);
        assertEquals("Myself_Fragment", shown(main, R.id.rl_main_catalogue).getClass().getSimpleName());
        main.findViewById(R.id.relativeLayout_learn).performClick();
        host.run(300);
        assertEquals("LearningCatalogueFragment", shown(main, R.id.rl_main_catalogue).getClass().getSimpleName());
        openFirstSection(host, main);
        assertEquals("TerCatalagueFragment", shown(main, R.id.rl_main_catalogue).getClass().getSimpleName());
        main.findViewById(R.id.ib_tc_back).performClick();
        host.run(300);
        assertEquals("LearningCatalogueFragment", shown(main, R.id.rl_main_catalogue).getClass().getSimpleName());
        // Back leaves the third level; once it is gone, back asks to press again to exit.
        openFirstSection(host, main);
        // onKeyDown is called directly rather than through a dispatched event, and the toast after
        // the second back is read with no looper run in between.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.run(300);
        assertEquals("LearningCatalogueFragment", shown(main, R.id.rl_main_catalogue).getClass().getSimpleName());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        // The server publishes a new course pack: the next start offers it, downloads and installs it.
        TestServer.get().legacy.release("1.1");
        // The shell is finished and the launcher started again, as a fresh start would; AppHost
        // closes the finished shell on its next step.
        main.finish();
        host.launch(LaunchActivity.class);
        MainActivity again = host.runUntil(MainActivity.class);
        // 1500 ms let the update check reach the server, which now has 1.1, and show the offer
        // dialog, whose positive button accepts it.
        host.run(1500);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 5 s cover the pack's download and install; both the stored Version preference and course
        // 2001's record must then read 1.1.
        host.run(5000);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1.1", Utils.sharePreGet(again, "Version"));
        assertEquals("1.1", new CourseInforProcess(again).get("2001").getVersion());
    }

    /**
     * NATIVE graphics mode makes drawing into a Bitmap produce real pixels, which the dark-pixel
     * count below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageReaderPlaysTapAreasAndReadsAllPages() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        AppHost host = new AppHost();
        MainActivity main = start(host);
        // The catalogue's pinned header shows its module's title (dark text on its left half).
        ExpandableListView list = (ExpandableListView) shown(main, R.id.rl_main_catalogue).getView().findViewById(R.id.expandableListView_content);
        Bitmap drawn = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(drawn));
        int dark = 0;
        // Counts pixels whose red channel is below 0x80 in the left half, over the first row's
        // height; for a list 720 px wide, columns 0 to 359 are examined.
        for (int x = 0; x < drawn.getWidth() / 2; x++) {
            for (int y = 0; y < list.getChildAt(0).getHeight(); y++) {
                dark += Color.red(drawn.getPixel(x, y)) < 0x80 ? 1 : 0;
            }
        }
        assertTrue(dark > 0);
        openFirstSection(host, main);
        ReadingActivity reading = host.runUntil(ReadingActivity.class);
        host.run(500);
        ViewPager pager = (ViewPager) reading.findViewById(R.id.rvp_reading_page);
        // More than one page is needed for auto-play to move on; page 0's background bitmap shows
        // its image has loaded, and its tag is the PageLayout holding the tap areas.
        assertTrue(pager.getAdapter().getCount() > 1);
        assertTrue(((BitmapDrawable) pager.findViewById(0).getBackground()).getBitmap().getWidth() > 0);
        PageLayout page = (PageLayout) pager.findViewById(0).getTag();
        assertTrue(page.getConfigs().size() > 0);
        DialogButtonConfig area = page.getConfigs().get(0);
        int children = page.getChildCount();
        // Area coordinates are fractions of the page: an area at x 0.1 with width 0.2 on a 1000 px
        // page is tapped at (0.1 + 0.1) × 1000 = 200 px.
        float x = (area.getX() + area.getWidth() / 2) * page.getWidth();
        float y = (area.getY() + area.getHeight() / 2) * page.getHeight();
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The tap adds one child view and starts its sound; after 600 ms, longer than the 400 ms
        // sound, the child has to be gone again.
        assertEquals(children + 1, page.getChildCount());
        assertTrue(MediaPlayerUtil.getInstance().isPlaying());
        host.run(600);
        assertEquals(children, page.getChildCount());

        reading.findViewById(R.id.ib_reading_play).performClick();
        // Auto-play is given 500 ms per area plus 2 s, so 6 areas get 5000 ms, and the pager must
        // have moved past page 0 by then.
        host.run(500 * page.getConfigs().size() + 2000);
        assertTrue(pager.getCurrentItem() >= 1);
    }

    @Test
    public void listeningPlaysTickedSectionsPausesAndLoops() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        AppHost host = new AppHost();
        MainActivity main = start(host);
        main.findViewById(R.id.relativeLayout_listen).performClick();
        host.run(300);
        Fragment listen = shown(main, R.id.rl_main_catalogue);
        View play = listen.getView().findViewById(R.id.ib_listen_play);
        // The play button stays invisible until a section is ticked; row 1 is the first section
        // under the first group.
        assertEquals(View.INVISIBLE, play.getVisibility());
        ExpandableListView list = (ExpandableListView) listen.getView().findViewById(R.id.el_listen_content);
        list.getChildAt(1).findViewById(R.id.chk_icc_selected).performClick();
        host.run(100);
        assertEquals(View.VISIBLE, play.getVisibility());

        play.performClick();
        // Playback starts only once the sections load, so this loop polls for up to 100 × 50 ms =
        // 5 s.
        for (int i = 0; i < 100 && !MediaPlayerUtil.getInstance().isPlaying(); i++) {
            host.run(50);
        }
        assertTrue(MediaPlayerUtil.getInstance().isPlaying());
        play.performClick();
        // The tag holds the play state that the later checks rely on: 2 after a pause, 0 once a
        // single play has ended, 1 while still playing in loop mode.
        assertEquals(2, play.getTag());
        host.run(1000);
        assertFalse(MediaPlayerUtil.getInstance().isPlaying());
        play.performClick();
        assertTrue(MediaPlayerUtil.getInstance().isPlaying());
        // Single mode: the section is played once.
        long begun = System.currentTimeMillis();
        // Waits up to 600 × 100 ms = 60 s for the tag to reach 0; Integer.valueOf(0).equals also
        // copes with a null tag.
        for (int i = 0; i < 600 && !Integer.valueOf(0).equals(play.getTag()); i++) {
            host.run(100);
        }
        assertEquals(0, play.getTag());

        // Loop mode: it goes on past the section's end.
        listen.getView().findViewById(R.id.tv_listen_tips).performClick();
        assertTrue(Utils.sharePreGetBoolean(main, "listenMode"));
        play.performClick();
        // Runs half as long again as the single play took from begun: if that took 4000 ms, 6000
        // ms are run, by which a single pass would have ended, so tag 1 shows it is looping.
        host.run((System.currentTimeMillis() - begun) * 3 / 2);
        assertEquals(1, play.getTag());
    }

    @Test
    public void listeningSkipsAPageWithNoSounds() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        AppHost host = new AppHost();
        MainActivity main = start(host);
        // The first section's first page has no tap areas; its second page is played.
        java.nio.file.Path page = new File(Configure.folder_Res, "2001/page001/page001.xml").toPath();
        // The page file is swapped for one with no elements, and the original is written back in
        // finally, so a failed assertion still leaves the installed course as it was for later
        // tests.
        byte[] kept = Files.readAllBytes(page);
        Files.write(page, "<page number=\"1\">\n</page>\n".getBytes());
        try {
            main.findViewById(R.id.relativeLayout_listen).performClick();
            host.run(300);
            View listen = shown(main, R.id.rl_main_catalogue).getView();
            ((ExpandableListView) listen.findViewById(R.id.el_listen_content)).getChildAt(1).findViewById(R.id.chk_icc_selected).performClick();
            host.run(100);
            listen.findViewById(R.id.ib_listen_play).performClick();
            for (int i = 0; i < 100 && !MediaPlayerUtil.getInstance().isPlaying(); i++) {
                host.run(50);
            }
            assertTrue(MediaPlayerUtil.getInstance().isPlaying());
        } finally {
            Files.write(page, kept);
        }
    }

    /** Opens the third level of the first section on the learning tab. */
    private static TerCatalagueFragment thirdLevel(AppHost host, MainActivity main) {
        main.findViewById(R.id.relativeLayout_learn).performClick();
        host.run(300);
        openFirstSection(host, main);
        return (TerCatalagueFragment) shown(main, R.id.rl_main_catalogue);
    }

    @Test
    public void followReadingRecordsScoresAndKeepsTheRecord() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        AppHost host = new AppHost();
        MainActivity main = start(host);
        TerCatalagueFragment third = thirdLevel(host, main);
        GridView follows = (GridView) third.getView().findViewById(R.id.gv_tc_follow_content);
        follows.performItemClick(follows.getChildAt(0), 0, 0);
        FollowActivity2 follow = host.runUntil(FollowActivity2.class);
        host.run(500);
        ListView lines = (ListView) follow.findViewById(R.id.lv_follow_content);
        View row = lines.getChildAt(0);
        row.findViewById(R.id.pb_ilfc_sound).performClick();
        host.run(1000);
        // A recording stopped by its button before its time is scored, and its recording plays back.
        row.findViewById(R.id.pb_ilfc_record).performClick();
        host.run(600);
        row.findViewById(R.id.pb_ilfc_record).performClick();
        // 1000 ms let the recording that was stopped early be scored before the score view has to
        // show.
        host.run(1000);
        assertEquals(View.VISIBLE, row.findViewById(R.id.crb_ilfc_score).getVisibility());
        row.findViewById(R.id.pb_ilfc_playback).performClick();
        assertTrue(MediaPlayerUtil.getInstance().isPlaying());
        host.run(1000);
        // Play-all plays and records each sentence in turn, then stops by itself.
        View playAll = follow.findViewById(R.id.ib_follow_playAll);
        playAll.performClick();
        // The button's Boolean tag is true while play-all runs; polling lasts up to 300 × 100 ms =
        // 30 s.
        for (int i = 0; i < 300 && (Boolean) playAll.getTag(); i++) {
            host.run(100);
        }
        assertFalse((Boolean) playAll.getTag());
        // The last row is built through the adapter with no convertView, because it may be
        // scrolled out of the ListView's children.
        View last = lines.getAdapter().getView(lines.getCount() - 1, null, lines);
        assertEquals(View.VISIBLE, last.findViewById(R.id.crb_ilfc_score).getVisibility());

        // A recording under way when the screen is left is dropped.
        int records = ((Follow) lines.getAdapter().getItem(0)).getRecordCount();
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.pb_ilfc_record).performClick();
        host.run(600);
        follow.finish();
        follows.performItemClick(follows.getChildAt(0), 0, 0);
        FollowActivity2 again = host.runUntil(FollowActivity2.class);
        host.run(500);
        ListView savedLines = (ListView) again.findViewById(R.id.lv_follow_content);
        assertEquals(View.VISIBLE, savedLines.getChildAt(0).findViewById(R.id.crb_ilfc_score).getVisibility());
        assertEquals(records, ((Follow) savedLines.getAdapter().getItem(0)).getRecordCount());
    }

    @Test
    public void rolePlayCountsDownActsAndShowsTheResult() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        AppHost host = new AppHost();
        MainActivity main = start(host);
        TerCatalagueFragment third = thirdLevel(host, main);
        // Switching to role acts and tapping the first one opens the role chooser dialog; the
        // first role is picked and its title kept to check the scores later.
        third.getView().findViewById(R.id.tv_tc_switch_act).performClick();
        GridView plays = (GridView) third.getView().findViewById(R.id.gv_tc_roleact_content);
        plays.performItemClick(plays.getChildAt(0), 0, 0);
        host.run(300);
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        GridView roles = (GridView) choose.findViewById(R.id.gv_dcr_roles);
        roles.getChildAt(0).performClick();
        String role = ((TextView) roles.getChildAt(0).findViewById(R.id.tv_idgr_title)).getText().toString();
        choose.findViewById(R.id.btn_dcr_start).performClick();
        RoleActActivity act = host.runUntil(RoleActActivity.class);
        host.run(1500);
        act.findViewById(R.id.ib_roleact_stop).performClick();
        AlertDialog stop = ShadowAlertDialog.getLatestAlertDialog();
        // Stop raises a dialog whose continue button resumes the play; up to 600 × 100 ms = 60 s
        // are then run for the result screen.
        stop.findViewById(R.id.btn_ras_continue).performClick();
        for (int i = 0; i < 600 && !(host.current() instanceof RoleActResultActivity); i++) {
            host.run(100);
        }
        RoleActResultActivity result = host.runUntil(RoleActResultActivity.class);
        // The chosen role's lines were recorded and scored; the others' were played.
        for (RoleAct turn : SysApplication.getInstance().getRoleActs()) {
            for (RoleElement line : turn.getElements()) {
                // A line has a score above 0 exactly when its turn's role is the one chosen; the
                // failure message names the role and the line's text.
                assertEquals(turn.getRole() + ": " + line.getText(), role.equals(turn.getRole()), line.getScore() > 0);
            }
        }
        String praise = ((TextView) result.findViewById(R.id.tv_rar_praise)).getText().toString();
        assertTrue(praise.length() > 0);

        // A full score is praised in the top band.
        RoleActResultActivity full = Robolectric.buildActivity(RoleActResultActivity.class,
                new Intent(main, RoleActResultActivity.class).putExtra("RoleActScore", 100f)).setup().get();
        assertEquals(full.getResources().getStringArray(R.array.role_act_encourages)[4],
                ((TextView) full.findViewById(R.id.tv_rar_praise)).getText().toString());
    }

    @Test
    public void meTabOpensItsRows() {
        AppHost host = new AppHost();
        MainActivity main = start(host);
        main.findViewById(R.id.relativeLayout_personal).performClick();
        host.run(300);
        ListView rows = (ListView) shown(main, R.id.rl_main_catalogue).getView().findViewById(R.id.lv_myself);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        host.runUntil(PersonalCenterActivity.class);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        host.runUntil(CourseListActivity.class);
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        host.runUntil(PurchaseActivity.class);
        rows.performItemClick(rows.getChildAt(4), 4, 4);
        host.runUntil(FeedbackActivity.class);
        rows.performItemClick(rows.getChildAt(5), 5, 5);
        // Row 5's dial request is read from the queue at once, before any host.run lets AppHost's
        // step take started activities off it.
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
        rows.performItemClick(rows.getChildAt(6), 6, 6);
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        // Row 7 is built through the adapter, since it may lie past the visible children; its
        // detail text must begin with V and a space.
        assertTrue(((TextView) rows.getAdapter().getView(7, null, rows).findViewById(R.id.tv_detail_myself)).getText().toString().startsWith("V "));
    }
}
