/*
 * Returns one required STS value as a Tars struct at tag 0. writeTo writes it without a null
 * check, and readFrom reads it back with isRequire true against a static STS template.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetSTSResponse {

	public GetSTSResponse() {
	}

	public GetSTSResponse(STS sts) {
		this.sts = sts;
	}

	@TarsStructProperty(order = 0, isRequire = true)
	public STS sts = null;

	/**
	 * Shared template for decoding tag 0; read uses it to know the STS type to build.
	 */
	static STS cache_sts;

	static {
		cache_sts = new STS();
	}

	public STS getSts() {
		return sts;
	}

	public void setSts(STS sts) {
		this.sts = sts;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((TarsUtil.hashCode(sts)));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof GetSTSResponse))
			return false;
		GetSTSResponse other = (GetSTSResponse) obj;
		return (TarsUtil.equals(this.sts, other.sts));
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(this.sts, 0);
	}

	public void readFrom(TarsInputStream _is) {
		this.sts = (STS) _is.read(cache_sts, 0, true);
	}

}
