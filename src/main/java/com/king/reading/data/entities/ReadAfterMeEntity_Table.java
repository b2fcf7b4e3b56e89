/*
 * Maps ReadAfterMeEntity to the `ReadAfterMeEntity` table, whose two columns are the userId key
 * and a readAfterMe value kept in byte form. Writes go through the bind methods, which fill the
 * placeholders of this class's insert, update and delete SQL in column order. Reads go through
 * loadFromCursor. readAfterMe passes through one typeConverterReadAfterMeTypeConverter instance:
 * getDBValue on the way in and getModelValue on the way out, in each case only when the value is
 * not null. userId alone identifies a row for update, delete and exists.
 */
package com.king.reading.data.entities;

import android.content.ContentValues;

import com.king.reading.ddb.ReadAfterMe;
import com.raizlabs.android.dbflow.b.g;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.c_2;
import com.raizlabs.android.dbflow.f.a.a.e_2;
import com.raizlabs.android.dbflow.f.a.v;
import com.raizlabs.android.dbflow.f.a.x;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.g.b.j;
import com.raizlabs.android.dbflow.g.i;

public final class ReadAfterMeEntity_Table extends i<ReadAfterMeEntity> {
  /**
   * Key column; getPrimaryConditionClause, the update's WHERE and the delete statement all match
   * on it.
   */
  public static final c_2<Long> userId = new c_2<>(ReadAfterMeEntity.class, "userId");

  public static final e_2<byte[], ReadAfterMe> readAfterMe = new e_2<>(ReadAfterMeEntity.class, "readAfterMe", true,
      new e_2.a_2() {
        @Override
        public g getTypeConverter(Class<?> modelClass) {
          // Casts the object FlowManager.i returns for modelClass to this class, so it must be a
          // ReadAfterMeEntity_Table or a ClassCastException follows; the converter used is that
          // instance's field.
          return ((ReadAfterMeEntity_Table) FlowManager.i(modelClass)).typeConverterReadAfterMeTypeConverter;
        }
      });

  /**
   * Order matches the column order of the insert SQL: userId first, then readAfterMe.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{userId,readAfterMe};

  /**
   * One converter per table instance, shared by every bind method and by loadFromCursor.
   */
  private final ReadAfterMeEntity.ReadAfterMeTypeConverter typeConverterReadAfterMeTypeConverter = new ReadAfterMeEntity.ReadAfterMeTypeConverter();

  public ReadAfterMeEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ReadAfterMeEntity> getModelClass() {
    return ReadAfterMeEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`ReadAfterMeEntity`";
  }

  @Override
  public final ReadAfterMeEntity newInstance() {
    return new ReadAfterMeEntity();
  }

  @Override
  public final c_2 getProperty(String columnName) {
    // After f, only the two backtick-quoted names match; any other name, such as another table's
    // column, throws IllegalArgumentException.
    columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
    switch (columnName) {
      case "`userId`": {
        return userId;
      }
      case "`readAfterMe`": {
        return readAfterMe;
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
  public final void bindToInsertValues(ContentValues values,
      ReadAfterMeEntity model) {
    values.put("`userId`", model.userId);
    byte[] v = null;
    // A null readAfterMe never reaches the converter, and the column is written as null.
    if (model.readAfterMe != null) {
      v = typeConverterReadAfterMeTypeConverter.getDBValue(model.readAfterMe);
    }
    values.put("`readAfterMe`", v == null ? null : v);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.g.b.g statement,
      ReadAfterMeEntity model, int start) {
    // Positions are offset by start; with start 0 they are 1 and 2, the two placeholders of
    // getCompiledStatementQuery.
    statement.a(1 + start, model.userId);
    byte[] v = null;
    if (model.readAfterMe != null) {
      v = typeConverterReadAfterMeTypeConverter.getDBValue(model.readAfterMe);
    }
    statement.b(2 + start, v);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.g.b.g statement,
      ReadAfterMeEntity model) {
    statement.a(1, model.userId);
    byte[] v = null;
    if (model.readAfterMe != null) {
      v = typeConverterReadAfterMeTypeConverter.getDBValue(model.readAfterMe);
    }
    statement.b(2, v);
    // The third placeholder is the WHERE userId. It gets the same value as the SET userId, so the
    // update finds the row by its current key and leaves the key unchanged.
    statement.a(3, model.userId);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.g.b.g statement,
      ReadAfterMeEntity model) {
    statement.a(1, model.userId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ReadAfterMeEntity`(`userId`,`readAfterMe`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ReadAfterMeEntity` SET `userId`=?,`readAfterMe`=? WHERE `userId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ReadAfterMeEntity` WHERE `userId`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ReadAfterMeEntity`(`userId` INTEGER, `readAfterMe` TEXT, PRIMARY KEY(`userId`))";
  }

  @Override
  public final void loadFromCursor(j cursor,
      ReadAfterMeEntity model) {
    model.userId = cursor.e("userId");
    int index_readAfterMe = cursor.getColumnIndex("readAfterMe");
    // A missing column (index -1) and a NULL value both skip the converter and leave readAfterMe
    // null, and the field is always overwritten.
    if (index_readAfterMe != -1 && !cursor.isNull(index_readAfterMe)) {
      model.readAfterMe = typeConverterReadAfterMeTypeConverter.getModelValue(cursor.getBlob(index_readAfterMe));
    }  else {
      model.readAfterMe = null;
    }
  }

  @Override
  public final boolean exists(ReadAfterMeEntity model, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
    // Only the userId condition from getPrimaryConditionClause decides existence; readAfterMe is
    // not compared.
    return y.b().a(ReadAfterMeEntity.class).a(new x[]{getPrimaryConditionClause(model)}).e(databaseWrapper);
  }

  @Override
  public final v getPrimaryConditionClause(
      ReadAfterMeEntity model) {
    v clause = v.i();
    clause.b(userId.b(model.userId));
    return clause;
  }
}
