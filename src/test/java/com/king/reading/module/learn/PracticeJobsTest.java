/*
 * Drives the app's practice features end to end under Robolectric against the shared test server.
 * Each test makes a fresh server account, logs it in through mainScreen, clicks from the main
 * screen into one feature and asserts on the activities, views and dialogs it reaches. Before each
 * test, FileDownloader's service binder is registered with the shadow application, and every media
 * source is made to report a short length, so downloads and playback can go ahead. The helpers all
 * and text search view trees by id and read labels. waitFor, chooseRole and stopDialog advance the
 * host's looper until a condition holds or the latest dialog can be answered, so the tests depend
 * on which dialog was shown last.
 */
package com.king.reading.module.learn;

import android.Manifest;
import android.content.ComponentName;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.reading.AppHost;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.common.player.PlaybackManager;
import com.king.reading.TestServer;
import com.king.reading.base.activity.WebActivity;
import com.king.reading.module.NewMainActivity;
import com.king.reading.module.extension.AddExtensionActivity;
import com.king.reading.module.extension.ExtensionActivity;
import com.king.reading.module.learn.breakthrough.BreakThroughActivity;
import com.king.reading.module.learn.breakthrough.BreakThroughDetailActivity;
import com.king.reading.module.learn.breakthrough.BreakThroughResultActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.king.reading.module.learn.breakthrough.BreakThroughSortListActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.king.reading.module.learn.roleplay.ListenMusicService;
import com.king.reading.module.learn.roleplay.RolePlayScoreActivity;
import com.king.reading.module.learn.roleplay.RolePlayingDetailActivity;
import com.king.reading.module.learn.roleplay.RolePlayingActivity;
import com.king.reading.module.learn.roleplay.RolePlayingChoiceActivity;
import com.king.reading.ddb.Score;
import com.king.reading.repository.ReadAfterMeRepo;
import com.king.reading.repository.UserRepository;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Break-through, ranking, role play and after-school courses, from the main screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {

    @BeforeClass
    public static void startServer() {
        // Called only for its effect; the returned server is not kept, and every later use goes
        // through TestServer.get() again.
        TestServer.get();
    }

    /** Robolectric binds no service: hand FileDownloader the binder its service gives. */
    @Before
    public void bindDownloadService() {
        // The same intent is used to create the service and to call onBind, so the binder
        // registered below is the one that service hands out for that intent.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get();
        // After this, a bindService call for that component name receives this binder, letting
        // FileDownloader connect in the test process.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class), service.onBind(bind));
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                // Every data source reports a 300 ms duration and no preparation delay, so a
                // played sound finishes within a few looper runs.
                return new ShadowMediaPlayer.MediaInfo(300, 0);
            }
        });
    }

    /**
     * Creates a new server account, sets its book to 2001 and its VIP flag to 1 or 0, logs in with
     * the password "secret1" (await blocks until the login completes), then launches
     * NewMainActivity and runs the looper for 300 ms. The account is edited before the login so
     * the values are in place when the login is answered.
     */
    private static AppHost mainScreen(boolean vip) {
        AppHost host = new AppHost();
        String phone = TestServer.newUser();
        Accounts.Account account = TestServer.get().accounts.byPhone(phone);
        account.usingBook = 2001;
        account.vip = vip ? 1 : 0;
        TestServer.await(UserRepository.getInstance().loginWithPassword(phone, "secret1").toMaybe());
        host.launch(NewMainActivity.class);
        host.run(300);
        return host;
    }

    /** Every view under root whose id is the given one, in layout order. */
    static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void breakThroughMissionIsReadScoredAndItsStarsSubmitted() {
        // The user is not a VIP, which the locked-mission check below relies on.
        AppHost host = mainScreen(false);
        host.current().findViewById(R.id.action_follow_read).performClick();
        BreakThroughActivity list = host.runUntil(BreakThroughActivity.class);
        host.run(1500);
        View root = list.findViewById(R.id.recycle);
        List<View> missions = all(root, R.id.tv_breakthrough_sub_mission);
        // These values come from the mission list as it is laid out after the 1500 ms run.
        assertEquals("Unit 1 打招呼", text(missions.get(0)));
        assertEquals("未获得", text(all(root, R.id.tv_breakthrough_sub_star).get(0)));
        // Not a VIP: a mission of the second part opens the VIP prompt, not the practice.
        ((View) missions.get(2).getParent()).performClick();
        host.run(300);
        // The click leaves the list activity in front; only a dialog appears.
        assertTrue(host.current() instanceof BreakThroughActivity);
        AlertDialog vip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(vip.isShowing());
        // The dialog is recognised by its title, which must equal the string resource.
        assertEquals(list.getString(R.string.util_vip_title), shadowOf(vip).getTitle().toString());
        vip.dismiss();
        ((View) missions.get(0).getParent()).performClick();
        BreakThroughDetailActivity detail = host.runUntil(BreakThroughDetailActivity.class);
        host.run(500);
        // The word's own sound plays.
        detail.findViewById(R.id.imageButton_play).performClick();
        // waitFor fails the test if the player has not started within 8 seconds.
        waitFor(host, () -> PlaybackManager.getInstance().getPlayer() != null && PlaybackManager.getInstance().getPlayer().isPlaying(), 8000);
        // Three passes: record, play back and move forward for each of three words.
        for (int word = 0; word < 3; word++) {
            // The mic starts the recording, which ends by itself at the word's time.
            detail.findViewById(R.id.image_roleplay_vioce).performClick();
            // Polls the looper in 100 ms slices until the result label ends with "分" or 8 seconds
            // of wall-clock time pass; the assert below then fails on timeout.
            long end = System.currentTimeMillis() + 8000;
            while (!text(detail.findViewById(R.id.tv_record_result)).endsWith("分") && System.currentTimeMillis() < end) {
                host.run(100);
            }
            assertTrue(text(detail.findViewById(R.id.tv_record_result)).endsWith("分"));
            // The recording plays back: no "no recording yet" message.
            ShadowToast.reset();
            detail.findViewById(R.id.imageButton_try).performClick();
            host.run(100);
            // A null toast means no toast has been shown since the reset just above.
            assertNull(ShadowToast.getLatestToast());
            detail.findViewById(R.id.imageView_forward).performClick();
            host.run(100);
        }
        detail.findViewById(R.id.textView_finish).performClick();
        BreakThroughResultActivity result = host.runUntil(BreakThroughResultActivity.class);
        host.run(300);
        List<View> scores = all(result.findViewById(R.id.recycle_breakthrough_score_detail), R.id.tv_breakthrough_score);
        // One score row for each of the three recorded words.
        assertEquals(3, scores.size());
        assertTrue(text(scores.get(0)).endsWith("分"));
        result.findViewById(R.id.tv_breakthrough_go_on).performClick();
        host.runUntil(BreakThroughActivity.class);
        // Gives the list 2000 ms to reload after coming back.
        host.run(2000);
        // The first mission's star label now begins with "x" and the header total is no longer
        // "0", which shows the stars were submitted.
        assertTrue(text(all(root, R.id.tv_breakthrough_sub_star).get(0)).startsWith("x"));
        assertNotEquals("0", text(list.findViewById(R.id.tv_breakthrough_header_totalStar)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void breakThroughWordShowsItsPictureAndTurningHidesItsProgress() {
        AppHost host = mainScreen(false);
        host.current().findViewById(R.id.action_follow_read).performClick();
        BreakThroughActivity list = host.runUntil(BreakThroughActivity.class);
        host.run(1500);
        ((View) all(list.findViewById(R.id.recycle), R.id.tv_breakthrough_sub_mission).get(0).getParent()).performClick();
        BreakThroughDetailActivity detail = host.runUntil(BreakThroughDetailActivity.class);
        // The picture is encrypted with the book key, as the page images are.
        waitFor(host, () -> ((ImageView) detail.findViewById(R.id.image_follow_word)).getDrawable() != null, 8000);
        host.run(500);
        // Starting a recording shows the progress wheel.
        detail.findViewById(R.id.image_roleplay_vioce).performClick();
        host.run(300);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.progress_wheel).getVisibility());
        detail.findViewById(R.id.imageView_forward).performClick();
        host.run(500);
        // Moving to the next word while recording leaves the wheel invisible.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.progress_wheel).getVisibility());
    }

    @Test
    public void rankingPutsOwnRowFirstAndMedalsOnTopThree() {
        // Three other users each submit a Score whose second value is 3, 2 and then 1, so the
        // ranking has three entries ahead of the tested user.
        for (int i = 0; i < 3; i++) {
            String phone = TestServer.newUser();
            TestServer.get().accounts.byPhone(phone).usingBook = 2001;
            // Each score is submitted right after that user's login, through the same
            // UserRepository instance.
            TestServer.await(UserRepository.getInstance().loginWithPassword(phone, "secret1").toMaybe());
            TestServer.await(new ReadAfterMeRepo(UserRepository.getInstance()).submitScore(3, new Score(1001, 3 - i)));
        }
        // The VIP user logs in last, so it is the user whose ranking is shown.
        AppHost host = mainScreen(true);
        host.current().findViewById(R.id.action_follow_read).performClick();
        BreakThroughActivity list = host.runUntil(BreakThroughActivity.class);
        host.run(1000);
        list.findViewById(R.id.tv_breakthrough_header_appraise).performClick();
        BreakThroughSortListActivity sort = host.runUntil(BreakThroughSortListActivity.class);
        host.run(1500);
        View root = sort.findViewById(R.id.recycle);
        // Exactly one row carries the own-row marker.
        assertEquals(1, all(root, R.id.image_breakthrough_sort_mine).size());
        // The first row is the user's own: no stars yet.
        assertEquals("0", text(all(root, R.id.tv_breakthrough_sort_star).get(0)));
        // Exactly three medal images appear, one for each of the three users who scored.
        assertEquals(3, all(root, R.id.image_breakthrough_sort_top).size());
    }

    @Test
    public void rolePlayGoesFromUnitsThroughTheDialogueToTheScore() {
        // The user is a VIP. The storage and recording permissions are granted before the
        // role-play screen opens, so recording can start.
        AppHost host = mainScreen(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        host.current().findViewById(R.id.extension_role_play).performClick();
        RolePlayingActivity units = host.runUntil(RolePlayingActivity.class);
        host.run(1500);
        all(units.findViewById(R.id.recycle), R.id.card_unit).get(0).performClick();
        RolePlayingChoiceActivity books = host.runUntil(RolePlayingChoiceActivity.class);
        host.run(1500);
        List<View> titles = all(books.findViewById(R.id.recycle), R.id.tv_rolePlay_unitDetail_title);
        assertEquals("Meeting Friends", text(titles.get(0)));
        titles.get(0).performClick();
        // Index 1 picks the second entry of the role dialog.
        chooseRole(host, 1);
        RolePlayingDetailActivity dialogue = host.runUntil(RolePlayingDetailActivity.class);
        // Amy's line plays, then Tom's (the user's) is counted in and recorded, holding the audio focus.
        waitFor(host, () -> dialogue.findViewById(R.id.progress_wheel).getVisibility() == View.VISIBLE, 15000);
        Intent started;
        // Started services are taken off the shadow's queue in order, skipping the others, until
        // the start intent of ListenMusicService appears.
        while (!(started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).getComponent()
                .getClassName().equals(ListenMusicService.class.getName())) {
        }
        // Robolectric does not run started services by itself, so the service is built with the
        // captured intent and given onStartCommand with flags 0 and start id 1.
        ServiceController<ListenMusicService> music = Robolectric.buildService(ListenMusicService.class, started).create().startCommand(0, 1);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The service's last audio focus request asked for transient focus.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, shadowOf(audio).getLastAudioFocusRequest().durationHint);
        // Stop, restart as Amy: the first line is now the user's and is recorded at once.
        stopDialog(host, dialogue, R.id.btn_role_restart);
        // The restart stopped ListenMusicService.
        assertEquals(ListenMusicService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        music.destroy();
        // Destroying the service abandons focus with the same listener it requested with.
        assertEquals(shadowOf(audio).getLastAudioFocusRequest().listener, shadowOf(audio).getLastAbandonedAudioFocusListener());
        // Index 0 picks the first role.
        chooseRole(host, 0);
        waitFor(host, () -> dialogue.findViewById(R.id.progress_wheel).getVisibility() == View.VISIBLE, 5000);
        // The dialogue's first row contains one avatar view.
        assertEquals(1, all(((ViewGroup) dialogue.findViewById(R.id.recycle)).getChildAt(0), R.id.image_rolePlay_avatar).size());
        stopDialog(host, dialogue, R.id.btn_role_continue);
        // Polls for up to 40 seconds of wall-clock time while the dialogue plays out; runUntil
        // below then takes the score screen.
        long end = System.currentTimeMillis() + 40000;
        while (!(host.current() instanceof RolePlayScoreActivity) && System.currentTimeMillis() < end) {
            host.run(200);
        }
        RolePlayScoreActivity score = host.runUntil(RolePlayScoreActivity.class);
        host.run(300);
        // The expression image has a drawable once the score screen is shown.
        assertTrue(((ImageView) score.findViewById(R.id.image_rolePlay_expression)).getDrawable() != null);
        // Every line recorded counts, those broken off (Tom's, then Amy's first) with no score.
        assertTrue(score.getIntent().getFloatExtra("score", 0) > 0);
        // "Continue" with Tom again: Amy's line opens the dialogue; "exit" leaves it for the play books.
        score.findViewById(R.id.tv_role_continue).performClick();
        // Picks the second role again for the new run.
        chooseRole(host, 1);
        RolePlayingDetailActivity again = host.runUntil(RolePlayingDetailActivity.class);
        // Waits until the dialogue list has at least one row before checking it.
        waitFor(host, () -> ((ViewGroup) again.findViewById(R.id.recycle)).getChildCount() > 0, 5000);
        // This time the first row has no avatar view.
        assertEquals(0, all(((ViewGroup) again.findViewById(R.id.recycle)).getChildAt(0), R.id.image_rolePlay_avatar).size());
        stopDialog(host, again, R.id.btn_role_exit);
        host.run(200);
        // Exiting returns to the same choice activity instance that was opened earlier.
        assertEquals(books, host.current());
    }

    @Test
    public void backFromTheRolePlayScoreOpensThatUnitsPlayBooks() {
        // Opens the score screen directly through the router with a score of 90, the value 103,
        // the title "Colour Game" and two names, without playing a dialogue.
        AppHost host = mainScreen(true);
        AppRouter.getInstance().navigateToRolePlayResult(90f, 103, "Colour Game", new ArrayList<>(Arrays.asList("Sarah", "Mike")));
        host.runUntil(RolePlayScoreActivity.class).findViewById(R.id.image_toolbar_left).performClick();
        RolePlayingChoiceActivity books = host.runUntil(RolePlayingChoiceActivity.class);
        host.run(1500);
        List<View> titles = all(books.findViewById(R.id.recycle), R.id.tv_rolePlay_unitDetail_title);
        // The choice screen lists only the one title passed to the score screen.
        assertEquals(1, titles.size());
        assertEquals("Colour Game", text(titles.get(0)));
    }

    /** Back on the dialogue opens the stop dialog; one of its buttons is clicked. */
    private static void stopDialog(AppHost host, RolePlayingDetailActivity dialogue, int button) {
        // Back opens the stop dialog. The wait below only accepts a showing dialog that contains
        // the continue button, so any other latest dialog is not mistaken for it, and the test
        // fails after 5 seconds.
        dialogue.onBackPressed();
        waitFor(host, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_role_continue) != null, 5000);
        // The button is looked up by id inside that dialog, so it must be one of the stop dialog's
        // own buttons.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static void chooseRole(AppHost host, int index) {
        // The 100 ms run lets the role dialog show before it is read.
        host.run(100);
        // Throws ClassCastException if the latest dialog is not a MaterialDialog. The index is
        // 0-based, and the positive button confirms the selection.
        MaterialDialog roles = (MaterialDialog) ShadowDialog.getLatestDialog();
        roles.setSelectedIndices(new Integer[]{index});
        roles.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * The deadline is wall-clock time and the looper advances in 100 ms slices. The final assert
     * checks the condition once more, so with millis 0 the condition is checked without running
     * the looper, and the test fails if it is false.
     */
    private static void waitFor(AppHost host, java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            host.run(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void afterSchoolCoursesCanBeAddedAndRemoved() {
        // The user is not a VIP.
        AppHost host = mainScreen(false);
        host.current().findViewById(R.id.extension_lesson).performClick();
        ExtensionActivity courses = host.runUntil(ExtensionActivity.class);
        host.run(1500);
        List<View> tiles = all(courses.findViewById(R.id.recycle), R.id.card_extension);
        int before = tiles.size();
        // The last tile opens the screen for adding courses.
        tiles.get(before - 1).performClick();
        AddExtensionActivity add = host.runUntil(AddExtensionActivity.class);
        host.run(1500);
        List<View> buttons = all(add.findViewById(R.id.recycle), R.id.tv_addmodule_add);
        // The add screen lists exactly four course buttons.
        assertEquals(4, buttons.size());
        String was = text(buttons.get(0));
        buttons.get(0).performClick();
        host.run(1000);
        // Clicking the first button changes its label, which toggles that course.
        assertTrue(!was.equals(text(buttons.get(0))));
        add.onBackPressed();
        host.runUntil(ExtensionActivity.class);
        host.run(1500);
        int after = all(courses.findViewById(R.id.recycle), R.id.card_extension).size();
        // If the first label was "添加", the course was added and the tile count grows by one;
        // otherwise it shrinks by one. For example, 3 tiles before become 4 after an add or 2
        // after a removal.
        assertEquals(was.equals("添加") ? before + 1 : before - 1, after);
        // The course added opens its page.
        all(courses.findViewById(R.id.recycle), R.id.card_extension).get(0).performClick();
        // The first tile opens a WebActivity whose title and url come from its intent extras.
        WebActivity page = host.runUntil(WebActivity.class);
        assertEquals("自然拼读", page.getIntent().getStringExtra("title"));
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/web/course-1.html"));
    }
}
