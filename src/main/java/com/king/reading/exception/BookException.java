/*
 * Reports a missing or withdrawn book as an ApiException with a fixed message and code 410001,
 * optionally carrying the book's id.
 */
package com.king.reading.exception;

import com.qualavik.sdk.api.exception.ApiException;

public class BookException extends ApiException {
    private long bookId;

    public BookException() {
        super("当前书本不存在或已下架，请重新选择书本！", 410001);
    }

    public BookException(long bookId) {
        super("当前书本不存在或已下架，请重新选择书本！", 410001);
        this.bookId = bookId;
    }

    /**
     * Returns 0 when built with the no-argument constructor.
     */
    public long getBookId() {
        return bookId;
    }
}
