// Stand-in for xUtils 2's ResponseInfo (not served by any registry here): what a finished request
// gave (for a download, the file).
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
