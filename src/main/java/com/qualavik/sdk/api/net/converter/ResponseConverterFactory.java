/*
 * Adds Tars encoding to Retrofit for the dispatch endpoint. A Request is written with its own
 * writeTo into an octet-stream body, and a reply body's raw bytes go to ResponseDecoder to build a
 * Response. For any other type both methods return null, so Retrofit tries its next converter
 * factory.
 */
package com.qualavik.sdk.api.net.converter;

import com.qualavik.sdk.mod.Request;
import com.qualavik.sdk.mod.Response;
import com.qualavik.sdk.rx.ResponseDecoder;
import com.qq.tars.protocol.tars.TarsOutputStream;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Writes the Request as Tars bytes and reads the Response from them.
 */
public class ResponseConverterFactory extends Converter.Factory {
    private static final MediaType TARS = MediaType.parse("application/octet-stream");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Compares the exact class, so a subclass or a generic form of Response is not handled
        // here.
        if (type != Response.class) {
            return null;
        }
        return new Converter<ResponseBody, Response>() {
            @Override
            public Response convert(ResponseBody value) throws java.io.IOException {
                try {
                    return (Response) ResponseDecoder.decode(Response.class, value.bytes());
                } finally {
                    // The body is closed even when decoding throws, which releases the underlying
                    // connection.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Accepts Request and any subclass of it, such as the typed request that passes itself to
        // dispatch.
        if (!(type instanceof Class) || !Request.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return new Converter<Request, RequestBody>() {
            @Override
            public RequestBody convert(Request value) {
                TarsOutputStream os = new TarsOutputStream();
                value.writeTo(os);
                return RequestBody.create(TARS, os.toByteArray());
            }
        };
    }
}
