/*
 * Reply envelope that ResponseConverterFactory decodes. The header at tag 0 and the Result at tag
 * 1 are required, while the inner response bytes at tag 2 are optional. The body still has to be
 * decoded into the typed response of the call.
 */
package com.qualavik.sdk.mod;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * The reply envelope: the header echoed with the session, the result code and the Tars bytes of
 * the inner response.
 */
@TarsStruct
public class Response {
    @TarsStructProperty(order = 0, isRequire = true)
    public Header header = new Header();
    @TarsStructProperty(order = 1, isRequire = true)
    public Result result = new Result();
    @TarsStructProperty(order = 2, isRequire = false)
    public byte[] body = new byte[0];

    public Result getResult() {
        return result;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(header, 0);
        _os.write(result, 1);
        _os.write(body, 2);
    }

    public void readFrom(TarsInputStream _is) {
        // Header and result are read with require true, so a reply that lacks either one fails to
        // decode.
        header = (Header) _is.read(new Header(), 0, true);
        result = (Result) _is.read(new Result(), 1, true);
        // Read as optional because a reply may carry no inner body at all, as with the empty
        // cancel-account response.
        body = _is.read(new byte[0], 2, false);
    }
}
