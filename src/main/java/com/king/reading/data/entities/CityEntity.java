/*
 * Holds a city's name, area code and province name, returns the name as its picker text, and loads
 * its districts from the database on demand.
 */
package com.king.reading.data.entities;

import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.g.b_2;

import java.util.List;

public class CityEntity extends b_2 implements com.king.reading.widget.pickerview.c.a_2 {
    public String name;

    public int areaCode;

    public List<DistrictEntity> districts;

    public String provinceName;

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Loads the districts whose city name matches this city when none are cached yet.
     */
    public List<DistrictEntity> getDistricts() {
        // Districts are matched by city name, not areaCode, and an empty result is queried again
        // on every call.
        if (districts == null || districts.isEmpty()) {
            districts = y.a().a(DistrictEntity.class)
                    .a(DistrictEntity_Table.cityName.b((Object) this.name))
                    .d();
        }
        return districts;
    }
}
