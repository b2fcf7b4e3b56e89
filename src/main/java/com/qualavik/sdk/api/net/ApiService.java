package com.qualavik.sdk.api.net;

import com.qualavik.sdk.mod.Request;
import com.qualavik.sdk.mod.Response;

import io.reactivex.Maybe;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The one endpoint: a Tars Request in, a Tars Response out.
 */
public interface ApiService {
    @POST("dispatch")
    Maybe<Response> dispatch(@Body Request request);
}
