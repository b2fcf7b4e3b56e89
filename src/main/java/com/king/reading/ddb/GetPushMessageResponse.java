/*
 * Carries an optional list of PushMessage entries, named counts, as a Tars struct. Its only tag is
 * 1, not 0, and both writeTo and readFrom use that tag. Any peer encoding this struct must
 * therefore place the list at tag 1.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

import java.util.ArrayList;
import java.util.List;

@TarsStruct
public class GetPushMessageResponse {

	public GetPushMessageResponse() {
	}

	public GetPushMessageResponse(List<PushMessage> counts) {
		this.counts = counts;
	}

	@TarsStructProperty(order = 1, isRequire = false)
	public List<PushMessage> counts = null;

	/**
	 * Template for decoding tag 1. Its single PushMessage tells the decoder the element type.
	 */
	static List<PushMessage> cache_counts;

	static {
		cache_counts = new ArrayList<PushMessage>();
		PushMessage tmp = new PushMessage();
		cache_counts.add(tmp);
	}

	public List<PushMessage> getCounts() {
		return counts;
	}

	public void setCounts(List<PushMessage> counts) {
		this.counts = counts;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((TarsUtil.hashCode(counts)));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof GetPushMessageResponse))
			return false;
		GetPushMessageResponse other = (GetPushMessageResponse) obj;
		return (TarsUtil.equals(this.counts, other.counts));
	}

	public void writeTo(TarsOutputStream _os) {
		// When counts is null nothing is written, and readFrom on such a stream does not require
		// tag 1.
		if (this.counts != null) {
			_os.write(this.counts, 1);
		}
	}

	@SuppressWarnings("unchecked")
	public void readFrom(TarsInputStream _is) {
		this.counts = (List<PushMessage>) _is.read(cache_counts, 1, false);
	}

}
