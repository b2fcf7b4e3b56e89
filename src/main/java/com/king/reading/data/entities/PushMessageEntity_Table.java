/*
 * Maps PushMessageEntity to a table keyed by userId whose second column holds the push response as
 * bytes. Each path that writes the response first runs it through the adapter's
 * PushCountConverter, and a null response becomes a null column value. loadFromCursor runs the
 * converter the other way only when the column is present and not null. The converter is a field
 * of this adapter created in the constructor, and the pushCountRsp column constant reaches it
 * through a callback rather than holding one of its own.
 */
package com.king.reading.data.entities;

import android.content.ContentValues;

import com.king.reading.ddb.GetPushMessageResponse;
import com.raizlabs.android.dbflow.b.g;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.c_2;
import com.raizlabs.android.dbflow.f.a.a.e_2;
import com.raizlabs.android.dbflow.f.a.v;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.g.b.j;
import com.raizlabs.android.dbflow.g.i;

public final class PushMessageEntity_Table extends i<PushMessageEntity> {


  public static final c_2<Long> userId = new c_2<>(PushMessageEntity.class, "userId");

  /**
   * The callback casts the result of FlowManager.i(modelClass) to this table class and returns
   * that instance's converter field. The column constant therefore shares the converter built in
   * this adapter's constructor, and a result of any other type would fail the cast.
   */
  public static final e_2<byte[], GetPushMessageResponse> pushCountRsp = new e_2<byte[],GetPushMessageResponse>(PushMessageEntity.class, "pushCountRsp", true,
      new e_2.a_2() {
    @Override
    public g getTypeConverter(Class<?> modelClass) {
      PushMessageEntity_Table adapter = (PushMessageEntity_Table) FlowManager.i(modelClass);
      return adapter.typeConverterPushCountConverter;
    }
  });

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{userId, pushCountRsp};

  private final PushMessageEntity.PushCountConverter typeConverterPushCountConverter;

  public PushMessageEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    super(databaseDefinition);
    // Built once per adapter instance, before any binder or loader on this instance can use it.
    typeConverterPushCountConverter = new PushMessageEntity.PushCountConverter();

  }

  @Override
  public final Class<PushMessageEntity> getModelClass() {
    return PushMessageEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`PushMessageEntity`";
  }

  @Override
  public final PushMessageEntity newInstance() {
    return new PushMessageEntity();
  }

  @Override
  public final c_2 getProperty(String columnName) {
    columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
    switch (columnName) {
      case "`userId`": {
        return userId;
      }
      case "`pushCountRsp`": {
        return pushCountRsp;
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
  public final void bindToInsertValues(ContentValues contentValues, PushMessageEntity model) {
    contentValues.put("`userId`", model.userId);
    // A null response stays null; otherwise the converter's bytes are stored under the
    // backtick-quoted column key.
    byte[] refpushCountRsp = null;
    if (model.pushCountRsp != null) {
        refpushCountRsp = typeConverterPushCountConverter.getDBValue(model.pushCountRsp);
    }
    contentValues.put("`pushCountRsp`", refpushCountRsp != null ? refpushCountRsp : null);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.g.b.g sqLiteStatement, PushMessageEntity model,
      int start) {
    sqLiteStatement.a(start + 1, model.userId);
    // Uses the same conversion as the ContentValues path. With start 0, userId goes to placeholder
    // 1 and the bytes, or null, go to placeholder 2.
    byte[] refpushCountRsp = null;
    if (model.pushCountRsp != null) {
        refpushCountRsp = typeConverterPushCountConverter.getDBValue(model.pushCountRsp);
    }
    sqLiteStatement.b(start + 2, refpushCountRsp != null ? refpushCountRsp : null);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.g.b.g sqLiteStatement, PushMessageEntity model) {
    // Placeholders 1 and 2 fill the SET list and placeholder 3 fills the WHERE clause, so the row
    // is found by the model's current userId.
    sqLiteStatement.a(1, model.userId);
    byte[] refpushCountRsp = null;
    if (model.pushCountRsp != null) {
        refpushCountRsp = typeConverterPushCountConverter.getDBValue(model.pushCountRsp);
    }
    sqLiteStatement.b(2, refpushCountRsp != null ? refpushCountRsp : null);
    sqLiteStatement.a(3, model.userId);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.g.b.g sqLiteStatement, PushMessageEntity model) {
    sqLiteStatement.a(1, model.userId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PushMessageEntity`(`userId`,`pushCountRsp`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PushMessageEntity` SET `userId`=?,`pushCountRsp`=? WHERE `userId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PushMessageEntity` WHERE `userId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // userId is the primary key, so the table holds at most one response per user.
    return "CREATE TABLE IF NOT EXISTS `PushMessageEntity`(`userId` INTEGER, `pushCountRsp` TEXT, PRIMARY KEY(`userId`))";
  }

  @Override
  public final void loadFromCursor(j cursor, PushMessageEntity model) {
    model.userId = cursor.e("userId");
    // An index of -1, meaning the column is missing from the cursor, or a null value both leave
    // pushCountRsp null. Only otherwise are the blob bytes decoded into a new response.
    int index_pushCountRsp = cursor.getColumnIndex("pushCountRsp");
    if(index_pushCountRsp != -1 && !cursor.isNull(index_pushCountRsp)) {
      model.pushCountRsp = typeConverterPushCountConverter.getModelValue(cursor.getBlob(index_pushCountRsp));
    } else {
      model.pushCountRsp = null;
    }
  }

  @Override
  public final boolean exists(PushMessageEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
    // exists checks by userId alone, through the clause built below.
    return y.b().a(PushMessageEntity.class).a(getPrimaryConditionClause(model)).e(wrapper);
  }

  @Override
  public final v getPrimaryConditionClause(PushMessageEntity model) {
    v clause = v.i();
    clause.b(userId.b(model.userId));
    return clause;
  }
}
