/*
 * Wraps a single optional VIPPriority as a Tars struct at tag 0. writeTo leaves the tag out
 * entirely when vipPriority is null. readFrom decodes it with isRequire false against a static
 * VIPPriority template shared by all instances. This one field is all that both methods and
 * equals/hashCode work on.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetPriorProcessingResponse {

	public GetPriorProcessingResponse() {
	}

	public GetPriorProcessingResponse(VIPPriority vipPriority) {
		this.vipPriority = vipPriority;
	}

	@TarsStructProperty(order = 0, isRequire = false)
	public VIPPriority vipPriority = null;

	static VIPPriority cache_vipPriority;

	static {
		cache_vipPriority = new VIPPriority();
	}

	public VIPPriority getVipPriority() {
		return vipPriority;
	}

	public void setVipPriority(VIPPriority vipPriority) {
		this.vipPriority = vipPriority;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((TarsUtil.hashCode(vipPriority)));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof GetPriorProcessingResponse))
			return false;
		GetPriorProcessingResponse other = (GetPriorProcessingResponse) obj;
		return (TarsUtil.equals(this.vipPriority, other.vipPriority));
	}

	public void writeTo(TarsOutputStream _os) {
		// Skipping a null field means an empty response encodes as a struct with no tags at all.
		if (this.vipPriority != null) {
			_os.write(this.vipPriority, 0);
		}
	}

	public void readFrom(TarsInputStream _is) {
		this.vipPriority = (VIPPriority) _is.read(cache_vipPriority, 0, false);
	}

}
