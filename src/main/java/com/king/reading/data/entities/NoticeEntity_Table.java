/*
 * Maps NoticeEntity to the NoticeEntity table, keyed by the integer column id, and turns on the
 * model cache for it. The cache key is the id, taken either from the model field or from a
 * cursor's id column. Every write or delete override hands that key to the model cache alongside
 * the database call. Binding follows the column order of the INSERT and UPDATE queries, with id
 * bound again last for the UPDATE's WHERE and alone for DELETE.
 */
package com.king.reading.data.entities;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.c_2;
import com.raizlabs.android.dbflow.f.a.v;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.f.c.d_2;
import com.raizlabs.android.dbflow.f.c.h;
import com.raizlabs.android.dbflow.f.c.j;
import com.raizlabs.android.dbflow.g.b.g;
import com.raizlabs.android.dbflow.g.i;

public final class NoticeEntity_Table extends i<NoticeEntity> {
  public static final c_2<Integer> id = new c_2<Integer>(NoticeEntity.class, "id");

  public static final c_2<String> title = new c_2<String>(NoticeEntity.class, "title");

  public static final c_2<String> content = new c_2<String>(NoticeEntity.class, "content");

  public static final c_2<Long> createTime = new c_2<Long>(NoticeEntity.class, "createTime");

  public static final c_2<String> jumpURL = new c_2<String>(NoticeEntity.class, "jumpURL");

  public static final c_2<Long> userId = new c_2<Long>(NoticeEntity.class, "userId");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,title,content,createTime,jumpURL,userId};

  public NoticeEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NoticeEntity> getModelClass() {
    return NoticeEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`NoticeEntity`";
  }

  @Override
  public final NoticeEntity newInstance() {
    return new NoticeEntity();
  }

  @Override
  public final c_2 getProperty(String columnName) {
    columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`content`": {
        return content;
      }
      case "`createTime`": {
        return createTime;
      }
      case "`jumpURL`": {
        return jumpURL;
      }
      case "`userId`": {
        return userId;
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
  protected com.raizlabs.android.dbflow.f.d.a_2<NoticeEntity> createListModelSaver() {
    return new com.raizlabs.android.dbflow.f.d.a_2<NoticeEntity>(getModelSaver());
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Object getCachingColumnValueFromModel(NoticeEntity model) {
    // model.id boxes to an Integer, and this must equal the value from
    // getCachingColumnValueFromCursor for the same row, or a cursor-loaded entry and a saved one
    // would sit under different keys.
    return model.id;
  }

  @Override
  public final Object getCachingColumnValueFromCursor(com.raizlabs.android.dbflow.g.b.j cursor) {
    // getInt returns an int that boxes to Integer, so it equals the model-side key: id 7 gives
    // Integer 7 on both sides, whereas a Long 7 would not be equal.
    return cursor.getInt(cursor.getColumnIndex("id"));
  }

  @Override
  public final Object getCachingId(NoticeEntity model) {
    // The caching id is the single id column listed by createCachingColumns.
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final String[] createCachingColumns() {
    // Backtick-quoted to match the column names used in the SQL strings.
    return new String[]{"`id`"};
  }

  @Override
  public final void bindToInsertValues(ContentValues values, NoticeEntity model) {
    // Nullable text fields go in as null and become SQL NULL; the numeric fields are always
    // written.
    values.put("`id`", model.id);
    values.put("`title`", model.title != null ? model.title : null);
    values.put("`content`", model.content != null ? model.content : null);
    values.put("`createTime`", model.createTime);
    values.put("`jumpURL`", model.jumpURL != null ? model.jumpURL : null);
    values.put("`userId`", model.userId);
  }

  @Override
  public final void bindToInsertStatement(g statement, NoticeEntity model, int start) {
    statement.a(start + 1, model.id);
    statement.b(start + 2, model.title);
    statement.b(start + 3, model.content);
    statement.a(start + 4, model.createTime);
    statement.b(start + 5, model.jumpURL);
    statement.a(start + 6, model.userId);
  }

  @Override
  public final void bindToUpdateStatement(g statement, NoticeEntity model) {
    statement.a(1, model.id);
    statement.b(2, model.title);
    statement.b(3, model.content);
    statement.a(4, model.createTime);
    statement.b(5, model.jumpURL);
    statement.a(6, model.userId);
    // Position 7 fills WHERE `id`=? with the same id as position 1, so the update targets the row
    // already keyed by model.id.
    statement.a(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(g statement, NoticeEntity model) {
    statement.a(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `NoticeEntity`(`id`,`title`,`content`,`createTime`,`jumpURL`,`userId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `NoticeEntity` SET `id`=?,`title`=?,`content`=?,`createTime`=?,`jumpURL`=?,`userId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `NoticeEntity` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again on a database that already has the table; with id as
    // primary key, a plain INSERT of an existing id fails.
    return "CREATE TABLE IF NOT EXISTS `NoticeEntity`(`id` INTEGER, `title` TEXT, `content` TEXT, `createTime` INTEGER, `jumpURL` TEXT, `userId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(com.raizlabs.android.dbflow.g.b.j cursor, NoticeEntity model) {
    // Columns are read by unquoted name, unlike the backtick-quoted keys used when writing.
    model.id = cursor.b("id");
    model.title = cursor.a("title");
    model.content = cursor.a("content");
    model.createTime = cursor.e("createTime");
    model.jumpURL = cursor.a("jumpURL");
    model.userId = cursor.e("userId");
  }

  @Override
  public final boolean exists(NoticeEntity model, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
    return y.b().a(NoticeEntity.class).a(getPrimaryConditionClause(model)).e(databaseWrapper);
  }

  @Override
  public final v getPrimaryConditionClause(NoticeEntity model) {
    v clause = v.i();
    // The condition uses id alone, matching the WHERE of the UPDATE and DELETE queries.
    clause.b(id.b(model.id));
    return clause;
  }

  @Override
  public final boolean delete(NoticeEntity model) {
    // The cache call keyed by the id runs before the row delete and regardless of what the delete
    // returns, so a failed delete still reaches the cache.
    getModelCache().a(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final boolean delete(NoticeEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    getModelCache().a(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final boolean save(NoticeEntity model) {
    // The cache call takes the id and the model and runs after the write whatever its result, so
    // even a failed save hands the model to the cache.
    boolean result = super.save(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final long insert(NoticeEntity model) {
    long result = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(NoticeEntity model) {
    boolean result = super.update(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(NoticeEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    // The wrapper variants follow the same order as the plain ones: database call first, then the
    // cache call with the id and model.
    boolean result = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final long insert(NoticeEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    long result = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean update(NoticeEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    boolean result = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }
}
