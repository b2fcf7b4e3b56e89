/*
 * Maps BannerEntity objects to the `BannerEntity` SQLite table, whose id is an autoincrement
 * primary key. There are two insert paths. getInsertStatementQuery with bindToInsertStatement
 * leaves id out so SQLite assigns it, and updateAutoIncrement is the hook that copies an assigned
 * id into the model. getCompiledStatementQuery with bindToStatement writes id explicitly. Update,
 * delete and exists all key on id, and unlike ActivityEntity_Table no caching hooks are overridden
 * here.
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

public final class BannerEntity_Table extends i<BannerEntity> {
    public static final c_2<Integer> id = new c_2<>(BannerEntity.class, "id");

    public static final c_2<String> url = new c_2<>(BannerEntity.class, "url");

    public static final c_2<String> bannerUrl = new c_2<>(BannerEntity.class, "bannerUrl");

    public static final c_2<Integer> type = new c_2<>(BannerEntity.class, "type");

    /**
     * bannerId and shareImageUrl are the two columns Migration2BannerEntity adds with addColumn,
     * so their names must stay in step with that migration.
     */
    public static final c_2<Integer> bannerId = new c_2<>(BannerEntity.class, "bannerId");

    public static final c_2<String> shareImageUrl = new c_2<>(BannerEntity.class, "shareImageUrl");

    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{id, url, bannerUrl, type, bannerId, shareImageUrl};

    public BannerEntity_Table(com.raizlabs.android.dbflow.config.c_2 databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final Class<BannerEntity> getModelClass() {
        return BannerEntity.class;
    }

    @Override
    public final String getTableName() {
        return "`BannerEntity`";
    }

    @Override
    public final BannerEntity newInstance() {
        return new BannerEntity();
    }

    @Override
    public final c_2 getProperty(String columnName) {
        String name = com.raizlabs.android.dbflow.f.c_2.f(columnName);
        switch (name) {
            case "`id`": {
                return id;
            }
            case "`url`": {
                return url;
            }
            case "`bannerUrl`": {
                return bannerUrl;
            }
            case "`type`": {
                return type;
            }
            case "`bannerId`": {
                return bannerId;
            }
            case "`shareImageUrl`": {
                return shareImageUrl;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(BannerEntity model, Number id) {
        // The Number is narrowed to int, so a row id above Integer.MAX_VALUE would wrap; for
        // example, 2147483648 becomes -2147483648.
        model.id = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(BannerEntity model) {
        // An unsaved model still has the Java default 0 here, which exists treats as not stored.
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Unquoted, unlike the column keys in the bind methods.
        return "id";
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, BannerEntity model) {
        // id is left out so SQLite picks it; bindToContentValues adds it for the paths that need
        // it.
        values.put("`url`", model.url != null ? model.url : null);
        values.put("`bannerUrl`", model.bannerUrl != null ? model.bannerUrl : null);
        values.put("`type`", model.type);
        values.put("`bannerId`", model.bannerId);
        values.put("`shareImageUrl`", model.shareImageUrl != null ? model.shareImageUrl : null);
    }

    @Override
    public final void bindToContentValues(ContentValues values, BannerEntity model) {
        // Puts id first, then reuses the insert values for the other five columns.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(g statement, BannerEntity model, int start) {
        // With start 0 these fill the five placeholders of getInsertStatementQuery, from url at ?1
        // through shareImageUrl at ?5.
        statement.b(1 + start, model.url);
        statement.b(2 + start, model.bannerUrl);
        statement.a(3 + start, model.type);
        statement.a(4 + start, model.bannerId);
        statement.b(5 + start, model.shareImageUrl);
    }

    @Override
    public final void bindToStatement(g statement, BannerEntity model) {
        statement.a(1, model.id);
        // Start 1 shifts the other columns past id, so url lands at ?2 and shareImageUrl at ?6,
        // matching getCompiledStatementQuery.
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(g statement, BannerEntity model) {
        // Positions 1 to 6 fill the SET list, and position 7 repeats id for the WHERE, so a model
        // with id 3 rewrites row 3.
        statement.a(1, model.id);
        statement.b(2, model.url);
        statement.b(3, model.bannerUrl);
        statement.a(4, model.type);
        statement.a(5, model.bannerId);
        statement.b(6, model.shareImageUrl);
        statement.a(7, model.id);
    }

    @Override
    public final void bindToDeleteStatement(g statement, BannerEntity model) {
        // Fills the single placeholder, the WHERE on id.
        statement.a(1, model.id);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `BannerEntity`(`url`,`bannerUrl`,`type`,`bannerId`,`shareImageUrl`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `BannerEntity`(`id`,`url`,`bannerUrl`,`type`,`bannerId`,`shareImageUrl`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `BannerEntity` SET `id`=?,`url`=?,`bannerUrl`=?,`type`=?,`bannerId`=?,`shareImageUrl`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BannerEntity` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row for a new insert.
        return "CREATE TABLE IF NOT EXISTS `BannerEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `url` TEXT, `bannerUrl` TEXT, `type` INTEGER, `bannerId` INTEGER, `shareImageUrl` TEXT)";
    }

    @Override
    public final void loadFromCursor(j cursor, BannerEntity model) {
        // Every column, including id, is read back by name into the model.
        model.id = cursor.b("id");
        model.url = cursor.a("url");
        model.bannerUrl = cursor.a("bannerUrl");
        model.type = cursor.b("type");
        model.bannerId = cursor.b("bannerId");
        model.shareImageUrl = cursor.a("shareImageUrl");
    }

    /**
     * Checks whether a row with the model's id exists; unsaved models (id not above 0) never do.
     */
    @Override
    public final boolean exists(BannerEntity model, com.raizlabs.android.dbflow.g.b.i wrapper) {
        return model.id > 0 && y.b().a(BannerEntity.class).a(new x[]{getPrimaryConditionClause(model)}).e(wrapper);
    }

    /**
     * Builds the condition matching the model's primary key.
     */
    @Override
    public final v getPrimaryConditionClause(BannerEntity model) {
        v clause = v.i();
        clause.b(id.b(model.id)); // id
        return clause;
    }
}
