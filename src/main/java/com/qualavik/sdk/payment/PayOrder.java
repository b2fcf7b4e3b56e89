package com.qualavik.sdk.payment;

import android.app.Activity;

/**
 * An order to place and pay: a number of a product, by a payment type, from an activity.
 */
public class PayOrder {
    public Activity activity;
    public int productId;
    public int productNum;
    public String paymentType;
    public AliPayHelper.PayCallback callback;
}
