/*
 * Maps BookEntity objects to the `BookEntity` table, whose primary key and cache key is
 * resourceId. It supplies the SQL, binds the five columns by position and fills entities from
 * cursor rows. Loading a row ends with getModules, which queries the ModuleEntity rows sharing
 * that resourceId. Each write caches the book after the base call and then saves, inserts or
 * updates its modules with the matching bulk call. Each delete drops the cache entry, deletes the
 * book, deletes its modules and clears the modules list.
 */
package com.king.reading.data.entities;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.c_2;
import com.raizlabs.android.dbflow.f.a.v;
import com.raizlabs.android.dbflow.f.a.x;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.f.c.d_2;
import com.raizlabs.android.dbflow.f.c.h;
import com.raizlabs.android.dbflow.f.c.j;
import com.raizlabs.android.dbflow.g.b.g;
import com.raizlabs.android.dbflow.g.i;

public final class BookEntity_Table extends i<BookEntity> {
    public final static c_2<Integer> resourceId = new c_2<Integer>(BookEntity.class, "resourceId");

    public final static c_2<Long> bookId = new c_2<Long>(BookEntity.class, "bookId");

    public final static c_2<Integer> startPage = new c_2<Integer>(BookEntity.class, "startPage");

    public final static c_2<Integer> endPage = new c_2<Integer>(BookEntity.class, "endPage");

    public final static c_2<Boolean> hasReadAfterMe = new c_2<Boolean>(BookEntity.class, "hasReadAfterMe");

    /**
     * The order matches the insert and create column lists. modules has no column and is stored
     * through ModuleEntity instead.
     */
    public final static a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{resourceId, bookId, startPage, endPage, hasReadAfterMe};

    public BookEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<BookEntity> getModelClass() {
        return BookEntity.class;
    }

    @Override
    public final String getTableName() {
        return "`BookEntity`";
    }

    @Override
    public final BookEntity newInstance() {
        return new BookEntity();
    }

    @Override
    public final c_2 getProperty(String str) {
        switch (com.raizlabs.android.dbflow.f.c_2.f(str)) {
            case "`resourceId`":
                return resourceId;
            case "`bookId`":
                return bookId;
            case "`startPage`":
                return startPage;
            case "`endPage`":
                return endPage;
            case "`hasReadAfterMe`":
                return hasReadAfterMe;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final j createSingleModelLoader() {
        return new com.raizlabs.android.dbflow.f.c.i<>(getModelClass());
    }

    @Override
    public final d_2 createListModelLoader() {
        return new h<>(getModelClass());
    }

    @Override
    protected com.raizlabs.android.dbflow.f.d.a_2<BookEntity> createListModelSaver() {
        return new com.raizlabs.android.dbflow.f.d.a_2<>(getModelSaver());
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final Object getCachingColumnValueFromModel(BookEntity book) {
        // resourceId is both the cache key and the primary key, and
        // getCachingColumnValueFromCursor reads the same column, so cached rows and models agree.
        return book.resourceId;
    }

    @Override
    public final Object getCachingColumnValueFromCursor(com.raizlabs.android.dbflow.g.b.j cursor) {
        return cursor.getInt(cursor.getColumnIndex("resourceId"));
    }

    @Override
    public final Object getCachingId(BookEntity book) {
        return getCachingColumnValueFromModel(book);
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`resourceId`"};
    }

    @Override
    public final void bindToInsertValues(ContentValues contentvalues, BookEntity book) {
        contentvalues.put("`resourceId`", book.resourceId);
        contentvalues.put("`bookId`", book.bookId);
        contentvalues.put("`startPage`", book.startPage);
        contentvalues.put("`endPage`", book.endPage);
        // hasReadAfterMe is stored as 1 or 0 in an INTEGER column, and loadFromCursor turns a
        // missing or NULL value back into false.
        contentvalues.put("`hasReadAfterMe`", (book.hasReadAfterMe ? 1 : 0));
    }

    @Override
    public final void bindToInsertStatement(g statement, BookEntity book, int start) {
        // With start 0, the five fields fill placeholders 1 to 5 of getCompiledStatementQuery in
        // its column order.
        statement.a(start + 1, book.resourceId);
        statement.a(start + 2, book.bookId);
        statement.a(start + 3, book.startPage);
        statement.a(start + 4, book.endPage);
        statement.a(start + 5, book.hasReadAfterMe ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(g statement, BookEntity book) {
        // Positions 1 to 5 follow the SET list, and position 6 feeds WHERE resourceId, so the row
        // is found by the book's current resourceId.
        statement.a(1, book.resourceId);
        statement.a(2, book.bookId);
        statement.a(3, book.startPage);
        statement.a(4, book.endPage);
        statement.a(5, ((book.hasReadAfterMe))? 1L : 0L);
        statement.a(6, book.resourceId);
    }

    @Override
    public final void bindToDeleteStatement(g statement, BookEntity book) {
        statement.a(1, book.resourceId);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `BookEntity`(`resourceId`,`bookId`,`startPage`,`endPage`,`hasReadAfterMe`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `BookEntity` SET `resourceId`=?,`bookId`=?,`startPage`=?,`endPage`=?,`hasReadAfterMe`=? WHERE `resourceId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BookEntity` WHERE `resourceId`=?";
    }

    @Override
    public final String getCreationQuery() {
        // bookId is a plain column here, unlike in BookBaseEntity, so several rows may carry the
        // same bookId. Only resourceId must be unique.
        return "CREATE TABLE IF NOT EXISTS `BookEntity`(`resourceId` INTEGER, `bookId` INTEGER, `startPage` INTEGER, `endPage` INTEGER, `hasReadAfterMe` INTEGER, PRIMARY KEY(`resourceId`))";
    }

    @Override
    public final void loadFromCursor(com.raizlabs.android.dbflow.g.b.j cursor, BookEntity book) {
        // resourceId has to be set before the getModules call at the end, because that query
        // filters modules by this.resourceId.
        book.resourceId = cursor.b("resourceId");
        book.bookId = cursor.e("bookId");
        book.startPage = cursor.b("startPage");
        book.endPage = cursor.b("endPage");
        // An index of -1 means the cursor lacks the column. Both that and a NULL value give false
        // instead of reading the column.
        int index_hasReadAfterMe = cursor.getColumnIndex("hasReadAfterMe");
        if (index_hasReadAfterMe != -1 && !cursor.isNull(index_hasReadAfterMe)) {
            book.hasReadAfterMe = cursor.h(index_hasReadAfterMe);
        } else {
            book.hasReadAfterMe = false;
        }
        // When modules is null or empty, this queries the ModuleEntity table, so every loaded book
        // costs one extra query. A book with no modules will query again on its next getModules
        // call.
        book.getModules();
    }

    @Override
    public final boolean exists(BookEntity book, com.raizlabs.android.dbflow.g.b.i wrapper) {
        return y.b().a(BookEntity.class).a(new x[]{getPrimaryConditionClause(book)}).e(wrapper);
    }

    @Override
    public final v getPrimaryConditionClause(BookEntity book) {
        v conditionGroup = v.i();
        conditionGroup.b(resourceId.b(book.resourceId));
        return conditionGroup;
    }

    @Override
    public final boolean delete(BookEntity book) {
        getModelCache().a(getCachingId(book));
        boolean deleted = super.delete(book);
        // getModules may query here if modules is null or empty. The book row is already deleted,
        // but modules are found by resourceId in their own table, so they are still deleted.
        // Clearing the list afterwards makes a later getModules query again.
        if (book.getModules() != null) {
            FlowManager.k(ModuleEntity.class).deleteAll(book.getModules());
        }
        book.modules = null;
        return deleted;
    }

    @Override
    public final boolean delete(BookEntity book, com.raizlabs.android.dbflow.g.b.i wrapper) {
        // The wrapper goes to both the book delete and the module deleteAll, so both run against
        // the same database access.
        getModelCache().a(getCachingId(book));
        boolean deleted = super.delete(book, wrapper);
        if (book.getModules() != null) {
            FlowManager.k(ModuleEntity.class).deleteAll(book.getModules(), wrapper);
        }
        book.modules = null;
        return deleted;
    }

    @Override
    public final boolean save(BookEntity book) {
        // The cache call runs whether or not saved is true. When the list is null or empty,
        // getModules first reloads modules from the database and those are saved back. Modules
        // held only in memory are written only when the list is non-empty.
        boolean saved = super.save(book);
        getModelCache().a(getCachingId(book), book);
        if (book.getModules() != null) {
            FlowManager.k(ModuleEntity.class).saveAll(book.getModules());
        }
        return saved;
    }

    @Override
    public final long insert(BookEntity book) {
        // The module insertAll runs whatever rowId the book insert returns.
        long rowId = super.insert(book);
        getModelCache().a(getCachingId(book), book);
        if (book.getModules() != null) {
            FlowManager.k(ModuleEntity.class).insertAll(book.getModules());
        }
        return rowId;
    }

    @Override
    public final boolean update(BookEntity book) {
        boolean updated = super.update(book);
        getModelCache().a(getCachingId(book), book);
        if (book.getModules() != null) {
            FlowManager.k(ModuleEntity.class).updateAll(book.getModules());
        }
        return updated;
    }

    @Override
    public final boolean save(BookEntity book, com.raizlabs.android.dbflow.g.b.i wrapper) {
        // The wrapper overloads pass the same wrapper to the book call and to the module bulk
        // call.
        boolean saved = super.save(book, wrapper);
        getModelCache().a(getCachingId(book), book);
        if (book.getModules() != null) {
            FlowManager.k(ModuleEntity.class).saveAll(book.getModules(), wrapper);
        }
        return saved;
    }

    @Override
    public final long insert(BookEntity book, com.raizlabs.android.dbflow.g.b.i wrapper) {
        long rowId = super.insert(book, wrapper);
        getModelCache().a(getCachingId(book), book);
        if (book.getModules() != null) {
            FlowManager.k(ModuleEntity.class).insertAll(book.getModules(), wrapper);
        }
        return rowId;
    }

    @Override
    public final boolean update(BookEntity book, com.raizlabs.android.dbflow.g.b.i wrapper) {
        boolean updated = super.update(book, wrapper);
        getModelCache().a(getCachingId(book), book);
        if (book.getModules() != null) {
            FlowManager.k(ModuleEntity.class).updateAll(book.getModules(), wrapper);
        }
        return updated;
    }
}
