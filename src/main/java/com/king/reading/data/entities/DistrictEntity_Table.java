/*
 * Maps DistrictEntity objects to the DistrictEntity table, which has three columns: areaCode, name
 * and cityName, with areaCode as the primary key. The SQL strings and the bind and load methods
 * must agree on column order. Insert binds positions 1 to 3 in the order of the INSERT query.
 * Update binds the same three and then areaCode again for its WHERE. Delete binds areaCode alone.
 * getPrimaryConditionClause, and with it exists, also selects rows by areaCode only.
 */
package com.king.reading.data.entities;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.c_2;
import com.raizlabs.android.dbflow.f.a.v;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.g.b.g;
import com.raizlabs.android.dbflow.g.b.j;
import com.raizlabs.android.dbflow.g.i;

public final class DistrictEntity_Table extends i<DistrictEntity> {
  public static final c_2<Integer> areaCode = new c_2<Integer>(DistrictEntity.class, "areaCode");

  public static final c_2<String> name = new c_2<String>(DistrictEntity.class, "name");

  public static final c_2<String> cityName = new c_2<String>(DistrictEntity.class, "cityName");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{areaCode,name,cityName};

  public DistrictEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DistrictEntity> getModelClass() {
    return DistrictEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`DistrictEntity`";
  }

  @Override
  public final DistrictEntity newInstance() {
    return new DistrictEntity();
  }

  @Override
  public final c_2 getProperty(String columnName) {
    // The switch cases are backtick-quoted, so a lookup succeeds only if the name returned by this
    // call matches one of those three forms exactly; any other name falls to the default and
    // throws.
    columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
    switch (columnName) {
      case "`areaCode`": {
        return areaCode;
      }
      case "`name`": {
        return name;
      }
      case "`cityName`": {
        return cityName;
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
  public final void bindToInsertValues(ContentValues values, DistrictEntity model) {
    values.put("`areaCode`", model.areaCode);
    // A null name or cityName is put as null, so the column stores SQL NULL.
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`cityName`", model.cityName != null ? model.cityName : null);
  }

  @Override
  public final void bindToInsertStatement(g statement, DistrictEntity model, int start) {
    // Each position is start plus the column's place in the INSERT query, so with start 0 areaCode
    // goes to the first placeholder and cityName to the third.
    statement.a(start + 1, model.areaCode);
    statement.b(start + 2, model.name);
    statement.b(start + 3, model.cityName);
  }

  @Override
  public final void bindToUpdateStatement(g statement, DistrictEntity model) {
    statement.a(1, model.areaCode);
    statement.b(2, model.name);
    statement.b(3, model.cityName);
    // Position 4 fills the WHERE placeholder with the same areaCode as position 1, so an update
    // rewrites the row already keyed by the model's areaCode and never moves it to another key.
    statement.a(4, model.areaCode);
  }

  @Override
  public final void bindToDeleteStatement(g statement, DistrictEntity model) {
    statement.a(1, model.areaCode);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DistrictEntity`(`areaCode`,`name`,`cityName`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DistrictEntity` SET `areaCode`=?,`name`=?,`cityName`=? WHERE `areaCode`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DistrictEntity` WHERE `areaCode`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DistrictEntity`(`areaCode` INTEGER, `name` TEXT, `cityName` TEXT, PRIMARY KEY(`areaCode`))";
  }

  @Override
  public final void loadFromCursor(j cursor, DistrictEntity model) {
    model.areaCode = cursor.b("areaCode");
    model.name = cursor.a("name");
    model.cityName = cursor.a("cityName");
  }

  @Override
  public final boolean exists(DistrictEntity model, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
    return y.b().a(DistrictEntity.class).a(getPrimaryConditionClause(model)).e(databaseWrapper);
  }

  @Override
  public final v getPrimaryConditionClause(DistrictEntity model) {
    v clause = v.i();
    clause.b(areaCode.b(model.areaCode));
    return clause;
  }
}
