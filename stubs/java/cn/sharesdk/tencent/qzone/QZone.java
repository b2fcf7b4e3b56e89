// Stand-in for ShareSDK's QZone platform (not served by any registry here), see Platform.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = QZone.class.getSimpleName();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected boolean needsClient() {
        return false;
    }
}
