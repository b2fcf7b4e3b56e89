/*
 * Carries three int values and one string, and moves them through the Tars binary codec. writeTo
 * emits each field under its numeric tag 0 to 3, and readFrom reads the same tags back in the same
 * ascending order. The tag numbers, not the field names or the declaration order, are what match a
 * field to its encoded value. All four tags are marked required, so decoding data that lacks any
 * of them makes the reader fail instead of falling back to a default. equals and hashCode compare
 * all four fields through TarsUtil.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class MiniProductExtra {

    @TarsStructProperty(order = 0, isRequire = true)
    public int versionId = 0;

    @TarsStructProperty(order = 1, isRequire = true)
    public String timeMeasure = "";

    @TarsStructProperty(order = 2, isRequire = true)
    public int originalPrice = 0;

    @TarsStructProperty(order = 3, isRequire = true)
    public int defaultSelect = 0;

    public MiniProductExtra() {
    }

    public MiniProductExtra(int versionId, String timeMeasure, int originalPrice, int defaultSelect) {
        this.versionId = versionId;
        this.timeMeasure = timeMeasure;
        this.originalPrice = originalPrice;
        this.defaultSelect = defaultSelect;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public String getTimeMeasure() {
        return timeMeasure;
    }

    public void setTimeMeasure(String timeMeasure) {
        this.timeMeasure = timeMeasure;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getDefaultSelect() {
        return defaultSelect;
    }

    public void setDefaultSelect(int defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    @Override
    public int hashCode() {
        // Folds each field's TarsUtil hash into a running value that starts at 1 and is multiplied
        // by 31 before each add. With field hashes a, b, c and d the result is 31^4 + 31^3·a +
        // 31^2·b + 31·c + d in wrapping int arithmetic, so the order of the fields changes the
        // hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + TarsUtil.hashCode(versionId);
        result = prime * result + TarsUtil.hashCode(timeMeasure);
        result = prime * result + TarsUtil.hashCode(originalPrice);
        result = prime * result + TarsUtil.hashCode(defaultSelect);
        return result;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (!(o instanceof MiniProductExtra)) {
            return false;
        }

        MiniProductExtra otherObj = (MiniProductExtra) o;

        return TarsUtil.equals(versionId, otherObj.versionId)
            && TarsUtil.equals(timeMeasure, otherObj.timeMeasure)
            && TarsUtil.equals(originalPrice, otherObj.originalPrice)
            && TarsUtil.equals(defaultSelect, otherObj.defaultSelect);
    }

    public void writeTo(TarsOutputStream _os) {
        // Tags must stay 0 to 3 and must match readFrom; changing one makes existing encoded data
        // decode into the wrong field or fail.
        _os.write(versionId, 0);
        _os.write(timeMeasure, 1);
        _os.write(originalPrice, 2);
        _os.write(defaultSelect, 3);
    }

    public void readFrom(TarsInputStream _is) {
        // The current field value is passed in as the default, but the tag is required, so an
        // absent tag raises an error instead of using it. The returned value is cast back to int.
        versionId = (int) _is.read(versionId, 0, true);

        timeMeasure = _is.readString(1, true);

        originalPrice = (int) _is.read(originalPrice, 2, true);

        defaultSelect = (int) _is.read(defaultSelect, 3, true);
    }
}
