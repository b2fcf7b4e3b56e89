/*
 * Tars-encoded response whose only field, a list of MiniProductGroup at tag 0, is optional.
 * writeTo omits the tag when the list is null, and readFrom reads it without requiring it. The
 * static single-element list gives the reader the element type.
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
public class GetMiniProductsResponse {

    @TarsStructProperty(order = 0, isRequire = false)
    public List<MiniProductGroup> productsNew = null;

    /**
     * Replaced in the static block with a list holding one default MiniProductGroup.
     */
    static List<MiniProductGroup> cache_productsNew = new ArrayList<MiniProductGroup>();

    public GetMiniProductsResponse() {

    }

    public GetMiniProductsResponse(List<MiniProductGroup> productsNew) {
        this.productsNew = productsNew;
    }

    public List<MiniProductGroup> getProductsNew() {
        return productsNew;
    }

    public void setProductsNew(List<MiniProductGroup> productsNew) {
        this.productsNew = productsNew;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Single field, so the hash is 31 plus the list's hash.
        result = 31 * result + TarsUtil.hashCode(productsNew);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetMiniProductsResponse)) {
            return false;
        }
        GetMiniProductsResponse other = (GetMiniProductsResponse) obj;
        return (TarsUtil.equals(productsNew, other.productsNew));
    }

    public void writeTo(TarsOutputStream _os) {
        // A null list writes nothing, which leaves the encoding of this struct with no fields.
        if (null != this.productsNew) {
            _os.write(productsNew, 0);

        }
    }

    static {
        cache_productsNew = new ArrayList<MiniProductGroup>();
        MiniProductGroup _item = new MiniProductGroup();
        cache_productsNew.add(_item);
    }

    public void readFrom(TarsInputStream _is) {
        // Optional read, so an encoding with no tag 0, such as one produced from a null list,
        // decodes without error.
        this.productsNew = (List<MiniProductGroup>) _is.read(cache_productsNew, 0, false);
    }
}
