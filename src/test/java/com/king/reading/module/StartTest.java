/*
 * Starts the app at SplashActivity through AppHost, with preferences set by hand in SPUtils to
 * pick the path. One test has no policy flag and goes through the policy dialog and the four-page
 * guide to login. One sets the flag and presses back during the splash, and one stores a login and
 * the current version code first and expects the new main screen.
 */
package com.king.reading.module;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.king.reading.AppHost;
import com.king.reading.R;
import com.king.reading.TestServer;
import com.king.reading.module.user.LoginActivity;
import com.king.reading.repository.UserRepository;
import com.qualavik.sdk.api.SdkBootstrap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app from its launcher: a first start through the policy and the guide, and a start with a
 * stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        // Makes the shared server available before the first test's screens call it.
        TestServer.get();
    }

    @Test
    public void firstStartAgreesToThePolicyAndGoesThroughTheGuideToLogin() {
        AppHost host = new AppHost();
        SplashActivity splash = host.launch(SplashActivity.class);
        host.run(200);
        // On a first start the splash shows the policy dialog, and confirming it stores
        // AppPolicyAgreeFlag.
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        policy.findViewById(R.id.btn_confirm).performClick();
        assertTrue("agreeing is kept for later starts", SPUtils.getInstance().getBoolean("AppPolicyAgreeFlag"));

        GuideActivity guide = host.runUntil(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the four guide pages.
        pager.setCurrentItem(3);
        host.run(100);
        View next = null;
        // Only the last page's next button is expected to be visible; pages without a view are
        // skipped, and if several buttons are visible the last one found is used.
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            View button = page.getView() == null ? null : page.getView().findViewById(R.id.btn_next);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                next = button;
            }
        }
        next.performClick();
        host.runUntil(LoginActivity.class);
        assertTrue("back from login leaves the app", splash.isFinishing());
    }

    @Test
    public void backDuringTheSplashOpensNoScreen() {
        AppHost host = new AppHost();
        // With the policy flag already set, no policy dialog appears.
        SPUtils.getInstance().put("AppPolicyAgreeFlag", true);
        SplashActivity splash = host.launch(SplashActivity.class);
        host.run(200);
        splash.onBackPressed();
        host.run(3000);
        // After back and 3000 ms more, the splash is still the only screen opened.
        assertEquals(java.util.Collections.singletonList("SplashActivity"), host.opened());
    }

    @Test
    public void startWithStoredLoginGoesToTheMainScreen() {
        AppHost host = new AppHost();
        String phone = TestServer.newUser();
        Accounts.Account account = TestServer.get().accounts.byPhone(phone);
        account.nickname = "小明";
        account.school = "实验小学";
        account.nameOfClass = "三年级二班";
        account.usingBook = 2001;
        // Logs in through the repository and blocks until it finishes, so the splash finds a
        // stored login.
        TestServer.await(UserRepository.getInstance().loginWithPassword(phone, "secret1").toMaybe());
        SPUtils.getInstance().put("AppPolicyAgreeFlag", true);
        // The version code is stored too, along with the policy flag, so this start is expected to
        // go to NewMainActivity.
        SPUtils.getInstance().put("versioncode", SdkBootstrap.versionCode);

        SplashActivity splash = host.launch(SplashActivity.class);
        host.runUntil(NewMainActivity.class);
        assertTrue("back from the main screen leaves the app", splash.isFinishing());
    }
}
