/*
 * Holds one book's ids, page range and read-after-me flag, and fills its module list from the
 * database on demand.
 */
package com.king.reading.data.entities;

import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.g.b_2;

import java.util.List;

public class BookEntity extends b_2 {

    public int resourceId;

    public long bookId;

    public int startPage;
    public int endPage;
    public boolean hasReadAfterMe;

    public List<ModuleEntity> modules;


    /**
     * Loads the modules with this book's resourceId when none are cached yet.
     */
    public List<ModuleEntity> getModules() {
        // An empty list counts as not loaded, so a book with no modules runs the query on every
        // call.
        if (modules == null || modules.isEmpty()) {
            modules = y.a().a(ModuleEntity.class)
                    .a(ModuleEntity_Table.resourceId.b(this.resourceId))
                    .d();
        }
        return modules;
    }
}
