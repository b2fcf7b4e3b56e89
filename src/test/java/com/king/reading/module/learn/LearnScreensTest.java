package com.king.reading.module.learn;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.king.reading.AppHost;
import com.king.reading.R;
import com.king.reading.TestServer;
import com.king.reading.common.player.PlaybackManager;
import com.king.reading.ddb.Mission;
import com.king.reading.ddb.MissionItem;
import com.king.reading.model.RoleElement;
import com.king.reading.module.learn.breakthrough.BreakThroughDetailActivity;
import com.king.reading.module.learn.breakthrough.BreakThroughResultActivity;
import com.king.reading.module.learn.roleplay.RolePlayPresenter;
import com.king.reading.repository.UserRepository;
import com.liulishuo.filedownloader.FileDownloadMessageStation;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The learning screens written for the build, started as the app starts them, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnScreensTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private AppHost host;

    /**
     * A new user who reads the stand-in's book, with VIP. The host comes first: it starts the
     * app's singletons afresh.
     */
    @Before
    public void userWithBook() {
        host = new AppHost();
        String phone = TestServer.newUser();
        Accounts.Account account = TestServer.get().accounts.byPhone(phone);
        account.usingBook = 2001;
        account.vip = 1;
        TestServer.await(UserRepository.getInstance().refresh().toMaybe());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The player downloads the audio with FileDownloader, whose service the host binds in
        // this process.
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
        // MediaPlayer plays every file the player hands it for 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // The shared player may still hold an earlier test's player, and the downloader hands
        // its results to the main thread of the test that first used it: point it at this one.
        PlaybackManager.getInstance().release();
        FileDownloader.getImpl().unBindService();
        try {
            Field field = FileDownloadMessageStation.class.getDeclaredField("handler");
            field.setAccessible(true);
            Handler old = (Handler) field.get(FileDownloadMessageStation.getImpl());
            Field callback = Handler.class.getDeclaredField("mCallback");
            callback.setAccessible(true);
            field.set(FileDownloadMessageStation.getImpl(),
                    new Handler(Looper.getMainLooper(), (Handler.Callback) callback.get(old)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A click, then the main looper runs (ButterKnife lets the next click through from there). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWordReadAfterTheRecordingIsScoredAndHandedOn() {
        Mission mission = new Mission(1001, "Unit 1 打招呼", 0, 3,
                new ArrayList<>(Arrays.asList(new MissionItem("", "", "hello", 400, 1))), 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreakThroughDetailActivity.class)
                .putExtra("partIndex", 0).putExtra("subUnitIdex", 0).putExtra("mission", new Gson().toJson(mission));
        BreakThroughDetailActivity detail = Robolectric.buildActivity(BreakThroughDetailActivity.class, intent).setup().get();
        click(detail.findViewById(R.id.image_roleplay_vioce));
        TextView result = (TextView) detail.findViewById(R.id.tv_record_result);
        waitFor(() -> result.getText().toString().endsWith("分"));
        click(detail.findViewById(R.id.textView_finish));
        assertTrue(SPUtils.getInstance().getBoolean("is_refresh"));
        assertEquals(1001, SPUtils.getInstance().getInt("callback_missionid"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BreakThroughResultActivity.class.getName(), next.getComponent().getClassName());
        BreakThroughResultActivity scores = Robolectric.buildActivity(BreakThroughResultActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) scores.findViewById(R.id.recycle_breakthrough_score_detail);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aRolePlayLineIsRecordedAndScored() {
        final AtomicBoolean next = new AtomicBoolean();
        final RoleElement element = new RoleElement("Good morning, Miss Li.", "", 1);
        element.setDuration(600);
        RolePlayPresenter presenter = RolePlayPresenter.getInstance(RuntimeEnvironment.getApplication());
        RolePlayPresenter.RolePlayView view = new RolePlayPresenter.RolePlayView() {
            @Override
            public void onPlayStateChanged(boolean running) {
            }

            @Override
            public void onRecordingStart(RoleElement e) {
            }

            @Override
            public void onRecordingProgress(RoleElement e) {
            }

            @Override
            public void onPlaybackStopped() {
            }

            @Override
            public void onPlaybackNext() {
                next.set(true);
            }

            @Override
            public void onRecordError(SDKError error) {
            }
        };
        presenter.attachView(view);
        presenter.recordLine(element);
        assertNotNull(presenter.getCurrentRecord().getRecordFile());
        waitFor(next::get);
        presenter.detachView(view);
        assertTrue("scored: " + element.getScore(), element.getScore() > 0);
        assertEquals(0, element.getSkipCount());
    }

    private static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }
            assertTrue("in time", condition.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
