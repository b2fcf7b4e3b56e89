// Stand-in for xUtils 2's BitmapUtils (not served by any registry here): loads an image from a
// file path or an http(s) URL on a background thread and shows it in the view (an ImageView's
// image, any other view's background), or the configured load-failed image.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    /** The last image asked for each view; an answer for an older one is dropped. */
    private static final Map<View, String> WANTED = Collections.synchronizedMap(new WeakHashMap<View, String>());
    private final Context context;
    private int loadFailedImage;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
        return this;
    }

    public <T extends View> void display(final T container, final String uri) {
        WANTED.put(container, String.valueOf(uri));
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!String.valueOf(uri).equals(WANTED.get(container))) {
                            return;
                        }
                        show(container, bitmap);
                    }
                });
            }
        });
    }

    private void show(View view, Bitmap bitmap) {
        if (bitmap == null) {
            if (loadFailedImage == 0) {
                return;
            }
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(loadFailedImage);
            } else {
                view.setBackgroundResource(loadFailedImage);
            }
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        }
    }

    private static Bitmap load(String uri) {
        if (uri == null) {
            return null;
        }
        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                connection.setConnectTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            }
            // Read through the JDK's own stream: in the Robolectric host BitmapFactory.decodeFile
            // closes its file through the framework, whose close reaches into java.io.FileDescriptor
            // by reflection that JDK 17 refuses.
            try (InputStream in = new FileInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
