/*
 * Plain data holder for one unit's fields, all public and mutable; it carries both a string id and
 * a long unitId, and no code here ties the two together.
 */
package com.king.reading.data.entities;

import com.raizlabs.android.dbflow.g.b_2;

public class UnitEntity extends b_2 {
    public String moduleId;
    public int start;
    public int end;
    public int resourceId;
    public String title;
    public String id;
    public long unitId;
    public String coverURL;
    public String name;
    public boolean canRolePlay;
    public boolean isWord;
}
