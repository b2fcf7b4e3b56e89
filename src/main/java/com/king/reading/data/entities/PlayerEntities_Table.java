/*
 * Maps PlayerEntities to a table with an integer primary key userId and a gameBoard column of
 * converted bytes. Every write path converts a non-null board with the one shared
 * GameBoardTypeConverter, then binds userId and the bytes in column order, and loadFromCursor
 * reverses this. Update, delete and exists all select the row by userId.
 */
package com.king.reading.data.entities;

import android.content.ContentValues;

import com.king.reading.ddb.GetReadAfterMeGameBoardResponse;
import com.raizlabs.android.dbflow.b.g;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.a.a.a_2;
import com.raizlabs.android.dbflow.f.a.a.c_2;
import com.raizlabs.android.dbflow.f.a.a.e_2;
import com.raizlabs.android.dbflow.f.a.v;
import com.raizlabs.android.dbflow.f.a.y;
import com.raizlabs.android.dbflow.g.b.j;
import com.raizlabs.android.dbflow.g.i;

/**
 * This is generated code. Please do not modify!
 */
public final class PlayerEntities_Table extends i<PlayerEntities> {

    public static final c_2<Long> userId =
            new c_2<Long>(PlayerEntities.class, "userId");

    /**
     * The converter is looked up through the PlayerEntities_Table instance for tableClass, so the
     * column and this adapter share typeConverterGameBoardTypeConverter.
     */
    public static final e_2<byte[], GetReadAfterMeGameBoardResponse> gameBoard =
            new e_2<byte[], GetReadAfterMeGameBoardResponse>(PlayerEntities.class, "gameBoard", true, new e_2.a_2() {
                @Override
                public g getTypeConverter(
                        Class<?> tableClass) {
                    return ((PlayerEntities_Table) FlowManager.i(tableClass)).typeConverterGameBoardTypeConverter;
                }
            });

    /**
     * Columns are listed in the same order as in the insert and update queries.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{userId, gameBoard};

    private final PlayerEntities.GameBoardTypeConverter typeConverterGameBoardTypeConverter = new PlayerEntities.GameBoardTypeConverter();

    public PlayerEntities_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<PlayerEntities> getModelClass() {
        return PlayerEntities.class;
    }

    @Override
    public final String getTableName() {
        return "`PlayerEntities`";
    }

    @Override
    public final PlayerEntities newInstance() {
        return new PlayerEntities();
    }

    @Override
    public final c_2 getProperty(String columnName) {
        columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
        switch (columnName) {
            case "`userId`": {
                return userId;
            }
            case "`gameBoard`": {
                return gameBoard;
            }
            // Any name other than userId or gameBoard throws IllegalArgumentException.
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
    public final void bindToInsertValues(ContentValues contentValues, PlayerEntities model) {

        // userId is a primitive long, so an unset value is written as 0, its default.
        contentValues.put("`userId`", model.userId);
        byte[] _result_gameBoard = null;
        // Serialization runs only for a non-null board, because getDBValue calls writeTo on its
        // argument.
        if (model.gameBoard != null) {
            _result_gameBoard = typeConverterGameBoardTypeConverter.getDBValue(model.gameBoard);
        }
        contentValues.put("`gameBoard`", _result_gameBoard != null ? _result_gameBoard : null);
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.g.b.g sqLiteStatement, PlayerEntities model, int start) {

        // With start 0, userId fills slot 1 and the board bytes fill slot 2, matching the two
        // placeholders of the insert query.
        sqLiteStatement.a(start + 1, model.userId);
        byte[] _result_gameBoard = null;
        if (model.gameBoard != null) {
            _result_gameBoard = typeConverterGameBoardTypeConverter.getDBValue(model.gameBoard);
        }
        sqLiteStatement.b(start + 2, _result_gameBoard != null ? _result_gameBoard : null);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.g.b.g sqLiteStatement, PlayerEntities model) {

        // Slot 3 repeats userId for the WHERE clause, so the update touches only the row with the
        // model's current userId.
        sqLiteStatement.a(1, model.userId);
        byte[] _result_gameBoard = null;
        if (model.gameBoard != null) {
            _result_gameBoard = typeConverterGameBoardTypeConverter.getDBValue(model.gameBoard);
        }
        sqLiteStatement.b(2, _result_gameBoard != null ? _result_gameBoard : null);
        sqLiteStatement.a(3, model.userId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.g.b.g sqLiteStatement, PlayerEntities model) {

        // Delete needs only userId, and the board is never read.
        sqLiteStatement.a(1, model.userId);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PlayerEntities`(`userId`,`gameBoard`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PlayerEntities` SET `userId`=?,`gameBoard`=? WHERE `userId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PlayerEntities` WHERE `userId`=?";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `PlayerEntities`(`userId` INTEGER, `gameBoard` TEXT, PRIMARY KEY(`userId`))";
    }

    @Override
    public final void loadFromCursor(j cursor, PlayerEntities model) {
        model.userId = cursor.e("userId");

        // A cursor lacking the gameBoard column (index -1), or holding NULL there, sends null to
        // the converter and leaves gameBoard null.
        final int indexgameBoard = cursor.getColumnIndex("gameBoard");
        if (indexgameBoard != -1 && !cursor.isNull(indexgameBoard)) {
            model.gameBoard = typeConverterGameBoardTypeConverter.getModelValue(cursor.getBlob(indexgameBoard));
        } else {
            model.gameBoard = typeConverterGameBoardTypeConverter.getModelValue(null);
        }
    }

    @Override
    public final boolean exists(PlayerEntities model, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
        // Existence depends only on the userId condition from getPrimaryConditionClause.
        return y.b().a(PlayerEntities.class).a(getPrimaryConditionClause(model)).e(databaseWrapper);
    }

    @Override
    public final v getPrimaryConditionClause(PlayerEntities model) {
        // The key clause compares userId alone, so two models with equal userId are the same row
        // for update, delete and exists.
        v clause = v.i();
        clause.b(userId.b(model.userId));
        return clause;
    }
}
