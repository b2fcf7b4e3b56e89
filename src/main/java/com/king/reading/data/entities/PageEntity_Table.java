/*
 * Maps PageEntity to a table with the columns id, number and page, and id is the primary key. Each
 * write path turns a non-null Page into bytes with the one shared PageConverter, then binds id,
 * number and the bytes in column order. loadFromCursor runs the other way. Update binds id twice,
 * once as a new value and once in its WHERE clause, and delete and exists match on id alone.
 */
package com.king.reading.data.entities;

import android.content.ContentValues;

import com.king.reading.ddb.Page;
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
public final class PageEntity_Table extends i<PageEntity> {

    public static final c_2<String> id =
            new c_2<String>(PageEntity.class, "id");

    public static final c_2<Integer> number =
            new c_2<Integer>(PageEntity.class, "number");

    /**
     * The converter is taken from the PageEntity_Table instance obtained for tableClass, so this
     * column and the adapter share the one PageConverter held in typeConverterPageConverter.
     */
    public static final e_2<byte[], Page> page =
            new e_2<byte[], Page>(PageEntity.class, "page", true, new e_2.a_2() {
                @Override
                public g getTypeConverter(Class<?> tableClass) {
                    return ((PageEntity_Table) FlowManager.i(tableClass)).typeConverterPageConverter;
                }
            });

    /**
     * Lists the columns in the same order, id, number, page, as the insert and update queries.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, number, page};

    private final PageEntity.PageConverter typeConverterPageConverter = new PageEntity.PageConverter();

    public PageEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<PageEntity> getModelClass() {
        return PageEntity.class;
    }

    @Override
    public final String getTableName() {
        return "`PageEntity`";
    }

    @Override
    public final PageEntity newInstance() {
        return new PageEntity();
    }

    @Override
    public final c_2 getProperty(String columnName) {
        columnName = com.raizlabs.android.dbflow.f.c_2.f(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`number`": {
                return number;
            }
            case "`page`": {
                return page;
            }
            // Any name other than the three columns throws, so a column from another table fails
            // here rather than later.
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
    public final void bindToInsertValues(ContentValues contentValues, PageEntity model) {

        // number is a primitive int, so it is written even when unset, as 0, while a null id is
        // stored as null.
        contentValues.put("`id`", model.id != null ? model.id : null);
        contentValues.put("`number`", model.number);
        byte[] _result_page = null;
        // The converter is called only for a non-null Page, because getDBValue calls writeTo on
        // its argument.
        if (model.page != null) {
            _result_page = typeConverterPageConverter.getDBValue(model.page);
        }
        contentValues.put("`page`", _result_page != null ? _result_page : null);
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.g.b.g sqLiteStatement, PageEntity model, int start) {

        // Positions are offset by start: id goes to start+1, number to start+2 and the page bytes
        // to start+3, matching the three placeholders of the insert query. With start 0 the values
        // fill slots 1 to 3.
        sqLiteStatement.b(start + 1, model.id);
        sqLiteStatement.a(start + 2, model.number);
        byte[] _result_page = null;
        if (model.page != null) {
            _result_page = typeConverterPageConverter.getDBValue(model.page);
        }
        sqLiteStatement.b(start + 3, _result_page);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.g.b.g sqLiteStatement, PageEntity model) {

        // Slots 1 to 3 fill the SET list and slot 4 the WHERE id, both from model.id, so the
        // update targets the row whose id equals the model's current id.
        sqLiteStatement.b(1, model.id);
        sqLiteStatement.a(2, model.number);
        byte[] _result_page = null;
        if (model.page != null) {
            _result_page = typeConverterPageConverter.getDBValue(model.page);
        }
        sqLiteStatement.b(3, _result_page);
        sqLiteStatement.b(4, model.id);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.g.b.g sqLiteStatement, PageEntity model) {

        // Delete binds only id, and neither number nor page is read.
        sqLiteStatement.b(1, model.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PageEntity`(`id`,`number`,`page`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PageEntity` SET `id`=?,`number`=?,`page`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PageEntity` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `PageEntity`(`id` TEXT, `number` INTEGER, `page` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(j cursor, PageEntity model) {
        model.id = cursor.a("id");
        model.number = cursor.b("number");

        // A cursor that lacks the page column (index -1), or holds NULL there, takes the else
        // branch, which passes null to the converter and so leaves page null.
        final int indexpage = cursor.getColumnIndex("page");
        if (indexpage != -1 && !cursor.isNull(indexpage)) {
            model.page = typeConverterPageConverter.getModelValue(cursor.getBlob(indexpage));
        } else {
            model.page = typeConverterPageConverter.getModelValue(null);
        }
    }

    @Override
    public final boolean exists(PageEntity model, com.raizlabs.android.dbflow.g.b.i databaseWrapper) {
        // Existence is judged only by the id condition from getPrimaryConditionClause, so any row
        // with the same id counts as this model.
        return y.b().a(PageEntity.class).a(getPrimaryConditionClause(model)).e(databaseWrapper);
    }

    @Override
    public final v getPrimaryConditionClause(PageEntity model) {
        // The key clause holds just the id comparison, and number and page take no part in
        // identity.
        v clause = v.i();
        clause.b(id.b(model.id));
        return clause;
    }
}
