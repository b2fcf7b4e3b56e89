/*
 * Sends a single required ReportInfo as a Tars struct at tag 0. writeTo writes it with no null
 * check, so reportInfo must be set before encoding. readFrom decodes it with isRequire true
 * against a static ReportInfo template shared by every instance.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetReportStateRequest {

	public GetReportStateRequest() {
	}

	public GetReportStateRequest(ReportInfo reportInfo) {
		this.reportInfo = reportInfo;
	}

	@TarsStructProperty(order = 0, isRequire = true)
	public ReportInfo reportInfo = null;

	static ReportInfo cache_reportInfo;

	static {
		cache_reportInfo = new ReportInfo();
	}

	public ReportInfo getReportInfo() {
		return reportInfo;
	}

	public void setReportInfo(ReportInfo reportInfo) {
		this.reportInfo = reportInfo;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With one field the hash is 31 + TarsUtil.hashCode(reportInfo), so equal reportInfo
		// values give equal hashes.
		result = prime * result + ((TarsUtil.hashCode(reportInfo)));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof GetReportStateRequest))
			return false;
		GetReportStateRequest other = (GetReportStateRequest) obj;
		return (TarsUtil.equals(this.reportInfo, other.reportInfo));
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(this.reportInfo, 0);
	}

	public void readFrom(TarsInputStream _is) {
		this.reportInfo = (ReportInfo) _is.read(cache_reportInfo, 0, true);
	}

}
