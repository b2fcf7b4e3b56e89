/*
 * Adapts OkHttp to the FileDownloader connection interface: headers and method gather on a
 * Request.Builder, the Request is built lazily, and execute() sends it synchronously and keeps the
 * Response that the getters read. ending() drops both so the connection can run again; the nested
 * Factory hands out one connection per URL over a shared client.
 */
package com.king.reading.http;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 重写 okhttp 网络链接
 */
public class OkHttpConnection implements FileDownloadConnection {

    /**
     * Accumulates headers and method across calls; kept after ending() so a rebuilt request keeps
     * them.
     */
    private final Request.Builder requestBuilder;
    /**
     * Built from requestBuilder on first use; headers added after that are not seen until ending()
     * clears it.
     */
    private Request request;
    private Response response;
    final OkHttpClient client;

    OkHttpConnection(Request.Builder requestBuilder, OkHttpClient client) {
        this.requestBuilder = requestBuilder;
        this.client = client;
    }

    public OkHttpConnection(String url, OkHttpClient client) {
        this(new Request.Builder().url(url), client);
    }

    @Override
    public void addHeader(String name, String value) {
        requestBuilder.addHeader(name, value);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (this.response == null) {
            throw new IOException("Please invoke #execute first!");
        }
        ResponseBody body = this.response.body();
        if (body == null) {
            throw new IOException("No body found on response!");
        }
        return body.byteStream();
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        if (this.request == null) {
            this.request = requestBuilder.build();
        }
        return this.request.headers().toMultimap();
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        // Returns null before execute() rather than throwing, unlike getInputStream and
        // getResponseCode.
        return this.response == null ? null : this.response.headers().toMultimap();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return this.response == null ? null : this.response.header(name);
    }

    @Override
    public boolean setRequestMethod(String method) throws ProtocolException {
        // A null body is passed; OkHttp rejects methods such as POST that require one, throwing
        // IllegalArgumentException.
        requestBuilder.method(method, null);
        return true;
    }

    @Override
    public void execute() throws IOException {
        if (this.request == null) {
            this.request = this.requestBuilder.build();
        }
        // Runs the call on the calling thread; a network failure surfaces as IOException and
        // leaves response unchanged.
        this.response = client.newCall(request).execute();
    }

    @Override
    public int getResponseCode() throws IOException {
        if (this.response == null) {
            throw new IllegalStateException("Please invoke #execute first!");
        }
        return this.response.code();
    }

    @Override
    public void ending() {
        this.request = null;
        this.response = null;
    }

    @Override
    public boolean dispatchAddResumeOffset(String contentEncoding, long responseLength) {
        return false;
    }

    public static class Factory implements FileDownloadHelper.ConnectionCreator {
        private OkHttpClient client;
        private OkHttpClient.Builder clientBuilder;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        public Factory(OkHttpClient.Builder clientBuilder) {
            this.clientBuilder = clientBuilder;
        }

        public OkHttpClient.Builder getClientBuilder() {
            // Lazily creates a builder so callers can configure it before the first create(); once
            // create() has built the client, the builder is discarded and configuring a new one
            // has no effect.
            if (this.clientBuilder == null) {
                this.clientBuilder = new OkHttpClient.Builder();
            }

            return this.clientBuilder;
        }

        @Override
        public FileDownloadConnection create(String url) throws IOException {
            if(this.client == null) {
                // Double-checked under a class-wide lock so concurrent first calls build only one
                // client; a builder, if present, wins over a default OkHttpClient.
                synchronized(OkHttpConnection.Factory.class) {
                    if(this.client == null) {
                        this.client = clientBuilder != null ? clientBuilder.build() : new OkHttpClient();
                        clientBuilder = null;
                    }
                }
            }

            return new OkHttpConnection(url, this.client);
        }
    }

}
