package com.king.reading.module.learn;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
        TestServer.get();
    }

    @Before
    public void audio() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(2000, 0);
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    private static AppHost mainScreen() {
        AppHost host = new AppHost();
        String phone = TestServer.newUser();
        standin.Accounts.Account account = TestServer.get().accounts.byPhone(phone);
        account.nickname = "小明";
        account.school = "实验小学";
        account.nameOfClass = "三年级二班";
        account.usingBook = 2001;
        TestServer.await(UserRepository.getInstance().loginWithPassword(phone, "secret1").toMaybe());
        SPUtils.getInstance().put("AppPolicyAgreeFlag", true);
        SPUtils.getInstance().put("versioncode", SdkBootstrap.versionCode);
        host.launch(SplashActivity.class);
        host.runUntil(NewMainActivity.class);
        return host;
    }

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

    private static void until(AppHost host, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            host.run(50);
        }
        assertTrue("timed out; player " + PlaybackManager.getInstance().getPlayer()
                + (PlaybackManager.getInstance().getPlayer() == null ? "" : " state " + PlaybackManager.getInstance().getPlayer().getPlaybackState()), condition.call());
    }

    @Test
    public void clickToReadShowsThePagesAndPlaysATappedLine() throws Exception {
        final AppHost host = mainScreen();
        host.run(500);
        host.runUntil(NewMainActivity.class).findViewById(R.id.action_start).performClick();
        MyReadDetailActivity read = host.runUntil(MyReadDetailActivity.class);
        final ViewPager pager = (ViewPager) read.findViewById(R.id.pager_reading_detail_gallery);
        until(host, () -> shownPage(pager) != null);
        host.run(1000);
        MyPageLayout page = shownPage(pager);
        assertTrue(page.getPage().lines.size() == page.getChildCount());
        read.findViewById(R.id.image_reading_translate).performClick();
        page.getChildAt(0).performClick();
        until(host, ReadingJobsTest::playing);
        until(host, () -> page.getChildAt(0).getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        TextView translation = (TextView) read.findViewById(R.id.tv_reading_detail_top);
        until(host, () -> translation.getVisibility() == View.VISIBLE && translation.getText().length() > 0);
    }

    private static View row(AppHost host, RecyclerView list, int position) throws Exception {
        until(host, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tapePlaysTheBookAndPauses() throws Exception {
        AppHost host = mainScreen();
        host.run(500);
        host.runUntil(NewMainActivity.class).findViewById(R.id.action_text_listen).performClick();
        ListenActivity tape = host.runUntil(ListenActivity.class);
        RecyclerView list = (RecyclerView) tape.findViewById(R.id.recycle);
        until(host, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        tape.findViewById(R.id.image_listen_playAndStop).performClick();
        until(host, ReadingJobsTest::playing);
        host.run(100);
        tape.findViewById(R.id.image_listen_playAndStop).performClick();
        host.run(100);
        assertFalse(playing());
    }

    @Test
    public void dictationPlaysAUnitsWordsThenShowsTheAnswersAndStartsAgain() throws Exception {
        AppHost host = mainScreen();
        host.run(500);
        host.runUntil(NewMainActivity.class).findViewById(R.id.action_word_listen).performClick();
        WordListenActivity units = host.runUntil(WordListenActivity.class);
        RecyclerView list = (RecyclerView) units.findViewById(R.id.recycle);
        until(host, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        row(host, list, 1).findViewById(R.id.constraint_listen_word).performClick();
        host.run(200);
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        row(host, list, 0).findViewById(R.id.constraint_listen_word).performClick();

        WordListenDetailActivity detail = host.runUntil(WordListenDetailActivity.class);
        TextView tips = (TextView) detail.findViewById(R.id.tv_ready_word_tips);
        until(host, () -> tips.getText().toString().startsWith("准备好"));
        detail.findViewById(R.id.iv_listen_word_play_stop).performClick();
        until(host, ReadingJobsTest::playing);
        TextView timer = (TextView) detail.findViewById(R.id.tv_timer_tips);
        until(host, () -> timer.getText().toString().endsWith("秒"));
        until(host, () -> host.current() instanceof ListenCompleteActivity);

        ListenCompleteActivity complete = host.runUntil(ListenCompleteActivity.class);
        complete.findViewById(R.id.tv_check_word_answer).performClick();
        ListenResultActivity answers = host.runUntil(ListenResultActivity.class);
        RecyclerView rows = (RecyclerView) answers.findViewById(R.id.recycle);
        until(host, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        answers.finish();
        host.run(200);
        complete.findViewById(R.id.tv_listen_again).performClick();
        host.runUntil(WordListenDetailActivity.class);
    }
}
