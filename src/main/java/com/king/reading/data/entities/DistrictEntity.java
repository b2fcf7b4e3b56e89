/*
 * District row holding an area code, its own name and its city's name; getPickerViewText returns
 * just the name.
 */
package com.king.reading.data.entities;

import com.king.reading.widget.pickerview.c.a_2;
import com.raizlabs.android.dbflow.g.b_2;

public class DistrictEntity extends b_2 implements a_2 {

    public int areaCode;

    public String name;

    public String cityName;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
