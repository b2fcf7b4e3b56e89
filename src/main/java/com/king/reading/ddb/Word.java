/*
 * Represents one vocabulary entry, made of its text, its meaning, an encrypted sound address and
 * an audio length, serialised through the Tars codec. Tags 0 to 2 are required strings. Tag 3,
 * duration, is optional, which lets a stream that omits it still decode. equals and hashCode cover
 * all four fields, duration included.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class Word {

    /**
     * 单词
     */
    @TarsStructProperty(order = 0, isRequire = true)
    public String word = "";

    /**
     * 释义
     */
    @TarsStructProperty(order = 1, isRequire = true)
    public String mean = "";

    /**
     * 加密发音URL
     */
    @TarsStructProperty(order = 2, isRequire = true)
    public String encryptSoundURL = "";

    /**
     * 音频时长
     */
    @TarsStructProperty(order = 3, isRequire = false)
    public int duration = 0;

    public Word() {

    }

    /**
     * duration is taken as given; nothing stops a negative or zero length.
     */
    public Word(
            final String word,
            final String mean,
            final String encryptSoundURL,
            final int duration) {
        this.word = word;
        this.mean = mean;
        this.encryptSoundURL = encryptSoundURL;
        this.duration = duration;
    }

    public String getWord() {
        return this.word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMean() {
        return this.mean;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public String getEncryptSoundURL() {
        return this.encryptSoundURL;
    }

    public void setEncryptSoundURL(String encryptSoundURL) {
        this.encryptSoundURL = encryptSoundURL;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int hashCode() {
        // Includes duration even though it is optional on the wire, so entries that differ only in
        // audio length are unequal and usually hash apart.
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(this.word);
        result = 31 * result + TarsUtil.hashCode(this.mean);
        result = 31 * result + TarsUtil.hashCode(this.encryptSoundURL);
        result = 31 * result + TarsUtil.hashCode(this.duration);
        return result;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (!(o instanceof Word)) {
            return false;
        }

        Word that = (Word) o;

        if (!TarsUtil.equals(this.word, that.word)) {
            return false;
        }

        if (!TarsUtil.equals(this.mean, that.mean)) {
            return false;
        }

        if (!TarsUtil.equals(this.encryptSoundURL, that.encryptSoundURL)) {
            return false;
        }

        if (!TarsUtil.equals(this.duration, that.duration)) {
            return false;
        }

        return true;
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(this.word, 0);
        _os.write(this.mean, 1);
        _os.write(this.encryptSoundURL, 2);
        // duration is written on every call even though readFrom treats it as optional; a zero
        // value is still emitted.
        _os.write(this.duration, 3);
    }

    public void readFrom(TarsInputStream _is) {
        this.word = _is.readString(0, true);
        this.mean = _is.readString(1, true);
        this.encryptSoundURL = _is.readString(2, true);
        // Optional read: when tag 3 is absent the reader returns the passed-in current duration,
        // so an object reused for decoding keeps its previous value instead of resetting to 0.
        this.duration = _is.read(this.duration, 3, false);
    }

}
