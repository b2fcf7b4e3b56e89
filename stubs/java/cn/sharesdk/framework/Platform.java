// Stand-in for ShareSDK's Platform (cn.sharesdk, not served by any registry here). Nothing is
// shared and nothing goes to the network: share() answers on the main thread through the
// listener, "not installed" (onError) for platforms that need their client app (WeChat) and
// "cancelled" (onCancel) for the others. Each platform keeps the last content handed to it.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_MUSIC = 5;
    public static final int SHARE_VIDEO = 6;
    public static final int SHARE_APPS = 7;
    public static final int SHARE_FILE = 8;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;
    private ShareParams shared;

    public abstract String getName();

    /** Whether sharing needs the platform's own client app installed. */
    protected abstract boolean needsClient();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        shared = params;
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (needsClient()) {
                    l.onError(Platform.this, ACTION_SHARE,
                            new IllegalStateException(getName() + " client is not installed"));
                } else {
                    l.onCancel(Platform.this, ACTION_SHARE);
                }
            }
        });
    }

    /** The content last handed to share(), or null. */
    public ShareParams getShared() {
        return shared;
    }

    /** What is to be shared; only kept. */
    public static class ShareParams {
        private String title, text, imageUrl, url, titleUrl;
        private int shareType;

        public void setTitle(String title) { this.title = title; }

        public void setText(String text) { this.text = text; }

        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

        public void setShareType(int shareType) { this.shareType = shareType; }

        public void setUrl(String url) { this.url = url; }

        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }

        public String getTitle() { return title; }

        public String getText() { return text; }
    }
}
