/*
 * Checks which LoginView callback LoginPresenter calls after a password login, for server accounts
 * with and without a complete profile and with and without a book. Each login attaches a new
 * presenter with a RecordingView that writes a route name into a shared AtomicReference. Error
 * callbacks record "error" followed by the cause, so an unexpected failure shows up in the
 * assertion message. routeOf edits the server account first and then logs in the given number of
 * times, returning the route of the last login.
 */
package com.king.reading.module.presenter;

import com.king.reading.TestServer;
import com.king.reading.common.util.ClickGuard;
import com.king.reading.module.mvp.LoginView;
import com.king.reading.repository.UserRepository;
import com.qualavik.sdk.api.exception.ApiException;
import com.qualavik.sdk.api.exception.ApiException2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import standin.Accounts;

import static org.junit.Assert.assertEquals;

/**
 * Where a login sends the user, by the profile the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    @BeforeClass
    public static void startServer() {
        // Called only for its effect; the returned server is not kept.
        TestServer.get();
    }

    /** Registers a user, completes its profile as told and logs in with the password `logins` times. */
    private static String routeOf(boolean completeProfile, long book, int logins) {
        String phone = TestServer.newUser();
        Accounts.Account account = TestServer.get().accounts.byPhone(phone);
        if (completeProfile) {
            account.nickname = "小明";
            account.school = "实验小学";
            account.nameOfClass = "三年级二班";
        }
        account.usingBook = book;
        String route = null;
        for (int i = 0; i < logins; i++) {
            route = login(phone);
        }
        return route;
    }

    private static String login(String phone) {
        // The reference is shared with the view, so the route the callback sets can be read here
        // once TestServer.idleUntil returns.
        final AtomicReference<String> route = new AtomicReference<>();
        LoginPresenter presenter = new LoginPresenter(UserRepository.getInstance());
        presenter.attachView(new RecordingView(route));
        // The presenter lets one login through per click interval.
        try {
            // The sleep comes before every call, so repeated logins from routeOf are each allowed
            // through.
            Thread.sleep(ClickGuard.CLICK_INTERVAL_MS);
        } catch (InterruptedException e) {
            // An interruption is rethrown unchecked, so the test fails instead of going on without
            // the wait.
            throw new IllegalStateException(e);
        }
        presenter.login(phone, "secret1");
        TestServer.idleUntil(route);
        return route.get();
    }

    @Test
    public void routesByProfile() {
        // An incomplete profile leads to "completion". A complete profile with book 0 leads to
        // "avatar" on the first login and "version" on the second. With book 2001, the second
        // login leads to "main".
        assertEquals("completion", routeOf(false, 0, 1));
        assertEquals("avatar", routeOf(true, 0, 1));
        assertEquals("version", routeOf(true, 0, 2));
        assertEquals("main", routeOf(true, 2001, 2));
    }

    /**
     * Only the four route callbacks and the error callbacks set the reference; the loading,
     * complete and empty callbacks do nothing.
     */
    private static final class RecordingView implements LoginView {
        private final AtomicReference<String> route;

        RecordingView(AtomicReference<String> route) {
            this.route = route;
        }

        @Override
        public void onIncompleteProfile() {
            route.set("completion");
        }

        @Override
        public void onFirstLogin() {
            route.set("avatar");
        }

        @Override
        public void onSelectBook() {
            route.set("version");
        }

        @Override
        public void onLoginSuccess() {
            route.set("main");
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void handleError(Throwable throwable) {
            // Errors overwrite the route with text starting "error", which can match none of the
            // expected route names.
            route.set("error " + throwable);
        }

        @Override
        public void onUnknownError(Throwable throwable) {
            route.set("error " + throwable);
        }

        @Override
        public void onResultError(ApiException2 apiException2) {
            route.set("error " + apiException2.getMessage());
        }

        @Override
        public void onCodeError(ApiException apiException) {
            route.set("error " + apiException.getMessage());
        }

        @Override
        public void showLoading(boolean show) {
        }

        @Override
        public void showError(String error) {
            route.set("error " + error);
        }

        @Override
        public void showEmpty(boolean show) {
        }
    }
}
