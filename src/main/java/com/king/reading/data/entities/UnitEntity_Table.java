/*
 * Maps UnitEntity objects to and from the `UnitEntity` SQL table, whose primary key is the text
 * column `id`. The static column properties fix one order of eleven columns. The INSERT, UPDATE
 * and CREATE strings, the bind methods and loadFromCursor all repeat that order, so a column that
 * is added or moved must change in every one of them. Booleans are stored as 1 or 0, and they are
 * read back as false when the column is missing or NULL. Update, delete and the existence check
 * all find a row by its `id`.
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

public final class UnitEntity_Table extends i<UnitEntity> {
  public static final c_2<String> id = new c_2<>(UnitEntity.class, "id");

  public static final c_2<Long> unitId = new c_2<>(UnitEntity.class, "unitId");

  public static final c_2<String> moduleId = new c_2<>(UnitEntity.class, "moduleId");

  public static final c_2<String> name = new c_2<>(UnitEntity.class, "name");

  public static final c_2<String> title = new c_2<>(UnitEntity.class, "title");

  public static final c_2<String> coverURL = new c_2<>(UnitEntity.class, "coverURL");

  public static final c_2<Boolean> canRolePlay = new c_2<>(UnitEntity.class, "canRolePlay");

  public static final c_2<Boolean> isWord = new c_2<>(UnitEntity.class, "isWord");

  public static final c_2<Integer> start = new c_2<>(UnitEntity.class, "start");

  public static final c_2<Integer> end = new c_2<>(UnitEntity.class, "end");

  public static final c_2<Integer> resourceId = new c_2<>(UnitEntity.class, "resourceId");

  /**
   * Same column order as the INSERT and CREATE strings; getAllColumnProperties returns this one
   * shared array rather than a new one.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,unitId,moduleId,name,title,coverURL,canRolePlay,isWord,start,end,resourceId};

  public UnitEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UnitEntity> getModelClass() {
    return UnitEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`UnitEntity`";
  }

  @Override
  public final UnitEntity newInstance() {
    return new UnitEntity();
  }

  @Override
  public final c_2 getProperty(String columnName) {
    // The result of f is matched against backtick-quoted labels; a name that matches no case
    // throws IllegalArgumentException instead of returning null.
    columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`unitId`":{
        return unitId;
      }
      case "`moduleId`":{
        return moduleId;
      }
      case "`name`":{
        return name;
      }
      case "`title`":{
        return title;
      }
      case "`coverURL`":{
        return coverURL;
      }
      case "`canRolePlay`":{
        return canRolePlay;
      }
      case "`isWord`":{
        return isWord;
      }
      case "`start`":{
        return start;
      }
      case "`end`":{
        return end;
      }
      case "`resourceId`":{
        return resourceId;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UnitEntity model) {
    // ContentValues keys carry the same backtick quotes as the SQL strings, and a null string
    // field is put as null.
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`unitId`", model.unitId);
    values.put("`moduleId`", model.moduleId != null ? model.moduleId : null);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`title`", model.title != null ? model.title : null);
    values.put("`coverURL`", model.coverURL != null ? model.coverURL : null);
    // Booleans become 1 or 0 to fit the INTEGER columns; loadFromCursor turns them back into
    // booleans.
    values.put("`canRolePlay`", model.canRolePlay ? 1 : 0);
    values.put("`isWord`", model.isWord ? 1 : 0);
    values.put("`start`", model.start);
    values.put("`end`", model.end);
    values.put("`resourceId`", model.resourceId);
  }

  @Override
  public final void bindToInsertStatement(g statement, UnitEntity model, int start) {
    // Placeholders are 1-based and shifted by start: with start 0, id fills the first ? of
    // getCompiledStatementQuery and resourceId the eleventh, while start 2 moves them to 3 and 13.
    statement.b(1 + start, model.id);
    statement.a(2 + start, model.unitId);
    statement.b(3 + start, model.moduleId);
    statement.b(4 + start, model.name);
    statement.b(5 + start, model.title);
    statement.b(6 + start, model.coverURL);
    statement.a(7 + start, model.canRolePlay ? 1L : 0L);
    statement.a(8 + start, model.isWord ? 1L : 0L);
    statement.a(9 + start, model.start);
    statement.a(10 + start, model.end);
    statement.a(11 + start, model.resourceId);
  }

  @Override
  public final void bindToUpdateStatement(g statement, UnitEntity model) {
    // Positions 1 to 11 fill the SET list of getUpdateStatementQuery in column order.
    statement.b(1, model.id);
    statement.a(2, model.unitId);
    statement.b(3, model.moduleId);
    statement.b(4, model.name);
    statement.b(5, model.title);
    statement.b(6, model.coverURL);
    statement.a(7, model.canRolePlay ? 1L : 0L);
    statement.a(8, model.isWord ? 1L : 0L);
    statement.a(9, model.start);
    statement.a(10, model.end);
    statement.a(11, model.resourceId);
    // Position 12 is the WHERE `id`=? placeholder, so the update targets the row with the model's
    // id and writes that same id back through SET.
    statement.b(12, model.id);
  }

  @Override
  public final void bindToDeleteStatement(g statement, UnitEntity model) {
    // Fills the only placeholder of getDeleteStatementQuery.
    statement.b(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UnitEntity`(`id`,`unitId`,`moduleId`,`name`,`title`,`coverURL`,`canRolePlay`,`isWord`,`start`,`end`,`resourceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UnitEntity` SET `id`=?,`unitId`=?,`moduleId`=?,`name`=?,`title`=?,`coverURL`=?,`canRolePlay`=?,`isWord`=?,`start`=?,`end`=?,`resourceId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UnitEntity` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so edits to this schema do not change a
    // table that was already created.
    return "CREATE TABLE IF NOT EXISTS `UnitEntity`(`id` TEXT, `unitId` INTEGER, `moduleId` TEXT, `name` TEXT, `title` TEXT, `coverURL` TEXT, `canRolePlay` INTEGER, `isWord` INTEGER, `start` INTEGER, `end` INTEGER, `resourceId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(j cursor, UnitEntity model) {
    // Each field is read by passing its column name, not a fixed position.
    model.id = cursor.a("id");
    model.unitId = cursor.e("unitId");
    model.moduleId = cursor.a("moduleId");
    model.name = cursor.a("name");
    model.title = cursor.a("title");
    model.coverURL = cursor.a("coverURL");
    // An index of -1 (column absent from the cursor) or a NULL value both leave canRolePlay false.
    int index_canRolePlay = cursor.getColumnIndex("canRolePlay");
    if (index_canRolePlay != -1 && !cursor.isNull(index_canRolePlay)) {
      model.canRolePlay = cursor.h(index_canRolePlay);
    } else {
      model.canRolePlay = false;
    }
    int index_isWord = cursor.getColumnIndex("isWord");
    if (index_isWord != -1 && !cursor.isNull(index_isWord)) {
      model.isWord = cursor.h(index_isWord);
    } else {
      model.isWord = false;
    }
    model.start = cursor.b("start");
    model.end = cursor.b("end");
    model.resourceId = cursor.b("resourceId");
  }

  @Override
  public final boolean exists(UnitEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    // Selects from UnitEntity, filtered by the single id condition from getPrimaryConditionClause,
    // and runs it against the given wrapper.
    return y.b().a(UnitEntity.class).a(new x[]{getPrimaryConditionClause(model)}).e(wrapper);
  }

  @Override
  public final v getPrimaryConditionClause(UnitEntity model) {
    // The clause holds exactly one condition, on the model's id, which matches the primary key in
    // getCreationQuery.
    v clause = v.i();
    clause.b(id.b(model.id));
    return clause;
  }
}
