// Stand-in for the old WeChat SDK's IWXAPI (libammsdk, com.tencent.mm.sdk; not served by any
// registry here): the app's handle to the WeChat app.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    /** The API level of the installed WeChat app; 0 when none is installed. */
    int getWXAppSupportAPI();
}
