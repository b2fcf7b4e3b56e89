/*
 * Bundles a long user id, an optional account string, a required MiniPurchase, an optional long
 * and three optional MiniKeyPair values, and encodes them with the Tars codec under tags 0 to 6.
 * Only tags 0 and 2 are required. writeTo skips each optional object field that is null, and
 * readFrom accepts data without those fields. The MiniPurchase is encoded as a nested struct under
 * tag 2, so its own tags 0 to 4 sit inside that one tag. Static templates, one per struct-typed
 * field, tell the reader which type to decode.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class MiniUserInfo {

    /**
     * Four separate templates are kept, one per struct field, even though three of them share the
     * MiniKeyPair type. Each is passed to the reader as a type sample.
     */
    static MiniPurchase cache_purchase = new MiniPurchase();

    static MiniKeyPair cache_usingGrade = new MiniKeyPair();

    static MiniKeyPair cache_usingVersion = new MiniKeyPair();

    static MiniKeyPair cache_usingVolume = new MiniKeyPair();

    @TarsStructProperty(order = 0, isRequire = true)
    public long userId = 0;

    /**
     * Defaults to an empty string on construction, but readFrom assigns whatever readString
     * returns for tag 1, including when the tag is absent. The empty default therefore does not
     * survive decoding.
     */
    @TarsStructProperty(order = 1, isRequire = false)
    public String account = "";

    @TarsStructProperty(order = 2, isRequire = true)
    public MiniPurchase purchase = null;

    /**
     * This field is optional, but as a primitive it has no null state, so writeTo always emits tag
     * 3. When decoding, an absent tag leaves the current value, which is passed in as the default.
     */
    @TarsStructProperty(order = 3, isRequire = false)
    public long usingBook = 0;

    @TarsStructProperty(order = 4, isRequire = false)
    public MiniKeyPair usingGrade = null;

    @TarsStructProperty(order = 5, isRequire = false)
    public MiniKeyPair usingVersion = null;

    @TarsStructProperty(order = 6, isRequire = false)
    public MiniKeyPair usingVolume = null;

    public MiniUserInfo() {
    }

    public MiniUserInfo(long userId, String account, MiniPurchase purchase, long usingBook, MiniKeyPair usingGrade, MiniKeyPair usingVersion, MiniKeyPair usingVolume) {
        this.userId = userId;
        this.account = account;
        this.purchase = purchase;
        this.usingBook = usingBook;
        this.usingGrade = usingGrade;
        this.usingVersion = usingVersion;
        this.usingVolume = usingVolume;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public MiniPurchase getPurchase() {
        return purchase;
    }

    public void setPurchase(MiniPurchase purchase) {
        this.purchase = purchase;
    }

    public long getUsingBook() {
        return usingBook;
    }

    public void setUsingBook(long usingBook) {
        this.usingBook = usingBook;
    }

    public MiniKeyPair getUsingGrade() {
        return usingGrade;
    }

    public void setUsingGrade(MiniKeyPair usingGrade) {
        this.usingGrade = usingGrade;
    }

    public MiniKeyPair getUsingVersion() {
        return usingVersion;
    }

    public void setUsingVersion(MiniKeyPair usingVersion) {
        this.usingVersion = usingVersion;
    }

    public MiniKeyPair getUsingVolume() {
        return usingVolume;
    }

    public void setUsingVolume(MiniKeyPair usingVolume) {
        this.usingVolume = usingVolume;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + TarsUtil.hashCode(userId);
        result = prime * result + TarsUtil.hashCode(account);
        result = prime * result + TarsUtil.hashCode(purchase);
        result = prime * result + TarsUtil.hashCode(usingBook);
        result = prime * result + TarsUtil.hashCode(usingGrade);
        result = prime * result + TarsUtil.hashCode(usingVersion);
        result = prime * result + TarsUtil.hashCode(usingVolume);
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

        if (!(o instanceof MiniUserInfo)) {
            return false;
        }

        MiniUserInfo otherObj = (MiniUserInfo) o;

        return TarsUtil.equals(userId, otherObj.userId)
            && TarsUtil.equals(account, otherObj.account)
            && TarsUtil.equals(purchase, otherObj.purchase)
            && TarsUtil.equals(usingBook, otherObj.usingBook)
            && TarsUtil.equals(usingGrade, otherObj.usingGrade)
            && TarsUtil.equals(usingVersion, otherObj.usingVersion)
            && TarsUtil.equals(usingVolume, otherObj.usingVolume);
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(userId, 0);
        // A null optional field produces no tag at all, and a decoder then treats tags 1, 4, 5 and
        // 6 as absent rather than as null values.
        if (null != account) {
            _os.write(account, 1);
        }

        // purchase and usingBook are written without a null check. Tag 2 is required, and tag 3
        // holds a primitive that cannot be null.
        _os.write(purchase, 2);
        _os.write(usingBook, 3);
        if (null != usingGrade) {
            _os.write(usingGrade, 4);
        }

        if (null != usingVersion) {
            _os.write(usingVersion, 5);
        }

        if (null != usingVolume) {
            _os.write(usingVolume, 6);
        }

    }

    public void readFrom(TarsInputStream _is) {
        userId = (long) _is.read(userId, 0, true);

        account = _is.readString(1, false);

        purchase = (MiniPurchase) _is.read(cache_purchase, 2, true);

        // With isRequire false, an absent tag 3 returns the usingBook value passed in, so a reused
        // instance keeps its old value.
        usingBook = (long) _is.read(usingBook, 3, false);

        usingGrade = (MiniKeyPair) _is.read(cache_usingGrade, 4, false);

        usingVersion = (MiniKeyPair) _is.read(cache_usingVersion, 5, false);

        usingVolume = (MiniKeyPair) _is.read(cache_usingVolume, 6, false);
    }
}
