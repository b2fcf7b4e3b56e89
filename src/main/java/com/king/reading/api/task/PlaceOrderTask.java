/*
 * Places an order by encoding four positional constructor arguments into a PlaceOrderRequest: pay
 * type, product ID, ext and iapReceipt. The reply decodes as PlaceOrderResponse.
 */
package com.king.reading.api.task;

import com.king.reading.ddb.PlaceOrderRequest;
import com.king.reading.ddb.PlaceOrderResponse;
import com.qualavik.sdk.request.named.NamedRequest;
import com.qq.tars.protocol.tars.TarsOutputStream;

/**
 * 下单
 */

public class PlaceOrderTask extends NamedRequest<PlaceOrderResponse> {

    public PlaceOrderTask(Object... params) {
        super(PlaceOrderResponse.class, params);
    }

    @Override
    protected String getAppRequestName() {
        return PlaceOrderRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        PlaceOrderRequest request = new PlaceOrderRequest();
        TarsOutputStream os = new TarsOutputStream();
        // Arguments must arrive in this order as Integer, Integer, String, String. The two String
        // casts let null through, while a null in either int slot throws NullPointerException.
        request.setPayType((int) params[0]);
        request.setProductId((int) params[1]);
        request.setExt((String) params[2]);
        request.setIapReceipt((String) params[3]);
        request.writeTo(os);
        return os.toByteArray();
    }

    @Override
    protected boolean isSuccess(PlaceOrderResponse response) {
        // Success is not checked here; any decoded response passes.
        return true;
    }
}
