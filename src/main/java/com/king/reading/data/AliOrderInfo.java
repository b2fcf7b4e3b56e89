/*
 * Holds the order fields with getters only. No setter or constructor sets them, so they can only
 * be filled by reflection from the parsed server answer.
 */
package com.king.reading.data;

/**
 * The Alipay order the server answers to GetOrderID: the order id and the fields of Alipay's
 * order string.
 */
public class AliOrderInfo {
	private String orderid;
	private String partner;
	private String seller_id;
	private String subject;
	private String body;
	/**
	 * Kept as a String, not parsed into a number.
	 */
	private String total_fee;
	private String notify_url;
	private String sign;

	public String getOrderid() {
		return orderid;
	}

	public String getPartner() {
		return partner;
	}

	public String getSeller_id() {
		return seller_id;
	}

	public String getSubject() {
		return subject;
	}

	public String getBody() {
		return body;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public String getNotify_url() {
		return notify_url;
	}

	public String getSign() {
		return sign;
	}

	@Override
	public String toString() {
		// Lists every field except notify_url and sign.
		return "AliOrderInfo [orderid=" + orderid + ", partner=" + partner + ", seller_id=" + seller_id
				+ ", subject=" + subject + ", body=" + body + ", total_fee=" + total_fee + "]";
	}
}
