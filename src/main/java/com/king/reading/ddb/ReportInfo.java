/*
 * Carries a report's type and the reported object's ID as two long values under required tags 0
 * and 1. writeTo writes them in tag order, and readFrom reads both back as required, casting each
 * stream result to long.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

/**
 * 举报信息
 */
@TarsStruct
public class ReportInfo {

	/**
	 * 举报类型
	 */
	@TarsStructProperty(isRequire = true, order = 0)
	public long type = 0L;

	/**
	 * 举报对象ID
	 */
	@TarsStructProperty(isRequire = true, order = 1)
	public long reportID = 0L;

	public ReportInfo() {
	}

	public ReportInfo(long type, long reportID) {
		this.type = type;
		this.reportID = reportID;
	}

	public long getType() {
		return type;
	}

	public void setType(long type) {
		this.type = type;
	}

	public long getReportID() {
		return reportID;
	}

	public void setReportID(long reportID) {
		this.reportID = reportID;
	}

	@Override
	public int hashCode() {
		int __result = 0;
		// Both long fields go through TarsUtil.hashCode before folding, giving
		// 31*(hash(type)+31)+hash(reportID).
		__result = TarsUtil.hashCode(type) + 31;
		__result = 31 * __result + TarsUtil.hashCode(reportID);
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
		if (!(__o instanceof ReportInfo)) {
			return false;
		}
		ReportInfo __o2 = (ReportInfo) __o;
		return

		(TarsUtil.equals(this.type, __o2.type))

				&& (TarsUtil.equals(this.reportID, __o2.reportID))

		;
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(type, 0);

		_os.write(reportID, 1);

	}

	public void readFrom(TarsInputStream _is) {
		// The long field values passed in select the long overload of read. Because both tags are
		// required, a missing tag is reported by the stream instead of falling back to these
		// values.
		this.type = (long) _is.read(type, 0, true);

		this.reportID = (long) _is.read(reportID, 1, true);

	}
}
