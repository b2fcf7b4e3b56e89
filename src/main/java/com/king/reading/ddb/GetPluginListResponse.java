/*
 * Bundles a required list of Plugin items with an optional TextLink and an optional banner list of
 * Plugin items, as a Tars struct under tags 0, 1 and 2. writeTo emits tag 0 unconditionally and
 * skips the optional tags when their fields are null. readFrom reads the three tags in the same
 * order against static templates shared by all instances. equals and hashCode fold all three
 * fields in through TarsUtil.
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
public class GetPluginListResponse {

	public GetPluginListResponse() {
	}

	public GetPluginListResponse(List<Plugin> plugins, TextLink textLink, List<Plugin> banners) {
		this.plugins = plugins;
		this.textLink = textLink;
		this.banners = banners;
	}

	@TarsStructProperty(order = 0, isRequire = true)
	public List<Plugin> plugins = null;

	/**
	 * Template for tag 0. The one Plugin in it tells the decoder what element type to build.
	 */
	static List<Plugin> cache_plugins;

	static {
		cache_plugins = new ArrayList<Plugin>();
		Plugin tmp = new Plugin();
		cache_plugins.add(tmp);
	}

	@TarsStructProperty(order = 1, isRequire = false)
	public TextLink textLink = null;

	static TextLink cache_textLink;

	static {
		cache_textLink = new TextLink();
	}

	@TarsStructProperty(order = 2, isRequire = false)
	public List<Plugin> banners = null;

	/**
	 * Holds its own Plugin placeholder, distinct from cache_plugins, for decoding tag 2.
	 */
	static List<Plugin> cache_banners;

	static {
		cache_banners = new ArrayList<Plugin>();
		Plugin tmp = new Plugin();
		cache_banners.add(tmp);
	}

	public List<Plugin> getPlugins() {
		return plugins;
	}

	public void setPlugins(List<Plugin> plugins) {
		this.plugins = plugins;
	}

	public TextLink getTextLink() {
		return textLink;
	}

	public void setTextLink(TextLink textLink) {
		this.textLink = textLink;
	}

	public List<Plugin> getBanners() {
		return banners;
	}

	public void setBanners(List<Plugin> banners) {
		this.banners = banners;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((TarsUtil.hashCode(plugins)));
		result = prime * result + ((TarsUtil.hashCode(textLink)));
		result = prime * result + ((TarsUtil.hashCode(banners)));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof GetPluginListResponse))
			return false;
		GetPluginListResponse other = (GetPluginListResponse) obj;
		return (TarsUtil.equals(this.plugins, other.plugins)) && (TarsUtil.equals(this.textLink, other.textLink))
				&& (TarsUtil.equals(this.banners, other.banners));
	}

	public void writeTo(TarsOutputStream _os) {
		// Required tag 0 has no null check here, so plugins must be set before writeTo.
		_os.write(this.plugins, 0);
		// A null optional field is omitted from the stream rather than written.
		if (this.textLink != null) {
			_os.write(this.textLink, 1);
		}
		if (this.banners != null) {
			_os.write(this.banners, 2);
		}
	}

	@SuppressWarnings("unchecked")
	public void readFrom(TarsInputStream _is) {
		this.plugins = (List<Plugin>) _is.read(cache_plugins, 0, true);
		this.textLink = (TextLink) _is.read(cache_textLink, 1, false);
		this.banners = (List<Plugin>) _is.read(cache_banners, 2, false);
	}

}
