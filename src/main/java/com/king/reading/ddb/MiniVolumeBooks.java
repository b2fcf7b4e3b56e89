/*
 * Pairs one MiniKeyPair with a list of BookBase objects and encodes them with the Tars codec under
 * tags 0 and 1, both required. It has the same shape as MiniProductGroup with a different element
 * type. Static templates give the reader the struct type and the list element type, and readFrom
 * stores the cast results in the fields.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

import java.util.ArrayList;
import java.util.List;

@TarsStruct
public class MiniVolumeBooks {

    static MiniKeyPair cache_volume = new MiniKeyPair();

    /**
     * Shared list whose single placeholder BookBase, added in the static block, supplies the
     * element type for decoding tag 1.
     */
    static List<BookBase> cache_books = new ArrayList<BookBase>();

    static {
        BookBase tmp = new BookBase();
        cache_books.add(tmp);
    }

    @TarsStructProperty(order = 0, isRequire = true)
    public MiniKeyPair volume = null;

    @TarsStructProperty(order = 1, isRequire = true)
    public List<BookBase> books = null;

    public MiniVolumeBooks() {
    }

    public MiniVolumeBooks(MiniKeyPair volume, List<BookBase> books) {
        this.volume = volume;
        this.books = books;
    }

    public MiniKeyPair getVolume() {
        return volume;
    }

    public void setVolume(MiniKeyPair volume) {
        this.volume = volume;
    }

    public List<BookBase> getBooks() {
        return books;
    }

    public void setBooks(List<BookBase> books) {
        this.books = books;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + TarsUtil.hashCode(volume);
        result = prime * result + TarsUtil.hashCode(books);
        return result;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (!(o instanceof MiniVolumeBooks)) {
            return false;
        }

        MiniVolumeBooks otherObj = (MiniVolumeBooks) o;

        return TarsUtil.equals(volume, otherObj.volume)
            && TarsUtil.equals(books, otherObj.books);
    }

    public void writeTo(TarsOutputStream _os) {
        // Both fields are written without null checks because both tags are required, and readFrom
        // must read tag 0 and then tag 1 to match.
        _os.write(volume, 0);
        _os.write(books, 1);
    }

    public void readFrom(TarsInputStream _is) {
        volume = (MiniKeyPair) _is.read(cache_volume, 0, true);

        books = (List<BookBase>) _is.read(cache_books, 1, true);
    }
}
