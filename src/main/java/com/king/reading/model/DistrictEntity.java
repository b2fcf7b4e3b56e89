/*
 * Leaf node of the area picker, labelled by its name; cityName holds the parent city's name.
 */
package com.king.reading.model;

import com.king.reading.widget.pickerview.model.PickerViewItem;

public class DistrictEntity implements PickerViewItem {
    public String name;
    public String cityName;
    public int areaCode;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
