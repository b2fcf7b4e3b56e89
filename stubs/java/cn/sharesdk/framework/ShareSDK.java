// Stand-in for ShareSDK's entry point (not served by any registry here): hands out one Platform
// per name (Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME), null for any other name.
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        if (platforms.isEmpty()) {
            for (Platform p : new Platform[]{new Wechat(), new WechatMoments(), new QQ(), new QZone()}) {
                platforms.put(p.getName(), p);
            }
        }
        return platforms.get(name);
    }
}
