/*
 * Maps SchoolEntity to the `SchoolEntity` table, which has a schoolId integer key, a name text
 * column and a districtCode integer column. The bind methods fill the placeholders of the insert,
 * update and delete SQL from the model in column order, and loadFromCursor copies the three
 * columns back. The mapping overrides none of the caching or save, insert, update and delete
 * methods, so those calls use the superclass versions unchanged.
 */
package com.king.reading.data.entities;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.c_2;
import com.raizlabs.android.dbflow.f.a.v;
import com.raizlabs.android.dbflow.f.a.x;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.g.b.g;
import com.raizlabs.android.dbflow.g.b.j;
import com.raizlabs.android.dbflow.g.i;

public final class SchoolEntity_Table extends i<SchoolEntity> {
  /**
   * Key column; getPrimaryConditionClause, the update's WHERE and the delete statement all match
   * on schoolId.
   */
  public static final c_2<Long> schoolId = new c_2<>(SchoolEntity.class, "schoolId");

  public static final c_2<String> name = new c_2<>(SchoolEntity.class, "name");

  public static final c_2<Integer> districtCode = new c_2<>(SchoolEntity.class, "districtCode");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{schoolId,name,districtCode};

  public SchoolEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SchoolEntity> getModelClass() {
    return SchoolEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`SchoolEntity`";
  }

  @Override
  public final SchoolEntity newInstance() {
    return new SchoolEntity();
  }

  @Override
  public final c_2 getProperty(String columnName) {
    // After f, only the three backtick-quoted names match; any other name throws
    // IllegalArgumentException.
    columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
    switch (columnName) {
      case "`schoolId`": {
        return schoolId;
      }
      case "`name`": {
        return name;
      }
      case "`districtCode`": {
        return districtCode;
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
      SchoolEntity model) {
    values.put("`schoolId`", model.schoolId);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`districtCode`", model.districtCode);
  }

  @Override
  public final void bindToInsertStatement(g statement, SchoolEntity model,
      int start) {
    // With start 0, the three values land on placeholders 1 to 3 of getCompiledStatementQuery, in
    // the column order of ALL_COLUMN_PROPERTIES.
    statement.a(1 + start, model.schoolId);
    statement.b(2 + start, model.name);
    statement.a(3 + start, model.districtCode);
  }

  @Override
  public final void bindToUpdateStatement(g statement,
      SchoolEntity model) {
    statement.a(1, model.schoolId);
    statement.b(2, model.name);
    statement.a(3, model.districtCode);
    // Placeholder 4 is the WHERE schoolId and gets the same schoolId as placeholder 1. An update
    // therefore locates the row by its current key and cannot move it to a new one.
    statement.a(4, model.schoolId);
  }

  @Override
  public final void bindToDeleteStatement(g statement,
      SchoolEntity model) {
    statement.a(1, model.schoolId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SchoolEntity`(`schoolId`,`name`,`districtCode`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SchoolEntity` SET `schoolId`=?,`name`=?,`districtCode`=? WHERE `schoolId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SchoolEntity` WHERE `schoolId`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SchoolEntity`(`schoolId` INTEGER, `name` TEXT, `districtCode` INTEGER, PRIMARY KEY(`schoolId`))";
  }

  @Override
  public final void loadFromCursor(j cursor, SchoolEntity model) {
    // Columns are read by name, and these names match the ones in getCreationQuery.
    model.schoolId = cursor.e("schoolId");
    model.name = cursor.a("name");
    model.districtCode = cursor.b("districtCode");
  }

  @Override
  public final boolean exists(SchoolEntity model, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
    // Only schoolId decides existence; name and districtCode are not compared.
    return y.b().a(SchoolEntity.class).a(new x[]{getPrimaryConditionClause(model)}).e(databaseWrapper);
  }

  @Override
  public final v getPrimaryConditionClause(SchoolEntity model) {
    v clause = v.i();
    clause.b(schoolId.b(model.schoolId));
    return clause;
  }
}
