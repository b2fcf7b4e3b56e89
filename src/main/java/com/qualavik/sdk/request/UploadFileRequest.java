/*
 * PUTs a byte array as application/octet-stream with OkHttp and emits the reply body; the work is
 * deferred into a Maybe that runs on the io scheduler and delivers on the Android main thread.
 */
package com.qualavik.sdk.request;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts raw bytes to a URL and hands back the bytes of the answer.
 */
public class UploadFileRequest {
    private final String url;
    private final byte[] data;

    public UploadFileRequest(String url, byte[] data) {
        this.url = url;
        this.data = data;
    }

    public Maybe<byte[]> upload() {
        // fromCallable runs nothing until the Maybe is subscribed, and each subscription sends a
        // new PUT through a new OkHttpClient.
        return Maybe.fromCallable(new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                Request request = new Request.Builder().url(url)
                        .put(RequestBody.create(MediaType.parse("application/octet-stream"), data)).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    // A non-2xx status becomes an IOException, which reaches the subscriber as
                    // onError; try-with-resources closes the response either way.
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("upload failed: " + response.code());
                    }
                    return response.body().bytes();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
