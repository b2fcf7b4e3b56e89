package com.qualavik.sdk.api.user;

import com.qualavik.sdk.api.model.UserInfo;
import com.qualavik.sdk.mod.Header;
import com.qualavik.sdk.modsdk.User;

/**
 * Builds the session from the user in a reply and the session values of its header.
 */
public class UserSessionFactory {

    public static UserInfo create(User user, Header header) {
        UserInfo userInfo = new UserInfo();
        userInfo.userId = user.userId;
        userInfo.name = user.name;
        userInfo.avatarUrl = user.avatarURL;
        userInfo.account = header.account;
        userInfo.token = header.getToken();
        userInfo.refreshToken = header.getRefreshToken();
        userInfo.serverTime = header.getSvrTimestamp();
        return userInfo;
    }
}
