/*
 * Maps ActivityEntity objects to the `ActivityEntity` SQLite table through DBFlow's model adapter
 * hooks. The SQL strings and the bind methods come in pairs whose column order must match exactly.
 * The insert binds eight values, the update binds those eight plus activityId again for its WHERE,
 * and the delete binds only activityId. activityId is both primary key and cache key, and the
 * caller sets it, since nothing here assigns it. Each delete override evicts the cache entry
 * first, and each save, insert and update override stores the model in the cache after the base
 * call returns.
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

public final class ActivityEntity_Table extends i<ActivityEntity> {
    /**
     * Column property for the primary key; its name string must equal the column name used in the
     * SQL strings and cursor reads below.
     */
    public static final c_2<Integer> activityId = new c_2<>(ActivityEntity.class, "activityId");

    public static final c_2<String> detail = new c_2<>(ActivityEntity.class, "detail");

    public static final c_2<String> coverURL = new c_2<>(ActivityEntity.class, "coverURL");

    public static final c_2<Long> startTime = new c_2<>(ActivityEntity.class, "startTime");

    public static final c_2<Long> endTime = new c_2<>(ActivityEntity.class, "endTime");

    public static final c_2<String> activityUrl = new c_2<>(ActivityEntity.class, "activityUrl");

    public static final c_2<String> activityDataUrl = new c_2<>(ActivityEntity.class, "activityDataUrl");

    public static final c_2<String> iconUrl = new c_2<>(ActivityEntity.class, "iconUrl");

    /**
     * Kept in the same order as the columns in the insert and create statements.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{activityId, detail, coverURL, startTime, endTime, activityUrl, activityDataUrl, iconUrl};

    public ActivityEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final Class<ActivityEntity> getModelClass() {
        return ActivityEntity.class;
    }

    @Override
    public final String getTableName() {
        // Backticks quote the table name in SQL, as every column name in this class is quoted.
        return "`ActivityEntity`";
    }

    @Override
    public final ActivityEntity newInstance() {
        return new ActivityEntity();
    }

    @Override
    public final c_2 getProperty(String columnName) {
        // Matching is on backtick-quoted names after the library helper processes the input. A
        // name outside these eight, such as BannerEntity's `bannerUrl`, falls to the default and
        // throws IllegalArgumentException.
        String name = com.raizlabs.android.dbflow.f.c_2.f(columnName);
        switch (name) {
            case "`activityId`": {
                return activityId;
            }
            case "`detail`": {
                return detail;
            }
            case "`coverURL`": {
                return coverURL;
            }
            case "`startTime`": {
                return startTime;
            }
            case "`endTime`": {
                return endTime;
            }
            case "`activityUrl`": {
                return activityUrl;
            }
            case "`activityDataUrl`": {
                return activityDataUrl;
            }
            case "`iconUrl`": {
                return iconUrl;
            }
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
        // A new object is made on each call, bound to the class from getModelClass.
        return new com.raizlabs.android.dbflow.f.c.i<>(getModelClass());
    }

    @Override
    public final d_2 createListModelLoader() {
        return new h<>(getModelClass());
    }

    @Override
    protected com.raizlabs.android.dbflow.f.d.a_2<ActivityEntity> createListModelSaver() {
        return new com.raizlabs.android.dbflow.f.d.a_2<ActivityEntity>(getModelSaver());
    }

    @Override
    public final boolean cachingEnabled() {
        // Turns on the model cache used by the delete, save, insert and update overrides at the
        // end of this class.
        return true;
    }

    @Override
    public final Object getCachingColumnValueFromModel(ActivityEntity model) {
        // The int is boxed to Integer, the same type the cursor variant yields, so a key built
        // from a model equals one built from its row.
        return model.activityId;
    }

    @Override
    public final Object getCachingColumnValueFromCursor(com.raizlabs.android.dbflow.g.b.j cursor) {
        // The column is looked up by name in the cursor, so the query must have selected
        // activityId.
        return cursor.getInt(cursor.getColumnIndex("activityId"));
    }

    /**
     * Models are cached by their activityId.
     */
    @Override
    public final Object getCachingId(ActivityEntity model) {
        return getCachingColumnValueFromModel(model);
    }

    @Override
    public final String[] createCachingColumns() {
        // One caching column, the same as the primary key.
        return new String[]{"`activityId`"};
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ActivityEntity model) {
        // activityId is written too because the table has no autoincrement and the caller supplies
        // the key; a null String is stored as SQL NULL.
        values.put("`activityId`", model.activityId);
        values.put("`detail`", model.detail != null ? model.detail : null);
        values.put("`coverURL`", model.coverURL != null ? model.coverURL : null);
        values.put("`startTime`", model.startTime);
        values.put("`endTime`", model.endTime);
        values.put("`activityUrl`", model.activityUrl != null ? model.activityUrl : null);
        values.put("`activityDataUrl`", model.activityDataUrl != null ? model.activityDataUrl : null);
        values.put("`iconUrl`", model.iconUrl != null ? model.iconUrl : null);
    }

    @Override
    public final void bindToInsertStatement(g statement, ActivityEntity model, int start) {
        // Positions follow the column list of getCompiledStatementQuery, and start shifts them
        // all; for example, with start 0 activityId goes to ?1 and iconUrl to ?8.
        statement.a(1 + start, model.activityId);
        statement.b(2 + start, model.detail);
        statement.b(3 + start, model.coverURL);
        statement.a(4 + start, model.startTime);
        statement.a(5 + start, model.endTime);
        statement.b(6 + start, model.activityUrl);
        statement.b(7 + start, model.activityDataUrl);
        statement.b(8 + start, model.iconUrl);
    }

    @Override
    public final void bindToUpdateStatement(g statement, ActivityEntity model) {
        // Positions 1 to 8 fill the SET list in column order.
        statement.a(1, model.activityId);
        statement.b(2, model.detail);
        statement.b(3, model.coverURL);
        statement.a(4, model.startTime);
        statement.a(5, model.endTime);
        statement.b(6, model.activityUrl);
        statement.b(7, model.activityDataUrl);
        statement.b(8, model.iconUrl);
        // Position 9 fills WHERE `activityId`=?. Both 1 and 9 come from the same field, so for
        // activityId 7 the row with key 7 is rewritten and its key stays 7.
        statement.a(9, model.activityId);
    }

    @Override
    public final void bindToDeleteStatement(g statement, ActivityEntity model) {
        // Fills the only placeholder, the WHERE on activityId.
        statement.a(1, model.activityId);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // A plain INSERT with no conflict clause, so a second row with an existing activityId
        // breaks the primary key constraint rather than replacing the row.
        return "INSERT INTO `ActivityEntity`(`activityId`,`detail`,`coverURL`,`startTime`,`endTime`,`activityUrl`,`activityDataUrl`,`iconUrl`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ActivityEntity` SET `activityId`=?,`detail`=?,`coverURL`=?,`startTime`=?,`endTime`=?,`activityUrl`=?,`activityDataUrl`=?,`iconUrl`=? WHERE `activityId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ActivityEntity` WHERE `activityId`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run again without error once the table exists; startTime and
        // endTime are INTEGER columns holding the long values.
        return "CREATE TABLE IF NOT EXISTS `ActivityEntity`(`activityId` INTEGER, `detail` TEXT, `coverURL` TEXT, `startTime` INTEGER, `endTime` INTEGER, `activityUrl` TEXT, `activityDataUrl` TEXT, `iconUrl` TEXT, PRIMARY KEY(`activityId`))";
    }

    @Override
    public final void loadFromCursor(com.raizlabs.android.dbflow.g.b.j cursor, ActivityEntity model) {
        // Each field is read by the same column name that the creation query uses.
        model.activityId = cursor.b("activityId");
        model.detail = cursor.a("detail");
        model.coverURL = cursor.a("coverURL");
        model.startTime = cursor.e("startTime");
        model.endTime = cursor.e("endTime");
        model.activityUrl = cursor.a("activityUrl");
        model.activityDataUrl = cursor.a("activityDataUrl");
        model.iconUrl = cursor.a("iconUrl");
    }

    /**
     * Checks whether a row with the model's primary key exists.
     */
    @Override
    public final boolean exists(ActivityEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
        // There is no id guard here, unlike BannerEntity_Table, so an activityId of 0 is looked up
        // like any other.
        return y.b().a(ActivityEntity.class).a(new x[]{getPrimaryConditionClause(model)}).e(wrapper);
    }

    /**
     * Builds the condition matching the model's primary key.
     */
    @Override
    public final v getPrimaryConditionClause(ActivityEntity model) {
        v clause = v.i();
        clause.b(activityId.b(model.activityId)); // activityId
        return clause;
    }

    @Override
    public final boolean delete(ActivityEntity model) {
        // The cache entry goes before the row does, and it is dropped even if the delete then
        // returns false.
        this.getModelCache().a(getCachingId(model));
        return super.delete(model);
    }

    @Override
    public final boolean delete(ActivityEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
        // Same eviction as the overload above, with the delete run through the given wrapper.
        this.getModelCache().a(getCachingId(model));
        return super.delete(model, wrapper);
    }

    @Override
    public final boolean save(ActivityEntity model) {
        boolean saved = super.save(model);
        // The model is cached under its activityId after the base save whatever the flag says, so
        // the cache holds this same object.
        this.getModelCache().a(getCachingId(model), model);
        return saved;
    }

    @Override
    public final long insert(ActivityEntity model) {
        long id = super.insert(model);
        // As with save, the object is cached after the insert; the returned id comes from the base
        // insert unchanged.
        this.getModelCache().a(getCachingId(model), model);
        return id;
    }

    @Override
    public final boolean update(ActivityEntity model) {
        boolean updated = super.update(model);
        // Cached after the update even when it reports false, so the cache can hold values the
        // table did not take.
        this.getModelCache().a(getCachingId(model), model);
        return updated;
    }

    @Override
    public final boolean save(ActivityEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
        boolean saved = super.save(model, wrapper);
        // Wrapper variant; caches the model after the base call, like the overload without a
        // wrapper.
        getModelCache().a(getCachingId(model), model);
        return saved;
    }

    @Override
    public final long insert(ActivityEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
        long id = super.insert(model, wrapper);
        // Wrapper variant of insert, with the same cache write after the base call.
        getModelCache().a(getCachingId(model), model);
        return id;
    }

    @Override
    public final boolean update(ActivityEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
        boolean updated = super.update(model, wrapper);
        // Wrapper variant of update, with the same cache write after the base call.
        getModelCache().a(getCachingId(model), model);
        return updated;
    }
}
