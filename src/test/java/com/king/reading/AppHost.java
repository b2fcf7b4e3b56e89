package com.king.reading;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric: launches an activity, and while the main
 * looper runs, opens each activity the app starts (pausing and stopping the one below) and closes
 * each one it finishes (restarting the one below, which first receives the result it asked for),
 * and runs the download service it starts.
 */
public final class AppHost {
    /** An open activity, with the request that opened it and the one that made the request. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Screen caller;
        final Intent request;
        final int requestCode;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Screen caller, Intent request, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> open = new ArrayList<>();
    private final List<String> opened = new ArrayList<>();
    /** The request code of each activity started, until the host opens it. */
    private final Map<Intent, Integer> requests = new IdentityHashMap<>();

    /**
     * ARouter keeps the application and main-thread handler of the first test that started it,
     * while each test has its own: point it at this test's, or the screens it opens would open in
     * an application no longer running.
     */
    public AppHost() {
        try {
            // A call an earlier test left running may still come back refused for that test's
            // dropped session and log this test's user out: end such calls first.
            Field client = Class.forName("com.qualavik.sdk.api.ApiManager").getDeclaredField("httpClient");
            client.setAccessible(true);
            if (client.get(null) != null) {
                okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
                calls.cancelAll();
                for (int i = 0; i < 50 && calls.runningCallsCount() > 0; i++) {
                    Thread.sleep(100);
                }
            }
            // A device with its storage mounted: the app's files go to its external storage.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // The app's singletons outlive the application Robolectric makes for each test: start
            // them afresh, as a new process would.
            reset("com.king.reading.common.util.PreferenceStore", "instance");
            reset("com.king.reading.repository.UserRepository", "instance");
            reset("com.king.reading.repository.UserRepository", "currentUser");
            reset("com.qualavik.sdk.api.ApiManager", "user");
            reset("com.king.reading.common.player.PlaybackManager", "instance");
            // ButterKnife lets clicks through again from a message on the main looper; a test
            // that ends right after a click drops it, and every later click would be ignored.
            Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field context = router.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            Field handler = router.getDeclaredField("mHandler");
            handler.setAccessible(true);
            handler.set(null, new Handler(Looper.getMainLooper()));
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reset(String className, String fieldName) throws ReflectiveOperationException {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }

    public <T extends Activity> T launch(Class<T> activityClass) {
        return start(new Intent(RuntimeEnvironment.getApplication(), activityClass), activityClass, -1);
    }

    private <T extends Activity> T start(Intent intent, Class<T> activityClass, int requestCode) {
        Screen below = open.isEmpty() ? null : open.get(open.size() - 1);
        if (below != null && !below.stopped) {
            below.controller.pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
        open.add(new Screen(controller, below, intent, requestCode));
        opened.add(activityClass.getSimpleName());
        System.out.println("opened " + activityClass.getName());
        return controller.get();
    }

    /** Runs the main looper for about the given time, as the device would. */
    public Activity run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            step();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        return current();
    }

    /** Runs the main looper until the given activity is on top, for ten seconds at most. */
    public <T extends Activity> T runUntil(Class<T> activityClass) {
        long end = System.currentTimeMillis() + 10000;
        while (!activityClass.isInstance(current()) && System.currentTimeMillis() < end) {
            run(50);
        }
        if (!activityClass.isInstance(current())) {
            throw new AssertionError("expected " + activityClass.getSimpleName() + ", on top: " + current() + ", opened: " + opened);
        }
        return activityClass.cast(current());
    }

    @SuppressWarnings("unchecked")
    private void step() {
        Intent next;
        IntentForResult request;
        while (current() != null && (request = shadowOf(current()).getNextStartedActivityForResult()) != null) {
            requests.put(request.intent, request.requestCode);
        }
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ComponentName component = next.getComponent();
            Integer requestCode = requests.remove(next);
            if (component == null) {
                System.out.println("not opened (no activity here): " + next);
                continue;
            }
            try {
                start(next, (Class<? extends Activity>) Class.forName(component.getClassName()), requestCode == null ? -1 : requestCode);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // The download service FileDownloader starts in the app's process; other services are left
        // in the queue for the tests that look at them.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService()) != null
                && next.getComponent().getClassName().startsWith("com.liulishuo.filedownloader.")) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            try {
                Robolectric.buildService((Class<? extends Service>) Class.forName(next.getComponent().getClassName()), next)
                        .create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Screen screen : new ArrayList<>(open)) {
            if (!screen.controller.get().isFinishing()) {
                continue;
            }
            open.remove(screen);
            if (!screen.stopped) {
                screen.controller.pause();
            }
            Screen below = open.isEmpty() ? null : open.get(open.size() - 1);
            boolean back = below != null && below.stopped && !below.controller.get().isFinishing();
            if (back) {
                below.controller.restart();
                below.stopped = false;
            }
            if (screen.requestCode >= 0 && open.contains(screen.caller)) {
                Activity finished = screen.controller.get();
                shadowOf(screen.caller.controller.get()).receiveResult(screen.request,
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            if (back) {
                below.controller.resume();
            }
            if (!screen.stopped) {
                screen.controller.stop();
            }
            screen.controller.destroy();
        }
    }

    public Activity current() {
        return open.isEmpty() ? null : open.get(open.size() - 1).controller.get();
    }

    public List<String> opened() {
        return opened;
    }
}
