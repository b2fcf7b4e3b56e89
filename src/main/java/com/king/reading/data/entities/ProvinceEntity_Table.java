/*
 * Maps ProvinceEntity to a two-column table keyed by areaCode and keeps a model cache keyed by the
 * same areaCode. The city list is not a column: loadFromCursor fills it through getCitys. Each
 * save, insert, update and delete first handles the province row and its cache entry, then passes
 * the province's cities to the CityEntity adapter through the matching bulk call. The return value
 * of each write reflects only the province row, and the variants that take a wrapper forward that
 * same wrapper to the city call.
 */
package com.king.reading.data.entities;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.c_2;
import com.raizlabs.android.dbflow.f.a.v;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.f.c.d_2;
import com.raizlabs.android.dbflow.f.c.h;
import com.raizlabs.android.dbflow.f.c.j;
import com.raizlabs.android.dbflow.g.b.g;
import com.raizlabs.android.dbflow.g.i;

public final class ProvinceEntity_Table extends i<ProvinceEntity> {


  public static final c_2<Integer> areaCode = new c_2<>(ProvinceEntity.class, "areaCode");

  public static final c_2<String> name = new c_2<>(ProvinceEntity.class, "name");

  /**
   * citys is absent here, so the SQL below never touches it. Cities reach the database only
   * through the overridden write methods further down.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{areaCode, name};

  public ProvinceEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ProvinceEntity> getModelClass() {
    return ProvinceEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`ProvinceEntity`";
  }

  @Override
  public final ProvinceEntity newInstance() {
    return new ProvinceEntity();
  }

  @Override
  public final c_2 getProperty(String columnName) {
    columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
    switch (columnName) {
      case "`areaCode`": {
        return areaCode;
      }
      case "`name`": {
        return name;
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
    return new com.raizlabs.android.dbflow.f.c.i<>(ProvinceEntity.class);
  }

  @Override
  public final d_2 createListModelLoader() {
    return new h<>(ProvinceEntity.class);
  }

  @Override
  protected com.raizlabs.android.dbflow.f.d.a_2<ProvinceEntity> createListModelSaver() {
    return new com.raizlabs.android.dbflow.f.d.a_2<>(getModelSaver());
  }

  /**
   * With caching on, the cache key comes from areaCode both from a model and from a cursor row. A
   * row and the model built from it therefore map to the same cache entry.
   */
  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Object getCachingColumnValueFromModel(ProvinceEntity model) {
    return model.areaCode;
  }

  @Override
  public final Object getCachingColumnValueFromCursor(com.raizlabs.android.dbflow.g.b.j cursor) {
    return cursor.getInt(cursor.getColumnIndex("areaCode"));
  }

  @Override
  public final Object getCachingId(ProvinceEntity model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{"`areaCode`"};
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, ProvinceEntity model) {
    contentValues.put("`areaCode`", model.areaCode);
    contentValues.put("`name`", model.name != null ? model.name : null);
  }

  @Override
  public final void bindToInsertStatement(g sqLiteStatement, ProvinceEntity model, int start) {
    sqLiteStatement.a(start + 1, model.areaCode);
    sqLiteStatement.b(start + 2, model.name);
  }

  @Override
  public final void bindToUpdateStatement(g sqLiteStatement, ProvinceEntity model) {
    // Placeholders 1 and 2 fill the SET list and placeholder 3 fills the WHERE clause, so the row
    // is located by the model's current areaCode.
    sqLiteStatement.a(1, model.areaCode);
    sqLiteStatement.b(2, model.name);
    sqLiteStatement.a(3, model.areaCode);
  }

  @Override
  public final void bindToDeleteStatement(g sqLiteStatement, ProvinceEntity model) {
    sqLiteStatement.a(1, model.areaCode);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ProvinceEntity`(`areaCode`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ProvinceEntity` SET `areaCode`=?,`name`=? WHERE `areaCode`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ProvinceEntity` WHERE `areaCode`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ProvinceEntity`(`areaCode` INTEGER, `name` TEXT, PRIMARY KEY(`areaCode`))";
  }

  @Override
  public final void loadFromCursor(com.raizlabs.android.dbflow.g.b.j cursor,
      ProvinceEntity model) {
    model.areaCode = cursor.b("areaCode");
    model.name = cursor.a("name");
    // A freshly created model has citys null, so each loaded province runs one city query here.
    // Loading a list of 30 provinces issues 30 extra queries.
    model.getCitys();
  }

  @Override
  public final boolean exists(ProvinceEntity model,
      com.raizlabs.android.dbflow.g.b.i wrapper) {
    return y.b().a(ProvinceEntity.class).a(getPrimaryConditionClause(model)).e(wrapper);
  }

  @Override
  public final v getPrimaryConditionClause(
      ProvinceEntity model) {
    v clause = v.i();
    clause.b(areaCode.b(model.areaCode));
    return clause;
  }

  @Override
  public final boolean delete(final ProvinceEntity model) {
    // The cache entry is dropped before the row is deleted. The city lookup that follows filters
    // by name rather than by the province row, so the cities can still be found once the province
    // row is gone.
    getModelCache().a(getCachingId(model));

    boolean deleted = super.delete(model);
    if (model.getCitys() != null) {
      FlowManager.k(CityEntity.class).deleteAll(model.getCitys());
    }
    // Clearing the list makes a later getCitys call query the table again instead of returning the
    // deleted cities.
    model.citys = null;
    return deleted;
  }

  @Override
  public final boolean delete(final ProvinceEntity model, final com.raizlabs.android.dbflow.g.b.i wrapper) {
    getModelCache().a(getCachingId(model));

    boolean deleted = super.delete(model, wrapper);
    if (model.getCitys() != null) {
      FlowManager.k(CityEntity.class).deleteAll(model.getCitys(), wrapper);
    }
    model.citys = null;
    return deleted;
  }

  @Override
  public final boolean save(final ProvinceEntity model) {
    // The province row is written and cached before its cities. modified comes from the province
    // row alone, and the outcome of the city call does not change it.
    boolean modified = super.save(model);
    getModelCache().a(getCachingId(model), model);
    if (model.getCitys() != null) {
      FlowManager.k(CityEntity.class).saveAll(model.getCitys());
    }
    return modified;
  }

  @Override
  public final long insert(final ProvinceEntity model) {
    // id is the result of the province insert; the cities are inserted afterwards as rows of their
    // own table.
    long id = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    if (model.getCitys() != null) {
      FlowManager.k(CityEntity.class).insertAll(model.getCitys());
    }
    return id;
  }

  @Override
  public final boolean update(final ProvinceEntity model) {
    boolean success = super.update(model);
    getModelCache().a(getCachingId(model), model);
    if (model.getCitys() != null) {
      FlowManager.k(CityEntity.class).updateAll(model.getCitys());
    }
    return success;
  }

  @Override
  public final boolean save(final ProvinceEntity model, final com.raizlabs.android.dbflow.g.b.i wrapper) {
    // Follows the same order as the single-argument save, with the wrapper passed to both the
    // province save and the city save.
    boolean modified = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    if (model.getCitys() != null) {
      FlowManager.k(CityEntity.class).saveAll(model.getCitys(), wrapper);
    }
    return modified;
  }

  @Override
  public final long insert(final ProvinceEntity model, final com.raizlabs.android.dbflow.g.b.i wrapper) {
    long id = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    if (model.getCitys() != null) {
      FlowManager.k(CityEntity.class).insertAll(model.getCitys(), wrapper);
    }
    return id;
  }

  @Override
  public final boolean update(final ProvinceEntity model, final com.raizlabs.android.dbflow.g.b.i wrapper) {
    boolean success = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    if (model.getCitys() != null) {
      FlowManager.k(CityEntity.class).updateAll(model.getCitys(), wrapper);
    }
    return success;
  }
}
