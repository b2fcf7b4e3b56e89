/*
 * Tars-encoded struct of four fields. writeTo writes them under tags 0 to 3, as the annotations
 * number them, and readFrom reads the same tags back in that order.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * A home-screen banner. url is opened on click; bannerUrl is the image shown.
 */
@TarsStruct
public class Banner {

    @TarsStructProperty(order = 0, isRequire = true)
    public String url = "";

    @TarsStructProperty(order = 1, isRequire = true)
    public int bannerID = 0;

    @TarsStructProperty(order = 2, isRequire = true)
    public String shareImageUrl = "";

    @TarsStructProperty(order = 3, isRequire = true)
    public String bannerUrl = "";

    public Banner() {
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(url, 0);
        _os.write(bannerID, 1);
        _os.write(shareImageUrl, 2);
        _os.write(bannerUrl, 3);
    }

    /**
     * All four tags are read as required, so a reply lacking any of them fails to decode instead
     * of keeping the defaults.
     */
    public void readFrom(TarsInputStream _is) {
        this.url = _is.readString(0, true);
        // bannerID is passed only to pick the int reader; the value decoded from tag 1 replaces
        // it.
        this.bannerID = _is.read(bannerID, 1, true);
        this.shareImageUrl = _is.readString(2, true);
        this.bannerUrl = _is.readString(3, true);
    }
}
