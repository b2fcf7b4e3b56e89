package com.king.reading.common.adapter.entity;

/**
 * An item of a list that shows items of several types, one layout each.
 */
public interface AdapterItem {
    int getItemType();
}
