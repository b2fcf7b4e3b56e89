/*
 * Adapter entry holding text and a view type, TYPE_FIRST 1 or TYPE_SECOND 2. setType changes what
 * getItemType reports.
 */
package com.king.reading.model;

import com.king.reading.common.adapter.entity.AdapterItem;

public class TypedText implements AdapterItem {
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    public String text;
    public int type;

    public TypedText(String text, int type) {
        this.text = text;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
