/*
 * Wraps one ReportInfo under required tag 0 as a Tars request struct. writeTo and readFrom hand
 * the nested struct to the stream, which carries its type and ID under ReportInfo's own tags.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

/**
 * 举报
 */
@TarsStruct
public class ReportInfoRequest {

	/**
	 * 举报信息
	 */
	@TarsStructProperty(isRequire = true, order = 0)
	public ReportInfo reportInfo = null;

	public ReportInfoRequest() {
	}

	public ReportInfoRequest(ReportInfo reportInfo) {
		this.reportInfo = reportInfo;
	}

	public ReportInfo getReportInfo() {
		return reportInfo;
	}

	public void setReportInfo(ReportInfo reportInfo) {
		this.reportInfo = reportInfo;
	}

	@Override
	public int hashCode() {
		int __result = 0;
		// The hash is 31 plus TarsUtil's hash of the nested ReportInfo.
		__result = 31 + TarsUtil.hashCode(reportInfo);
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
		if (!(__o instanceof ReportInfoRequest)) {
			return false;
		}
		ReportInfoRequest __o2 = (ReportInfoRequest) __o;
		return

		(TarsUtil.equals(this.reportInfo, __o2.reportInfo))

		;
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(reportInfo, 0);

	}

	/**
	 * Prototype ReportInfo that tells the stream which struct to decode at tag 0. All instances
	 * share it.
	 */
	static ReportInfo cache_reportInfo = new ReportInfo();

	public void readFrom(TarsInputStream _is) {
		this.reportInfo = (ReportInfo) _is.read(cache_reportInfo, 0, true);

	}
}
