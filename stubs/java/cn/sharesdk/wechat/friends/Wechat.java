// Stand-in for ShareSDK's Wechat platform (not served by any registry here), see Platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = Wechat.class.getSimpleName();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected boolean needsClient() {
        return true;
    }
}
