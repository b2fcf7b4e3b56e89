/*
 * Runs the profile, avatar, textbook and main-screen jobs in Robolectric, reading results from the
 * screens and from the TestServer's account records and object store. Tests that need the main
 * screen go through mainScreen. It replaces the shared host field, creates and seeds a user,
 * refreshes the repository, then launches NewMainActivity. The drawer helpers reach into that
 * activity's private fields by reflection. RecyclerView rows are read only after firstRow forces a
 * measure and layout, which both rows and drawerRows go through. Dialog choices are made on the
 * latest dialog through pick.
 */
package com.king.reading.module.user;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.king.reading.App;
import com.king.reading.AppHost;
import com.king.reading.R;
import com.king.reading.TestServer;
import com.king.reading.base.activity.WebActivity;
import com.king.reading.common.util.ClickGuard;
import com.king.reading.common.util.UrlUtil;
import com.king.reading.module.NewMainActivity;
import com.king.reading.module.extension.ExtensionActivity;
import com.king.reading.module.learn.ListenActivity;
import com.king.reading.module.learn.WordListenActivity;
import com.king.reading.myread.MyReadDetailActivity;
import com.king.reading.repository.UserRepository;
import com.king.reading.widget.drawer.Drawer;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile, textbook and main-screen jobs, run as a logged-in user runs them, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @BeforeClass
    public static void startServer() {
        // Called for its effect of bringing the shared server up before any test; the instance is
        // not kept.
        TestServer.get();
    }

    @Test
    public void completingTheProfileSavesItRefusesAnEmptyNameAndGoesOnToTheAvatar() {
        // The host starts the app's stores afresh: the user logs in after it, a first login.
        AppHost host = new AppHost();
        String phone = TestServer.newUser();
        // The server's own account record, so later assertions see each field the app saves.
        Accounts.Account account = TestServer.get().accounts.byPhone(phone);
        TestServer.await(UserRepository.getInstance().loginWithPassword(phone, "secret1").toMaybe());
        SupplementProfileActivity profile = host.launch(SupplementProfileActivity.class);
        // The area picker is a chain of list dialogs, each chosen through pick on the dialog then
        // on top.
        profile.findViewById(R.id.tv_supplement_area).performClick();
        host.run(1000);
        pick(0); // 北京市
        pick(0); // 北京市
        pick(1); // 海淀区
        profile.findViewById(R.id.tv_supplement_school).performClick();
        host.run(1000);
        // Takes the first school the server lists for the chosen district.
        pick(0);
        String school = ((TextView) profile.findViewById(R.id.tv_supplement_school)).getText().toString();
        assertEquals("海淀区启明小学", school);
        ((EditText) profile.findViewById(R.id.tv_supplement_class)).setText("三年级二班");
        // Next with no name must not save, so the server's nickname stays empty.
        profile.findViewById(R.id.tv_supplement_next).performClick();
        host.run(500);
        assertEquals("", account.nickname);
        ((EditText) profile.findViewById(R.id.tv_supplement_name)).setText("李小明");
        profile.findViewById(R.id.tv_supplement_next).performClick();
        // A first login goes on to the avatar, and then to the textbook.
        UploadAvatarActivity upload = host.runUntil(UploadAvatarActivity.class);
        assertEquals("李小明", account.nickname);
        assertEquals(school, account.school);
        assertEquals("三年级二班", account.nameOfClass);
        // Lets the avatar screen settle before its photo is tapped.
        host.run(1000);
        uploadAPhoto(host, upload);
        host.runUntil(SelectVersionActivity.class);
        // The saved avatar is a key under avatar/; the failure message shows the actual value.
        assertTrue(account.avatar, account.avatar.startsWith("avatar/"));
        // Opening the profile checks that the saved school reads back from the server.
        ProfileActivity shown = host.launch(ProfileActivity.class);
        host.run(1000);
        assertEquals(school, ((TextView) shown.findViewById(R.id.tv_profile_schoolName)).getText().toString());
    }

    @Test
    public void uploadingAnAvatarAfterAFirstLoginGoesOnToTheMainScreenOfAUserWithATextbook() throws Exception {
        AppHost host = new AppHost();
        String phone = TestServer.newUser();
        Accounts.Account account = TestServer.get().accounts.byPhone(phone);
        // A textbook and a filled profile are preset, so after the avatar the flow goes to the
        // main screen instead of textbook choice.
        account.usingBook = 2001;
        account.nickname = "王小红";
        account.school = "江岸区长江小学";
        account.nameOfClass = "四年级一班";
        LoginActivity login = host.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.tv_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.tv_login_pwd)).setText("secret1");
        Thread.sleep(ClickGuard.CLICK_INTERVAL_MS);
        login.findViewById(R.id.tv_login).performClick();
        // Even with the profile filled, this first login stops at avatar upload.
        UploadAvatarActivity upload = host.runUntil(UploadAvatarActivity.class);
        host.run(1000);
        uploadAPhoto(host, upload);
        host.runUntil(NewMainActivity.class);
        assertTrue(account.avatar, account.avatar.startsWith("avatar/"));
        // The uploaded object is stored under the same key the account records; the failure
        // message lists the stored keys.
        assertTrue(TestServer.get().oss.objects.keySet().toString(), TestServer.get().oss.objects.containsKey(account.avatar));
    }

    /** Picks a photo from the gallery, the permissions explained and granted, and uploads it. */
    private static void uploadAPhoto(AppHost host, UploadAvatarActivity upload) {
        // Tapping the photo first shows a dialog that explains the permissions.
        upload.findViewById(R.id.iv_photo).performClick();
        Button ok = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, ok.getVisibility());
        assertEquals("确定", ok.getText().toString());
        // Permissions are granted before OK, so the request that follows succeeds without a system
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ok.performClick();
        host.run(200);
        pick(1); // from the gallery
        host.run(1000);
        // The crop tips show once a picture has been loaded.
        assertEquals(View.VISIBLE, upload.findViewById(R.id.tv_crop_tips).getVisibility());
        // Next starts the upload; the caller waits for the screen that follows.
        upload.findViewById(R.id.tv_upload_next).performClick();
    }

    @Test
    public void choosingATextbookShowsItOnTheMainScreen() {
        // The host starts the app's stores afresh: the user logs in after it.
        AppHost host = new AppHost();
        Accounts.Account account = TestServer.get().accounts.byPhone(TestServer.newUser());
        SelectVersionActivity versions = host.launch(SelectVersionActivity.class);
        host.run(1500);
        // The version name's text view is clicked rather than the row itself.
        firstRow(versions.findViewById(R.id.recycle)).findViewById(R.id.tv_bookVersion).performClick();
        SelectClassActivity books = host.runUntil(SelectClassActivity.class);
        host.run(1500);
        firstRow(books.findViewById(R.id.recycle)).performClick();
        NewMainActivity main = host.runUntil(NewMainActivity.class);
        host.run(1500);
        // Choosing a book stores a non-zero usingBook on the server.
        assertNotEquals(0L, account.usingBook);
        assertEquals("小学英语 三年级上册（三年级起点）", ((TextView) main.findViewById(R.id.book_name)).getText().toString());
    }

    @Test
    public void changeTextbookShowsTheCurrentBook() throws Exception {
        // The host starts the app's stores afresh: the user logs in after it.
        AppHost host = new AppHost();
        Accounts.Account account = TestServer.get().accounts.byPhone(TestServer.newUser());
        // The account is given book 2001 before launch so the main screen loads it.
        account.usingBook = 2001;
        NewMainActivity main = host.launch(NewMainActivity.class);
        host.run(1500);
        // Calls the drawer's click handler directly with the first drawer item, passing a null
        // view and position 0.
        main.onItemClick(null, 0, drawerItems(main).get(0));
        UpdateVersionActivity change = host.runUntil(UpdateVersionActivity.class);
        host.run(1500);
        // The prompt names the current book; the failure message shows the whole prompt.
        String prompt = ((TextView) change.findViewById(R.id.tv_bookversion_prompt)).getText().toString();
        assertTrue(prompt, prompt.contains("小学英语 三年级上册（三年级起点）"));
        // Called only for its assertion that the version list has rows.
        firstRow(change.findViewById(R.id.recycle));
    }

    @Test
    public void theDrawerHeaderOpensTheProfile() throws Exception {
        // The host starts the app's stores afresh: the user logs in after it.
        AppHost host = new AppHost();
        Accounts.Account account = TestServer.get().accounts.byPhone(TestServer.newUser());
        account.usingBook = 2001;
        account.nickname = "王小红";
        account.school = "江岸区长江小学";
        account.nameOfClass = "四年级一班";
        NewMainActivity main = host.launch(NewMainActivity.class);
        host.run(1500);
        // headerAvatar is private, so it is reached by reflection and made accessible before use.
        Field header = NewMainActivity.class.getDeclaredField("headerAvatar");
        header.setAccessible(true);
        ((View) header.get(main)).performClick();
        ProfileActivity profile = host.runUntil(ProfileActivity.class);
        host.run(1000);
        assertEquals("王小红", ((TextView) profile.findViewById(R.id.tv_profile_name)).getText().toString());
        assertEquals("江岸区长江小学", ((TextView) profile.findViewById(R.id.tv_profile_schoolName)).getText().toString());
        assertEquals("四年级一班", ((TextView) profile.findViewById(R.id.tv_profile_class)).getText().toString());
    }

    @Test
    public void theMainScreensBannerStartAndLearningButtonsOpenTheirScreens() {
        // A non-VIP user, so the free and VIP page ranges below differ.
        NewMainActivity main = mainScreen(false);
        assertEquals("你好，王小红", ((TextView) main.findViewById(R.id.nickname)).getText().toString());
        // The banner's first page opens its page from the server.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        String page = host.runUntil(WebActivity.class).getUrl();
        assertTrue(page.endsWith("web/banner-1.html"));
        // A page that asks for the user's keys keeps its other values as they were written.
        UrlUtil.openUrl(page + "?from=a%26b&must_key=userId", "");
        host.run(300);
        // Worked case: from=a%26b&must_key=userId becomes from=a%26b&userId= followed by the
        // current user's id, the must_key pair replaced and %26 left encoded.
        assertTrue(((WebActivity) host.current()).getUrl().endsWith("?from=a%26b&userId=" + UserRepository.getInstance().getCurrentUser().userId));
        // "start" reads the first module's pages (1-4) free, the whole book (to 8) for VIP.
        main.findViewById(R.id.action_start).performClick();
        Intent read = host.runUntil(MyReadDetailActivity.class).getIntent();
        assertEquals("1", read.getStringExtra("start"));
        assertEquals("4", read.getStringExtra("end"));
        assertEquals("Unit 1Hello!", read.getStringExtra("unitTitle"));
        assertEquals("8", read.getStringExtra("vipEnd"));
        // LinkedHashMap keeps insertion order, so the buttons are clicked in the order listed.
        Map<Integer, Class<? extends Activity>> buttons = new LinkedHashMap<>();
        buttons.put(R.id.action_text_listen, ListenActivity.class);
        buttons.put(R.id.action_word_listen, WordListenActivity.class);
        buttons.put(R.id.extension_lesson, ExtensionActivity.class);
        for (Map.Entry<Integer, Class<? extends Activity>> button : buttons.entrySet()) {
            // Lets the previously opened screen settle before the next button is clicked.
            host.run(100);
            main.findViewById(button.getKey()).performClick();
            host.runUntil(button.getValue());
        }
        // No WeChat here: the mini program's button says so.
        host.run(100);
        main.findViewById(R.id.wechat_diandu).performClick();
        host.run(100);
        // The toast text is read through toastText, which copes with either toast view shape.
        assertTrue(toastText().contains(main.getString(R.string.wechat_not_installed)));
    }

    @Test
    public void theDrawersItemsOpenTheirScreensAndMessagesShowTheirDot() throws Exception {
        NewMainActivity main = mainScreen(true);
        // The new user's notices are unread: a dot on the messages item and the toolbar's menu.
        List<View> rows = drawerRows(main);
        // Row 2 is messages, matching index 1 of the screens list below, which maps to row 2.
        assertEquals(View.VISIBLE, rows.get(2).findViewById(R.id.widget_drawer_badge).getVisibility());
        // getCreatedFromResId shows which drawable the menu icon was set from.
        assertEquals(R.mipmap.ic_menu_msg_reddot, shadowOf(((ImageView) main.findViewById(R.id.menu)).getDrawable()).getCreatedFromResId());
        // VIP, messages, settings, help and feedback, customer service, (share,) the mini program.
        List<Class<? extends Activity>> screens = Arrays.asList(PayFeaturesActivity.class, NoticeAndAmusementActivity.class, SettingActivity.class,
                HelpAndFeedbackActivity.class, CustomerServiceActivity.class, null, AssociatedActivity.class);
        // Eight rows against seven screens: row 0 is never clicked, screens[i] is opened from row
        // i+1, and the null entry skips row 6, the share row.
        assertEquals(8, rows.size());
        for (int i = 0; i < screens.size(); i++) {
            if (screens.get(i) != null) {
                drawerRows(main).get(i + 1).performClick();
                host.runUntil(screens.get(i));
            }
        }
    }

    @Test
    public void sharingHandsTheChosenPlatformItsTitleAndText() throws Exception {
        NewMainActivity main = mainScreen(false);
        // Row 6 is share, which opens a grid of platforms in a dialog.
        drawerRows(main).get(6).performClick();
        host.run(300);
        RecyclerView platforms = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.share_grid_view);
        List<View> icons = rows(platforms);
        assertEquals(4, icons.size());
        // The third of the four icons is the one that shares to QQ, as the platform read below
        // shows.
        icons.get(2).findViewById(R.id.imageView1).performClick();
        host.run(300);
        Platform.ShareParams shared = ShareSDK.getPlatform(QQ.NAME).getShared();
        assertEquals("轻松完成英语听读作业，自信说出纯正英语", shared.getTitle());
        assertEquals("点读宝助你开心学英语", shared.getText());
        // Choosing a platform closes the share dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theUpgradeCheckAnswersNothingAndAReportedUpgradeShowsItsFeatures() {
        // The policy agreed to, as the splash screen does, starts the upgrade service.
        App.getInstance().initAfterPolicy();
        mainScreen(false);
        // Gives the upgrade check time to answer; it reports nothing, so no dialog may be showing.
        host.run(1000);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse(shown != null && shown.isShowing());
        UpgradeInfo upgrade = new UpgradeInfo(null);
        upgrade.title = "新版本";
        upgrade.newFeature = "点读更流畅";
        // Reports an upgrade by calling the listener directly, as the upgrade service would.
        Beta.upgradeListener.onUpgrade(0, upgrade, false, true);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's custom view shows the upgrade's feature text.
        assertEquals("点读更流畅", ((TextView) dialog.getCustomView().findViewById(R.id.upgrade_feature)).getText().toString());
    }

    @Test
    public void anUpgradeReportedAfterTheSettingsCloseShowsOnTheMainScreen() throws Exception {
        App.getInstance().initAfterPolicy();
        NewMainActivity main = mainScreen(false);
        // Row 3 is settings, which is opened and then finished to return to the main screen.
        drawerRows(main).get(3).performClick();
        host.runUntil(SettingActivity.class).finish();
        host.runUntil(NewMainActivity.class);
        UpgradeInfo upgrade = new UpgradeInfo(null);
        upgrade.title = "新版本";
        Beta.upgradeListener.onUpgrade(0, upgrade, false, true);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is built on the main screen, not on the settings screen that was closed.
        assertTrue(dialog.getBuilder().getContext() == main);
    }

    /**
     * Set only by mainScreen; tests that use it call mainScreen first, since it is null until
     * then.
     */
    private AppHost host;

    /** The main screen of a new user (the host starts the app's stores afresh: it logs in after). */
    private NewMainActivity mainScreen(boolean vip) {
        // A fresh host per call; it starts the app's stores afresh, so the user created next logs
        // in after it.
        host = new AppHost();
        Accounts.Account account = TestServer.get().accounts.byPhone(TestServer.newUser());
        account.usingBook = 2001;
        account.nickname = "王小红";
        // Only a test makes its user VIP: the mini program's drawer item is a VIP's.
        account.vip = vip ? 1 : 0;
        account.vipEnd = vip ? "2099-12-31" : "";
        // Refreshes the repository so the seeded book, nickname and VIP fields are loaded before
        // the main screen starts.
        TestServer.await(UserRepository.getInstance().refresh().toMaybe());
        NewMainActivity main = host.launch(NewMainActivity.class);
        host.run(1500);
        return main;
    }

    private static List<View> drawerRows(NewMainActivity main) throws Exception {
        Field drawer = NewMainActivity.class.getDeclaredField("drawer");
        drawer.setAccessible(true);
        // Child 2 of the drawer layout is taken as the slider, and its last child as the list of
        // drawer rows.
        ViewGroup slider = (ViewGroup) ((Drawer) drawer.get(main)).getDrawerLayout().getChildAt(2);
        return rows((RecyclerView) slider.getChildAt(slider.getChildCount() - 1));
    }

    private static List<View> rows(RecyclerView list) {
        // Forces a layout so the rows exist; only rows laid out within the 1080 by 1920 frame are
        // collected.
        firstRow(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The text of the last toast, which utilcode's ToastUtils shows in a view of its own. */
    private static String toastText() {
        View view = ShadowToast.getLatestToast().getView();
        // Handles both toast shapes: a bare TextView, or a group holding one under
        // android.R.id.message.
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : ((TextView) ((ViewGroup) view).findViewById(android.R.id.message)).getText().toString();
    }

    /** Picks an item of the dialog on top. */
    private static void pick(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Works with platform and support AlertDialogs alike; any other dialog type fails the
        // cast.
        ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView()
                : ((android.support.v7.app.AlertDialog) dialog).getListView();
        // Builds a fresh row view for the position and passes the position as both position and
        // id.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
    }

    @SuppressWarnings("unchecked")
    private static List<com.king.reading.widget.drawer.model.interfaces.DrawerItem> drawerItems(NewMainActivity main) throws Exception {
        Field items = NewMainActivity.class.getDeclaredField("drawerItems");
        items.setAccessible(true);
        // The field's declared type is not checked, so the raw cast is unchecked.
        return (List) items.get(main);
    }

    private static View firstRow(View list) {
        RecyclerView recyclerView = (RecyclerView) list;
        // Forces a measure and layout pass at a fixed 1080 by 1920 so the adapter's visible rows
        // become children before they are read.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        assertTrue("the list has rows", recyclerView.getChildCount() > 0);
        return recyclerView.getChildAt(0);
    }
}
