// Stand-in for the old WeChat SDK's BaseReq (libammsdk, com.tencent.mm.sdk; not served by any
// registry here): a request sent to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
