/*
 * Holds the words of a reply as a Word list at required Tars tag 0, returned as is by getWords.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Words of one unit.
 */
@TarsStruct
public class GetUnitWordsResponse {

    @TarsStructProperty(order = 0, isRequire = true)
    public List<Word> words = new ArrayList<>();

    public GetUnitWordsResponse() {
    }

    public List<Word> getWords() {
        return words;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(words, 0);
    }

    /**
     * Decoding template for tag 0; the single blank Word it holds gives the list's element type.
     */
    static List<Word> cache_words = new ArrayList<>();

    static {
        cache_words.add(new Word());
    }

    /**
     * The decoded list replaces the field; a reply without tag 0 fails to decode.
     */
    public void readFrom(TarsInputStream _is) {
        this.words = (List<Word>) _is.read(cache_words, 0, true);
    }
}
