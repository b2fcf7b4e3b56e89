/*
 * Pairs a ReadAfterMe record with a SecKeyPair as a Tars struct under tags 0 and 1, both required.
 * writeTo writes the two fields in tag order without null checks, so both must be set first.
 * readFrom decodes them in the same order with isRequire true against static template instances.
 * equals needs both fields to match through TarsUtil, and hashCode folds them in as 31*(31 +
 * h(readAfterMe)) + h(secKeyPair).
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetReadAfterMeInfoResponse {

	public GetReadAfterMeInfoResponse() {
	}

	public GetReadAfterMeInfoResponse(ReadAfterMe readAfterMe, SecKeyPair secKeyPair) {
		this.readAfterMe = readAfterMe;
		this.secKeyPair = secKeyPair;
	}

	@TarsStructProperty(order = 0, isRequire = true)
	public ReadAfterMe readAfterMe = null;

	/**
	 * Template passed to read for tag 0 so the decoder knows to build a ReadAfterMe. It is static
	 * and shared by all instances.
	 */
	static ReadAfterMe cache_readAfterMe;

	static {
		cache_readAfterMe = new ReadAfterMe();
	}

	@TarsStructProperty(order = 1, isRequire = true)
	public SecKeyPair secKeyPair = null;

	static SecKeyPair cache_secKeyPair;

	static {
		cache_secKeyPair = new SecKeyPair();
	}

	public ReadAfterMe getReadAfterMe() {
		return readAfterMe;
	}

	public void setReadAfterMe(ReadAfterMe readAfterMe) {
		this.readAfterMe = readAfterMe;
	}

	public SecKeyPair getSecKeyPair() {
		return secKeyPair;
	}

	public void setSecKeyPair(SecKeyPair secKeyPair) {
		this.secKeyPair = secKeyPair;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((TarsUtil.hashCode(readAfterMe)));
		result = prime * result + ((TarsUtil.hashCode(secKeyPair)));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof GetReadAfterMeInfoResponse))
			return false;
		GetReadAfterMeInfoResponse other = (GetReadAfterMeInfoResponse) obj;
		return (TarsUtil.equals(this.readAfterMe, other.readAfterMe)) && (TarsUtil.equals(this.secKeyPair, other.secKeyPair));
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(this.readAfterMe, 0);
		_os.write(this.secKeyPair, 1);
	}

	public void readFrom(TarsInputStream _is) {
		this.readAfterMe = (ReadAfterMe) _is.read(cache_readAfterMe, 0, true);
		this.secKeyPair = (SecKeyPair) _is.read(cache_secKeyPair, 1, true);
	}

}
