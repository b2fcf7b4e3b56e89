/*
 * An SDK API test against the shared test server. register asks the server for a verification code
 * and reads it back from the server's account records. It then registers with that code, and a
 * profile call made with the new userId must return the same user and phone number.
 */
package com.qualavik.sdk.api;

import com.king.reading.TestServer;
import com.king.reading.api.task.ProfileCall;
import com.king.reading.ddb.ProfileResponse;
import com.qualavik.sdk.api.model.UserInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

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
        // Type 1 is passed unchanged to requestVerifyCode; the code the server last recorded for
        // the phone is then read straight from its accounts.
        TestServer.await(ApiManager.requestVerifyCode(phone, 1));
        return server.accounts.lastCode(phone);
    }

    private UserInfo register(String phone, String password) {
        return TestServer.await(ApiManager.requestRegister(phone, password, code(phone)));
    }

    @Test
    public void profileCallReturnsTheLoggedInUser() {
        UserInfo user = register("13800000005", "secret5");
        ProfileResponse profile = TestServer.await(new ProfileCall(user.userId).execute());
        assertEquals(user.userId, profile.userInfo.userId);
        assertEquals("13800000005", profile.userInfo.account);
    }
}
