// Stand-in for the old WeChat SDK's WXAPIFactory (libammsdk, com.tencent.mm.sdk; not served by any
// registry here). No WeChat app is installed here: the API level is 0 and no request is sent, so
// no payment is ever made (unpaid).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0;
            }
        };
    }
}
