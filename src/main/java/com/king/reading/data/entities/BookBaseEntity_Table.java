/*
 * Maps BookBaseEntity objects to and from the `BookBaseEntity` SQLite table. It supplies the
 * create, insert, update and delete SQL, binds the fields to those queries' placeholders in one
 * fixed column order, and fills entities back from cursor rows by column name. The column
 * descriptors at the top serve name lookup and condition building, as in
 * getPrimaryConditionClause. Caching is on and keyed by bookId, the primary key. Every save,
 * insert and update override hands the book to the model cache after the base call, and both
 * delete overrides drop its cache entry before deleting.
 */
package com.king.reading.data.entities;

import android.content.ContentValues;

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

public final class BookBaseEntity_Table extends i<BookBaseEntity> {
    public final static c_2<Long> bookId = new c_2<Long>(BookBaseEntity.class, "bookId");

    public final static c_2<String> bookName = new c_2<String>(BookBaseEntity.class, "bookName");

    public final static c_2<String> coverURL = new c_2<String>(BookBaseEntity.class, "coverURL");

    public final static c_2<String> fullName = new c_2<String>(BookBaseEntity.class, "fullName");

    public final static c_2<String> areaName = new c_2<String>(BookBaseEntity.class, "areaName");

    public final static c_2<Integer> resourceId = new c_2<Integer>(BookBaseEntity.class, "resourceId");

    /**
     * The order matches the column lists of the insert and create queries. getAllColumnProperties
     * returns this same static array rather than a new one.
     */
    public final static a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{bookId, bookName, coverURL, fullName, areaName, resourceId};

    public BookBaseEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<BookBaseEntity> getModelClass() {
        return BookBaseEntity.class;
    }

    @Override
    public final String getTableName() {
        return "`BookBaseEntity`";
    }

    @Override
    public final BookBaseEntity newInstance() {
        return new BookBaseEntity();
    }

    @Override
    public final c_2 getProperty(String str) {
        // The case labels are backquoted column names. A name that maps onto none of the six
        // columns, such as another table's column, throws IllegalArgumentException.
        switch (com.raizlabs.android.dbflow.f.c_2.f(str)) {
            case "`bookId`":
                return bookId;
            case "`bookName`":
                return bookName;
            case "`coverURL`":
                return coverURL;
            case "`fullName`":
                return fullName;
            case "`areaName`":
                return areaName;
            case "`resourceId`":
                return resourceId;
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
    protected com.raizlabs.android.dbflow.f.d.a_2<BookBaseEntity> createListModelSaver() {
        return new com.raizlabs.android.dbflow.f.d.a_2<>(getModelSaver());
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final Object getCachingColumnValueFromModel(BookBaseEntity book) {
        // The cache key is bookId, the same value the primary key and the update and delete WHERE
        // clauses use, so cache entries and rows share one identity.
        return book.bookId;
    }

    @Override
    public final Object getCachingColumnValueFromCursor(com.raizlabs.android.dbflow.g.b.j cursor) {
        // This must read the same column as getCachingColumnValueFromModel, so that a cursor row
        // and a model produce equal keys for one book.
        return cursor.getLong(cursor.getColumnIndex("bookId"));
    }

    @Override
    public final Object getCachingId(BookBaseEntity book) {
        return getCachingColumnValueFromModel(book);
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`bookId`"};
    }

    @Override
    public final void bindToInsertValues(ContentValues contentvalues, BookBaseEntity book) {
        // Keys are backquoted column names, and a null string field is stored as null.
        contentvalues.put("`bookId`", book.bookId);
        contentvalues.put("`bookName`", book.bookName != null ? book.bookName : null);
        contentvalues.put("`coverURL`", book.coverURL != null ? book.coverURL : null);
        contentvalues.put("`fullName`", book.fullName != null ? book.fullName : null);
        contentvalues.put("`areaName`", book.areaName != null ? book.areaName : null);
        contentvalues.put("`resourceId`", book.resourceId);
    }

    @Override
    public final void bindToInsertStatement(g statement, BookBaseEntity book, int start) {
        // start shifts every position. With start 0, the six fields fill placeholders 1 to 6 of
        // getCompiledStatementQuery in its column order, so reordering either side breaks the
        // mapping.
        statement.a(start + 1, book.bookId);
        statement.b(start + 2, book.bookName);
        statement.b(start + 3, book.coverURL);
        statement.b(start + 4, book.fullName);
        statement.b(start + 5, book.areaName);
        statement.a(start + 6, book.resourceId);
    }

    @Override
    public final void bindToUpdateStatement(g statement, BookBaseEntity book) {
        // Positions 1 to 6 follow the SET list of getUpdateStatementQuery, and position 7 feeds
        // its WHERE bookId. The row is therefore matched by the book's current bookId.
        statement.a(1, book.bookId);
        statement.b(2, book.bookName);
        statement.b(3, book.coverURL);
        statement.b(4, book.fullName);
        statement.b(5, book.areaName);
        statement.a(6, book.resourceId);
        statement.a(7, book.bookId);
    }

    @Override
    public final void bindToDeleteStatement(g statement, BookBaseEntity book) {
        statement.a(1, book.bookId);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `BookBaseEntity`(`bookId`,`bookName`,`coverURL`,`fullName`,`areaName`,`resourceId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `BookBaseEntity` SET `bookId`=?,`bookName`=?,`coverURL`=?,`fullName`=?,`areaName`=?,`resourceId`=? WHERE `bookId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BookBaseEntity` WHERE `bookId`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table untouched. bookId is the primary key, so a second
        // row with the same bookId conflicts with the first.
        return "CREATE TABLE IF NOT EXISTS `BookBaseEntity`(`bookId` INTEGER, `bookName` TEXT, `coverURL` TEXT, `fullName` TEXT, `areaName` TEXT, `resourceId` INTEGER, PRIMARY KEY(`bookId`))";
    }

    @Override
    public final void loadFromCursor(com.raizlabs.android.dbflow.g.b.j cursor, BookBaseEntity book) {
        book.bookId = cursor.e("bookId");
        book.bookName = cursor.a("bookName");
        book.coverURL = cursor.a("coverURL");
        book.fullName = cursor.a("fullName");
        book.areaName = cursor.a("areaName");
        book.resourceId = cursor.b("resourceId");
    }

    @Override
    public final boolean exists(BookBaseEntity book, com.raizlabs.android.dbflow.g.b.i wrapper) {
        return y.b().a(BookBaseEntity.class).a(new x[]{getPrimaryConditionClause(book)}).e(wrapper);
    }

    @Override
    public final v getPrimaryConditionClause(BookBaseEntity book) {
        // The condition holds only bookId = book.bookId, and exists selects with it to test
        // whether the row is present.
        v conditionGroup = v.i();
        conditionGroup.b(bookId.b(book.bookId));
        return conditionGroup;
    }

    @Override
    public final boolean delete(BookBaseEntity book) {
        // The cache entry is dropped before the base delete runs, so it is gone even when the
        // delete returns false.
        getModelCache().a(getCachingId(book));
        return super.delete(book);
    }

    @Override
    public final boolean delete(BookBaseEntity book, com.raizlabs.android.dbflow.g.b.i wrapper) {
        getModelCache().a(getCachingId(book));
        return super.delete(book, wrapper);
    }

    @Override
    public final boolean save(BookBaseEntity book) {
        // The cache call runs after the base save whether or not saved is true. insert and update
        // follow the same order.
        boolean saved = super.save(book);
        getModelCache().a(getCachingId(book), book);
        return saved;
    }

    @Override
    public final long insert(BookBaseEntity book) {
        long rowId = super.insert(book);
        getModelCache().a(getCachingId(book), book);
        return rowId;
    }

    @Override
    public final boolean update(BookBaseEntity book) {
        boolean updated = super.update(book);
        getModelCache().a(getCachingId(book), book);
        return updated;
    }

    @Override
    public final boolean save(BookBaseEntity book, com.raizlabs.android.dbflow.g.b.i wrapper) {
        // These wrapper overloads pass the wrapper to the base call and otherwise behave like the
        // overloads without it.
        boolean saved = super.save(book, wrapper);
        getModelCache().a(getCachingId(book), book);
        return saved;
    }

    @Override
    public final long insert(BookBaseEntity book, com.raizlabs.android.dbflow.g.b.i wrapper) {
        long rowId = super.insert(book, wrapper);
        getModelCache().a(getCachingId(book), book);
        return rowId;
    }

    @Override
    public final boolean update(BookBaseEntity book, com.raizlabs.android.dbflow.g.b.i wrapper) {
        boolean updated = super.update(book, wrapper);
        getModelCache().a(getCachingId(book), book);
        return updated;
    }
}
