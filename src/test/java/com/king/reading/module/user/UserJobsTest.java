/*
 * Robolectric tests that drive the user-side screens against the shared test server. Each test
 * creates a server user with TestServer.newUser before launching its first screen through an
 * AppHost. The test then clicks views directly and advances the looper with host.run(ms), or with
 * host.runUntil(type), which returns the next started activity of that type. Results are checked
 * in the views and also in the server's own records: push counts, feedback, orders and account
 * fields. The helpers below find fragments and RecyclerViews, lay out a list so its rows exist as
 * child views, and read private fields by reflection.
 */
package com.king.reading.module.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.king.reading.AppHost;
import com.king.reading.AppRouter;
import com.king.reading.R;
import com.king.reading.TestServer;
import com.king.reading.api.task.CleanPushMessageCall;
import com.king.reading.api.task.GetPushMessageCall;
import com.king.reading.base.activity.WebActivity;
import com.king.reading.common.adapter.BaseQuickAdapter;
import com.king.reading.common.util.AppHelper;
import com.king.reading.ddb.GetPushMessageResponse;
import com.king.reading.ddb.PushMessage;
import com.king.reading.module.NewMainActivity;
import com.king.reading.module.SplashActivity;
import com.king.reading.repository.UserRepository;
import com.king.reading.widget.drawer.model.interfaces.DrawerItem;
import com.qualavik.sdk.api.SdkBootstrap;
import com.tencent.bugly.beta.Beta;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages, activities, settings, help, feedback, the web screens and the VIP purchase, run as a
 * logged-in user runs them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    @BeforeClass
    public static void startServer() {
        // Getting the shared server once here makes it exist before any test's screen asks it for
        // data.
        TestServer.get();
    }

    @Test
    public void noticesShowUnreadDotsAndOpeningOneMarksItRead() {
        TestServer.newUser();
        AppHost host = new AppHost();
        NoticeAndAmusementActivity screen = host.launch(NoticeAndAmusementActivity.class);
        // Gives the notice fragment time to load its list from the server before the rows are
        // read.
        host.run(2000);
        // rows() lays the list out first; without that the RecyclerView has no child views to
        // inspect.
        List<View> rows = rows(list(screen, NoticeFragment.class));
        assertEquals(3, rows.size());
        for (View row : rows) {
            assertEquals(View.VISIBLE, row.findViewById(R.id.badge).getVisibility());
        }
        // The newest notice is longer than two lines: expanding it shows its whole text.
        TextView text = (TextView) rows.get(0).findViewById(R.id.expandable_text);
        assertTrue(text.getText().toString().endsWith("上周前三名会得到奖牌。"));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.expand).getVisibility());
        rows.get(0).findViewById(R.id.expand).performClick();
        // Expanding lifts the line limit entirely, so the check is for Integer.MAX_VALUE rather
        // than any larger fixed count.
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        // The second notice links to its page, which opens under the notice's title.
        rows.get(1).findViewById(R.id.ll_notice).performClick();
        WebActivity web = host.runUntil(WebActivity.class);
        assertTrue(web.getUrl().endsWith("web/notice-2.html"));
        assertEquals("闯关上线", ((TextView) web.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // Lets the read mark reach the server and the notice list reload before the badges are
        // checked again.
        host.run(1000);
        rows = rows(list(screen, NoticeFragment.class));
        // Only the opened notice loses its dot; the first one, which was only expanded and not
        // opened, keeps it.
        assertNotEquals(View.VISIBLE, rows.get(1).findViewById(R.id.badge).getVisibility());
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.badge).getVisibility());
        // The main screen's badge comes from the same push counts: the notice read has none left.
        GetPushMessageResponse counts = TestServer.await(new GetPushMessageCall().execute());
        // Three unread notices minus the one just opened leaves two counts. Count keys take the
        // form "notificationId." plus the notice id.
        assertEquals(2, counts.counts.size());
        for (PushMessage message : counts.counts) {
            assertNotEquals("notificationId.2", message.pushKey);
        }
    }

    @Test
    public void activitiesPageThroughTheServersAndEndedOnesAreGrey() {
        TestServer.newUser();
        AppHost host = new AppHost();
        NoticeAndAmusementActivity screen = host.launch(NoticeAndAmusementActivity.class);
        host.run(2000);
        RecyclerView list = list(screen, AmusementFragment.class);
        int first = list.getAdapter().getItemCount();
        // The load-more callback is invoked directly, because the laid-out list has no real
        // scrolling that would trigger it.
        fragment(screen, AmusementFragment.class).onLoadMoreRequested();
        host.run(1500);
        assertTrue(list.getAdapter().getItemCount() > first);
        // The newest come first: the first rows have not ended, the last ones have.
        List<View> rows = rows(list);
        assertEquals("New", ((TextView) rows.get(0).findViewById(R.id.tv_amusement_tag)).getText().toString());
        rows.get(0).findViewById(R.id.card_amusement).performClick();
        WebActivity web = host.runUntil(WebActivity.class);
        assertTrue(web.getUrl().contains("web/activity-"));
        // rows() only returns attached children, so the list is scrolled to its end before being
        // laid out again to reach the oldest activity.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        rows = rows(list);
        View last = rows.get(rows.size() - 1);
        assertNotEquals("New", ((TextView) last.findViewById(R.id.tv_amusement_tag)).getText().toString());
    }

    @Test
    public void settingsShowTheVersionClearTheCacheAndOpenRatingAndAboutUs() throws Exception {
        AppHost host = new AppHost();
        TestServer.newUser();
        // 2 << 20 is 2,097,152 bytes, or 2 MiB, so the cache size shown should begin with "2.".
        File cached = new File(AppHelper.getAppDir(), "cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2 << 20]);
        }
        SettingActivity settings = host.launch(SettingActivity.class);
        host.run(1000);
        assertEquals("V" + SdkBootstrap.version, ((TextView) settings.findViewById(R.id.app_settingItem_version)).getText().toString());
        String size = ((TextView) settings.findViewById(R.id.tv_setting_cacheSize)).getText().toString();
        assertTrue(size, size.startsWith("2."));
        settings.findViewById(R.id.fl_clear_cache).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        host.run(1000);
        assertFalse(cached.exists());
        assertNotEquals(size, ((TextView) settings.findViewById(R.id.tv_setting_cacheSize)).getText().toString());
        settings.findViewById(R.id.fl_evaluation).performClick();
        // The rating click starts no activity in this host, so the intent is read back from the
        // application's list of started activities.
        android.content.Intent rate = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.king.reading", rate.getDataString());
        // Check for update: the upgrade service (Bugly, whose server is not here) answers "no new
        // version" and the progress closes.
        host.run(100);
        settings.findViewById(R.id.fl_updataApp).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The upgrade listener is called by hand with the "no version" answer; the progress dialog
        // must close in response.
        Beta.upgradeStateListener.onUpgradeNoVersion(true);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // ButterKnife takes the next click once the main looper has run.
        host.run(100);
        settings.findViewById(R.id.fl_about_us).performClick();
        AboutUsActivity about = host.runUntil(AboutUsActivity.class);
        about.findViewById(R.id.tv_about_policy).performClick();
        WebActivity policy = host.runUntil(WebActivity.class);
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    @Test
    public void feedbackIsSentAndEmptyTextRefused() {
        String phone = TestServer.newUser();
        long userId = TestServer.get().accounts.byPhone(phone).userId;
        AppHost host = new AppHost();
        FeedbackActivity feedback = host.launch(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("   ");
        assertFalse(feedback.findViewById(R.id.tv_feedback_post).isEnabled());
        // Calling the handler directly skips the disabled button, which shows that the handler
        // itself refuses blank text and sends nothing.
        feedback.postFeedBack(null);
        host.run(500);
        assertTrue(TestServer.get().feedback(userId).isEmpty());
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("点读很好用");
        // The counter shows the character count against a 200 limit: the text typed here has five
        // characters, hence "5/200".
        assertEquals("5/200", ((TextView) feedback.findViewById(R.id.tv_feedback_prompt)).getText().toString());
        feedback.findViewById(R.id.tv_feedback_post).performClick();
        host.run(1500);
        assertEquals(1, TestServer.get().feedback(userId).size());
        assertEquals("点读很好用", TestServer.get().feedback(userId).get(0));
        // A successful post closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void helpShowsTheServersQuestionsAndLeadsToFeedback() {
        TestServer.newUser();
        AppHost host = new AppHost();
        HelpAndFeedbackActivity help = host.launch(HelpAndFeedbackActivity.class);
        host.run(1500);
        List<View> rows = rows((RecyclerView) help.findViewById(R.id.rv_help_questions));
        assertEquals(3, rows.size());
        String first = ((TextView) rows.get(0).findViewById(R.id.tv_help_question)).getText().toString();
        // Each row carries both a question and its answer, so the first row's text must contain
        // both parts.
        assertTrue(first, first.contains("怎么选择教材？") && first.contains("我的教材"));
        help.findViewById(R.id.tv_help_feedback).performClick();
        host.runUntil(FeedbackActivity.class);
    }

    @Test
    public void customerServiceAssociatedAndTheWebScreenWithItsTitle() {
        TestServer.newUser();
        AppHost host = new AppHost();
        CustomerServiceActivity customer = host.launch(CustomerServiceActivity.class);
        // The phone number is checked without running the looper, so it must be shown as soon as
        // the screen is created.
        assertFalse(((TextView) customer.findViewById(R.id.tv_customer_phone)).getText().toString().isEmpty());
        AssociatedActivity associated = host.launch(AssociatedActivity.class);
        host.run(1500);
        assertFalse(((TextView) associated.findViewById(R.id.tv_associated_code)).getText().toString().isEmpty());
        String url = TestServer.get().baseUrl() + "web/notice-2.html";
        // The router receives the URL and title separately; the web screen must keep both
        // unchanged.
        AppRouter.getInstance().navigateToWeb(url, "闯关上线");
        WebActivity web = host.runUntil(WebActivity.class);
        assertEquals(url, web.getUrl());
        assertEquals("闯关上线", ((TextView) web.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    @Test
    public void buyingVipPlacesAnOrderButPaymentAnswersUnpaid() {
        AppHost host = new AppHost();
        String phone = TestServer.newUser();
        Accounts.Account account = TestServer.get().accounts.byPhone(phone);
        PayFeaturesActivity vip = host.launch(PayFeaturesActivity.class);
        host.run(2000);
        RecyclerView list = (RecyclerView) vip.findViewById(R.id.recycle);
        // Four features, then the server's three products.
        assertEquals(7, list.getAdapter().getItemCount());
        List<View> rows = rows(list);
        // Index 4 is the first product row, because rows 0 to 3 are the features.
        View product = rows.get(4).findViewById(R.id.fl_openPayFeature);
        // WeChat Pay: no WeChat app here, so the user is told so and no order is placed.
        choosePayment(product, 0);
        host.run(500);
        assertEquals(vip.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestServer.get().orders(account.userId));
        host.run(100);
        choosePayment(product, 1);
        host.run(2000);
        assertEquals(1, TestServer.get().orders(account.userId));
        // An order is recorded, but neither the server account nor the local user becomes VIP,
        // since payment never completes.
        assertEquals(0, account.vip);
        assertFalse(UserRepository.getInstance().getCurrentUser().vip);
        Dialog last = ShadowDialog.getLatestDialog();
        // Fails only if the latest dialog is a MaterialDialog that is still showing; the screen
        // must also remain open.
        assertFalse(last instanceof MaterialDialog && last.isShowing());
        assertFalse(vip.isFinishing());
    }

    @Test
    public void aVipUserSeesItsPeriodInTheHeader() throws Exception {
        String phone = TestServer.newUser();
        // Only a test makes its user VIP: no order is ever paid.
        Accounts.Account account = TestServer.get().accounts.byPhone(phone);
        // The VIP state is written straight into the server's account, so the next profile load
        // returns it.
        account.vip = 1;
        account.vipStart = "2026-01-01";
        account.vipEnd = "2026-12-31";
        AppHost host = new AppHost();
        PayFeaturesActivity vip = host.launch(PayFeaturesActivity.class);
        host.run(2000);
        // The returned rows are ignored; the call is made to lay out the list so the header is
        // bound before its texts are read.
        rows((RecyclerView) vip.findViewById(R.id.recycle));
        assertEquals("VIP", ((TextView) vip.findViewById(R.id.tv_pay_header_des)).getText().toString());
        // The header range is the account's start and end dates joined by " 至 ".
        assertEquals("2026-01-01 至 2026-12-31", ((TextView) vip.findViewById(R.id.tv_pay_header_range)).getText().toString());
        // The main screen's VIP-only drawer item opens the associated screen.
        account.usingBook = 2001;
        // The local user is refreshed so the main screen is built with VIP status and a book
        // already set.
        TestServer.await(UserRepository.getInstance().refresh().toMaybe());
        NewMainActivity main = host.launch(NewMainActivity.class);
        host.run(1500);
        // The drawer item is looked up by id, because onItemClick receives the item object
        // directly; 7 is only the position handed along with it.
        main.onItemClick(null, 7, drawerItem(main, R.id.menu_miniprogram));
        host.runUntil(AssociatedActivity.class);
    }

    @Test
    public void readingEveryNoticeTakesTheMainScreensBadgeAwayAndABannerPageShares() throws Exception {
        AppHost host = new AppHost();
        TestServer.get().accounts.byPhone(TestServer.newUser()).usingBook = 2001;
        NewMainActivity main = host.launch(NewMainActivity.class);
        host.run(1500);
        ImageView menu = (ImageView) main.findViewById(R.id.menu);
        // The drawable's resource id is the only way to tell the red-dot menu icon from the plain
        // one.
        assertEquals(R.mipmap.ic_menu_msg_reddot, shadowOf(menu.getDrawable()).getCreatedFromResId());
        // The mini-program item is absent from a user's drawer unless that user is VIP; compare
        // the VIP test above.
        assertNull("VIP only", drawerItem(main, R.id.menu_miniprogram));
        main.onItemClick(null, 2, drawerItem(main, R.id.menu_message));
        NoticeAndAmusementActivity screen = host.runUntil(NoticeAndAmusementActivity.class);
        host.run(2000);
        for (View row : rows(list(screen, NoticeFragment.class))) {
            // Each row is clicked in turn, marking every notice read; a click that leads to a page
            // leaves that web screen on top.
            row.performClick();
        }
        host.run(1000);
        // The web page opened by one of the clicks is closed, so that back from the notice screen
        // returns to the main screen.
        host.runUntil(WebActivity.class).finish();
        screen.onBackPressed();
        host.run(1000);
        // Once all notices are read, the main screen reloads its counts on return and the menu
        // loses its red dot.
        assertEquals(R.mipmap.ic_menu_msg, shadowOf(menu.getDrawable()).getCreatedFromResId());
        // A banner's page shares the banner's share image.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        WebActivity web = host.runUntil(WebActivity.class);
        assertTrue(web.getUrl().contains("web/banner-"));
        web.findViewById(R.id.tv_toolbar_right).performClick();
        RecyclerView platforms = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.share_grid_view);
        assertEquals(4, platforms.getAdapter().getItemCount());
        // The share params and their imageUrl are private fields with no getter, so both are read
        // by reflection.
        Object wechat = field(field(((BaseQuickAdapter) platforms.getAdapter()).getItem(0), "params"), "imageUrl");
        // The share image is derived from the page URL: for example, ".../web/banner-3.html" would
        // map to ".../banner/3-share.png".
        assertEquals(web.getUrl().replace("web/banner-", "banner/").replace(".html", "-share.png"), wechat);
    }

    @Test
    public void aPushReloadsTheMainScreensBadgeAndAnOpenedNotificationOpensItsPage() {
        AppHost host = new AppHost();
        TestServer.get().accounts.byPhone(TestServer.newUser()).usingBook = 2001;
        // The policy-agreement flag is stored before launch, so the main screen starts with it
        // already set.
        SPUtils.getInstance().put("AppPolicyAgreeFlag", true);
        NewMainActivity main = host.launch(NewMainActivity.class);
        host.run(1500);
        ImageView menu = (ImageView) main.findViewById(R.id.menu);
        assertEquals(R.mipmap.ic_menu_msg_reddot, shadowOf(menu.getDrawable()).getCreatedFromResId());
        // The notices are read on another phone; the push channel tells this one.
        TestServer.await(new CleanPushMessageCall("notification").execute());
        // This broadcast carries a push whose pushKey is "notification" and whose type is 1; the
        // app must respond by reloading its counts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.alibaba.sdk.android.push.RECEIVE")
                .setPackage(main.getPackageName()).putExtra("content", "{\"pushKey\":\"notification\",\"type\":1}"));
        // Gives the reload time to finish before the menu icon is checked.
        host.run(1000);
        assertEquals(R.mipmap.ic_menu_msg, shadowOf(menu.getDrawable()).getCreatedFromResId());
        // The user opens a notification: the splash gets its page and title, and opens the page.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED")
                .setPackage(main.getPackageName()).putExtra("title", "会员特权").putExtra("summary", "开通会员")
                .putExtra("jumpurl", "/user/vip"));
        SplashActivity splash = host.runUntil(SplashActivity.class);
        assertEquals("会员特权", splash.getIntent().getStringExtra("title"));
        // The jumpurl extra reaches the splash screen as the path of a Uri extra, and the splash
        // then routes to the VIP screen.
        assertEquals("/user/vip", ((Uri) splash.getIntent().getParcelableExtra("uri")).getPath());
        host.runUntil(PayFeaturesActivity.class);
    }

    private void choosePayment(View product, int option) {
        // Clicking a product opens an AlertDialog whose content view holds one child view per
        // payment option.
        product.performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) shadowOf(choose).getView()).getChildAt(option).performClick();
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField only searches the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Returns the first item in the main screen's private drawerItems list whose identifier equals
     * id, or null when none matches.
     */
    private static DrawerItem drawerItem(NewMainActivity main, int id) throws ReflectiveOperationException {
        for (Object item : (List<?>) field(main, "drawerItems")) {
            if (((DrawerItem) item).getIdentifier() == id) {
                return (DrawerItem) item;
            }
        }
        return null;
    }

    /**
     * Returns the first attached fragment of the given type, or fails the test with an
     * AssertionError when there is none.
     */
    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(android.support.v4.app.FragmentActivity screen, Class<? extends Fragment> type) {
        // Assumes the fragment's view has already been created and contains a RecyclerView with id
        // recycle.
        return (RecyclerView) fragment(screen, type).getView().findViewById(R.id.recycle);
    }

    private static List<View> rows(RecyclerView list) {
        // Measures the list at exactly 1080 by 7680 pixels, which is four screens of 1920, so up
        // to four screens of rows are created as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920 * 4);
        List<View> rows = new ArrayList<>();
        // Rows beyond the laid-out area are not children and are missing from the result; callers
        // scroll first when they need them.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // The adapter's own header, footer and load-more views are no rows.
            if (list.getChildViewHolder(child).getItemViewType() < 0x10000000) {
                rows.add(child);
            }
        }
        return rows;
    }
}
