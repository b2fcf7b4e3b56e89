/*
 * Holds one process-wide PayManager that stores an OrderInfo and forwards helper payments.
 * getInstance creates it lazily. setConfig stores the order info and returns the manager for
 * chaining. pay only calls the helper's pay2 and does not read the stored config. OrderInfo is a
 * plain holder of four strings, filled through its setters or through OrderInfoBuilder.
 */
package com.qualavik.sdk.payment;

public class PayManager {
    private static final Object LOCK = new Object();
    private static PayManager instance;
    private OrderInfo config;

    public static PayManager getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    public PayManager setConfig(OrderInfo config) {
        this.config = config;
        return this;
    }

    /**
     * Returns as soon as pay2 has started its worker thread; the outcome arrives later through the
     * helper's callback.
     */
    public void pay(AliPayHelper payHelper) {
        payHelper.pay2();
    }

    public static class OrderInfo {
        private String appId;
        private String token;
        private String orderNo;
        private String notifyUrl;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public static class OrderInfoBuilder {
            private String appId;
            private String token;
            private String orderNo;
            private String notifyUrl;

            public OrderInfoBuilder withAppId(String appId) {
                this.appId = appId;
                return this;
            }

            public OrderInfoBuilder withToken(String token) {
                this.token = token;
                return this;
            }

            public OrderInfoBuilder withOrderNo(String orderNo) {
                this.orderNo = orderNo;
                return this;
            }

            public OrderInfoBuilder withNotifyUrl(String notifyUrl) {
                this.notifyUrl = notifyUrl;
                return this;
            }

            /**
             * Each call copies the builder's fields into a new OrderInfo, so one builder can
             * produce several independent instances. Fields never set stay null.
             */
            public OrderInfo build() {
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.appId = appId;
                orderInfo.token = token;
                orderInfo.orderNo = orderNo;
                orderInfo.notifyUrl = notifyUrl;
                return orderInfo;
            }
        }
    }

}
