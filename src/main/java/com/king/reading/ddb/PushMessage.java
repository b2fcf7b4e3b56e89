/*
 * Describes a push message with a key string, an integer type and a string-to-string extension
 * map, and every tag is optional. writeTo leaves out the key and the map when they are null.
 * readFrom reads all three tags as optional, so an encoding without them still decodes. equals and
 * hashCode include all three fields.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送消息
 */
@TarsStruct
public class PushMessage {

	/**
	 * 推送消息
	 */
	@TarsStructProperty(isRequire = false, order = 0)
	public String pushKey = "";

	/**
	 * 推送类型
	 */
	@TarsStructProperty(isRequire = false, order = 1)
	public int type = 0;

	/**
	 * 扩展信息
	 */
	@TarsStructProperty(isRequire = false, order = 2)
	public Map<String, String> ext = null;

	public PushMessage() {
	}

	public PushMessage(String pushKey, int type, Map<String, String> ext) {
		this.pushKey = pushKey;
		this.type = type;
		this.ext = ext;
	}

	public String getPushKey() {
		return pushKey;
	}

	public void setPushKey(String pushKey) {
		this.pushKey = pushKey;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Map<String, String> getExt() {
		return ext;
	}

	public void setExt(Map<String, String> ext) {
		this.ext = ext;
	}

	@Override
	public int hashCode() {
		int __result = 0;
		__result = TarsUtil.hashCode(pushKey) + 31;
		__result = 31 * __result + TarsUtil.hashCode(type);
		__result = 31 * __result + TarsUtil.hashCode(ext);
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
		if (!(__o instanceof PushMessage)) {
			return false;
		}
		PushMessage __o2 = (PushMessage) __o;
		return

		(TarsUtil.equals(this.pushKey, __o2.pushKey))

				&& (TarsUtil.equals(this.type, __o2.type))

				&& (TarsUtil.equals(this.ext, __o2.ext))

		;
	}

	public void writeTo(TarsOutputStream _os) {
		// Skipping null fields leaves tags 0 and 2 out of the encoding. The type at tag 1 is a
		// primitive and is written every time.
		if (null != this.pushKey) {
			_os.write(pushKey, 0);
		}

		_os.write(type, 1);

		if (null != this.ext) {
			_os.write(ext, 2);
		}

	}

	/**
	 * Prototype map whose single entry tells the stream to decode tag 2 as a String-to-String map.
	 * Every instance shares it.
	 */
	static Map<String, String> cache_ext = new HashMap<String, String>();
	static {

		cache_ext.put("", "");
	}

	public void readFrom(TarsInputStream _is) {
		this.pushKey = _is.readString(0, false);

		// When tag 1 is absent the current type is kept, so a reused instance retains its earlier
		// type rather than resetting to 0.
		this.type = (int) _is.read(type, 1, false);

		this.ext = (Map<String, String>) _is.read(cache_ext, 2, false);

	}
}
