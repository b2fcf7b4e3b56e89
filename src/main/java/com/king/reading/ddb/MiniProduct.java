/*
 * Describes a product with an int id, a name, an int price and an optional MiniProductExtra,
 * encoded with Tars tags 0 to 3. Id, name and price are required on decode. The extra block is
 * optional in both directions: writeTo skips it when null, and readFrom reads it without requiring
 * it.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class MiniProduct {
	@TarsStructProperty(order = 0, isRequire = true)
	public int productID = 0;

	@TarsStructProperty(order = 1, isRequire = true)
	public String name = "";;

	@TarsStructProperty(order = 2, isRequire = true)
	public int price = 0;

	@TarsStructProperty(order = 3, isRequire = false)
	public MiniProductExtra miniExt = null;

	public MiniProduct() {
	}

	public MiniProduct(int productID, String name, int price,
			MiniProductExtra miniExt) {
		this.productID = productID;
		this.name = name;
		this.price = price;
		this.miniExt = miniExt;
	}

	public int getProductID() {
		return this.productID;
	}

	public void setProductID(int productID) {
		this.productID = productID;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPrice() {
		return this.price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public MiniProductExtra getMiniExt() {
		return this.miniExt;
	}

	public void setMiniExt(MiniProductExtra miniExt) {
		this.miniExt = miniExt;
	}

	@Override
	public int hashCode() {
		int __result = 1;
		__result = 31 * __result + TarsUtil.hashCode(this.productID);
		__result = 31 * __result + TarsUtil.hashCode(this.name);
		__result = 31 * __result + TarsUtil.hashCode(this.price);
		__result = 31 * __result + TarsUtil.hashCode(this.miniExt);
		return __result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (!(obj instanceof MiniProduct)) {
			return false;
		}

		MiniProduct __o = (MiniProduct) obj;
		return TarsUtil.equals(this.productID, __o.productID)
				&& TarsUtil.equals(this.name, __o.name)
				&& TarsUtil.equals(this.price, __o.price)
				&& TarsUtil.equals(this.miniExt, __o.miniExt);
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(productID, 0);
		_os.write(name, 1);
		_os.write(price, 2);
		// Leaving miniExt out when it is null means tag 3 is simply absent from the encoding,
		// which the optional read in readFrom accepts.
		if (null != miniExt) {
			_os.write(miniExt, 3);
		}
	}

	/**
	 * A static template shared by all instances that tells the stream to decode tag 3 as a
	 * MiniProductExtra.
	 */
	static MiniProductExtra cache_miniExt = new MiniProductExtra();

	public void readFrom(TarsInputStream _is) {

		productID = _is.read(productID, 0, true);
		name = _is.readString(1, true);
		// price is passed as the default value, but the true flag makes tag 2 required on decode.
		price = _is.read(price, 2, true);
		miniExt = (MiniProductExtra) _is.read(cache_miniExt, 3, false);
	}
}
