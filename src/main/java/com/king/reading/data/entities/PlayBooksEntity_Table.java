/*
 * Maps PlayBooksEntity to a two-column table: id is the primary key, and playBooks holds the
 * converted response bytes. Statement binding and cursor loading follow the same pattern as the
 * page table. In addition, every insert, update, save and delete override also hands the model's
 * id to the model cache. The single id value serves as the row key, the cache key and the key for
 * existence checks.
 */
package com.king.reading.data.entities;

import android.content.ContentValues;

import com.king.reading.ddb.GetPlayBookResponse;
import com.raizlabs.android.dbflow.b.g;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.c_2;
import com.raizlabs.android.dbflow.f.a.a.e_2;
import com.raizlabs.android.dbflow.f.a.v;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.f.c.d_2;
import com.raizlabs.android.dbflow.f.c.h;
import com.raizlabs.android.dbflow.f.c.j;
import com.raizlabs.android.dbflow.g.i;

/**
 * This is generated code. Please do not modify!
 */
public final class PlayBooksEntity_Table extends i<PlayBooksEntity> {

    public static final c_2<String> id =
            new c_2<String>(PlayBooksEntity.class, "id");

    /**
     * The converter comes from the PlayBooksEntity_Table instance for tableClass, so the column
     * and this adapter share typeConverterPlayBooksConverter.
     */
    public static final e_2<byte[], GetPlayBookResponse> playBooks =
            new e_2<byte[], GetPlayBookResponse>(PlayBooksEntity.class, "playBooks", true, new e_2.a_2() {
                @Override
                public g getTypeConverter(
                        Class<?> tableClass) {
                    return ((PlayBooksEntity_Table) FlowManager.i(tableClass)).typeConverterPlayBooksConverter;
                }
            });

    /**
     * Column order id, playBooks here matches the column order of the insert and update queries.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, playBooks};

    private final PlayBooksEntity.PlayBooksConverter typeConverterPlayBooksConverter = new PlayBooksEntity.PlayBooksConverter();

    public PlayBooksEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<PlayBooksEntity> getModelClass() {
        return PlayBooksEntity.class;
    }

    @Override
    public final String getTableName() {
        return "`PlayBooksEntity`";
    }

    @Override
    public final PlayBooksEntity newInstance() {
        return new PlayBooksEntity();
    }

    /**
     * Only `id` and `playBooks` are recognised, and any other name throws
     * IllegalArgumentException.
     */
    @Override
    public final c_2 getProperty(String columnName) {
        columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`playBooks`": {
                return playBooks;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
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
    protected com.raizlabs.android.dbflow.f.d.a_2<PlayBooksEntity> createListModelSaver() {
        return new com.raizlabs.android.dbflow.f.d.a_2<>(getModelSaver());
    }

    /**
     * Caching is turned on, and id is the only caching column, as createCachingColumns shows.
     */
    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    @Override
    public final Object getCachingColumnValueFromModel(PlayBooksEntity model) {
        return model.id;
    }

    /**
     * Reads id from the cursor as a string, so a row and a model with the same id produce equal
     * cache keys.
     */
    @Override
    public final Object getCachingColumnValueFromCursor(com.raizlabs.android.dbflow.g.b.j cursor) {
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    /**
     * The cache id is simply model.id, so a model with a null id has a null cache key.
     */
    @Override
    public final Object getCachingId(PlayBooksEntity model) {
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`id`"};
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, PlayBooksEntity model) {

        // This ContentValues path uses the same conversion as the statement paths, so both insert
        // routes store identical bytes.
        contentValues.put("`id`", model.id != null ? model.id : null);
        byte[] _result_playBooks = null;
        // Only a non-null response is serialized, because getDBValue calls writeTo on it, and a
        // null one is stored as NULL.
        if (model.playBooks != null) {
            _result_playBooks = typeConverterPlayBooksConverter.getDBValue(model.playBooks);
        }
        contentValues.put("`playBooks`", _result_playBooks != null ? _result_playBooks : null);
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.g.b.g sqLiteStatement, PlayBooksEntity model, int start) {

        // Offsets from start put id at start+1 and the bytes at start+2, matching the two
        // placeholders of the insert query.
        sqLiteStatement.b(start + 1, model.id != null ? model.id : null);
        byte[] _result_playBooks = null;
        if (model.playBooks != null) {
            _result_playBooks = typeConverterPlayBooksConverter.getDBValue(model.playBooks);
        }
        sqLiteStatement.b(start + 2, _result_playBooks != null ? _result_playBooks : null);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.g.b.g sqLiteStatement, PlayBooksEntity model) {

        // Slot 3 repeats the id for the WHERE clause, so the update targets the row whose id
        // equals the model's current id.
        sqLiteStatement.b(1, model.id != null ? model.id : null);
        byte[] _result_playBooks = null;
        if (model.playBooks != null) {
            _result_playBooks = typeConverterPlayBooksConverter.getDBValue(model.playBooks);
        }
        sqLiteStatement.b(2, _result_playBooks != null ? _result_playBooks : null);
        sqLiteStatement.b(3, model.id != null ? model.id : null);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.g.b.g sqLiteStatement, PlayBooksEntity model) {

        // Delete matches on id only, and the response bytes are never computed here.
        sqLiteStatement.b(1, model.id != null ? model.id : null);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PlayBooksEntity`(`id`,`playBooks`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PlayBooksEntity` SET `id`=?,`playBooks`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PlayBooksEntity` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `PlayBooksEntity`(`id` TEXT, `playBooks` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(com.raizlabs.android.dbflow.g.b.j cursor, PlayBooksEntity model) {
        model.id = cursor.a("id");

        // A missing column (index -1) or a NULL value both pass null to the converter, which
        // leaves playBooks null.
        final int indexplayBooks = cursor.getColumnIndex("playBooks");
        if (indexplayBooks != -1 && !cursor.isNull(indexplayBooks)) {
            model.playBooks = typeConverterPlayBooksConverter.getModelValue(cursor.getBlob(indexplayBooks));
        } else {
            model.playBooks = typeConverterPlayBooksConverter.getModelValue(null);
        }
    }

    @Override
    public final boolean exists(PlayBooksEntity model, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
        return y.b().a(PlayBooksEntity.class).a(getPrimaryConditionClause(model)).e(databaseWrapper);
    }

    /**
     * Identity is the id alone, the same key used by update, delete and the cache.
     */
    @Override
    public final v getPrimaryConditionClause(PlayBooksEntity model) {
        v clause = v.i();
        clause.b(id.b(model.id));
        return clause;
    }

    /**
     * The id is handed to the model cache before the row is deleted, so this happens even when
     * super.delete returns false.
     */
    @Override
    public final boolean delete(PlayBooksEntity model) {
        getModelCache().a(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final boolean delete(PlayBooksEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
        getModelCache().a(getCachingId(model));
        return super.delete(model, wrapper);
    }

    /**
     * The cache call runs after super.save regardless of its result, and the saved flag is
     * returned unchanged.
     */
    @Override
    public final boolean save(PlayBooksEntity model) {
        boolean successful = super.save(model);
        getModelCache().a(getCachingId(model), model);
        return successful;
    }

    /**
     * Same order as save: super.insert runs first, and its returned value is passed back untouched
     * after the cache call.
     */
    @Override
    public final long insert(PlayBooksEntity model) {
        long id = super.insert(model);
        getModelCache().a(getCachingId(model), model);
        return id;
    }

    /**
     * The cache call happens whether or not super.update reports success.
     */
    @Override
    public final boolean update(PlayBooksEntity model) {
        boolean successful = super.update(model);
        getModelCache().a(getCachingId(model), model);
        return successful;
    }

    /**
     * The wrapper overloads repeat the no-wrapper ones and differ only in passing the wrapper on
     * to super.
     */
    @Override
    public final boolean save(PlayBooksEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
        boolean successful = super.save(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return successful;
    }

    @Override
    public final long insert(PlayBooksEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
        long id = super.insert(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return id;
    }

    @Override
    public final boolean update(PlayBooksEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
        boolean successful = super.update(model, wrapper);
        getModelCache().a(getCachingId(model), model);
        return successful;
    }
}
