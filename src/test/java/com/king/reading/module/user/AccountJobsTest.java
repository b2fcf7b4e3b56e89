/*
 * Drives each account screen in Robolectric through an AppHost, checking what the screen shows and
 * what the TestServer records. startServer brings the server up once for the class. Most tests
 * then create a user with TestServer.newUser, whose password the assertions take to be secret1,
 * and open the screen under test. host.run lets queued work proceed, and host.runUntil proceeds
 * until an activity of the given class is reached and returns it. Messages come from the latest
 * toast, server state from TestServer accounts, and login ability from direct ApiManager calls
 * made by canLogIn.
 */
package com.king.reading.module.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.king.reading.AppHost;
import com.king.reading.R;
import com.king.reading.TestServer;
import com.king.reading.base.activity.WebActivity;
import com.king.reading.module.SplashActivity;
import com.king.reading.common.util.ClickGuard;
import com.qualavik.sdk.api.ApiManager;
import com.qualavik.sdk.api.SdkBootstrap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs (register, log in, find, change password, log out, cancel account, session
 * expiry), driven through their screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Counter behind freshPhone, shared by all tests in the class and bumped on each call, so each
     * registration in a run asks for a number not handed out before.
     */
    private static long nextPhone;

    @BeforeClass
    public static void startServer() {
        // Called only for its effect of getting the shared server going before the first test; the
        // returned instance is discarded.
        TestServer.get();
    }

    private static String freshPhone() {
        // The post-increment uses the value before the bump: the first call gives 13800000000, the
        // second 13800000001, always eleven digits while the counter stays small.
        return String.valueOf(13800000000L + nextPhone++);
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not an EditText.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the last message shown (utilcode's toast puts it in the toast's own view). */
    private static String lastMessage() {
        // Assumes a toast has already been shown and that its view holds a TextView under
        // android.R.id.message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Logs in through the API, not the screens, so the result reflects only what the server
     * accepts for this phone and password.
     */
    private static boolean canLogIn(String phone, String pwd) {
        try {
            TestServer.await(ApiManager.requestLogin(phone, pwd));
            return true;
        } catch (RuntimeException e) {
            // Any RuntimeException from the request or the wait counts as a refused login.
            return false;
        }
    }

    @Test
    public void registerCountsDownRefusesBadInputsAndMakesTheAccount() throws Exception {
        String phone = freshPhone();
        AppHost host = new AppHost();
        RegisterActivity register = host.launch(RegisterActivity.class);
        TextView getCode = (TextView) register.findViewById(R.id.tv_register_getCode);
        // Five digits is not a phone number, so the code button must stay enabled and no countdown
        // starts.
        type(register, R.id.edit_register_phone, "12345");
        getCode.performClick();
        host.run(300);
        assertTrue("a malformed phone gets no code", getCode.isEnabled());
        assertEquals("请输入正确的手机号", lastMessage());

        type(register, R.id.edit_register_phone, phone);
        getCode.performClick();
        // With a valid number the button disables and shows its countdown text, and the server has
        // recorded a code for that phone.
        host.run(1500);
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("秒后重发"));
        // The issued code is read straight from the server so the test can type the real one
        // later.
        String code = TestServer.get().accounts.lastCode(phone);
        assertNotNull(code);

        // A three-character password is refused on the screen even with the right code, so no
        // account appears.
        type(register, R.id.edit_register_pwd, "123");
        type(register, R.id.edit_register_verityCode, code);
        register.findViewById(R.id.tv_register).performClick();
        host.run(1500);
        assertNull("a short password makes no account", TestServer.get().accounts.byPhone(phone));
        assertEquals("密码至少6位", lastMessage());

        type(register, R.id.edit_register_pwd, "secret1");
        // Chooses a six-digit code that cannot match: 000000, unless that is the issued code, in
        // which case 111111.
        type(register, R.id.edit_register_verityCode, code.equals("000000") ? "111111" : "000000");
        // Waits out the click guard interval so this second tap on register is not dropped as a
        // repeat of the first.
        Thread.sleep(ClickGuard.CLICK_INTERVAL_MS);
        register.findViewById(R.id.tv_register).performClick();
        host.run(1500);
        assertNull("a wrong code makes no account", TestServer.get().accounts.byPhone(phone));
        assertEquals("验证码错误", lastMessage());

        type(register, R.id.edit_register_verityCode, code);
        Thread.sleep(ClickGuard.CLICK_INTERVAL_MS);
        register.findViewById(R.id.tv_register).performClick();
        // The right code completes registration and moves on to profile completion, and only then
        // does the server hold the account.
        host.runUntil(SupplementProfileActivity.class);
        assertNotNull(TestServer.get().accounts.byPhone(phone));
    }

    @Test
    public void loginWithAWrongPasswordShowsTheServersMessage() throws Exception {
        String phone = TestServer.newUser();
        // Drops any session so the login screen is used as a logged-out user would use it.
        ApiManager.logout();
        AppHost host = new AppHost();
        LoginActivity login = host.launch(LoginActivity.class);
        type(login, R.id.tv_login_phone, phone);
        type(login, R.id.tv_login_pwd, "wrong12");
        Thread.sleep(ClickGuard.CLICK_INTERVAL_MS);
        login.findViewById(R.id.tv_login).performClick();
        host.run(2000);
        // A refused login keeps the login screen open and on top, and the toast carries the
        // server's message.
        assertFalse(login.isFinishing());
        assertEquals(LoginActivity.class, host.current().getClass());
        assertEquals("密码错误", lastMessage());
    }

    @Test
    public void findPasswordSetsANewOne() throws Exception {
        String phone = TestServer.newUser();
        ApiManager.logout();
        AppHost host = new AppHost();
        LoginActivity login = host.launch(LoginActivity.class);
        login.findViewById(R.id.tv_login_findPwd).performClick();
        FindPwdActivity find = host.runUntil(FindPwdActivity.class);
        // Eleven characters that are no phone number: next is refused.
        type(find, R.id.edit_findPwd_phoneNumber, "2" + phone.substring(1));
        type(find, R.id.edit_findPwd_verifyCode, "123456");
        // Next is refused on the screen before any code check, leaving the find-password screen on
        // top.
        find.findViewById(R.id.tv_findPwd_next).performClick();
        host.run(300);
        assertEquals(FindPwdActivity.class, host.current().getClass());
        assertEquals("请输入正确的手机号", lastMessage());
        type(find, R.id.edit_findPwd_phoneNumber, phone);
        find.findViewById(R.id.tv_findPwd_getCode).performClick();
        host.run(1500);
        // Types the code the server issued for the real number after the code button was pressed.
        type(find, R.id.edit_findPwd_verifyCode, TestServer.get().accounts.lastCode(phone));
        find.findViewById(R.id.tv_findPwd_next).performClick();
        SettingNewPwdActivity setNew = host.runUntil(SettingNewPwdActivity.class);
        type(setNew, R.id.edit_setNewPwd_pwd, "newpass1");
        setNew.findViewById(R.id.tv_setNewPwd_next).performClick();
        // Back to the login screen that is open: no second one.
        assertEquals(login, host.runUntil(LoginActivity.class));
        // opened() lists the class names of started activities; exactly one LoginActivity confirms
        // the flow returned to the first instance.
        assertEquals(1, java.util.Collections.frequency(host.opened(), "LoginActivity"));
        // After the reset only the new password is accepted by the server.
        assertFalse(canLogIn(phone, "secret1"));
        assertTrue(canLogIn(phone, "newpass1"));
    }

    @Test
    public void changePasswordRefusesAWrongOldOneAndSetsTheNewOne() throws Exception {
        String phone = TestServer.newUser();
        AppHost host = new AppHost();
        SettingActivity setting = host.launch(SettingActivity.class);
        setting.findViewById(R.id.fl_changePwd).performClick();
        ChangePwdActivity change = host.runUntil(ChangePwdActivity.class);
        // An old password no password can be is refused before anything is sent.
        type(change, R.id.edit_changePwd_old, "abcd");
        type(change, R.id.edit_changePwd_new, "newpass2");
        change.findViewById(R.id.tv_changePwd_submit).performClick();
        host.run(300);
        assertFalse(change.isFinishing());
        assertEquals("原密码错误", lastMessage());
        // A six-character wrong old password gets past the screen's own check and is rejected by
        // the server, which yields the same message.
        type(change, R.id.edit_changePwd_old, "wrong12");
        change.findViewById(R.id.tv_changePwd_submit).performClick();
        host.run(1500);
        assertFalse(change.isFinishing());
        assertEquals("原密码错误", lastMessage());
        type(change, R.id.edit_changePwd_old, "secret1");
        // The pause keeps the click guard from treating this submit as a repeat of the previous
        // one.
        Thread.sleep(ClickGuard.CLICK_INTERVAL_MS);
        change.findViewById(R.id.tv_changePwd_submit).performClick();
        host.run(1500);
        // The change takes effect on the server: the new password logs in and the old one no
        // longer does.
        assertTrue(canLogIn(phone, "newpass2"));
        assertFalse(canLogIn(phone, "secret1"));
    }

    @Test
    public void logoutDropsTheSessionAndALaterStartOpensLogin() {
        AppHost host = new AppHost();
        TestServer.newUser();
        SettingActivity setting = host.launch(SettingActivity.class);
        setting.findViewById(R.id.tv_setting_logout).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        host.runUntil(LoginActivity.class);
        assertTrue(setting.isFinishing());
        // Logout leaves either no user or a user without a token.
        assertTrue(ApiManager.getUser() == null || ApiManager.getUser().token == null
                || ApiManager.getUser().token.isEmpty());
        // Marks the policy as agreed and stores the current version code, so the later splash
        // start is not a first start.
        SPUtils.getInstance().put("AppPolicyAgreeFlag", true);
        SPUtils.getInstance().put("versioncode", SdkBootstrap.versionCode);
        AppHost later = new AppHost();
        later.launch(SplashActivity.class);
        // With no token, the splash screen routes to login.
        later.runUntil(LoginActivity.class);
    }

    @Test
    public void aSessionTheServerDroppedLogsOutAndOffersLogin() {
        AppHost host = new AppHost();
        String phone = TestServer.newUser();
        // The password is reset on another phone: the server ends this phone's session.
        TestServer.await(ApiManager.requestVerifyCode(phone, 1));
        TestServer.await(ApiManager.requestResetPassword(phone, "newpass3", TestServer.get().accounts.lastCode(phone)));
        // A list screen hands the refusal on to its screen, as every screen does.
        host.launch(NoticeAndAmusementActivity.class);
        // The refused session sends the app to login and clears the stored token.
        host.runUntil(LoginActivity.class);
        assertTrue(ApiManager.getUser().token == null || ApiManager.getUser().token.isEmpty());
    }

    @Test
    public void cancelAccountDeletesItOnTheServer() {
        String phone = TestServer.newUser();
        AppHost host = new AppHost();
        SettingActivity setting = host.launch(SettingActivity.class);
        setting.findViewById(R.id.fl_cancel_account).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil(LoginActivity.class);
        // The account is gone from the server, so its old password cannot log in either.
        assertNull(TestServer.get().accounts.byPhone(phone));
        assertFalse(canLogIn(phone, "secret1"));
    }

    @Test
    public void policyLinksOpenTheWebAndRefusalOffersAgainOrExit() {
        AppHost host = new AppHost();
        // blankj's SPUtils keeps its preferences across tests; this start is a first one.
        SPUtils.getInstance().put("AppPolicyAgreeFlag", false);
        SplashActivity splash = host.launch(SplashActivity.class);
        // Gives the splash screen time to show the policy dialog before it is read.
        host.run(200);
        Dialog policy = ShadowDialog.getLatestDialog();
        policy.findViewById(R.id.tv_policy).performClick();
        WebActivity web = host.runUntil(WebActivity.class);
        // Each link opens a WebActivity whose url extra ends in the matching policy path.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/ddb-about-us/privacy-policy"));
        web.finish();
        // Closing the web screen and letting the looper run brings the splash screen and its
        // dialog back.
        host.run(200);
        policy.findViewById(R.id.tv_agreement).performClick();
        web = host.runUntil(WebActivity.class);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/ddb-about-us/trial-protocol"));
        web.finish();
        host.run(200);

        policy.findViewById(R.id.btn_cancel).performClick();
        // Refusing the policy shows a second, separate tips dialog rather than closing the app.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips != policy && tips.isShowing());
        // Confirming in the tips dialog shows the policy again.
        tips.findViewById(R.id.btn_confirm).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertNotNull("the policy shows again", again.findViewById(R.id.tv_policy));
        again.findViewById(R.id.btn_cancel).performClick();
        // Cancelling the tips dialog this time is the exit choice, which finishes the splash
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue("exit closes the app", splash.isFinishing());
    }
}
