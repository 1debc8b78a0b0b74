package com.core.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Callback that DatabaseManager.withDatabase runs with an open database before releasing it.
 */
public interface DatabaseAction {
    public void run(SQLiteDatabase db);
}
