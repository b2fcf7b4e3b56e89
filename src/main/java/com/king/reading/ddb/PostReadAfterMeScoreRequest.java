/*
 * Builds a score report from three required Tars tags: bookID as a long at 0, count as an int at 1
 * and a nested Score struct at 2, set through the setters before writeTo.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

/**
 * Posts the score of one read-after-me mission. count carries the word count.
 */
@TarsStruct
public class PostReadAfterMeScoreRequest {

    @TarsStructProperty(order = 0, isRequire = true)
    public long bookID = 0L;

    @TarsStructProperty(order = 1, isRequire = true)
    public int count = 0;

    /**
     * setResult supplies the Score written at tag 2; the field starts null.
     */
    @TarsStructProperty(order = 2, isRequire = true)
    public Score result = null;

    public PostReadAfterMeScoreRequest() {
    }

    public void setBookID(long bookID) {
        this.bookID = bookID;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setResult(Score result) {
        this.result = result;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(bookID, 0);
        _os.write(count, 1);
        _os.write(result, 2);
    }

    /**
     * Type template for tag 2: the decoder needs a Score instance to know which struct to build.
     */
    static Score cache_result = new Score();

    public void readFrom(TarsInputStream _is) {
        this.bookID = _is.read(bookID, 0, true);
        this.count = _is.read(count, 1, true);
        this.result = (Score) _is.read(cache_result, 2, true);
    }
}
