/*
 * Tars struct for the outcome of a call: a required int code at tag 0 and an optional message at
 * tag 1, both read through the getters.
 */
package com.qualavik.sdk.mod;

import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * retCode 0 is success; anything else comes with the server's message.
 */
@TarsStruct
public class Result {
    /**
     * Defaults to 0, so a new Result reads as success until a code is set.
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public int retCode = 0;
    @TarsStructProperty(order = 1, isRequire = false)
    public String msg = "";

    public Result() {
    }

    public Result(int retCode, String msg) {
        this.retCode = retCode;
        this.msg = msg;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getMsg() {
        return msg;
    }
}
