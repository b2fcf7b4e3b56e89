/*
 * Pairs a Product with a membership duration as a Tars struct, with the product nested at required
 * tag 0 and the duration at required tag 1. writeTo passes the nested product to the stream, and
 * readFrom rebuilds it from a shared Product prototype.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class PurchaseProduct {

	@TarsStructProperty(isRequire = true, order = 0)
	public Product product = null;

	/**
	 * 会员时长
	 */
	@TarsStructProperty(isRequire = true, order = 1)
	public int duration = 0;

	public PurchaseProduct() {
	}

	public PurchaseProduct(Product product, int duration) {
		this.product = product;
		this.duration = duration;
	}

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	@Override
	public int hashCode() {
		int __result = 0;
		// Field hashes combine as 31*(hash(product)+31)+hash(duration).
		__result = TarsUtil.hashCode(product) + 31;
		__result = 31 * __result + TarsUtil.hashCode(duration);
		return __result;
	}

	@Override
	public boolean equals(Object __o) {
		if (this == __o) {
			return true;
		}
		if (__o == null) {
			return false;
		}
		if (!(__o instanceof PurchaseProduct)) {
			return false;
		}
		PurchaseProduct __o2 = (PurchaseProduct) __o;
		return

		(TarsUtil.equals(this.product, __o2.product))

				&& (TarsUtil.equals(this.duration, __o2.duration))

		;
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(product, 0);

		_os.write(duration, 1);

	}

	/**
	 * Prototype passed to the stream so that it decodes tag 0 as a Product. It is shared by every
	 * instance, and no shown code reassigns it.
	 */
	static Product cache_product = new Product();

	public void readFrom(TarsInputStream _is) {
		this.product = (Product) _is.read(cache_product, 0, true);

		this.duration = (int) _is.read(duration, 1, true);

	}
}
