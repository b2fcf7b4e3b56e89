/*
 * Carries three int values plus an optional Product and an optional list of MiniProduct, and
 * encodes them with the Tars codec under tags 0 to 4. Tags 0 to 2 are required. Tags 3 and 4 are
 * optional, so writeTo omits them when null and readFrom accepts data where they are absent.
 * Static template objects tell the reader which types to decode for the two object fields.
 * MiniUserInfo embeds this struct as its required tag 2, so changing the tags here also changes
 * that encoding.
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
public class MiniPurchase {

    static Product cache_product = new Product();

    /**
     * Shared template whose one placeholder element, added in the static block, gives the element
     * type for decoding tag 4.
     */
    static List<MiniProduct> cache_productsNew = new ArrayList<MiniProduct>();

    static {
        MiniProduct tmp = new MiniProduct();
        cache_productsNew.add(tmp);
    }

    @TarsStructProperty(order = 0, isRequire = true)
    public int isVip = 0;

    @TarsStructProperty(order = 1, isRequire = true)
    public int isGived = 0;

    @TarsStructProperty(order = 2, isRequire = true)
    public int vipDuration = 0;

    @TarsStructProperty(order = 3, isRequire = false)
    public Product product = null;

    @TarsStructProperty(order = 4, isRequire = false)
    public List<MiniProduct> productsNew = null;

    public MiniPurchase() {
    }

    public MiniPurchase(int isVip, int isGived, int vipDuration, Product product, List<MiniProduct> productsNew) {
        this.isVip = isVip;
        this.isGived = isGived;
        this.vipDuration = vipDuration;
        this.product = product;
        this.productsNew = productsNew;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsGived() {
        return isGived;
    }

    public void setIsGived(int isGived) {
        this.isGived = isGived;
    }

    public int getVipDuration() {
        return vipDuration;
    }

    public void setVipDuration(int vipDuration) {
        this.vipDuration = vipDuration;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public List<MiniProduct> getProductsNew() {
        return productsNew;
    }

    public void setProductsNew(List<MiniProduct> productsNew) {
        this.productsNew = productsNew;
    }

    @Override
    public int hashCode() {
        // This is the same 31-based fold used by the other structs, run over all five fields in
        // tag order. It covers exactly the fields equals compares, so equal purchases hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + TarsUtil.hashCode(isVip);
        result = prime * result + TarsUtil.hashCode(isGived);
        result = prime * result + TarsUtil.hashCode(vipDuration);
        result = prime * result + TarsUtil.hashCode(product);
        result = prime * result + TarsUtil.hashCode(productsNew);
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

        if (!(o instanceof MiniPurchase)) {
            return false;
        }

        MiniPurchase otherObj = (MiniPurchase) o;

        return TarsUtil.equals(isVip, otherObj.isVip)
            && TarsUtil.equals(isGived, otherObj.isGived)
            && TarsUtil.equals(vipDuration, otherObj.vipDuration)
            && TarsUtil.equals(product, otherObj.product)
            && TarsUtil.equals(productsNew, otherObj.productsNew);
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(isVip, 0);
        _os.write(isGived, 1);
        _os.write(vipDuration, 2);
        // These null checks are what make tags 3 and 4 optional on the wire. A null field produces
        // no tag, and the reader then treats that tag as absent.
        if (null != product) {
            _os.write(product, 3);
        }

        if (null != productsNew) {
            _os.write(productsNew, 4);
        }

    }

    public void readFrom(TarsInputStream _is) {
        isVip = (int) _is.read(isVip, 0, true);

        isGived = (int) _is.read(isGived, 1, true);

        vipDuration = (int) _is.read(vipDuration, 2, true);

        // Passing false lets decoding succeed when tag 3 is absent, which is the case whenever the
        // sender's product was null.
        product = (Product) _is.read(cache_product, 3, false);

        productsNew = (List<MiniProduct>) _is.read(cache_productsNew, 4, false);
    }
}
