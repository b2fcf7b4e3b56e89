/*
 * Empty Tars struct for the account-cancel call; writeTo writes no fields, so the call carries
 * nothing beyond the envelope header.
 */
package com.qualavik.sdk.modsdk;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Cancels the logged-in user's account.
 */
@TarsStruct
public class CancelAccountRequest {

    public void writeTo(TarsOutputStream _os) {
    }

    public void readFrom(TarsInputStream _is) {
    }
}
