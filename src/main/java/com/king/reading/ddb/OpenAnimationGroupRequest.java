/*
 * Request naming a theme and a category by int ID. Both values are encoded as required Tars tags 0
 * and 1 and read back in the same order. A peer must send both tags or decoding fails.
 */
package com.king.reading.ddb;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.annotation.TarsStruct;
import com.qq.tars.protocol.tars.annotation.TarsStructProperty;
import com.qq.tars.protocol.util.TarsUtil;

@TarsStruct
public class OpenAnimationGroupRequest {
    @TarsStructProperty(order = 0, isRequire = true)
    public int themeId = 0;
    @TarsStructProperty(order = 1, isRequire = true)
    public int categoryId = 0;

    public OpenAnimationGroupRequest (){
    }

    public OpenAnimationGroupRequest(int themeId, int categoryId){
        this.themeId = themeId;
        this.categoryId = categoryId;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int hashCode() {
        // Starting at 1 gives 31 * (31 + h(themeId)) + h(categoryId), that is 961 + 31 *
        // h(themeId) + h(categoryId) in int arithmetic.
        int result = 1;
        result = 31 * result + TarsUtil.hashCode(themeId);
        result = 31 * result + TarsUtil.hashCode(categoryId);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof OpenAnimationGroupRequest)) {
            return false;
        }
        OpenAnimationGroupRequest other = (OpenAnimationGroupRequest) obj;
        return (
            TarsUtil.equals(themeId, other.themeId) &&
            TarsUtil.equals(categoryId, other.categoryId)
        );
    }

    /**
     * themeId goes to tag 0 and categoryId to tag 1, mirrored by readFrom.
     */
    public void writeTo(TarsOutputStream _os) {
        _os.write(themeId, 0);
        _os.write(categoryId, 1);
    }

    public void readFrom(TarsInputStream _is) {
        this.themeId = _is.read(themeId, 0, true);
        this.categoryId = _is.read(categoryId, 1, true);
    }
}
