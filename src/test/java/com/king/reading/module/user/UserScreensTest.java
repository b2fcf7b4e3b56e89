package com.king.reading.module.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.king.reading.AppHost;
import com.king.reading.R;
import com.king.reading.TestServer;
import com.king.reading.common.util.ClickGuard;
import com.king.reading.module.NewMainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void feedbackCanBeSentOnceTyped() {
        TestServer.newUser();
        AppHost host = new AppHost();
        FeedbackActivity feedback = host.launch(FeedbackActivity.class);
        View post = feedback.findViewById(R.id.tv_feedback_post);
        assertFalse(post.isEnabled());
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("点读很好用");
        assertTrue(post.isEnabled());
        assertEquals("5/200", ((TextView) feedback.findViewById(R.id.tv_feedback_prompt)).getText().toString());
    }

    @Test
    public void associatedShowsTheUsersCode() {
        TestServer.newUser();
        AppHost host = new AppHost();
        AssociatedActivity associated = host.launch(AssociatedActivity.class);
        host.run(1500);
        String code = ((TextView) associated.findViewById(R.id.tv_associated_code)).getText().toString();
        assertFalse(code.isEmpty());
    }

    @Test
    public void pickingABookMakesItTheUsersBook() throws Exception {
        String phone = TestServer.newUser();
        Accounts.Account account = TestServer.get().accounts.byPhone(phone);
        AppHost host = new AppHost();
        SelectVersionActivity versions = host.launch(SelectVersionActivity.class);
        host.run(1500);
        firstRow(versions.findViewById(R.id.recycle)).findViewById(R.id.tv_bookVersion).performClick();
        SelectClassActivity books = host.runUntil(SelectClassActivity.class);
        host.run(1500);
        firstRow(books.findViewById(R.id.recycle)).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!books.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(books.isFinishing());
        assertNotEquals(0L, account.usingBook);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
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
