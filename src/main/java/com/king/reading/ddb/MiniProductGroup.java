/*
 * Pairs one MiniKeyPair with a list of MiniProduct objects and encodes them with the Tars codec
 * under tags 0 and 1, both required. readFrom passes static template objects to the reader instead
 * of the instance fields, because the reader needs a sample value to know which struct or element
 * type to build. The cast results then replace the fields.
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
public class MiniProductGroup {

    static MiniKeyPair cache_version = new MiniKeyPair();

    /**
     * Shared by all instances. Its one placeholder element, added in the static block, is the
     * element type template used when decoding tag 1.
     */
    static List<MiniProduct> cache_products = new ArrayList<MiniProduct>();

    static {
        MiniProduct tmp = new MiniProduct();
        cache_products.add(tmp);
    }

    @TarsStructProperty(order = 0, isRequire = true)
    public MiniKeyPair version = null;

    @TarsStructProperty(order = 1, isRequire = true)
    public List<MiniProduct> products = null;

    public MiniProductGroup() {
    }

    public MiniProductGroup(MiniKeyPair version, List<MiniProduct> products) {
        this.version = version;
        this.products = products;
    }

    public MiniKeyPair getVersion() {
        return version;
    }

    public void setVersion(MiniKeyPair version) {
        this.version = version;
    }

    public List<MiniProduct> getProducts() {
        return products;
    }

    public void setProducts(List<MiniProduct> products) {
        this.products = products;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + TarsUtil.hashCode(version);
        result = prime * result + TarsUtil.hashCode(products);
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

        if (!(o instanceof MiniProductGroup)) {
            return false;
        }

        MiniProductGroup otherObj = (MiniProductGroup) o;

        // Compares by content, so two distinct group objects with equal keys and equal product
        // lists count as equal.
        return TarsUtil.equals(version, otherObj.version)
            && TarsUtil.equals(products, otherObj.products);
    }

    public void writeTo(TarsOutputStream _os) {
        _os.write(version, 0);
        _os.write(products, 1);
    }

    public void readFrom(TarsInputStream _is) {
        version = (MiniKeyPair) _is.read(cache_version, 0, true);

        products = (List<MiniProduct>) _is.read(cache_products, 1, true);
    }
}
