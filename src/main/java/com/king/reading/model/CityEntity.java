/*
 * City node of the area picker. It shows its name and holds its districts, and EntityMapper fills
 * in provinceName and areaCode.
 */
package com.king.reading.model;

import com.king.reading.widget.pickerview.model.PickerViewItem;

import java.util.List;

public class CityEntity implements PickerViewItem {
    public String name;
    public String provinceName;
    public int areaCode;
    public List<DistrictEntity> districts;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
