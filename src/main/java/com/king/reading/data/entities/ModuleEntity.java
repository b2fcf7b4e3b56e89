/*
 * Holds one module row plus its units list, which getUnits fills on demand and ModuleEntity_Table
 * reads when it carries writes and deletes over to units.
 */
package com.king.reading.data.entities;

import com.raizlabs.android.dbflow.f.a.a.c_2;
import com.raizlabs.android.dbflow.f.a.u;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.g.b_2;

import java.util.List;

public class ModuleEntity extends b_2{
    public String id;
    public long moduleId;
    public int resourceId;
    public boolean isWord;
    public String name;
    public String title;
    public int start;
    public int end;

    /**
     * Matches units on this entity's String id, not on moduleId; an empty result makes every later
     * call query again.
     */
    public List<UnitEntity> getUnits() {
        // Loads the units of this module lazily, querying by module id
        if(units==null||units.isEmpty())
            units=y.a()
                    .a(UnitEntity.class)
                    .a((u<String>) ((c_2) UnitEntity_Table.moduleId).b((Object) id))
                    .d();
        return units;
    }

    public List<UnitEntity> units;
}
