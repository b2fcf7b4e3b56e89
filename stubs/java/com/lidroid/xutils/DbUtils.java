// Stand-in for xUtils 2's DbUtils (not served by any registry here): entity objects kept in an
// Android SQLite database. A class is a table (@Table name, else the class name) made on first use;
// its key is the @Id field, else a field named id or _id (none: RuntimeException "field 'id' not
// found", as xUtils); every other non-static, non-transient field of a plain type is a column of
// the same name. Values go to SQLite as parameters. Lookups of a table not made yet give null.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;
        private DbUpgradeListener dbUpgradeListener;

        public DaoConfig(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Context getContext() {
            return context;
        }

        public String getDbName() {
            return dbName;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public int getDbVersion() {
            return dbVersion;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        public DbUpgradeListener getDbUpgradeListener() {
            return dbUpgradeListener;
        }

        public void setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
        }
    }

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    /** How a class maps to its table. */
    private static final class TableInfo {
        String name;
        Field id;
        boolean autoId;
        final List<Field> columns = new ArrayList<>();
    }

    private static final Map<String, DbUtils> DAOS = new HashMap<>();
    private static final Map<Class<?>, TableInfo> TABLES = new HashMap<>();

    private final SQLiteDatabase database;
    private boolean debug;

    /**
     * Without an upgrade listener, a version change here only records the new version and keeps
     * every table; xUtils drops all tables in that case.
     */
    private DbUtils(DaoConfig config) {
        database = config.getContext().openOrCreateDatabase(config.getDbName(), Context.MODE_PRIVATE, null);
        int old = database.getVersion();
        if (old != config.getDbVersion()) {
            if (old != 0 && config.getDbUpgradeListener() != null) {
                config.getDbUpgradeListener().onUpgrade(this, old, config.getDbVersion());
            }
            database.setVersion(config.getDbVersion());
        }
    }

    public static synchronized DbUtils create(DaoConfig config) {
        // Instances are cached by the database file's full path, and a cached one is returned as
        // it is, so a later config's version or listener is not applied; xUtils keys this cache by
        // the database name.
        String key = config.getContext().getDatabasePath(config.getDbName()).getAbsolutePath();
        DbUtils dao = DAOS.get(key);
        if (dao == null || !dao.database.isOpen()) {
            dao = new DbUtils(config);
            DAOS.put(key, dao);
        }
        return dao;
    }

    /**
     * Ignored in this stub, so writes are never wrapped in a transaction; xUtils wraps its writes
     * in one when this is true.
     */
    public DbUtils configAllowTransaction(boolean allowTransaction) {
        return this;
    }

    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    // ---- writing ----

    /** Inserts the entity; an int or long key that is 0 is given by SQLite and set on the entity. */
    public synchronized void save(Object entity) throws DbException {
        TableInfo table = table(entity.getClass());
        create(table);
        try {
            ContentValues values = values(table, entity);
            Object key = table.id.get(entity);
            // xUtils's save leaves the entity's key as it is, and only its saveBindingId writes
            // the generated key back; here save does it too.
            boolean giveKey = table.autoId && ((Number) key).longValue() == 0;
            if (!giveKey) {
                put(values, table.id.getName(), key);
            }
            long row = database.insertOrThrow(quote(table.name), null, values);
            if (giveKey) {
                if (table.id.getType() == int.class || table.id.getType() == Integer.class) {
                    table.id.set(entity, (int) row);
                } else {
                    table.id.set(entity, row);
                }
            }
            debug("save " + table.name + " " + values);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Inserts the entity, or replaces the row that has its key. */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        TableInfo table = table(entity.getClass());
        try {
            Object key = table.id.get(entity);
            if (table.autoId && ((Number) key).longValue() == 0) {
                save(entity);
                return;
            }
            create(table);
            ContentValues values = values(table, entity);
            put(values, table.id.getName(), key);
            database.insertWithOnConflict(quote(table.name), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** Deletes the row that has the entity's key. */
    public synchronized void delete(Object entity) throws DbException {
        TableInfo table = table(entity.getClass());
        try {
            delete(entity.getClass(), WhereBuilder.b(table.id.getName(), "=", table.id.get(entity)));
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public synchronized void delete(Class<?> entityType, WhereBuilder where) throws DbException {
        TableInfo table = table(entityType);
        if (!exists(table)) {
            return;
        }
        try {
            int n = database.delete(quote(table.name), where == null ? null : where.toSql(), where == null ? null : where.args());
            debug("delete " + table.name + " " + (where == null ? "" : where.toSql()) + ": " + n);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    // ---- reading ----

    @SuppressWarnings("unchecked")
    public synchronized <T> T findFirst(Selector selector) throws DbException {
        List<T> all = find(selector, 1);
        return all == null || all.isEmpty() ? null : all.get(0);
    }

    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        return find(selector, 0);
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> find(Selector selector, int limit) throws DbException {
        TableInfo table = table(selector.getEntityType());
        if (!exists(table)) {
            return null;
        }
        WhereBuilder where = selector.getWhere();
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(quote(table.name));
        if (where != null) {
            sql.append(" WHERE ").append(where.toSql());
        }
        if (selector.getOrderBy() != null) {
            sql.append(" ORDER BY ").append(selector.getOrderBy());
        }
        if (limit > 0) {
            sql.append(" LIMIT ").append(limit);
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql.toString(), where == null ? null : where.args())) {
            while (cursor.moveToNext()) {
                T entity = (T) newInstance(selector.getEntityType());
                read(cursor, table.id, entity);
                for (Field f : table.columns) {
                    read(cursor, f, entity);
                }
                result.add(entity);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        debug("find " + sql + ": " + result.size());
        return result;
    }

    // ---- mapping ----

    private static synchronized TableInfo table(Class<?> type) {
        TableInfo info = TABLES.get(type);
        if (info != null) {
            return info;
        }
        info = new TableInfo();
        Table annotation = type.getAnnotation(Table.class);
        info.name = annotation != null && !annotation.name().isEmpty() ? annotation.name() : type.getName().replace('.', '_');
        Field named = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isAnnotationPresent(Transient.class) || !plain(f.getType())) {
                    continue;
                }
                f.setAccessible(true);
                if (f.isAnnotationPresent(Id.class)) {
                    info.id = f;
                } else {
                    if (named == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) {
                        named = f;
                    }
                    info.columns.add(f);
                }
            }
        }
        if (info.id == null) {
            if (named == null) {
                throw new RuntimeException("field 'id' not found");
            }
            info.id = named;
            info.columns.remove(named);
        }
        Class<?> k = info.id.getType();
        info.autoId = k == int.class || k == Integer.class || k == long.class || k == Long.class;
        TABLES.put(type, info);
        return info;
    }

    /**
     * Only primitives, boxed numbers, Boolean, String and byte[] become columns; xUtils also maps
     * types such as Date and Character through its converters, while fields of those types are
     * skipped here.
     */
    private static boolean plain(Class<?> t) {
        return t.isPrimitive() || t == String.class || t == Integer.class || t == Long.class || t == Short.class
                || t == Byte.class || t == Float.class || t == Double.class || t == Boolean.class || t == byte[].class;
    }

    private static String sqlType(Class<?> t) {
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class) {
            return "TEXT";
        }
        return t == byte[].class ? "BLOB" : "INTEGER";
    }

    private boolean exists(TableInfo table) {
        try (Cursor c = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{table.name})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    private void create(TableInfo table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name)).append(" (")
                .append(quote(table.id.getName())).append(table.autoId ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " TEXT PRIMARY KEY");
        for (Field f : table.columns) {
            sql.append(", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
        }
        database.execSQL(sql.append(')').toString());
    }

    private static ContentValues values(TableInfo table, Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : table.columns) {
            put(values, f.getName(), f.get(entity));
        }
        return values;
    }

    private static void put(ContentValues values, String column, Object v) {
        if (v == null) {
            values.putNull(column);
        } else if (v instanceof Boolean) {
            values.put(column, (Boolean) v ? 1 : 0);
        } else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            values.put(column, ((Number) v).intValue());
        } else if (v instanceof Long) {
            values.put(column, (Long) v);
        } else if (v instanceof Float || v instanceof Double) {
            values.put(column, ((Number) v).doubleValue());
        } else if (v instanceof byte[]) {
            values.put(column, (byte[]) v);
        } else {
            values.put(column, String.valueOf(v));
        }
    }

    private static void read(Cursor cursor, Field f, Object entity) throws IllegalAccessException {
        int i = cursor.getColumnIndex(f.getName());
        if (i < 0) {
            return;
        }
        // A char field is written as TEXT by save but has no branch below, so it is never read
        // back and keeps its default value; xUtils reads char columns back.
        Class<?> t = f.getType();
        if (cursor.isNull(i)) {
            if (!t.isPrimitive()) {
                f.set(entity, null);
            }
        } else if (t == String.class) {
            f.set(entity, cursor.getString(i));
        } else if (t == int.class || t == Integer.class) {
            f.set(entity, cursor.getInt(i));
        } else if (t == long.class || t == Long.class) {
            f.set(entity, cursor.getLong(i));
        } else if (t == short.class || t == Short.class) {
            f.set(entity, cursor.getShort(i));
        } else if (t == byte.class || t == Byte.class) {
            f.set(entity, (byte) cursor.getInt(i));
        } else if (t == float.class || t == Float.class) {
            f.set(entity, cursor.getFloat(i));
        } else if (t == double.class || t == Double.class) {
            f.set(entity, cursor.getDouble(i));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(entity, cursor.getInt(i) != 0);
        } else if (t == byte[].class) {
            f.set(entity, cursor.getBlob(i));
        }
    }

    private static Object newInstance(Class<?> type) throws Exception {
        java.lang.reflect.Constructor<?> c = type.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private void debug(String msg) {
        if (debug) {
            Log.d("DbUtils", msg);
        }
    }
}
