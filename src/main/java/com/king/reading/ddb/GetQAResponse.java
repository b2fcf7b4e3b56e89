/*
 * Returns a required list of QA entries, named lines, as a Tars struct at tag 0. writeTo writes it
 * with no null check. readFrom reads it with isRequire true against a static one-element template
 * list. equals and hashCode compare only this list.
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
public class GetQAResponse {

	public GetQAResponse() {
	}

	public GetQAResponse(List<QA> lines) {
		this.lines = lines;
	}

	@TarsStructProperty(order = 0, isRequire = true)
	public List<QA> lines = null;

	/**
	 * Shared decoding template. The single QA placeholder gives the decoder the element type of
	 * the list.
	 */
	static List<QA> cache_lines;

	static {
		cache_lines = new ArrayList<QA>();
		QA tmp = new QA();
		cache_lines.add(tmp);
	}

	public List<QA> getLines() {
		return lines;
	}

	public void setLines(List<QA> lines) {
		this.lines = lines;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((TarsUtil.hashCode(lines)));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof GetQAResponse))
			return false;
		GetQAResponse other = (GetQAResponse) obj;
		return (TarsUtil.equals(this.lines, other.lines));
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(this.lines, 0);
	}

	@SuppressWarnings("unchecked")
	public void readFrom(TarsInputStream _is) {
		this.lines = (List<QA>) _is.read(cache_lines, 0, true);
	}

}
