/*
 * Maps WordEntity objects to and from the `WordEntity` SQLite table through DBFlow's model-adapter
 * hooks. The four column properties, the SQL strings and the bind methods all use the same column
 * order: id, word, mean, encryptSoundURL. The id column is both the primary key and the
 * model-cache key. Every insert, update and save overload writes through the superclass first and
 * then stores the model in the cache under its id. Both delete overloads touch the cache first and
 * delete afterwards.
 */
package com.king.reading.data.entities;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.c_2;
import com.raizlabs.android.dbflow.f.a.u;
import com.raizlabs.android.dbflow.f.a.v;
import com.raizlabs.android.dbflow.f.a.x;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.f.c.d_2;
import com.raizlabs.android.dbflow.f.c.h;
import com.raizlabs.android.dbflow.f.c.j;
import com.raizlabs.android.dbflow.g.b.g;
import com.raizlabs.android.dbflow.g.i;

public final class WordEntity_Table extends i<WordEntity> {
    /**
     * One property per column, each tied to WordEntity and its column name; getProperty and
     * ALL_COLUMN_PROPERTIES hand out these same instances.
     */
    public static final c_2<String> id = new c_2(WordEntity.class, "id");
    public static final c_2<String> word = new c_2(WordEntity.class, "word");
    public static final c_2<String> mean = new c_2(WordEntity.class, "mean");
    public static final c_2<String> encryptSoundURL = new c_2(WordEntity.class, "encryptSoundURL");
    /**
     * Kept in the same order as the columns of the INSERT and UPDATE queries.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, word, mean, encryptSoundURL};

    public final Class<WordEntity> getModelClass() {
        return WordEntity.class;
    }

    public WordEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    public final String getTableName() {
        return "`WordEntity`";
    }

    public final WordEntity newInstance() {
        return new WordEntity();
    }

    /**
     * The value derived from columnName is matched against the backtick-quoted names, so the
     * switch compares quoted forms.
     */
    public final c_2 getProperty(String columnName) {
        c_2 property;
        switch(com.raizlabs.android.dbflow.f.c_2.f(columnName)) {
            case "`mean`":
                property = mean;
                break;
            case "`encryptSoundURL`":
                property = encryptSoundURL;
                break;
            case "`word`":
                property = word;
                break;
            case "`id`":
                property = id;
                break;
            default:
                // Any name outside the four columns fails here rather than returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }

        return property;
    }

    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final j createSingleModelLoader() {
        return new com.raizlabs.android.dbflow.f.c.i(this.getModelClass());
    }

    public final d_2 createListModelLoader() {
        return new h(this.getModelClass());
    }

    protected com.raizlabs.android.dbflow.f.d.a_2<WordEntity> createListModelSaver() {
        return new com.raizlabs.android.dbflow.f.d.a_2(this.getModelSaver());
    }

    /**
     * Returning true makes the cache calls in the save, insert, update and delete overloads below
     * part of every write.
     */
    public final boolean cachingEnabled() {
        return true;
    }

    /**
     * The cache key is the raw id string, so a model whose id is still null gives a null key.
     */
    public final Object getCachingColumnValueFromModel(WordEntity model) {
        return model.id;
    }

    /**
     * Reads the same id column by its unquoted name, so a cursor row and a model with equal ids
     * give the same cache key.
     */
    public final Object getCachingColumnValueFromCursor(com.raizlabs.android.dbflow.g.b.j cursor) {
        return cursor.getString(cursor.getColumnIndex("id"));
    }

    public final Object getCachingId(WordEntity model) {
        return this.getCachingColumnValueFromModel(model);
    }

    public final String[] createCachingColumns() {
        return new String[]{"`id`"};
    }

    /**
     * Each ternary yields the field itself, so a null field is stored as a null column value.
     */
    public final void bindToInsertValues(ContentValues contentValues, WordEntity model) {
        contentValues.put("`id`", model.id != null?model.id:null);
        contentValues.put("`word`", model.word != null?model.word:null);
        contentValues.put("`mean`", model.mean != null?model.mean:null);
        contentValues.put("`encryptSoundURL`", model.encryptSoundURL != null?model.encryptSoundURL:null);
    }

    /**
     * The offsets start+1 to start+4 follow the four ? of getCompiledStatementQuery in order; with
     * start 0 they are 1, 2, 3 and 4.
     */
    public final void bindToInsertStatement(g sqLiteStatement, WordEntity model, int start) {
        sqLiteStatement.b(start + 1, model.id);
        sqLiteStatement.b(start + 2, model.word);
        sqLiteStatement.b(start + 3, model.mean);
        sqLiteStatement.b(start + 4, model.encryptSoundURL);
    }

    /**
     * Five positions: 1–4 fill the SET list and 5 fills WHERE `id`=?, so model.id is bound twice
     * and the row is matched by its own current id.
     */
    public final void bindToUpdateStatement(g sqLiteStatement, WordEntity model) {
        sqLiteStatement.b(1, model.id);
        sqLiteStatement.b(2, model.word);
        sqLiteStatement.b(3, model.mean);
        sqLiteStatement.b(4, model.encryptSoundURL);
        sqLiteStatement.b(5, model.id);
    }

    /**
     * Only position 1 is bound, matching the single ? in getDeleteStatementQuery.
     */
    public final void bindToDeleteStatement(g sqLiteStatement, WordEntity model) {
        sqLiteStatement.b(1, model.id);
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `WordEntity`(`id`,`word`,`mean`,`encryptSoundURL`) VALUES (?,?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `WordEntity` SET `id`=?,`word`=?,`mean`=?,`encryptSoundURL`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `WordEntity` WHERE `id`=?";
    }

    /**
     * All columns are TEXT, and id is the primary key that delete, update and exists rely on.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `WordEntity`(`id` TEXT, `word` TEXT, `mean` TEXT, `encryptSoundURL` TEXT, PRIMARY KEY(`id`))";
    }

    public final void loadFromCursor(com.raizlabs.android.dbflow.g.b.j cursor, WordEntity model) {
        model.id = cursor.a("id");
        model.word = cursor.a("word");
        model.mean = cursor.a("mean");
        model.encryptSoundURL = cursor.a("encryptSoundURL");
    }

    /**
     * Builds a query on WordEntity restricted by the same id clause that getPrimaryConditionClause
     * returns.
     */
    public final boolean exists(WordEntity model, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
        return y.b().a(WordEntity.class).a(new x[]{this.getPrimaryConditionClause(model)}).e(databaseWrapper);
    }

    public final v getPrimaryConditionClause(WordEntity model) {
        v clause = v.i();
        clause.b((u)id.b(model.id));
        return clause;
    }

    /**
     * The cache is handed this model's id before the row is deleted.
     */
    public final boolean delete(WordEntity model) {
        this.getModelCache().a(this.getCachingId(model));
        return super.delete(model);
    }

    public final boolean delete(WordEntity model, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
        this.getModelCache().a(this.getCachingId(model));
        return super.delete(model, databaseWrapper);
    }

    /**
     * The superclass write runs first, then the cache call, which runs whatever the result; the
     * superclass result is returned unchanged.
     */
    public final boolean save(WordEntity model) {
        boolean oid = super.save(model);
        this.getModelCache().a(this.getCachingId(model), model);
        return oid;
    }

    public final long insert(WordEntity model) {
        long oid = super.insert(model);
        this.getModelCache().a(this.getCachingId(model), model);
        return oid;
    }

    public final boolean update(WordEntity model) {
        boolean oid = super.update(model);
        this.getModelCache().a(this.getCachingId(model), model);
        return oid;
    }

    /**
     * The database-wrapper overloads follow the same order: write first, cache second.
     */
    public final boolean save(WordEntity model, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
        boolean oid = super.save(model, databaseWrapper);
        this.getModelCache().a(this.getCachingId(model), model);
        return oid;
    }

    public final long insert(WordEntity model, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
        long oid = super.insert(model, databaseWrapper);
        this.getModelCache().a(this.getCachingId(model), model);
        return oid;
    }

    public final boolean update(WordEntity model, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
        boolean oid = super.update(model, databaseWrapper);
        this.getModelCache().a(this.getCachingId(model), model);
        return oid;
    }
}
