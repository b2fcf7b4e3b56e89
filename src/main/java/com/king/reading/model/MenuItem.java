/*
 * A list row for a multi-type adapter, built by one of two constructors that fill separate fields.
 * One fills icon, title, subtitle and checked; the other fills typeCode, label and count. Both
 * store the layout type that getItemType returns.
 */
package com.king.reading.model;

import android.support.annotation.DrawableRes;

import com.king.reading.common.adapter.entity.AdapterItem;

/** 列表项，支持多类型布局。 */
public class MenuItem implements AdapterItem {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public int viewType;

    /** 图标资源ID */
    @DrawableRes
    public int iconRes;

    public String title;

    public String subtitle;

    public boolean checked;

    public MenuItem(int iconRes, String title, String subtitle, boolean checked, int type) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.viewType = type;
    }

    /**
     * Leaves iconRes at 0, title and subtitle null, and checked false.
     */
    public MenuItem(int typeCode, String label, int count, int type) {
        this.typeCode = typeCode;
        this.label = label;
        this.count = count;
        this.viewType = type;
    }

    public int typeCode;

    public String label;

    public int count;

    @Override
    public int getItemType() {
        return viewType;
    }

    @Override
    public int hashCode() {
        // Uses iconRes when nonzero, else count, else 0; for example, a label row with count 5
        // hashes to 5.
        if (iconRes != 0) return iconRes;
        if (count != 0) return count;
        return 0;
    }
}
