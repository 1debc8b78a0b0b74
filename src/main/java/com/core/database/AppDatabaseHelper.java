/*
 * Registers the CacheEntry table as this app's only table, and opens the writable database in the
 * constructor so that onCreate runs on first use.
 */
package com.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.core.net.cache.CacheEntry;

public class AppDatabaseHelper extends BaseDatabaseHelper {

    public AppDatabaseHelper(Context context) {
        super(context);
        this.getWritableDatabase();
    }

    @Override
    public void createTables(SQLiteDatabase db) {
        createTable(db, CacheEntry.class);

    }
}
