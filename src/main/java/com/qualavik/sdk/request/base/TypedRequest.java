/*
 * Adds typed decoding to BaseRequest. The constructor keeps the raw params and response class,
 * prepare sets the header and encodes the body, and request sends, decodes the body into
 * responseType, and rejects it unless isValid approves, delivering on the main thread.
 */
package com.qualavik.sdk.request.base;

import com.qualavik.sdk.api.exception.InvalidResponseException;
import com.qualavik.sdk.rx.ResponseDecoder;
import com.qualavik.sdk.mod.Header;
import com.qualavik.sdk.mod.Response;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 获取的是某种类型
 */
public abstract class TypedRequest<T> extends BaseRequest {
    private final Object[] params;
    private final Class responseType;

    /**
     * @param responseType 返回的response类型
     * @param params       原始的请求参数
     */
    public TypedRequest(Class responseType, Object... params) {
        this.params = params;
        this.responseType = responseType;
    }

    /**
     * Must run before sendRequest so the header and body are set. Encoding errors are thrown here
     * synchronously rather than through the Maybe.
     */
    public void prepare() {
        setHeader(buildHeader());
        setBody(encodeBody(params));
    }

    public Maybe<T> request() {
        prepare();
        return sendRequest()
                .map(new Function<Response, T>() {
                    @Override
                    public T apply(@NonNull Response response) throws Exception {
                        // The cast is unchecked, so a responseType that does not match T fails
                        // only where the emitted value is used.
                        final T result = (T) ResponseDecoder.decode(responseType, response.body);
                        if (!isValid(result)) {
                            throw new InvalidResponseException();
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected abstract boolean isValid(T t);

    @Override
    public Header buildHeader() {
        final Header header = super.buildHeader();
        // Routing by requestName with appRequestName blank is the reverse of NamedRequest.
        header.requestName = getRequestName();
        header.appRequestName = "";
        return header;
    }

    protected abstract byte[] encodeBody(Object[] params);

    protected abstract String getRequestName();
}
