/*
 * Top node of the area picker, labelled by its name and holding its cities.
 */
package com.king.reading.model;

import com.king.reading.widget.pickerview.model.PickerViewItem;

import java.util.List;

public class ProvinceEntity implements PickerViewItem {
    public String name;
    public int areaCode;
    public List<CityEntity> cities;

    public List<CityEntity> getCities() {
        return cities;
    }

    @Override
    public String toString() {
        // Prints the cities through their own toString, which CityEntity does not override.
        return "ProvinceEntity{" +
                "name='" + name + '\'' +
                ", citys=" + cities +
                '}';
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
