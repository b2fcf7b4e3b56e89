/*
 * VIPPriority pairs a required int result under Tars tag 0 with three optional strings, title,
 * image link and content, under tags 1 to 3. writeTo always writes result and skips any string
 * that is null, while readFrom fails only when tag 0 is missing. equals compares all four fields.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class VIPPriority {
	public VIPPriority() {
	}
	
	public VIPPriority(int result, String title, String imageURL, String content) {
		this.result = result;
		this.title = title;
		this.imageURL = imageURL;
		this.content = content;
	}

	@TarsStructProperty(order = 0, isRequire = true)
	public int result = 0;

	@TarsStructProperty(order = 1, isRequire = false)
	public String title = "";

	@TarsStructProperty(order = 2, isRequire = false)
	public String imageURL = "";

	@TarsStructProperty(order = 3, isRequire = false)
	public String content = "";

	
	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public int hashCode() {
		int __result = 1;
		__result = __result * 31 + TarsUtil.hashCode(1);
		__result = __result * 31 + TarsUtil.hashCode(title);
		__result = __result * 31 + TarsUtil.hashCode(imageURL);
		__result = __result * 31 + TarsUtil.hashCode(content);
		return __result;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (!(o instanceof VIPPriority))
			return false;
		VIPPriority other = (VIPPriority) o;
		return (TarsUtil.equals(this.result, other.result)
				&& TarsUtil.equals(this.title, other.title)
				&& TarsUtil.equals(this.imageURL, other.imageURL) && TarsUtil
					.equals(this.content, other.content));
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(result, 0);
		// A null string leaves its tag out of the stream entirely; an empty string is still
		// written.
		if (null != title) {
			_os.write(title, 1);
		}
		if (null != imageURL) {
			_os.write(imageURL, 2);
		}
		if (null != content) {
			_os.write(content, 3);
		}
	}

	public void readFrom(TarsInputStream _is) {
		// result is passed as its own default, which matters only for optional reads; here tag 0
		// is required, so the stream must carry it.
		this.result = (int) _is.read(this.result, 0, true);
		// The three strings are optional, so a stream holding only tag 0 still decodes into a
		// VIPPriority.
		this.title = _is.readString(1, false);
		this.imageURL = _is.readString(2, false);
		this.content = _is.readString(3, false);
	}
}
