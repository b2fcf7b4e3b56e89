/*
 * Maps ModuleEntity to the ModuleEntity table, keyed by the text column id, and carries each write
 * or delete over to the module's units. Binding follows the column order of the INSERT and UPDATE
 * queries, with id bound again last for the UPDATE's WHERE and alone for DELETE. Loading a row
 * reads the eight columns and then calls getUnits, so each loaded module also runs a query for its
 * units. The save, insert, update and delete overrides first handle the module row through the
 * superclass, then pass the result of getUnits to the matching bulk call for UnitEntity.
 */
package com.king.reading.data.entities;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.c_2;
import com.raizlabs.android.dbflow.f.a.v;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.g.b.g;
import com.raizlabs.android.dbflow.g.b.j;
import com.raizlabs.android.dbflow.g.i;

public final class ModuleEntity_Table extends i<ModuleEntity> {
  public static final c_2<String> id = new c_2<String>(ModuleEntity.class, "id");

  public static final c_2<Long> moduleId = new c_2<Long>(ModuleEntity.class, "moduleId");

  public static final c_2<Integer> resourceId = new c_2<Integer>(ModuleEntity.class, "resourceId");

  public static final c_2<Boolean> isWord = new c_2<Boolean>(ModuleEntity.class, "isWord");

  public static final c_2<String> name = new c_2<String>(ModuleEntity.class, "name");

  public static final c_2<String> title = new c_2<String>(ModuleEntity.class, "title");

  public static final c_2<Integer> start = new c_2<Integer>(ModuleEntity.class, "start");

  public static final c_2<Integer> end = new c_2<Integer>(ModuleEntity.class, "end");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id,moduleId,resourceId,isWord,name,title,start,end};

  public ModuleEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ModuleEntity> getModelClass() {
    return ModuleEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`ModuleEntity`";
  }

  @Override
  public final ModuleEntity newInstance() {
    return new ModuleEntity();
  }

  @Override
  public final c_2 getProperty(String columnName) {
    columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`moduleId`": {
        return moduleId;
      }
      case "`resourceId`": {
        return resourceId;
      }
      case "`isWord`": {
        return isWord;
      }
      case "`name`": {
        return name;
      }
      case "`title`": {
        return title;
      }
      case "`start`": {
        return start;
      }
      case "`end`": {
        return end;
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
  public final void bindToInsertValues(ContentValues values, ModuleEntity model) {
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`moduleId`", model.moduleId);
    values.put("`resourceId`", model.resourceId);
    // isWord is stored as 1 or 0 in an INTEGER column, matching the 1L and 0L used by the
    // statement binders.
    values.put("`isWord`", model.isWord ? 1 : 0);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`title`", model.title != null ? model.title : null);
    values.put("`start`", model.start);
    values.put("`end`", model.end);
  }

  @Override
  public final void bindToInsertStatement(g statement, ModuleEntity model, int start) {
    statement.b(start + 1, model.id);
    statement.a(start + 2, model.moduleId);
    statement.a(start + 3, model.resourceId);
    statement.a(start + 4, model.isWord ? 1L : 0L);
    statement.b(start + 5, model.name);
    statement.b(start + 6, model.title);
    statement.a(start + 7, model.start);
    statement.a(start + 8, model.end);
  }

  @Override
  public final void bindToUpdateStatement(g statement, ModuleEntity model) {
    statement.b(1, model.id);
    statement.a(2, model.moduleId);
    statement.a(3, model.resourceId);
    statement.a(4, model.isWord ? 1L : 0L);
    statement.b(5, model.name);
    statement.b(6, model.title);
    statement.a(7, model.start);
    statement.a(8, model.end);
    // Position 9 fills WHERE `id`=? with the same id as position 1, so the row keyed by the
    // model's current id is the one updated.
    statement.b(9, model.id);
  }

  @Override
  public final void bindToDeleteStatement(g statement, ModuleEntity model) {
    statement.b(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ModuleEntity`(`id`,`moduleId`,`resourceId`,`isWord`,`name`,`title`,`start`,`end`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ModuleEntity` SET `id`=?,`moduleId`=?,`resourceId`=?,`isWord`=?,`name`=?,`title`=?,`start`=?,`end`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ModuleEntity` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ModuleEntity`(`id` TEXT, `moduleId` INTEGER, `resourceId` INTEGER, `isWord` INTEGER, `name` TEXT, `title` TEXT, `start` INTEGER, `end` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(j cursor, ModuleEntity model) {
    model.id = cursor.a("id");
    model.moduleId = cursor.e("moduleId");
    model.resourceId = cursor.b("resourceId");
    // A missing isWord column (index -1) or a NULL value leaves isWord false instead of reading
    // the column.
    int index_isWord = cursor.getColumnIndex("isWord");
    if (index_isWord != -1 && !cursor.isNull(index_isWord)) {
      model.isWord = cursor.h(index_isWord);
    } else {
      model.isWord = false;
    }
    model.name = cursor.a("name");
    model.title = cursor.a("title");
    model.start = cursor.b("start");
    model.end = cursor.b("end");
    // Fetching units here means every module read from a cursor issues one extra query against
    // UnitEntity, matched by id.
    model.getUnits();
  }

  @Override
  public final boolean exists(ModuleEntity model, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
    return y.b().a(ModuleEntity.class).a(getPrimaryConditionClause(model)).e(databaseWrapper);
  }

  @Override
  public final v getPrimaryConditionClause(ModuleEntity model) {
    v clause = v.i();
    // The condition uses id alone, the same key as the UPDATE and DELETE queries, so exists checks
    // for a row by id.
    clause.b(id.b(model.id));
    return clause;
  }

  @Override
  public final boolean delete(ModuleEntity model) {
    // The module row goes first. Units are then looked up through getUnits, which queries when the
    // list is null or empty, so a module loaded without units still has its stored units deleted.
    // Clearing units afterwards makes a later getUnits call query again. The return value reports
    // only the module delete.
    boolean successful = super.delete(model);
    if(model.getUnits()!=null) {
      FlowManager.k(UnitEntity.class).deleteAll(model.getUnits());
    }
    model.units = null;
    return successful;
  }

  @Override
  public final boolean delete(ModuleEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    // Same order as the single-argument delete, with the same wrapper handed to both the module
    // call and the units call.
    boolean successful = super.delete(model, wrapper);
    if(model.getUnits()!=null) {
      FlowManager.k(UnitEntity.class).deleteAll(model.getUnits(), wrapper);
    }
    model.units = null;
    return successful;
  }

  @Override
  public final boolean save(ModuleEntity model) {
    // Because getUnits queries when units is null or empty, saving a module whose list was never
    // set reads its stored units and passes them back to saveAll; the returned flag covers the
    // module row only.
    boolean successful = super.save(model);
    if(model.getUnits()!=null) {
      FlowManager.k(UnitEntity.class).saveAll(model.getUnits());
    }
    return successful;
  }

  @Override
  public final long insert(ModuleEntity model) {
    // The result is the superclass insert's value for the module; the outcome of the unit insert
    // is not reflected in it.
    long result = super.insert(model);
    if(model.getUnits()!=null) {
      FlowManager.k(UnitEntity.class).insertAll(model.getUnits());
    }
    return result;
  }

  @Override
  public final boolean update(ModuleEntity model) {
    // Units are updated after the module, using the list as held or as freshly queried by
    // getUnits.
    boolean successful = super.update(model);
    if(model.getUnits()!=null) {
      FlowManager.k(UnitEntity.class).updateAll(model.getUnits());
    }
    return successful;
  }

  @Override
  public final boolean save(ModuleEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    // The wrapper variants of save, insert and update mirror the plain ones and hand the same
    // wrapper to the unit call.
    boolean successful = super.save(model, wrapper);
    if(model.getUnits()!=null) {
      FlowManager.k(UnitEntity.class).saveAll(model.getUnits(), wrapper);
    }
    return successful;
  }

  @Override
  public final long insert(ModuleEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    long result = super.insert(model, wrapper);
    if(model.getUnits()!=null) {
      FlowManager.k(UnitEntity.class).insertAll(model.getUnits(), wrapper);
    }
    return result;
  }

  @Override
  public final boolean update(ModuleEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    boolean successful = super.update(model, wrapper);
    if(model.getUnits()!=null) {
      FlowManager.k(UnitEntity.class).updateAll(model.getUnits(), wrapper);
    }
    return successful;
  }
}
