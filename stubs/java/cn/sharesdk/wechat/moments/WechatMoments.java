// Stand-in for ShareSDK's WechatMoments platform (not served by any registry here), see Platform.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = WechatMoments.class.getSimpleName();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected boolean needsClient() {
        return true;
    }
}
