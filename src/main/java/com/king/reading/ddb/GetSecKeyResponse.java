/*
 * Returns one required SecKeyPair, named pair, as a Tars struct at tag 0. writeTo writes it
 * without a null check, and readFrom decodes it with isRequire true using a static SecKeyPair
 * template. equals and hashCode depend on pair alone.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class GetSecKeyResponse {

	public GetSecKeyResponse() {
	}

	public GetSecKeyResponse(SecKeyPair pair) {
		this.pair = pair;
	}

	@TarsStructProperty(order = 0, isRequire = true)
	public SecKeyPair pair = null;

	/**
	 * Static template shared by all instances, passed to read so the decoder builds a SecKeyPair
	 * for tag 0.
	 */
	static SecKeyPair cache_pair;

	static {
		cache_pair = new SecKeyPair();
	}

	public SecKeyPair getPair() {
		return pair;
	}

	public void setPair(SecKeyPair pair) {
		this.pair = pair;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((TarsUtil.hashCode(pair)));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof GetSecKeyResponse))
			return false;
		GetSecKeyResponse other = (GetSecKeyResponse) obj;
		return (TarsUtil.equals(this.pair, other.pair));
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(this.pair, 0);
	}

	public void readFrom(TarsInputStream _is) {
		this.pair = (SecKeyPair) _is.read(cache_pair, 0, true);
	}

}
