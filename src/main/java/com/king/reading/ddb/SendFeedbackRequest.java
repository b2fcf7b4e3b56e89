/*
 * Carries the feedback text: the caller fills it with setContent before the request is encoded,
 * and writeTo and readFrom both use tag 0.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Sends feedback text.
 */
@TarsStruct
public class SendFeedbackRequest {

    @TarsStructProperty(order = 0, isRequire = true)
    public String content = "";

    public SendFeedbackRequest() {
    }

    /**
     * The text is stored as given; nothing here checks it for null or length.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(content, 0);
    }

    public void readFrom(TarsInputStream _is) {
        this.content = _is.readString(0, true);
    }
}
