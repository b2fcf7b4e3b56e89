/*
 * Maps CityEntity objects to and from the `CityEntity` SQLite table. It supplies column handles,
 * the SQL text for create, insert, update and delete, binders that fill each statement's
 * placeholders in the order that SQL lists the columns, and a cursor loader that reads rows back.
 * The key is areaCode alone, and it drives update, delete, exists and the primary condition
 * clause. Every save, insert, update and delete override, with or without a wrapper, first runs
 * the base-class version for the city row. It then applies the same operation to the city's
 * district list whenever getDistricts returns non-null.
 */
package com.king.reading.data.entities;

public final class CityEntity_Table extends com.raizlabs.android.dbflow.g.i<CityEntity> {
  /**
   * Column handles, one per stored field; ALL_COLUMN_PROPERTIES and getProperty hand out these
   * same instances.
   */
  public static final com.raizlabs.android.dbflow.f.a.a.c_2<Integer> areaCode
      = new com.raizlabs.android.dbflow.f.a.a.c_2<>(CityEntity.class, "areaCode");

  public static final com.raizlabs.android.dbflow.f.a.a.c_2<String> name
      = new com.raizlabs.android.dbflow.f.a.a.c_2<>(CityEntity.class, "name");

  public static final com.raizlabs.android.dbflow.f.a.a.c_2<String> provinceName
      = new com.raizlabs.android.dbflow.f.a.a.c_2<>(CityEntity.class, "provinceName");

  /**
   * Listed in the same order as the columns in the insert and create SQL, with areaCode first.
   */
  public static final com.raizlabs.android.dbflow.f.a.a.a_2[] ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.f.a.a.a_2[]{areaCode,name,provinceName};

  public CityEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CityEntity> getModelClass() {
    return CityEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`CityEntity`";
  }

  @Override
  public final CityEntity newInstance() {
    return new CityEntity();
  }

  @Override
  public final com.raizlabs.android.dbflow.f.a.a.c_2 getProperty(String columnName) {
    // The cases match only the back-quoted form, such as `name`; any other name, including a
    // column of another table, falls to the default branch and throws IllegalArgumentException.
    columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
    switch (columnName) {
      case "`areaCode`":{
        return areaCode;
      }
      case "`name`":{
        return name;
      }
      case "`provinceName`":{
        return provinceName;
      }
      default:
      throw new java.lang.IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final com.raizlabs.android.dbflow.f.a.a.a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(android.content.ContentValues values,
      CityEntity model) {
    // areaCode is a primitive int, so it is written unconditionally; the two text columns get an
    // explicit NULL when their field is null instead of being left out of the values.
    values.put("`areaCode`", model.areaCode);
    if (model.name != null) {
      values.put("`name`",  model.name );
    } else {
      values.putNull(("`name`"));
    }
    if (model.provinceName != null) {
      values.put("`provinceName`",  model.provinceName );
    } else {
      values.putNull(("`provinceName`"));
    }
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.g.b.g statement,
      CityEntity model, int start) {
    // Positions are shifted by start, so with start 0, areaCode, name and provinceName fill
    // placeholders 1, 2 and 3 of getCompiledStatementQuery; this order must match that SQL.
    statement.a(1 + start, model.areaCode);
    statement.b(2 + start, model.name);
    statement.b(3 + start, model.provinceName);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.g.b.g statement,
      CityEntity model) {
    // Placeholders 1 to 3 are the SET values and 4 is the WHERE key of getUpdateStatementQuery.
    // Because both take the model's current areaCode, a city with areaCode 5 binds 5 at positions
    // 1 and 4 and updates the row keyed 5.
    statement.a(1, model.areaCode);
    statement.b(2, model.name);
    statement.b(3, model.provinceName);
    statement.a(4, model.areaCode);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.g.b.g statement,
      CityEntity model) {
    // The single placeholder is the areaCode in the WHERE of getDeleteStatementQuery.
    statement.a(1, model.areaCode);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CityEntity`(`areaCode`,`name`,`provinceName`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CityEntity` SET `areaCode`=?,`name`=?,`provinceName`=? WHERE `areaCode`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CityEntity` WHERE `areaCode`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is; name and provinceName have no NOT NULL,
    // which matches the NULLs the binders may write.
    return "CREATE TABLE IF NOT EXISTS `CityEntity`(`areaCode` INTEGER, `name` TEXT, `provinceName` TEXT, PRIMARY KEY(`areaCode`))";
  }

  @Override
  public final void loadFromCursor(com.raizlabs.android.dbflow.g.b.j cursor,
      CityEntity model) {
    // Columns are read by name, not by position; getDistricts is called only after all three
    // fields are set, and its return value is not used here.
    model.areaCode = cursor.b("areaCode");
    model.name = cursor.a("name");
    model.provinceName = cursor.a("provinceName");
    model.getDistricts();
  }

  @Override
  public final boolean exists(CityEntity model,
      com.raizlabs.android.dbflow.g.b.i wrapper) {
    // Existence rests on the clause from getPrimaryConditionClause, so only areaCode decides it;
    // name and provinceName play no part.
    return com.raizlabs.android.dbflow.f.a.y.b().a(CityEntity.class).a(getPrimaryConditionClause(model)).e(wrapper);
  }

  @Override
  public final com.raizlabs.android.dbflow.f.a.v getPrimaryConditionClause(
      CityEntity model) {
    com.raizlabs.android.dbflow.f.a.v clause = com.raizlabs.android.dbflow.f.a.v.i();
    // One condition on areaCode, the table's only primary key per getCreationQuery.
    clause.b(areaCode.b(model.areaCode));
    return clause;
  }

  @Override
  public final boolean delete(CityEntity model) {
    // The city row is deleted first and that result is what is returned; the district deletes that
    // follow do not change it.
    boolean result = super.delete(model);
    if (model.getDistricts() != null) {
      com.raizlabs.android.dbflow.config.FlowManager.k(com.king.reading.data.entities.DistrictEntity.class).deleteAll(model.getDistricts());
    }
    // Cleared whether or not a district list existed, so after a delete the model holds no
    // district list.
    model.districts = null;
    return result;
  }

  @Override
  public final boolean delete(CityEntity model,
      com.raizlabs.android.dbflow.g.b.i wrapper) {
    // Same order as the delete without a wrapper, with the wrapper passed to both the city delete
    // and deleteAll.
    boolean result = super.delete(model, wrapper);
    if (model.getDistricts() != null) {
      com.raizlabs.android.dbflow.config.FlowManager.k(com.king.reading.data.entities.DistrictEntity.class).deleteAll(model.getDistricts(),wrapper);
    }
    model.districts = null;
    return result;
  }

  @Override
  public final boolean save(CityEntity model) {
    // The city is saved before its districts; a null list skips them, while an empty list is still
    // passed to saveAll.
    boolean result = super.save(model);
    if (model.getDistricts() != null) {
      com.raizlabs.android.dbflow.config.FlowManager.k(com.king.reading.data.entities.DistrictEntity.class).saveAll(model.getDistricts());
    }
    return result;
  }

  @Override
  public final long insert(CityEntity model) {
    // Returns the base insert result; the district inserts come after and do not affect it.
    long result = super.insert(model);
    if (model.getDistricts() != null) {
      com.raizlabs.android.dbflow.config.FlowManager.k(com.king.reading.data.entities.DistrictEntity.class).insertAll(model.getDistricts());
    }
    return result;
  }

  @Override
  public final boolean update(CityEntity model) {
    // City row first, then updateAll on the district list when it is non-null; the returned flag
    // reflects only the city row.
    boolean result = super.update(model);
    if (model.getDistricts() != null) {
      com.raizlabs.android.dbflow.config.FlowManager.k(com.king.reading.data.entities.DistrictEntity.class).updateAll(model.getDistricts());
    }
    return result;
  }

  @Override
  public final boolean save(CityEntity model,
      com.raizlabs.android.dbflow.g.b.i wrapper) {
    // These wrapper variants of save, insert and update mirror the ones above and pass the wrapper
    // through to the district calls as well.
    boolean result = super.save(model, wrapper);
    if (model.getDistricts() != null) {
      com.raizlabs.android.dbflow.config.FlowManager.k(com.king.reading.data.entities.DistrictEntity.class).saveAll(model.getDistricts(),wrapper);
    }
    return result;
  }

  @Override
  public final long insert(CityEntity model,
      com.raizlabs.android.dbflow.g.b.i wrapper) {
    long result = super.insert(model, wrapper);
    if (model.getDistricts() != null) {
      com.raizlabs.android.dbflow.config.FlowManager.k(com.king.reading.data.entities.DistrictEntity.class).insertAll(model.getDistricts(),wrapper);
    }
    return result;
  }

  @Override
  public final boolean update(CityEntity model,
      com.raizlabs.android.dbflow.g.b.i wrapper) {
    boolean result = super.update(model, wrapper);
    if (model.getDistricts() != null) {
      com.raizlabs.android.dbflow.config.FlowManager.k(com.king.reading.data.entities.DistrictEntity.class).updateAll(model.getDistricts(),wrapper);
    }
    return result;
  }
}
