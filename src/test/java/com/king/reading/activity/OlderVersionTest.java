/*
 * Drives the older screens one by one through AppHost and asserts both what they show and what the
 * shared TestServer recorded, such as accounts, logged-in users, chosen editions, feedback and
 * orders. Each test makes its own AppHost, and most make a fresh user or phone number, so tests do
 * not share a login. Steps that wait on the server or on timers let the host run for a set number
 * of milliseconds or advance the main looper's clock. Some tests change shared state (the active
 * network, Configure.urlAccount), and one of them restores what it changed.
 */
package com.king.reading.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.king.reading.AppHost;
import com.king.reading.R;
import com.king.reading.TestServer;
import com.king.reading.util.Configure;
import com.king.reading.util.UserStateService;
import com.king.reading.util.Utils;
import com.king.reading.widget.GuideViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;

import standin.Accounts;
import standin.Legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older version's screens, started by their own Intents (LaunchActivity first, or the job's
 * screen), against the stand-in server's older JSON functions.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderVersionTest {

    @BeforeClass
    public static void startServer() {
        // Calling get() once before any test makes the server the screens talk to available before
        // the first request.
        TestServer.get();
    }

    /**
     * Shortcut to the server's Legacy state, which the tests read to check what the older JSON
     * functions stored for a user.
     */
    private static Legacy legacy() {
        return TestServer.get().legacy;
    }

    /** Logs the phone's user in on the older login screen; returns the screen it opens. */
    private static Activity login(AppHost host, String phone, String password) {
        LoginActivity login = host.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_psw)).setText(password);
        // The click only sends the request, so runUntil has to wait for the edition list that a
        // successful login opens.
        login.findViewById(R.id.btn_login).performClick();
        return host.runUntil(Edition_ListActivity.class);
    }

    private static void clickDialogButton(int which) {
        // Always the most recently shown AlertDialog, so a dialog from an earlier step is never
        // clicked by mistake; the assertion fails the test when none was shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(which).performClick();
    }

    @Test
    public void launchShowsTheGuideOnceThenLogin() {
        AppHost host = new AppHost();
        host.launch(LaunchActivity.class);
        GuideActivity guide = host.runUntil(GuideActivity.class);
        GuideViewPager pager = (GuideViewPager) guide.findViewById(R.id.gvp_guide);
        pager.setCurrentItem(4);
        host.run(200);
        guide.findViewById(R.id.btn_item_confirm).performClick();
        host.runUntil(LoginActivity.class);
        assertTrue(Utils.sharePreGetBoolean(guide, "hasGuideShowed"));
    }

    @Test
    public void registerThenResetThePasswordAndLogIn() {
        // Builds an 11-digit number from the clock so that repeated runs register new accounts,
        // e.g. nanoTime 123456789012 leaves 56789012 after the modulo, giving 13856789012.
        String phone = "138" + String.format("%08d", System.nanoTime() % 100000000L);
        AppHost host = new AppHost();
        RegisterActivity register = host.launch(RegisterActivity.class);
        EditText username = (EditText) register.findViewById(R.id.et_username);
        username.setText(phone);
        // Losing focus is what makes the screen check the number with the server; it is called
        // directly because no real focus change happens in the test.
        register.onFocusChange(username, false);
        host.run(800);
        // The code button only becomes usable after the server has accepted the number.
        assertTrue(register.findViewById(R.id.tv_timer).isEnabled());
        register.findViewById(R.id.tv_timer).performClick();
        host.run(800);
        ((EditText) register.findViewById(R.id.et_verifyCode)).setText(TestServer.get().accounts.lastCode(phone));
        ((EditText) register.findViewById(R.id.et_psw)).setText("abc123");
        ((EditText) register.findViewById(R.id.et_confirmPsw)).setText("abc123");
        register.findViewById(R.id.btn_register).performClick();
        host.run(800);
        // Registering ends with a confirmation dialog, and only its positive button leads on to
        // the login screen.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        LoginActivity login = host.runUntil(LoginActivity.class);
        assertNotNull(TestServer.get().accounts.byPhone(phone));

        login.findViewById(R.id.tv_getBack_psw).performClick();
        GetbackPswActivity getBack = host.runUntil(GetbackPswActivity.class);
        // The countdown of the code just sent goes on here; a new code can be asked for after it.
        assertFalse(getBack.findViewById(R.id.tv_timer).isEnabled());
        // Moves the main looper's clock past the countdown, so the code button is enabled again
        // and a second code can be requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getBack.findViewById(R.id.tv_timer).isEnabled());
        getBack.findViewById(R.id.tv_timer).performClick();
        host.run(1500);
        ((EditText) getBack.findViewById(R.id.et_verifyCode)).setText(TestServer.get().accounts.lastCode(phone));
        getBack.findViewById(R.id.btn_nextStep).performClick();
        host.run(800);
        ((EditText) getBack.findViewById(R.id.et_psw)).setText("xyz789");
        ((EditText) getBack.findViewById(R.id.et_confirmPsw)).setText("xyz789");
        getBack.findViewById(R.id.btn_ok).performClick();
        host.run(2000);
        // After the reset the login screen comes back with the phone already filled in.
        assertEquals(phone, ((EditText) host.runUntil(LoginActivity.class).findViewById(R.id.et_username)).getText().toString());

        login(host, phone, "xyz789");
        // A non-null user number shows that the server recorded a login with the new password.
        assertNotNull(legacy().userNum(TestServer.get().accounts.byPhone(phone).userId));
    }

    @Test
    public void registerNeedsTheNumberTheServerChecked() throws IOException {
        AppHost host = new AppHost();
        RegisterActivity register = host.launch(RegisterActivity.class);
        EditText username = (EditText) register.findViewById(R.id.et_username);
        username.setText("139" + String.format("%08d", System.nanoTime() % 100000000L));
        register.onFocusChange(username, false);
        host.run(800);
        ((EditText) register.findViewById(R.id.et_verifyCode)).setText("1234");
        ((EditText) register.findViewById(R.id.et_psw)).setText("abc123");
        // With a checked number, a code and a password, registering is allowed; the following
        // steps take that permission away again.
        assertTrue(register.findViewById(R.id.btn_register).isEnabled());
        // Without a network no code is sent, and its countdown does not start.
        ConnectivityManager cm = (ConnectivityManager) register.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored after the no-network step.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        register.findViewById(R.id.tv_timer).performClick();
        host.run(500);
        assertTrue(register.findViewById(R.id.tv_timer).isEnabled());
        shadowOf(cm).setActiveNetworkInfo(network);
        // Typing a different number makes it unchecked again, which disables registering until the
        // server confirms it.
        username.setText("13900000000");
        assertFalse(register.findViewById(R.id.btn_register).isEnabled());
        // With no answer from the server the number stays unchecked, and the screen stays.
        String account = Configure.urlAccount;
        // Configure.urlAccount is static and shared with the other tests, so the finally block
        // restores it even when the check throws.
        Configure.urlAccount = "http://127.0.0.1:" + closedPort() + "/Account.ashx";
        try {
            register.onFocusChange(username, false);
            host.run(800);
        } finally {
            Configure.urlAccount = account;
        }
        // A failed request must neither close the screen nor enable registering.
        assertFalse(register.isFinishing());
        assertFalse(register.findViewById(R.id.btn_register).isEnabled());
    }

    private static int closedPort() throws IOException {
        // Port 0 lets the system pick a free port; the socket closes when the try block ends, so
        // nothing is left listening on the returned port and requests to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void editionCourseDownloadSelectAndDelete() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Puts a connected Wi-Fi network in place before the login, so that the downloads in this
        // test have a network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        String phone = TestServer.newUser();
        AppHost host = new AppHost();
        Activity editions = login(host, phone, "secret1");
        host.run(1000);
        ListView list = (ListView) editions.findViewById(R.id.list_edition);
        assertEquals("三年级起点版", ((TextView) list.getChildAt(0).findViewById(R.id.tv_edition_name)).getText().toString());
        list.getChildAt(0).performClick();
        CourseListActivity courses = host.runUntil(CourseListActivity.class);
        host.run(1500);
        // Tapping the first edition stores edition 1 for this user on the server.
        assertEquals(Integer.valueOf(1), legacy().edition(TestServer.get().accounts.byPhone(phone).userId));
        GridView grid = (GridView) courses.findViewById(R.id.gv_course);
        assertEquals("三年级上册", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_courseName)).getText().toString());
        grid.getChildAt(0).performClick();
        // The first tap downloads the course and gives the download 4000 ms to finish; the files
        // end up under Configure.folder_Res in a folder named after the course ID.
        host.run(4000);
        File course = new File(Configure.folder_Res, "2001");
        assertTrue(new File(course, "page001/page001.xml").isFile());
        // A second tap on a course that is already downloaded opens it in MainActivity.
        grid.getChildAt(0).performClick();
        MainActivity main = host.runUntil(MainActivity.class);
        assertEquals("2001", Utils.sharePreGet(main, "CourseID"));
        assertEquals(2, main.getStairs().size());

        // A long press asks to delete the course, and is no tap that opens it again.
        host.run(300);
        // The number of opened screens is noted so the test can later show that the long press
        // opened none.
        int screens = host.opened().size();
        View item = grid.getChildAt(0);
        // The press starts at time 0 at point (5, 5); idling the looper for one second lets the
        // long-press timeout fire before the release at 1000 ms.
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        item.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        host.run(300);
        assertEquals(screens, host.opened().size());
        // Confirming the delete dialog removes the course folder and clears the stored CourseID.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        host.run(500);
        assertFalse(course.exists());
        assertNull(Utils.sharePreGet(main, "CourseID"));
    }

    @Test
    public void personalCentreChangesThePasswordAndLogsOut() {
        String phone = TestServer.newUser();
        AppHost host = new AppHost();
        login(host, phone, "secret1");
        PersonalCenterActivity centre = host.launch(PersonalCenterActivity.class);
        assertEquals("手机号码：" + phone, ((TextView) centre.findViewById(R.id.tv_user_name)).getText().toString());
        centre.findViewById(R.id.itme_modify_psw).performClick();
        host.run(300);
        // The password dialog is a fragment added under the tag modifyPsw, and its fields are
        // found in that fragment's view.
        View dialog = centre.getFragmentManager().findFragmentByTag("modifyPsw").getView();
        ((EditText) dialog.findViewById(R.id.et_old_psw)).setText("secret1");
        ((EditText) dialog.findViewById(R.id.et_new_psw)).setText("secret2");
        ((EditText) dialog.findViewById(R.id.et_confirm_new_psw)).setText("secret2");
        dialog.findViewById(R.id.btn_modify_ok).performClick();
        host.run(800);
        // Success is shown in the result text, and the screen then returns to login.
        assertEquals(centre.getString(R.string.str_toast_changeSucc), ((TextView) centre.findViewById(R.id.tv_modifyPsw_result)).getText().toString());
        host.runUntil(LoginActivity.class);

        login(host, phone, "secret2");
        Accounts.Account account = TestServer.get().accounts.byPhone(phone);
        assertNotNull(legacy().userNum(account.userId));
        centre = host.launch(PersonalCenterActivity.class);
        centre.findViewById(R.id.btn_loginout).performClick();
        host.runUntil(LoginActivity.class);
        // Logging out removes the user's login on the server and the password stored on the phone.
        assertNull(legacy().userNum(account.userId));
        assertNull(Utils.sharePreGet(centre, "psw"));
    }

    @Test
    public void feedbackReachesTheServer() {
        String phone = TestServer.newUser();
        AppHost host = new AppHost();
        login(host, phone, "secret1");
        FeedbackActivity feedback = host.launch(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("课本很清楚");
        // The typed text has five characters, and the counter's hint must read 295 after it.
        assertEquals("（您还可以输入295个字符哦~~）", ((TextView) feedback.findViewById(R.id.tv_feedback_count)).getHint().toString());
        feedback.findViewById(R.id.tv_feedback_commit).performClick();
        host.run(1000);
        assertTrue(feedback.isFinishing());
        // The server stores each feedback as the phone number, a colon and the text.
        assertTrue(legacy().feedback().contains(phone + ": 课本很清楚"));
    }

    @Test
    public void buyingVipWithAlipayStaysUnpaid() {
        String phone = TestServer.newUser();
        AppHost host = new AppHost();
        login(host, phone, "secret1");
        PurchaseActivity purchase = host.launch(PurchaseActivity.class);
        host.run(800);
        ListView ways = (ListView) purchase.findViewById(R.id.list_purchase);
        assertEquals(3, ways.getCount());
        // Position 1 in the list of three ways to pay is the way this test buys through.
        ways.performItemClick(ways.getChildAt(1), 1, 1);
        PurchaseDetailActivity detail = host.runUntil(PurchaseDetailActivity.class);
        host.run(800);
        ListView fees = (ListView) detail.findViewById(R.id.list_purchase);
        assertEquals("VIP 一个月", ((TextView) fees.getChildAt(0).findViewById(R.id.tv_item_pay_detail)).getText().toString());
        fees.getChildAt(0).findViewById(R.id.tv_open).performClick();
        host.run(1500);
        // With no payment made, the screen shows a cancel toast and the order stays unpaid.
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // The newest order is the last one in the list.
        Legacy.Order order = legacy().orders().get(legacy().orders().size() - 1);
        assertEquals(TestServer.get().accounts.byPhone(phone).userId, order.userId);
        assertEquals("18.00", order.totalMoney);
        assertFalse(order.paid);
    }

    @Test
    public void watchdogSendsALoginTakenElsewhereBackToLogin() {
        String phone = TestServer.newUser();
        AppHost host = new AppHost();
        Activity editions = login(host, phone, "secret1");
        // Logging in starts UserStateService; its Intent is captured so the service can be built
        // by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UserStateService.class.getName(), started.getComponent().getClassName());
        // The server now reports this phone as logged in on another device to the next state
        // query.
        legacy().loginElsewhere(phone);
        int queries = legacy().stateQueries();
        // The service is created and started with the captured Intent (flags 0, start ID 1), and
        // the rising query count shows that it asked the server.
        Robolectric.buildService(UserStateService.class, started).create().startCommand(0, 1);
        host.run(1500);
        assertTrue(legacy().stateQueries() > queries);
        // Losing the login clears the stored password and shows the relogin dialog, whose positive
        // button goes back to login.
        assertNull(Utils.sharePreGet(editions, "psw"));
        assertEquals(editions.getString(R.string.str_relogin), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        host.runUntil(LoginActivity.class);
    }
}
