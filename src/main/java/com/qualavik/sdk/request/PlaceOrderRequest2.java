/*
 * Places an order as a Tars request: the typed constructor packs product id, count, payment type
 * and an extra string into the params in that order, encodeBody reads them back by index into the
 * modsdk PlaceOrderRequest, and isValid accepts every reply.
 */
package com.qualavik.sdk.request;

import com.qualavik.sdk.api.net.ApiService;
import com.qualavik.sdk.request.base.TypedRequest;
import com.qualavik.sdk.mod.Response;
import com.qualavik.sdk.modsdk.PlaceOrderRequest;
import com.qualavik.sdk.modsdk.PlaceOrderResponse;
import com.qq.tars.protocol.tars.TarsOutputStream;

import io.reactivex.Maybe;

/**
 * Orders a number of a product, to be paid by the given payment type.
 */
public class PlaceOrderRequest2 extends TypedRequest<PlaceOrderResponse> {
    public PlaceOrderRequest2(int productId, int productNum, String paymentType, String ext) {
        // The int arguments are autoboxed to Integer here, which is what the (Integer) casts in
        // encodeBody expect.
        super(PlaceOrderResponse.class, productId, productNum, paymentType, ext);
    }

    @Override
    protected String getRequestName() {
        return PlaceOrderRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();
        PlaceOrderRequest request = new PlaceOrderRequest();
        // The indices follow the constructor's order: 0 is the id, 1 the count, 2 the payment type
        // and 3 the extra string.
        request.setProductId((Integer) params[0]);
        request.setProductNum((Integer) params[1]);
        request.setPaymentType((String) params[2]);
        request.setExt((String) params[3]);
        request.writeTo(os);
        return os.toByteArray();
    }

    @Override
    protected Maybe<Response> getResponse(ApiService dispatcher) {
        return dispatcher.dispatch(this);
    }

    @Override
    protected boolean isValid(PlaceOrderResponse response) {
        return true;
    }
}
