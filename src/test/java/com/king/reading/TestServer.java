package com.king.reading;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Maybe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server, started once for the whole run, and a wait for replies that the app
 * delivers on the main looper.
 */
public final class TestServer {
    private static StandInServer server;

    public static synchronized StandInServer get() {
        if (server == null) {
            server = new StandInServer();
            try {
                server.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Each Robolectric sandbox has its own server: the setting, read again as each app starts,
        // points at the one of the sandbox that runs now.
        System.setProperty(StandInServer.SETTING, server.baseUrl());
        return server;
    }

    private static long nextPhone;

    /** Registers a new user through the app's repository (which logs it in) and returns its phone. */
    public static synchronized String newUser() {
        String phone = String.valueOf(13900000000L + nextPhone++);
        await(com.qualavik.sdk.api.ApiManager.requestVerifyCode(phone, 1));
        String code = get().accounts.lastCode(phone);
        await(com.king.reading.repository.UserRepository.getInstance().loginWithCode(phone, "secret1", code).toMaybe());
        return phone;
    }

    /** Runs the main looper until the Maybe ends; returns its value, or throws its error. */
    public static <T> T await(Maybe<T> maybe) {
        final AtomicReference<Object> outcome = new AtomicReference<>();
        final Object empty = new Object();
        maybe.subscribe(new Consumer<T>() {
            @Override
            public void accept(T value) {
                outcome.set(value);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                outcome.set(new ThrowableBox(error));
            }
        }, new Action() {
            @Override
            public void run() {
                outcome.set(empty);
            }
        });
        idleUntil(outcome);
        Object value = outcome.get();
        if (value instanceof ThrowableBox) {
            Throwable error = ((ThrowableBox) value).error;
            throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
        }
        return value == empty ? null : (T) value;
    }

    /** Runs the main looper until the reference is set, for ten seconds at most. */
    public static void idleUntil(AtomicReference<?> reference) {
        long end = System.currentTimeMillis() + 10000;
        while (reference.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (reference.get() == null) {
            throw new AssertionError("no answer in time");
        }
    }

    private static final class ThrowableBox {
        final Throwable error;

        ThrowableBox(Throwable error) {
            this.error = error;
        }
    }
}
