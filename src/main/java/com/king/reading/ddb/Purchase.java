/*
 * Holds a VIP purchase: a level, start and end strings and a description, all under required tags
 * 0 through 3. writeTo encodes the four fields in tag order, and readFrom decodes them in the same
 * order into this instance, overwriting every field. equals and hashCode cover all four fields.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

/**
 * 开通VIP
 */
@TarsStruct
public class Purchase {

	/**
	 * 开通VIP的等级
	 */
	@TarsStructProperty(isRequire = true, order = 0)
	public int vip = 0;

	/**
	 * VIP开始日期
	 */
	@TarsStructProperty(isRequire = true, order = 1)
	public String start = "";

	/**
	 * VIP结束日期
	 */
	@TarsStructProperty(isRequire = true, order = 2)
	public String end = "";

	@TarsStructProperty(isRequire = true, order = 3)
	public String desc = "";

	public Purchase() {
	}

	public Purchase(int vip, String start, String end, String desc) {
		this.vip = vip;
		this.start = start;
		this.end = end;
		this.desc = desc;
	}

	public int getVip() {
		return vip;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	@Override
	public int hashCode() {
		int __result = 0;
		// The hash starts from the hash of vip plus 31. Each following field multiplies the
		// running value by 31 before adding its own hash, so the order of the fields affects the
		// result.
		__result = TarsUtil.hashCode(vip) + 31;
		__result = 31 * __result + TarsUtil.hashCode(start);
		__result = 31 * __result + TarsUtil.hashCode(end);
		__result = 31 * __result + TarsUtil.hashCode(desc);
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
		if (!(__o instanceof Purchase)) {
			return false;
		}
		Purchase __o2 = (Purchase) __o;
		return

		(TarsUtil.equals(this.vip, __o2.vip))

				&& (TarsUtil.equals(this.start, __o2.start))

				&& (TarsUtil.equals(this.end, __o2.end))

				&& (TarsUtil.equals(this.desc, __o2.desc))

		;
	}

	/**
	 * Tags 0 to 3 here form the wire contract with readFrom. Changing a tag on one side alone
	 * breaks the decoding of data encoded by the other.
	 */
	public void writeTo(TarsOutputStream _os) {
		_os.write(vip, 0);

		_os.write(start, 1);

		_os.write(end, 2);

		_os.write(desc, 3);

	}

	public void readFrom(TarsInputStream _is) {
		// The vip argument only selects the int overload and serves as the default. Since tag 0 is
		// required, a missing tag is reported by the stream rather than filled from that default.
		this.vip = (int) _is.read(vip, 0, true);

		this.start = _is.readString(1, true);

		this.end = _is.readString(2, true);

		this.desc = _is.readString(3, true);

	}
}
