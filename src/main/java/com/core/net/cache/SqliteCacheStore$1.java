package com.core.net.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.core.database.DatabaseAction;
import com.core.db.query.DbOperations;
import com.core.db.query.DbRequests;

/**
 * Deletes the rows described by request; request must be set before run is called.
 */
class SqliteCacheStore$1 implements DatabaseAction {
    DbRequests.DeleteRequest request;

    public void run(SQLiteDatabase db) {
        int affected = 0;
        try {
            affected = DbOperations.delete(db, request);
        }
        catch (Exception e) {
            // Failures are logged and affected stays 0.
            Log.e("error_delete", e.getMessage());
        }
        Log.d("delete", "finish delete affected : " + affected);
    }
}
