/*
 * A single shared entry point that sends helper payments to PayManager and order payments to
 * PayService.
 */
package com.qualavik.sdk.payment;

public class PayRouter {

    private static final Object LOCK = new Object();
    private static PayRouter instance;

    /**
     * Uses the same double-checked locking as PayManager.getInstance.
     */
    public static PayRouter getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PayRouter();
                }
            }
        }
        return instance;
    }

    /**
     * 直接支付
     * @param helper
     */
    public void pay(AliPayHelper helper){
        PayManager.getInstance().pay(helper);
    }

    /**
     * 支付订单
     * @param order
     */
    public void payByOrder(PayOrder order){
        PayService.getInstance().pay(order);
    }

}
