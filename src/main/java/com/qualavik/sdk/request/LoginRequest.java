package com.qualavik.sdk.request;

import com.qq.tars.protocol.tars.TarsOutputStream;

/**
 * Logs in with the account and the MD5 of the password. The reply has the shape of a
 * registration's (the user, with the session in the header), so it is taken and stored the same way.
 */
public class LoginRequest extends RegisterTask {
    public LoginRequest(Class responseType, Object... params) {
        super(responseType, params);
    }

    @Override
    protected String getRequestName() {
        return com.qualavik.sdk.modsdk.LoginRequest.class.getSimpleName();
    }

    @Override
    protected byte[] encodeBody(Object[] params) {
        TarsOutputStream os = new TarsOutputStream();
        com.qualavik.sdk.modsdk.LoginRequest request = new com.qualavik.sdk.modsdk.LoginRequest();
        request.setAccount((String) params[0]);
        request.setPassword((String) params[1]);
        request.writeTo(os);
        return os.toByteArray();
    }
}
