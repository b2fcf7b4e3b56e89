/*
 * Carries one context string at tag 0 as a Tars struct. writeTo writes it, and readFrom reads it
 * back.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

/**
 * 评测
 */
@TarsStruct
public class ReportUnisoundEvalsilkRequest {

	@TarsStructProperty(order = 0)
	public String customContext = "";

	public ReportUnisoundEvalsilkRequest() {
	}

	public ReportUnisoundEvalsilkRequest(String customContext) {
		this.customContext = customContext;
	}

	public String getCustomContext() {
		return customContext;
	}

	public void setCustomContext(String customContext) {
		this.customContext = customContext;
	}

	@Override
	public int hashCode() {
		int __result = 0;
		// The hash is 31 plus TarsUtil's hash of customContext, matching the equals check on the
		// same single field.
		__result = 31 + TarsUtil.hashCode(customContext);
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
		if (!(__o instanceof ReportUnisoundEvalsilkRequest)) {
			return false;
		}
		ReportUnisoundEvalsilkRequest __o2 = (ReportUnisoundEvalsilkRequest) __o;
		return

		(TarsUtil.equals(this.customContext, __o2.customContext))

		;
	}

	public void writeTo(TarsOutputStream _os) {
		// The tag must stay 0 to match readFrom. Changing it here alone would make the reader keep
		// its current value instead of the encoded one.
		_os.write(customContext, 0);

	}

	/**
	 * Tag 0 is read as optional, so a stream lacking customContext keeps the current value.
	 */
	public void readFrom(TarsInputStream _is) {
		this.customContext = _is.read(customContext, 0, false);

	}
}
