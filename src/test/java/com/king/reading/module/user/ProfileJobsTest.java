package com.king.reading.module.user;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.king.reading.AppHost;
import com.king.reading.R;
import com.king.reading.TestServer;
import com.king.reading.module.NewMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 9's profile and textbook jobs, run as a logged-in user runs them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void completingTheProfileSavesItAndRefusesAnEmptyName() {
        // The host starts the app's stores afresh: the user logs in after it.
        AppHost host = new AppHost();
        Accounts.Account account = TestServer.get().accounts.byPhone(TestServer.newUser());
        SupplementProfileActivity profile = host.launch(SupplementProfileActivity.class);
        profile.findViewById(R.id.tv_supplement_area).performClick();
        host.run(1000);
        pick(0); // 北京市
        pick(0); // 北京市
        pick(1); // 海淀区
        profile.findViewById(R.id.tv_supplement_school).performClick();
        host.run(1000);
        pick(0);
        String school = ((TextView) profile.findViewById(R.id.tv_supplement_school)).getText().toString();
        assertEquals("海淀区启明小学", school);
        ((EditText) profile.findViewById(R.id.tv_supplement_class)).setText("三年级二班");
        profile.findViewById(R.id.tv_supplement_next).performClick();
        host.run(500);
        assertEquals("", account.nickname);
        ((EditText) profile.findViewById(R.id.tv_supplement_name)).setText("李小明");
        profile.findViewById(R.id.tv_supplement_next).performClick();
        host.run(1500);
        assertEquals("李小明", account.nickname);
        assertEquals(school, account.school);
        assertEquals("三年级二班", account.nameOfClass);
        ProfileActivity shown = host.launch(ProfileActivity.class);
        host.run(1000);
        assertEquals(school, ((TextView) shown.findViewById(R.id.tv_profile_schoolName)).getText().toString());
    }

    @Test
    public void uploadingAnAvatarGoesOnToChoosingTheTextbook() {
        // The host starts the app's stores afresh: the user logs in after it.
        AppHost host = new AppHost();
        Accounts.Account account = TestServer.get().accounts.byPhone(TestServer.newUser());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UploadAvatarActivity upload = host.launch(UploadAvatarActivity.class);
        host.run(1000);
        upload.findViewById(R.id.iv_photo).performClick();
        pick(1); // from the gallery
        host.run(1000);
        assertEquals(View.VISIBLE, upload.findViewById(R.id.tv_crop_tips).getVisibility());
        upload.findViewById(R.id.tv_upload_next).performClick();
        host.runUntil(SelectVersionActivity.class);
        assertTrue(account.avatar, account.avatar.startsWith("avatar/"));
        assertTrue(TestServer.get().oss.objects.keySet().toString(), TestServer.get().oss.objects.containsKey(account.avatar));
    }

    @Test
    public void choosingATextbookShowsItOnTheMainScreen() {
        // The host starts the app's stores afresh: the user logs in after it.
        AppHost host = new AppHost();
        Accounts.Account account = TestServer.get().accounts.byPhone(TestServer.newUser());
        SelectVersionActivity versions = host.launch(SelectVersionActivity.class);
        host.run(1500);
        firstRow(versions.findViewById(R.id.recycle)).findViewById(R.id.tv_bookVersion).performClick();
        SelectClassActivity books = host.runUntil(SelectClassActivity.class);
        host.run(1500);
        firstRow(books.findViewById(R.id.recycle)).performClick();
        NewMainActivity main = host.runUntil(NewMainActivity.class);
        host.run(1500);
        assertNotEquals(0L, account.usingBook);
        assertEquals("小学英语 三年级上册（三年级起点）", ((TextView) main.findViewById(R.id.book_name)).getText().toString());
    }

    @Test
    public void changeTextbookShowsTheCurrentBook() throws Exception {
        // The host starts the app's stores afresh: the user logs in after it.
        AppHost host = new AppHost();
        Accounts.Account account = TestServer.get().accounts.byPhone(TestServer.newUser());
        account.usingBook = 2001;
        NewMainActivity main = host.launch(NewMainActivity.class);
        host.run(1500);
        main.onItemClick(null, 0, drawerItems(main).get(0));
        UpdateVersionActivity change = host.runUntil(UpdateVersionActivity.class);
        host.run(1500);
        String prompt = ((TextView) change.findViewById(R.id.tv_bookversion_prompt)).getText().toString();
        assertTrue(prompt, prompt.contains("小学英语 三年级上册（三年级起点）"));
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
        Field header = NewMainActivity.class.getDeclaredField("headerAvatar");
        header.setAccessible(true);
        ((View) header.get(main)).performClick();
        ProfileActivity profile = host.runUntil(ProfileActivity.class);
        host.run(1000);
        assertEquals("王小红", ((TextView) profile.findViewById(R.id.tv_profile_name)).getText().toString());
        assertEquals("江岸区长江小学", ((TextView) profile.findViewById(R.id.tv_profile_schoolName)).getText().toString());
        assertEquals("四年级一班", ((TextView) profile.findViewById(R.id.tv_profile_class)).getText().toString());
    }

    /** Picks an item of the dialog on top. */
    private static void pick(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView()
                : ((android.support.v7.app.AlertDialog) dialog).getListView();
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
    }

    @SuppressWarnings("unchecked")
    private static List<com.king.reading.widget.drawer.model.interfaces.DrawerItem> drawerItems(NewMainActivity main) throws Exception {
        Field items = NewMainActivity.class.getDeclaredField("drawerItems");
        items.setAccessible(true);
        return (List) items.get(main);
    }

    private static View firstRow(View list) {
        RecyclerView recyclerView = (RecyclerView) list;
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        assertTrue("the list has rows", recyclerView.getChildCount() > 0);
        return recyclerView.getChildAt(0);
    }
}
