package com.qualavik.sdk.api;

import com.king.reading.TestServer;
import com.king.reading.api.task.ProfileCall;
import com.king.reading.ddb.ProfileResponse;
import com.qualavik.sdk.api.callback.ResultCallback;
import com.qualavik.sdk.api.exception.ServerException;
import com.qualavik.sdk.api.model.UserInfo;
import com.qualavik.sdk.modsdk.GetVerifyCodeResponse;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    private StandInServer server;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    private String code(String phone) {
        TestServer.await(ApiManager.requestVerifyCode(phone, 1));
        return server.accounts.lastCode(phone);
    }

    private UserInfo register(String phone, String password) {
        return TestServer.await(ApiManager.requestRegister(phone, password, code(phone)));
    }

    @Test
    public void registerThenLogIn() {
        UserInfo registered = register("13800000001", "secret1");
        assertTrue(registered.userId != 0);
        assertEquals("13800000001", registered.account);
        assertTrue(!registered.token.isEmpty());

        UserInfo loggedIn = TestServer.await(ApiManager.requestLogin("13800000001", "secret1"));
        assertEquals(registered.userId, loggedIn.userId);
        // The session is stored, so a restart finds the user.
        assertEquals(loggedIn.token, new UserInfo().load().token);
    }

    @Test
    public void wrongPasswordGivesServerMessageAndCode() {
        register("13800000002", "secret2");
        final AtomicReference<Object[]> error = new AtomicReference<>();
        ApiManager.login("13800000002", "wrong22", new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                error.set(new Object[0]);
            }

            @Override
            public void onError(String msg, int code, int step) {
                error.set(new Object[]{msg, code});
            }
        });
        TestServer.idleUntil(error);
        assertEquals("密码错误", error.get()[0]);
        assertEquals(100302, error.get()[1]);
    }

    @Test
    public void wrongCodeIsRefused() {
        code("13800000003");
        try {
            TestServer.await(ApiManager.requestRegister("13800000003", "secret3", "000000x"));
            fail();
        } catch (ServerException e) {
            assertEquals(100201, e.getResultCode());
        }
        assertNull(server.accounts.byPhone("13800000003"));
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        register("13800000004", "secret4");
        TestServer.await(ApiManager.requestResetPassword("13800000004", "newpass4", code("13800000004")));
        assertNotNull(TestServer.await(ApiManager.requestLogin("13800000004", "newpass4")));
        try {
            TestServer.await(ApiManager.requestLogin("13800000004", "secret4"));
            fail();
        } catch (ServerException e) {
            assertEquals(100302, e.getResultCode());
        }
    }

    @Test
    public void profileCallReturnsTheLoggedInUser() {
        UserInfo user = register("13800000005", "secret5");
        ProfileResponse profile = TestServer.await(new ProfileCall(user.userId).execute());
        assertEquals(user.userId, profile.userInfo.userId);
        assertEquals("13800000005", profile.userInfo.account);
    }
}
