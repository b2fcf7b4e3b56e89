/*
 * Maps ReportInfoEntity to the `ReportInfoEntity` table, keyed by the text id column, with message
 * and state stored alongside it. The model's fields fill the placeholders of this class's insert,
 * update and delete SQL, and loadFromCursor reads them back by column name. Caching is switched on
 * and keyed by model.id; getCachingId, the cursor-side caching value and createCachingColumns all
 * refer to id. Every delete, save, insert and update override wraps the superclass call with a
 * getModelCache() call keyed by that id. The model's id is therefore the link between its table
 * row and its cache entry.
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

public final class ReportInfoEntity_Table extends i<ReportInfoEntity> {
  public static final c_2<String> id = new c_2<>(ReportInfoEntity.class, "id");

  public static final c_2<String> message = new c_2<>(ReportInfoEntity.class, "message");

  public static final c_2<Integer> state = new c_2<>(ReportInfoEntity.class, "state");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,message,state};

  public ReportInfoEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ReportInfoEntity> getModelClass() {
    return ReportInfoEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`ReportInfoEntity`";
  }

  @Override
  public final ReportInfoEntity newInstance() {
    return new ReportInfoEntity();
  }

  @Override
  public final c_2 getProperty(String columnName) {
    columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`message`": {
        return message;
      }
      case "`state`": {
        return state;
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
  protected com.raizlabs.android.dbflow.f.d.a_2<ReportInfoEntity> createListModelSaver() {
    return new com.raizlabs.android.dbflow.f.d.a_2<>(getModelSaver());
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Object getCachingColumnValueFromModel(ReportInfoEntity model) {
    // The caching key is the raw id string, so two models with equal ids share one cache key.
    return model.id;
  }

  @Override
  public final Object getCachingColumnValueFromCursor(com.raizlabs.android.dbflow.g.b.j cursor) {
    // Reads the same id column by index, so a cursor row yields the same key that
    // getCachingColumnValueFromModel gives for its model.
    return cursor.getString(cursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingId(ReportInfoEntity model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final String[] createCachingColumns() {
    // A single caching column, matching the id key returned by getCachingId.
    return new String[]{"`id`"};
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ReportInfoEntity model) {
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`message`", model.message != null ? model.message : null);
    values.put("`state`", model.state);
  }

  @Override
  public final void bindToInsertStatement(g statement,
      ReportInfoEntity model, int start) {
    statement.b(1 + start, model.id);
    statement.b(2 + start, model.message);
    statement.a(3 + start, model.state);
  }

  @Override
  public final void bindToUpdateStatement(g statement,
      ReportInfoEntity model) {
    statement.b(1, model.id);
    statement.b(2, model.message);
    statement.a(3, model.state);
    // The fourth placeholder fills WHERE id. It receives the same id as the SET, so the row is
    // matched by its current id and an update never changes the id.
    statement.b(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(g statement,
      ReportInfoEntity model) {
    statement.b(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ReportInfoEntity`(`id`,`message`,`state`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ReportInfoEntity` SET `id`=?,`message`=?,`state`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ReportInfoEntity` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ReportInfoEntity`(`id` TEXT, `message` TEXT, `state` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(com.raizlabs.android.dbflow.g.b.j cursor,
      ReportInfoEntity model) {
    model.id = cursor.a("id");
    model.message = cursor.a("message");
    model.state = cursor.b("state");
  }

  @Override
  public final boolean exists(ReportInfoEntity model, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
    // Only the id condition from getPrimaryConditionClause decides existence; the model cache is
    // not consulted here.
    return y.b().a(ReportInfoEntity.class).a(new x[]{getPrimaryConditionClause(model)}).e(databaseWrapper);
  }

  @Override
  public final v getPrimaryConditionClause(
      ReportInfoEntity model) {
    v clause = v.i();
    clause.b(id.b(model.id));
    return clause;
  }

  @Override
  public final boolean delete(ReportInfoEntity model) {
    // The cache call keyed by this model's id runs before the row delete, and it runs even if
    // super.delete then returns false.
    getModelCache().a(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final boolean delete(ReportInfoEntity model,
      com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
    getModelCache().a(getCachingId(model));
    return super.delete(model,databaseWrapper);
  }

  @Override
  public final boolean save(ReportInfoEntity model) {
    // The model is handed to the cache only after super.save returns, and even when retVal is
    // false.
    boolean retVal = super.save(model);
    getModelCache().a(getCachingId(model), model);
    return retVal;
  }

  @Override
  public final long insert(ReportInfoEntity model) {
    // This follows the same order as save: super first, then the cache call with id and model,
    // then the row value from super is returned unchanged.
    long retVal = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    return retVal;
  }

  @Override
  public final boolean update(ReportInfoEntity model) {
    boolean retVal = super.update(model);
    getModelCache().a(getCachingId(model), model);
    return retVal;
  }

  @Override
  public final boolean save(ReportInfoEntity model,
      com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
    // The overloads that take a database wrapper follow the same order as their single-argument
    // forms.
    boolean retVal = super.save(model,databaseWrapper);
    getModelCache().a(getCachingId(model), model);
    return retVal;
  }

  @Override
  public final long insert(ReportInfoEntity model,
      com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
    long retVal = super.insert(model,databaseWrapper);
    getModelCache().a(getCachingId(model), model);
    return retVal;
  }

  @Override
  public final boolean update(ReportInfoEntity model,
      com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
    boolean retVal = super.update(model,databaseWrapper);
    getModelCache().a(getCachingId(model), model);
    return retVal;
  }
}
