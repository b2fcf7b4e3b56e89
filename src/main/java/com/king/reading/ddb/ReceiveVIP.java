/*
 * Holds the remaining VIP duration under required tag 0 and a receive level under optional tag 1
 * as a Tars struct. writeTo writes both ints on every call. readFrom requires the duration but
 * accepts an encoding without the level.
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
public class ReceiveVIP {

	/**
	 * 剩余VIP时长
	 */
	@TarsStructProperty(isRequire = true, order = 0)
	public int leftVIPDuration = 0;

	/**
	 * 领取等级
	 */
	@TarsStructProperty(isRequire = false, order = 1)
	public int receiveLevel = 0;

	public ReceiveVIP() {
	}

	public ReceiveVIP(int leftVIPDuration, int receiveLevel) {
		this.leftVIPDuration = leftVIPDuration;
		this.receiveLevel = receiveLevel;
	}

	public int getLeftVIPDuration() {
		return leftVIPDuration;
	}

	public void setLeftVIPDuration(int leftVIPDuration) {
		this.leftVIPDuration = leftVIPDuration;
	}

	public int getReceiveLevel() {
		return receiveLevel;
	}

	public void setReceiveLevel(int receiveLevel) {
		this.receiveLevel = receiveLevel;
	}

	@Override
	public int hashCode() {
		int __result = 0;
		// With field hashes a and b, the result is 31*(a+31)+b.
		__result = TarsUtil.hashCode(leftVIPDuration) + 31;
		__result = 31 * __result + TarsUtil.hashCode(receiveLevel);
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
		if (!(__o instanceof ReceiveVIP)) {
			return false;
		}
		ReceiveVIP __o2 = (ReceiveVIP) __o;
		return

		(TarsUtil.equals(this.leftVIPDuration, __o2.leftVIPDuration))

				&& (TarsUtil.equals(this.receiveLevel, __o2.receiveLevel))

		;
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(leftVIPDuration, 0);

		_os.write(receiveLevel, 1);

	}

	public void readFrom(TarsInputStream _is) {
		this.leftVIPDuration = (int) _is.read(leftVIPDuration, 0, true);

		// A missing tag 1 yields the receiveLevel passed in, which is 0 on a new object. Decoding
		// into a reused object keeps its previous level.
		this.receiveLevel = (int) _is.read(receiveLevel, 1, false);

	}
}
