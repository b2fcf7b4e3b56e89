/*
 * A login test driven through the real login screen against the shared test server. A freshly
 * created user enters a phone number and password, waits out the click guard, and is taken to the
 * profile-completion screen.
 */
package com.king.reading.module.user;

import android.widget.EditText;

import com.king.reading.AppHost;
import com.king.reading.R;
import com.king.reading.TestServer;
import com.king.reading.common.util.ClickGuard;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * The account and profile screens, started as the app starts them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void loginSendsANewUserToCompleteTheProfile() throws Exception {
        String phone = TestServer.newUser();
        AppHost host = new AppHost();
        LoginActivity login = host.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.tv_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.tv_login_pwd)).setText("secret1");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        // The presenter lets one login through per click interval.
        Thread.sleep(ClickGuard.CLICK_INTERVAL_MS);
        login.findViewById(R.id.tv_login).performClick();
        host.runUntil(SupplementProfileActivity.class);
    }
}
