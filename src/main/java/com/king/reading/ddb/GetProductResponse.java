/*
 * Returns a required list of Product entries at tag 0 and an optional list of PurchaseProduct
 * entries at tag 1, as a Tars struct. writeTo writes products unconditionally and boughtProducts
 * only when it is non-null. readFrom decodes the tags in the same order using static one-element
 * template lists. Because equals and hashCode cover both lists, two responses that differ only in
 * boughtProducts are unequal.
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
public class GetProductResponse {

	public GetProductResponse() {
	}

	public GetProductResponse(List<Product> products, List<PurchaseProduct> boughtProducts) {
		this.products = products;
		this.boughtProducts = boughtProducts;
	}

	@TarsStructProperty(order = 0, isRequire = true)
	public List<Product> products = null;

	/**
	 * Template for tag 0. Its lone Product instance gives the decoder the element type.
	 */
	static List<Product> cache_products;

	static {
		cache_products = new ArrayList<Product>();
		Product tmp = new Product();
		cache_products.add(tmp);
	}

	@TarsStructProperty(order = 1, isRequire = false)
	public List<PurchaseProduct> boughtProducts = null;

	/**
	 * Template for tag 1, holding one PurchaseProduct so the decoder builds elements of that type.
	 */
	static List<PurchaseProduct> cache_boughtProducts;

	static {
		cache_boughtProducts = new ArrayList<PurchaseProduct>();
		PurchaseProduct tmp = new PurchaseProduct();
		cache_boughtProducts.add(tmp);
	}

	public List<Product> getProducts() {
		return products;
	}

	public void setProducts(List<Product> products) {
		this.products = products;
	}

	public List<PurchaseProduct> getBoughtProducts() {
		return boughtProducts;
	}

	public void setBoughtProducts(List<PurchaseProduct> boughtProducts) {
		this.boughtProducts = boughtProducts;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((TarsUtil.hashCode(products)));
		result = prime * result + ((TarsUtil.hashCode(boughtProducts)));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof GetProductResponse))
			return false;
		GetProductResponse other = (GetProductResponse) obj;
		return (TarsUtil.equals(this.products, other.products)) && (TarsUtil.equals(this.boughtProducts, other.boughtProducts));
	}

	public void writeTo(TarsOutputStream _os) {
		// products has no null check here, so it must be set before writeTo; boughtProducts may
		// stay null.
		_os.write(this.products, 0);
		if (this.boughtProducts != null) {
			_os.write(this.boughtProducts, 1);
		}
	}

	@SuppressWarnings("unchecked")
	public void readFrom(TarsInputStream _is) {
		this.products = (List<Product>) _is.read(cache_products, 0, true);
		this.boughtProducts = (List<PurchaseProduct>) _is.read(cache_boughtProducts, 1, false);
	}

}
