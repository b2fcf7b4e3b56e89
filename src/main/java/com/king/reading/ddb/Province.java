/*
 * Carries a province name, its list of cities and an area code as a Tars struct, encoded by
 * writeTo and decoded by readFrom under numbered tags. Name and cities use required tags 0 and 1,
 * and the area code uses optional tag 2. equals and hashCode compare all three fields through
 * TarsUtil, so two decoded copies of the same data compare equal.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份
 */
@TarsStruct
public class Province {

	/**
	 * 省份名，如：广东省
	 */
	@TarsStructProperty(isRequire = true, order = 0)
	public String name = "";

	/**
	 * 该省份的城市列表
	 */
	@TarsStructProperty(isRequire = true, order = 1)
	public List<City> cities = null;

	/**
	 * 该省份的areaCode
	 */
	@TarsStructProperty(isRequire = false, order = 2)
	public int areaCode = 0;

	public Province() {
	}

	public Province(String name, List<City> cities, int areaCode) {
		this.name = name;
		this.cities = cities;
		this.areaCode = areaCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<City> getCities() {
		return cities;
	}

	public void setCities(List<City> cities) {
		this.cities = cities;
	}

	public int getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(int areaCode) {
		this.areaCode = areaCode;
	}

	@Override
	public int hashCode() {
		int __result = 0;
		// The hash is seeded with the name's hash plus 31. Each later field is folded in as 31
		// times the running value plus its own hash, so with field hashes a, b and c the result is
		// 31*(31*(a+31)+b)+c, wrapping on int overflow.
		__result = TarsUtil.hashCode(name) + 31;
		__result = 31 * __result + TarsUtil.hashCode(cities);
		__result = 31 * __result + TarsUtil.hashCode(areaCode);
		return __result;
	}

	@Override
	public boolean equals(Object __o) {
		if (this == __o) {
			return true;
		}
		if (__o == null) {
			return false;
		}
		if (!(__o instanceof Province)) {
			return false;
		}
		Province __o2 = (Province) __o;
		return

		(TarsUtil.equals(this.name, __o2.name))

				&& (TarsUtil.equals(this.cities, __o2.cities))

				&& (TarsUtil.equals(this.areaCode, __o2.areaCode))

		;
	}

	public void writeTo(TarsOutputStream _os) {
		_os.write(name, 0);

		_os.write(cities, 1);

		_os.write(areaCode, 2);

	}

	/**
	 * One-element prototype list whose City entry tells the stream which element type to decode at
	 * tag 1. Every instance shares it, and it is only read.
	 */
	static List<City> cache_cities = new ArrayList<City>();
	static {
		City city = new City();

		cache_cities.add(city);
	}

	public void readFrom(TarsInputStream _is) {
		this.name = _is.readString(0, true);

		this.cities = (List<City>) _is.read(cache_cities, 1, true);

		// When optional tag 2 is absent, the current areaCode is kept. That is 0 on a fresh object
		// but an earlier value if readFrom reuses an instance.
		this.areaCode = (int) _is.read(areaCode, 2, false);

	}
}
