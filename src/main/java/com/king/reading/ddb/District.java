/*
 * Pairs a region name with its numeric area code and turns the pair into and out of Tars binary
 * form, with tag 0 for the name and tag 1 for the code. equals and hashCode use both fields, so
 * two regions match only when name and code both agree.
 */
package com.king.reading.ddb;

@com.qq.tars.protocol.tars.annotation.TarsStruct
public class District {

    /**
     * 地区名
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 0, isRequire = true)
    public String name = "";
    /**
     * 地区码
     */
    @com.qq.tars.protocol.tars.annotation.TarsStructProperty(order = 1, isRequire = true)
    public int areaCode = 0;

    public District() {
    }

    public District(String name, int areaCode) {
        this.name = name;
        this.areaCode = areaCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // With both lines the result is 31*(31*1+h(name))+h(areaCode), that is
        // 961+31*h(name)+h(areaCode).
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(name);
        __result = 31 * __result + com.qq.tars.protocol.util.TarsUtil.hashCode(areaCode);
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
        if (!(__o instanceof District)) {
            return false;
        }
        District __o1 = (District) __o;
        return true
                && com.qq.tars.protocol.util.TarsUtil.equals(name, __o1.name)
                && com.qq.tars.protocol.util.TarsUtil.equals(areaCode, __o1.areaCode)
                ;
    }

    public void writeTo(com.qq.tars.protocol.tars.TarsOutputStream _os) {
        _os.write(name, 0);
        _os.write(areaCode, 1);
    }

    public void readFrom(com.qq.tars.protocol.tars.TarsInputStream _is) {
        // Both tags are required here, so a stream missing either one fails to decode; the int
        // read is passed the current areaCode as its default value.
        this.name = _is.readString(0, true);
        this.areaCode = _is.read(areaCode, 1, true);
    }
}
