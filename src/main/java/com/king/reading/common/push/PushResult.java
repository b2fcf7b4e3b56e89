/*
 * Turns a push jump URL into a Uri: SCHEMA links map to a fixed in-app path, other URLs are parsed
 * as given, and empty ones give Uri.EMPTY.
 */
package com.king.reading.common.push;

import android.net.Uri;

import com.blankj.utilcode.util.ObjectUtils;

public class PushResult {
    private final static String SCHEMA = "";
    private String jumpurl;

    public PushResult(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public Uri getUri() {
        if(ObjectUtils.isNotEmpty(jumpurl)) {
            if(jumpurl.startsWith(SCHEMA)) {
                return Uri.parse("ddb://m.reading.example" + getPath(jumpurl.split(SCHEMA)[1]));
            }
            return Uri.parse(jumpurl);
        }

        return Uri.EMPTY;
    }

    private static String getPath(String next) {
        // contains checks whether next is part of "/user/vip", so "vip" or "/user" both give the
        // VIP path, and anything else gives /user/main.
        if("/user/vip".contains(next)) {
            return "/user/vip";
        }
        return "/user/main";
    }
}
