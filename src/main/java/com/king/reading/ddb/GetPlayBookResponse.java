/*
 * Holds a list of PlayBook entries as a Tars struct and converts it to and from the Tars binary
 * stream. writeTo puts the list under tag 0, and readFrom reads it back from tag 0 using a static
 * one-element list as the decoding template. equals and hashCode compare the list through
 * TarsUtil.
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
public class GetPlayBookResponse {

	public GetPlayBookResponse() {
	}

	public GetPlayBookResponse(List<PlayBook> playBooks) {
		this.playBooks = playBooks;
	}

	@TarsStructProperty(order = 0, isRequire = true)
	public List<PlayBook> playBooks = null;

	/**
	 * Template list passed to readFrom. Its single PlayBook element shows the decoder the element
	 * type, and every instance shares it.
	 */
	static List<PlayBook> cache_playBooks;

	static {
		cache_playBooks = new ArrayList<PlayBook>();
		PlayBook tmp = new PlayBook();
		cache_playBooks.add(tmp);
	}

	public List<PlayBook> getPlayBooks() {
		return playBooks;
	}

	public void setPlayBooks(List<PlayBook> playBooks) {
		this.playBooks = playBooks;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((TarsUtil.hashCode(playBooks)));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof GetPlayBookResponse))
			return false;
		GetPlayBookResponse other = (GetPlayBookResponse) obj;
		return (TarsUtil.equals(this.playBooks, other.playBooks));
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(this.playBooks, 0);
	}

	@SuppressWarnings("unchecked")
	public void readFrom(TarsInputStream _is) {
		this.playBooks = (List<PlayBook>) _is.read(cache_playBooks, 0, true);
	}

}
