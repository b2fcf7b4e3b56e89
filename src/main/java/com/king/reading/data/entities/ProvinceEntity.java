/*
 * Holds a province's area code and name and uses the name as its picker text. Its cities load
 * lazily from the CityEntity table by matching their provinceName column to this name.
 */
package com.king.reading.data.entities;

import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.g.b_2;

import java.util.List;

public class ProvinceEntity extends b_2 implements com.king.reading.widget.pickerview.c.a_2 {
    public int areaCode;
    public String name;
    public List<CityEntity> citys;

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public List<CityEntity> getCitys() {
        // A null list and an empty list both trigger the query, so a province without cities
        // queries again on every call.
        if (citys == null || citys.isEmpty()) {
            citys = y.a().a(CityEntity.class)
                    .a(CityEntity_Table.provinceName.b(name)).d();
        }
        return citys;
    }

    @Override
    public String toString() {
        return "ProvinceEntity{" +
                "name='" + name + '\'' +
                ", citys=" + citys +
                '}';
    }
}
