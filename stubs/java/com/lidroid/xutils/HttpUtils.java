// Stand-in for xUtils 2's HttpUtils (not served by any registry here): file downloads over
// HttpURLConnection on a pool of request threads, callbacks on the main thread. With autoResume a
// partial target file is continued with a Range request (a 416 answer means nothing is left to
// fetch: onFailure with code 416 and a "downloaded completely" message, as xUtils reports it).
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
    private ExecutorService pool = Executors.newFixedThreadPool(3);

    public HttpUtils configRequestThreadPoolSize(int size) {
        pool.shutdown();
        pool = Executors.newFixedThreadPool(Math.max(1, size));
        return this;
    }

    /**
     * The autoRename argument is ignored in this stub. In xUtils 2 it renames the finished file
     * after the file name the server gives in its response headers.
     */
    public HttpHandler<File> download(final String url, final String target, final boolean autoResume,
                                      boolean autoRename, final RequestCallBack<File> callBack) {
        final HttpHandler<File> handler = new HttpHandler<File>();
        pool.execute(new Runnable() {
            @Override
            public void run() {
                if (handler.isCancelled()) {
                    post(new Runnable() {
                        public void run() {
                            callBack.onCancelled();
                        }
                    });
                    return;
                }
                post(new Runnable() {
                    public void run() {
                        callBack.onStart();
                    }
                });
                fetch(url, new File(target), autoResume, handler, callBack);
            }
        });
        return handler;
    }

    private static void fetch(String url, final File file, boolean autoResume, HttpHandler<File> handler,
                              final RequestCallBack<File> callBack) {
        HttpURLConnection connection = null;
        try {
            long have = autoResume && file.isFile() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (have > 0) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = connection.getResponseCode();
            if (code == 416) {
                fail(callBack, new HttpException(416, "maybe the file has downloaded completely"));
                return;
            }
            if (code != 200 && code != 206) {
                fail(callBack, new HttpException(code, connection.getResponseMessage()));
                return;
            }
            if (code == 200) {
                have = 0;
            }
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            final long total = have + Math.max(0, connection.getContentLengthLong());
            long current = have;
            long reported = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, have > 0)) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (handler.isCancelled()) {
                        post(new Runnable() {
                            public void run() {
                                callBack.onCancelled();
                            }
                        });
                        return;
                    }
                    out.write(buffer, 0, n);
                    current += n;
                    long now = SystemClock.uptimeMillis();
                    if (now - reported >= callBack.getRate()) {
                        reported = now;
                        loading(callBack, total, current);
                    }
                }
            }
            loading(callBack, total, current);
            // The ResponseInfo handed over here is empty in this stub. In xUtils 2 it carries the
            // downloaded File as its result, along with the response status and headers.
            post(new Runnable() {
                public void run() {
                    callBack.onSuccess(new ResponseInfo<File>());
                }
            });
        } catch (IOException e) {
            fail(callBack, new HttpException(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void loading(final RequestCallBack<File> callBack, final long total, final long current) {
        post(new Runnable() {
            public void run() {
                callBack.onLoading(total, current, false);
            }
        });
    }

    private static void fail(final RequestCallBack<File> callBack, final HttpException error) {
        final String msg = error.getCause() != null ? String.valueOf(error.getCause().getMessage()) : error.getMessage();
        post(new Runnable() {
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
