/*
 * Pays for an order in two steps. ApiManager.placeOrder sends the product id, count and payment
 * type; on success the server's payParams go to an AliPayHelper built for the order's activity,
 * which then pays with the order's callback. On error the message goes to the callback's
 * onPayFailure.
 */
package com.qualavik.sdk.payment;

import com.qualavik.sdk.api.ApiManager;
import com.qualavik.sdk.api.callback.ResultCallback;
import com.qualavik.sdk.modsdk.PlaceOrderResponse;

/**
 * Places an order on the server, then pays it with the parameters the server gave.
 */
public class PayService {
    /**
     * Created eagerly, so getInstance always returns the same object.
     */
    private static final PayService instance = new PayService();

    public static PayService getInstance() {
        return instance;
    }

    public void pay(final PayOrder order) {
        ApiManager.placeOrder(order.productId, order.productNum, order.paymentType, new ResultCallback<PlaceOrderResponse>() {
            @Override
            public void onSuccess(PlaceOrderResponse result) {
                // The builder needs the activity and the server's payParams; the order's callback
                // is attached before pay2 starts the payment.
                new AliPayHelper.AliPayHelperBuilder().activity(order.activity).payParams(result.payParams)
                        .build().setCallback(order.callback).pay2();
            }

            @Override
            public void onError(String msg, int code, int step) {
                // A null callback is allowed, and then a failure to place the order is dropped
                // without notice.
                if (order.callback != null) {
                    order.callback.onPayFailure(msg);
                }
            }
        });
    }
}
