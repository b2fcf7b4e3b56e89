/*
 * Unit reference ordered by unitId ascending; the title is ignored.
 */
package com.king.reading.model;

import android.support.annotation.NonNull;

public class SortableUnit implements java.lang.Comparable {
    public String title;
    public long unitId;

    @Override
    public int compareTo(@NonNull Object other) {
        // Throws ClassCastException for anything but a SortableUnit.
        return compareByUnitId((SortableUnit) other);
    }

    public SortableUnit(String title, long unitId) {
        this.title = title;
        this.unitId = unitId;
    }

    public int compareByUnitId(@NonNull SortableUnit other) {
        // Compares instead of subtracting, since a long difference may not fit an int; for
        // example, 5 against 9 gives -1.
        return unitId < other.unitId ? -1 : (unitId == other.unitId ? 0 : 1);
    }
}
