/*
 * Wraps a single ReceiveVIP under required tag 0 so that it can travel as its own Tars request
 * struct. writeTo and readFrom hand the nested struct to the stream, which encodes it with
 * ReceiveVIP's tags 0 and 1.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

/**
 * 领取VIP
 */
@TarsStruct
public class ReceiveVIPRequest {

	/**
	 * 领取VIP所需参数
	 */
	@TarsStructProperty(isRequire = true, order = 0)
	public ReceiveVIP receiveVIP = null;

	public ReceiveVIPRequest() {
	}

	public ReceiveVIPRequest(ReceiveVIP receiveVIP) {
		this.receiveVIP = receiveVIP;
	}

	public ReceiveVIP getReceiveVIP() {
		return receiveVIP;
	}

	public void setReceiveVIP(ReceiveVIP receiveVIP) {
		this.receiveVIP = receiveVIP;
	}

	@Override
	public int hashCode() {
		int __result = 0;
		// The hash is 31 plus TarsUtil's hash of the nested struct.
		__result = 31 + TarsUtil.hashCode(receiveVIP);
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
		if (!(__o instanceof ReceiveVIPRequest)) {
			return false;
		}
		ReceiveVIPRequest __o2 = (ReceiveVIPRequest) __o;
		return

		(TarsUtil.equals(this.receiveVIP, __o2.receiveVIP))

		;
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(receiveVIP, 0);

	}

	/**
	 * Prototype ReceiveVIP that tells the stream which struct type to decode at tag 0. It is
	 * shared across instances.
	 */
	static ReceiveVIP cache_receiveVIP = new ReceiveVIP();

	public void readFrom(TarsInputStream _is) {
		this.receiveVIP = (ReceiveVIP) _is.read(cache_receiveVIP, 0, true);

	}
}
