/*
 * Constants naming the database and giving its schema version, here 6.
 */
package com.king.reading.data.db;

public class AppDatabase {
    public static final String NAME = "DDB";
    public static final int VERSION = 6;
}
