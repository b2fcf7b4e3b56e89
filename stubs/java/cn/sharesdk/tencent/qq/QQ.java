// Stand-in for ShareSDK's QQ platform (not served by any registry here), see Platform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = QQ.class.getSimpleName();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected boolean needsClient() {
        return false;
    }
}
