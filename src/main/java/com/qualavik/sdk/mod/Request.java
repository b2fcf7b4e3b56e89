/*
 * Outer Tars envelope of every call. It holds the header at tag 0 and the already-encoded inner
 * request bytes at tag 1, and both are required. writeTo is what the request converter uses to
 * build the HTTP body, and readFrom mirrors it.
 */
package com.qualavik.sdk.mod;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * The envelope of every call: the header that routes it and the Tars bytes of the inner request.
 */
@TarsStruct
public class Request {
    @TarsStructProperty(order = 0, isRequire = true)
    public Header header = new Header();
    /**
     * Holds the inner struct already encoded as Tars, such as the bytes from encodeBody; it is
     * empty by default, not null.
     */
    @TarsStructProperty(order = 1, isRequire = true)
    public byte[] body = new byte[0];

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    /**
     * The tags here must match readFrom and the annotations, or the other side reads the wrong
     * field.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(header, 0);
        _os.write(body, 1);
    }

    public void readFrom(TarsInputStream _is) {
        header = (Header) _is.read(new Header(), 0, true);
        body = _is.read(new byte[0], 1, true);
    }
}
