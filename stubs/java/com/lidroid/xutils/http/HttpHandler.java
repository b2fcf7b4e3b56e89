// Stand-in for xUtils 2's HttpHandler (not served by any registry here): a running request that can
// be cancelled; a cancelled download stops at its next block and answers onCancelled.
package com.lidroid.xutils.http;

public class HttpHandler<T> {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
