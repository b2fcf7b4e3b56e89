/*
 * Holds the raw params and response class for a request routed by app-level name. execute sets the
 * header and body, sends through BaseRequest.sendRequest, decodes the body into responseType and
 * delivers on the Android main thread. Subclasses supply getAppRequestName, encodeBody and
 * isSuccess.
 */
package com.qualavik.sdk.request.named;

import com.qualavik.sdk.api.exception.InvalidResponseException;
import com.qualavik.sdk.api.net.ApiService;
import com.qualavik.sdk.request.base.BaseRequest;
import com.qualavik.sdk.rx.ResponseDecoder;
import com.qualavik.sdk.mod.Header;
import com.qualavik.sdk.mod.Response;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Routed by appRequestName with requestName blank. It decodes and validates like TypedRequest, but
 * through execute (or checkResult, the same call).
 */
public abstract class NamedRequest<T> extends BaseRequest {
    private final Object[] params;
    private final Class responseType;

    public NamedRequest(Class responseType, Object... params) {
        this.params = params;
        this.responseType = responseType;
    }

    public Maybe<T> execute() {
        // The header and body are rebuilt on every call, so each execute gets a new request id.
        // Encoding errors are thrown from execute itself, before any Maybe exists.
        setHeader(buildHeader());
        setBody(encodeBody(params));
        return sendRequest()
                .map(new Function<Response, T>() {
                    @Override
                    public T apply(@NonNull Response response) throws Exception {
                        final T result = (T) ResponseDecoder.decode(responseType, response.body);
                        // A reply that passed the retCode check but fails isSuccess surfaces as
                        // InvalidResponseException on the main thread.
                        if (!isSuccess(result)) {
                            throw new InvalidResponseException();
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * This is unrelated to BaseRequest's private checkResult transformer, which still runs inside
     * sendRequest.
     */
    public Maybe<T> checkResult() {
        return execute();
    }

    protected abstract boolean isSuccess(T result);

    @Override
    public Header buildHeader() {
        final Header header = super.buildHeader();
        header.appRequestName = getAppRequestName();
        header.requestName = "";
        return header;
    }

    protected abstract String getAppRequestName();

    protected abstract byte[] encodeBody(Object[] params);

    @Override
    protected Maybe<Response> getResponse(ApiService dispatcher) {
        return dispatcher.dispatch(this);
    }
}
