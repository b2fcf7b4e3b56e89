/*
 * Maps CourseEntity objects to and from the `CourseEntity` SQLite table. It supplies column
 * handles, the SQL text for create, insert, update and delete, and binders that fill placeholders
 * in that SQL's column order. A cursor loader reads rows back. courseId is the only key and drives
 * update, delete and exists. hasAdd is kept as an INTEGER 1 or 0. Save, insert, update and delete
 * are not overridden here and have no child-list step.
 */
package com.king.reading.data.entities;

public final class CourseEntity_Table extends com.raizlabs.android.dbflow.g.i<CourseEntity> {
  /**
   * One column handle per stored field; getProperty and ALL_COLUMN_PROPERTIES return these same
   * instances.
   */
  public static final com.raizlabs.android.dbflow.f.a.a.c_2<Long> courseId
      = new com.raizlabs.android.dbflow.f.a.a.c_2<>(CourseEntity.class, "courseId");

  public static final com.raizlabs.android.dbflow.f.a.a.c_2<String> name
      = new com.raizlabs.android.dbflow.f.a.a.c_2<>(CourseEntity.class, "name");

  public static final com.raizlabs.android.dbflow.f.a.a.c_2<String> iconURL
      = new com.raizlabs.android.dbflow.f.a.a.c_2<>(CourseEntity.class, "iconURL");

  public static final com.raizlabs.android.dbflow.f.a.a.c_2<String> url
      = new com.raizlabs.android.dbflow.f.a.a.c_2<>(CourseEntity.class, "url");

  public static final com.raizlabs.android.dbflow.f.a.a.c_2<Boolean> hasAdd
      = new com.raizlabs.android.dbflow.f.a.a.c_2<>(CourseEntity.class, "hasAdd");

  /**
   * Same order as the columns in the insert and create SQL, with courseId first.
   */
  public static final com.raizlabs.android.dbflow.f.a.a.a_2[] ALL_COLUMN_PROPERTIES = new com.raizlabs.android.dbflow.f.a.a.a_2[]{courseId,name,iconURL,url,hasAdd};

  public CourseEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CourseEntity> getModelClass() {
    return CourseEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`CourseEntity`";
  }

  @Override
  public final CourseEntity newInstance() {
    return new CourseEntity();
  }

  @Override
  public final com.raizlabs.android.dbflow.f.a.a.c_2 getProperty(String columnName) {
    // Only the back-quoted form such as `iconURL` matches; any other name reaches the default
    // branch and throws IllegalArgumentException.
    columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
    switch (columnName) {
      case "`courseId`":{
        return courseId;
      }
      case "`name`":{
        return name;
      }
      case "`iconURL`":{
        return iconURL;
      }
      case "`url`":{
        return url;
      }
      case "`hasAdd`":{
        return hasAdd;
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
      CourseEntity model) {
    // courseId is a primitive long and is written unconditionally; a null name, iconURL or url
    // becomes an explicit NULL.
    values.put("`courseId`", model.courseId);
    if (model.name != null) {
      values.put("`name`",  model.name );
    } else {
      values.putNull(("`name`"));
    }
    if (model.iconURL != null) {
      values.put("`iconURL`",  model.iconURL );
    } else {
      values.putNull(("`iconURL`"));
    }
    if (model.url != null) {
      values.put("`url`",  model.url );
    } else {
      values.putNull(("`url`"));
    }
    // The table stores hasAdd as INTEGER, so true is written as 1 and false as 0.
    values.put("`hasAdd`", model.hasAdd  ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.g.b.g statement,
      CourseEntity model, int start) {
    // With start 0, the five fields fill placeholders 1 to 5 in the column order of
    // getCompiledStatementQuery; a non-zero start shifts all five by the same amount.
    statement.a(1 + start, model.courseId);
    statement.b(2 + start, model.name);
    statement.b(3 + start, model.iconURL);
    statement.b(4 + start, model.url);
    statement.a(5 + start, model.hasAdd ? 1L : 0L);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.g.b.g statement,
      CourseEntity model) {
    // Placeholders 1 to 5 are the SET values in the update SQL's column order and 6 is the WHERE
    // courseId. A course with courseId 7 binds 7 at positions 1 and 6.
    statement.a(1, model.courseId);
    statement.b(2, model.name);
    statement.b(3, model.iconURL);
    statement.b(4, model.url);
    statement.a(5, model.hasAdd ? 1L : 0L);
    statement.a(6, model.courseId);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.g.b.g statement,
      CourseEntity model) {
    statement.a(1, model.courseId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CourseEntity`(`courseId`,`name`,`iconURL`,`url`,`hasAdd`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CourseEntity` SET `courseId`=?,`name`=?,`iconURL`=?,`url`=?,`hasAdd`=? WHERE `courseId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CourseEntity` WHERE `courseId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is; the text columns allow NULL, which matches
    // the binders.
    return "CREATE TABLE IF NOT EXISTS `CourseEntity`(`courseId` INTEGER, `name` TEXT, `iconURL` TEXT, `url` TEXT, `hasAdd` INTEGER, PRIMARY KEY(`courseId`))";
  }

  @Override
  public final void loadFromCursor(com.raizlabs.android.dbflow.g.b.j cursor,
      CourseEntity model) {
    model.courseId = cursor.e("courseId");
    model.name = cursor.a("name");
    model.iconURL = cursor.a("iconURL");
    model.url = cursor.a("url");
    // hasAdd is read by index, so a column absent from the cursor (index -1) or a NULL value
    // leaves hasAdd false; a row stored with NULL hasAdd therefore loads as false.
    int index_hasAdd = cursor.getColumnIndex("hasAdd");
    if(index_hasAdd != -1 && !cursor.isNull(index_hasAdd)) {
      model.hasAdd = cursor.h(index_hasAdd);
    } else {
      model.hasAdd = false;
    }
  }

  @Override
  public final boolean exists(CourseEntity model,
      com.raizlabs.android.dbflow.g.b.i wrapper) {
    // Existence rests on the primary condition clause, so only courseId decides it.
    return com.raizlabs.android.dbflow.f.a.y.b().a(CourseEntity.class).a(getPrimaryConditionClause(model)).e(wrapper);
  }

  @Override
  public final com.raizlabs.android.dbflow.f.a.v getPrimaryConditionClause(
      CourseEntity model) {
    com.raizlabs.android.dbflow.f.a.v clause = com.raizlabs.android.dbflow.f.a.v.i();
    // One condition on courseId, the only primary key per getCreationQuery.
    clause.b(courseId.b(model.courseId));
    return clause;
  }
}
