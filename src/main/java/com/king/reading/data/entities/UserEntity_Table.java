/*
 * Maps UserEntity objects to and from the `UserEntity` SQL table, whose primary key is the integer
 * column `userId`, and keeps a model cache in step with every write. Sixteen static column
 * properties fix one column order. The SQL strings, the bind methods and loadFromCursor all repeat
 * that order, so a column change must be made in all of them. Caching is on and keyed by userId,
 * whether the key comes from a model or from a cursor. Delete removes the cached entry before the
 * row goes, while save, insert and update put the model in the cache after the database call
 * returns.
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

public final class UserEntity_Table extends i<UserEntity> {
  public static final c_2<Long> userId = new c_2<>(UserEntity.class, "userId");

  public static final c_2<String> token = new c_2<>(UserEntity.class, "token");

  public static final c_2<String> account = new c_2<>(UserEntity.class, "account");

  public static final c_2<String> refreshToken = new c_2<>(UserEntity.class, "refreshToken");

  public static final c_2<String> nickName = new c_2<>(UserEntity.class, "nickName");

  public static final c_2<String> avatar = new c_2<>(UserEntity.class, "avatar");

  public static final c_2<String> schoolName = new c_2<>(UserEntity.class, "schoolName");

  public static final c_2<String> className = new c_2<>(UserEntity.class, "className");

  public static final c_2<Long> usingBook = new c_2<>(UserEntity.class, "usingBook");

  public static final c_2<Integer> resourceId = new c_2<>(UserEntity.class, "resourceId");

  public static final c_2<Boolean> firstLogin = new c_2<>(UserEntity.class, "firstLogin");

  public static final c_2<Boolean> vip = new c_2<>(UserEntity.class, "vip");

  public static final c_2<String> courseIds = new c_2<>(UserEntity.class, "courseIds");

  public static final c_2<String> vipStartTime = new c_2<>(UserEntity.class, "vipStartTime");

  public static final c_2<String> vipEndTIme = new c_2<>(UserEntity.class, "vipEndTIme");

  public static final c_2<String> vipDescription = new c_2<>(UserEntity.class, "vipDescription");

  /**
   * Same sixteen-column order as the INSERT, UPDATE and CREATE strings; getAllColumnProperties
   * hands out this shared array.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{userId,token,account,refreshToken,nickName,avatar,schoolName,className,usingBook,resourceId,firstLogin,vip,courseIds,vipStartTime,vipEndTIme,vipDescription};

  public UserEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserEntity> getModelClass() {
    return UserEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`UserEntity`";
  }

  @Override
  public final UserEntity newInstance() {
    return new UserEntity();
  }

  @Override
  public final c_2 getProperty(String columnName) {
    // The result of f is compared with backtick-quoted labels; any name with no case throws
    // IllegalArgumentException.
    columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
    switch (columnName) {
      case "`userId`":{
        return userId;
      }
      case "`token`":{
        return token;
      }
      case "`account`":{
        return account;
      }
      case "`refreshToken`":{
        return refreshToken;
      }
      case "`nickName`":{
        return nickName;
      }
      case "`avatar`":{
        return avatar;
      }
      case "`schoolName`":{
        return schoolName;
      }
      case "`className`":{
        return className;
      }
      case "`usingBook`":{
        return usingBook;
      }
      case "`resourceId`":{
        return resourceId;
      }
      case "`firstLogin`":{
        return firstLogin;
      }
      case "`vip`":{
        return vip;
      }
      case "`courseIds`":{
        return courseIds;
      }
      case "`vipStartTime`":{
        return vipStartTime;
      }
      case "`vipEndTIme`":{
        return vipEndTIme;
      }
      case "`vipDescription`":{
        return vipDescription;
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
  public final j createSingleModelLoader() {
    // A new loader is built for UserEntity's class on each call.
    return new com.raizlabs.android.dbflow.f.c.i<UserEntity>(getModelClass());
  }

  @Override
  public final d_2 createListModelLoader() {
    return new h<UserEntity>(getModelClass());
  }

  @Override
  protected com.raizlabs.android.dbflow.f.d.a_2<UserEntity> createListModelSaver() {
    // The list saver is constructed around whatever getModelSaver returns.
    return new com.raizlabs.android.dbflow.f.d.a_2<UserEntity>(getModelSaver());
  }

  @Override
  public final boolean cachingEnabled() {
    // Caching is enabled for this table, and the write overrides below keep the cache keyed by
    // getCachingId.
    return true;
  }

  @Override
  public final Object getCachingColumnValueFromModel(UserEntity model) {
    // The cache key taken from a model is its userId field.
    return model.userId;
  }

  @Override
  public final Object getCachingColumnValueFromCursor(com.raizlabs.android.dbflow.g.b.j cursor) {
    // The cache key taken from a row is read with getLong at the index of the userId column, so
    // the cursor must include that column for the key to be found.
    return cursor.getLong(cursor.getColumnIndex("userId"));
  }

  @Override
  public final Object getCachingId(UserEntity model) {
    // Delegating here means the model key and the cursor key both come from userId, so a loaded
    // row and a saved model map to the same cache entry.
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final String[] createCachingColumns() {
    // The caching column is the one primary key column, written with the same backtick quotes as
    // the SQL.
    return new String[]{
        "`userId`"
    };
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserEntity model) {
    // Keys use the backtick-quoted names from the SQL strings, and null strings are put as null.
    values.put("`userId`", model.userId);
    values.put("`token`", model.token != null ? model.token : null);
    values.put("`account`", model.account != null ? model.account : null);
    values.put("`refreshToken`", model.refreshToken != null ? model.refreshToken : null);
    values.put("`nickName`", model.nickName != null ? model.nickName : null);
    values.put("`avatar`", model.avatar != null ? model.avatar : null);
    values.put("`schoolName`", model.schoolName != null ? model.schoolName : null);
    values.put("`className`", model.className != null ? model.className : null);
    values.put("`usingBook`", model.usingBook);
    values.put("`resourceId`", model.resourceId);
    // firstLogin and vip are stored as 1 or 0 in their INTEGER columns.
    values.put("`firstLogin`", model.firstLogin ? 1 : 0);
    values.put("`vip`", model.vip ? 1 : 0);
    values.put("`courseIds`", model.courseIds != null ? model.courseIds : null);
    values.put("`vipStartTime`", model.vipStartTime != null ? model.vipStartTime : null);
    values.put("`vipEndTIme`", model.vipEndTIme != null ? model.vipEndTIme : null);
    values.put("`vipDescription`", model.vipDescription != null ? model.vipDescription : null);
  }

  @Override
  public final void bindToInsertStatement(g statement, UserEntity model, int start) {
    // Positions are 1-based and shifted by start: with start 0, userId fills the first ? and
    // vipDescription the sixteenth; start 1 moves them to 2 and 17.
    statement.a(1 + start, model.userId);
    statement.b(2 + start, model.token);
    statement.b(3 + start, model.account);
    statement.b(4 + start, model.refreshToken);
    statement.b(5 + start, model.nickName);
    statement.b(6 + start, model.avatar);
    statement.b(7 + start, model.schoolName);
    statement.b(8 + start, model.className);
    statement.a(9 + start, model.usingBook);
    statement.a(10 + start, model.resourceId);
    statement.a(11 + start, model.firstLogin ? 1L : 0L);
    statement.a(12 + start, model.vip ? 1L : 0L);
    statement.b(13 + start, model.courseIds);
    statement.b(14 + start, model.vipStartTime);
    statement.b(15 + start, model.vipEndTIme);
    statement.b(16 + start, model.vipDescription);
  }

  @Override
  public final void bindToUpdateStatement(g statement, UserEntity model) {
    // Positions 1 to 16 fill the SET list of getUpdateStatementQuery in column order.
    statement.a(1, model.userId);
    statement.b(2, model.token);
    statement.b(3, model.account);
    statement.b(4, model.refreshToken);
    statement.b(5, model.nickName);
    statement.b(6, model.avatar);
    statement.b(7, model.schoolName);
    statement.b(8, model.className);
    statement.a(9, model.usingBook);
    statement.a(10, model.resourceId);
    statement.a(11, model.firstLogin ? 1L : 0L);
    statement.a(12, model.vip ? 1L : 0L);
    statement.b(13, model.courseIds);
    statement.b(14, model.vipStartTime);
    statement.b(15, model.vipEndTIme);
    statement.b(16, model.vipDescription);
    // Position 17 is the WHERE `userId`=? placeholder; it gets the same userId as position 1, so
    // the key is written back unchanged.
    statement.a(17, model.userId);
  }

  @Override
  public final void bindToDeleteStatement(g statement, UserEntity model) {
    // Fills the only placeholder of getDeleteStatementQuery.
    statement.a(1, model.userId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserEntity`(`userId`,`token`,`account`,`refreshToken`,`nickName`,`avatar`,`schoolName`,`className`,`usingBook`,`resourceId`,`firstLogin`,`vip`,`courseIds`,`vipStartTime`,`vipEndTIme`,`vipDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserEntity` SET `userId`=?,`token`=?,`account`=?,`refreshToken`=?,`nickName`=?,`avatar`=?,`schoolName`=?,`className`=?,`usingBook`=?,`resourceId`=?,`firstLogin`=?,`vip`=?,`courseIds`=?,`vipStartTime`=?,`vipEndTIme`=?,`vipDescription`=? WHERE `userId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserEntity` WHERE `userId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps an existing table as it is, so schema edits here do not reach tables
    // already created.
    return "CREATE TABLE IF NOT EXISTS `UserEntity`(`userId` INTEGER, `token` TEXT, `account` TEXT, `refreshToken` TEXT, `nickName` TEXT, `avatar` TEXT, `schoolName` TEXT, `className` TEXT, `usingBook` INTEGER, `resourceId` INTEGER, `firstLogin` INTEGER, `vip` INTEGER, `courseIds` TEXT, `vipStartTime` TEXT, `vipEndTIme` TEXT, `vipDescription` TEXT, PRIMARY KEY(`userId`))";
  }

  @Override
  public final void loadFromCursor(com.raizlabs.android.dbflow.g.b.j cursor, UserEntity model) {
    // Every field is looked up by its column name, not by position.
    model.userId = cursor.e("userId");
    model.token = cursor.a("token");
    model.account = cursor.a("account");
    model.refreshToken = cursor.a("refreshToken");
    model.nickName = cursor.a("nickName");
    model.avatar = cursor.a("avatar");
    model.schoolName = cursor.a("schoolName");
    model.className = cursor.a("className");
    model.usingBook = cursor.e("usingBook");
    model.resourceId = cursor.b("resourceId");
    // A missing column (index -1) or a NULL value both give false; vip below follows the same
    // rule.
    int index_firstLogin = cursor.getColumnIndex("firstLogin");
    if (index_firstLogin != -1 && !cursor.isNull(index_firstLogin)) {
      model.firstLogin = cursor.h(index_firstLogin);
    } else {
      model.firstLogin = false;
    }
    int index_vip = cursor.getColumnIndex("vip");
    if (index_vip != -1 && !cursor.isNull(index_vip)) {
      model.vip = cursor.h(index_vip);
    } else {
      model.vip = false;
    }
    model.courseIds = cursor.a("courseIds");
    model.vipStartTime = cursor.a("vipStartTime");
    model.vipEndTIme = cursor.a("vipEndTIme");
    model.vipDescription = cursor.a("vipDescription");
  }

  @Override
  public final boolean exists(UserEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    // Selects from UserEntity, filtered by the userId condition from getPrimaryConditionClause,
    // and evaluates it with the given wrapper.
    return y.b().a(UserEntity.class).a(new x[]{getPrimaryConditionClause(model)}).e(wrapper);
  }

  @Override
  public final v getPrimaryConditionClause(UserEntity model) {
    // One condition on the model's userId, which matches the PRIMARY KEY in getCreationQuery.
    v clause = v.i();
    clause.b(userId.b(model.userId));
    return clause;
  }

  @Override
  public final boolean delete(UserEntity model) {
    // The cache entry is removed before super.delete runs, so it is gone even if the row delete
    // then returns false or throws.
    getModelCache().a(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final boolean delete(UserEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    // Same ordering as the one-argument delete: the cache is cleared first, then the delete runs
    // through the wrapper.
    getModelCache().a(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final boolean save(UserEntity model) {
    // The model is cached under its userId after super.save, whatever the result; a false result
    // still leaves it in the cache.
    boolean result = super.save(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final long insert(UserEntity model) {
    // The returned id comes from super.insert, but the cache key is still the model's userId taken
    // from getCachingId.
    long id = super.insert(model);
    getModelCache().a(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean update(UserEntity model) {
    // The model is cached after the update, whether or not any row changed.
    boolean result = super.update(model);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final boolean save(UserEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    // This is the wrapper form of save, with the same order: the database write first, then the
    // model goes into the cache.
    boolean result = super.save(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }

  @Override
  public final long insert(UserEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    // This is the wrapper form of insert; the model is cached under its userId after the insert
    // returns.
    long id = super.insert(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean update(UserEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    // This is the wrapper form of update; it caches the model after super.update, regardless of
    // the boolean result.
    boolean result = super.update(model, wrapper);
    getModelCache().a(getCachingId(model), model);
    return result;
  }
}
