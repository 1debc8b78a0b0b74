/*
 * Stores CacheEntry rows in the Cache_Table SQLite table. Construction names the database after
 * the app package and registers a helper with DatabaseManager. Reads run synchronously on the
 * caller's thread through query. put turns an entry into a one-row InsertRequest and writes it on
 * an AsyncTask with DbOperations.insert.
 */
package com.core.net.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import com.core.database.AppDatabaseHelper;
import com.core.database.DatabaseManager;
import com.core.database.DatabaseAction;
import com.core.db.query.DbOperations;
import com.core.db.query.DbRequests;

import java.util.ArrayList;

public class SqliteCacheStore implements CacheStore {

    Context context;
    /**
     * Last key and value found by query; left unchanged when a lookup finds no row.
     */
    String cachedKey, cachedValue;

    static final String TAG = CacheStore.class.getName();
    private static SqliteCacheStore instance = null;

    public SqliteCacheStore(Context context) {
        super();
        this.context = context;
        initialize();
    }

    /**
     * Returns one shared store; the Context passed on the first call is kept and later contexts
     * are ignored.
     */
    public static SqliteCacheStore getInstance(Context context) {
        if (instance == null) {
            instance = new SqliteCacheStore(context);
        }
        return instance;
    }

    private void initialize() {
        // Dots become underscores, e.g. package a.b.c gives database name a_b_c; name and version
        // are assigned before the helper is constructed and handed to DatabaseManager.
        AppDatabaseHelper.DB_NAME = context.getApplicationInfo().packageName.replace(".", "_");
        AppDatabaseHelper.DB_VERSION = 1;
        DatabaseManager.initializeInstance(new AppDatabaseHelper(context));
    }

    @Override
    public Object get(String key) {
        return query(key);
    }

    @Override
    public void put(Object object) {
        // Throws ClassCastException for anything other than a CacheEntry.
        CacheEntry entry = (CacheEntry) object;

        ArrayList<ArrayList<String>> allRows = new ArrayList<>();
        ArrayList<String> row = new ArrayList<>();
        row.add(entry.getKey());
        row.add(entry.getValue());
        allRows.add(row);

        DbRequests.InsertRequest request = new DbRequests.InsertRequest();
        request.table = "Cache_Table";
        request.columns = new String[]{"key", "value"};
        request.rows = allRows;

        // Returns before the row is written, so a get right after put may still see the old value.
        new WriteTask().execute(request);
    }

    private class WriteTask extends AsyncTask<DbRequests.InsertRequest, Void, Void> {

        protected Void insertRows(DbRequests.InsertRequest... requests) {
            final DbRequests.InsertRequest request = requests[0];
            DatabaseManager.getInstance().withDatabase(new DatabaseAction() {
                public void run(SQLiteDatabase db) {
                    // Insert failures are printed and swallowed; nothing is reported back to put's
                    // caller.
                    try {
                        DbOperations.insert(db, request);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return null;
        }

        protected void finish(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(DbRequests.InsertRequest... requests) {
            return insertRows(requests);
        }

        @Override
        protected void onPostExecute(Void result) {
            finish(result);
        }
    };

    /**
     * Deletes the rows matching request, which must be set before run; affected stays 0 when the
     * delete throws.
     */
    static class DeleteAction implements DatabaseAction {
        DbRequests.DeleteRequest request;

        public void run(SQLiteDatabase db) {
            int affected = 0;
            try {
                affected = DbOperations.delete(db, request);
            }
            catch (Exception e) {
                Log.e("error_delete", e.getMessage());
            }
            Log.d("delete", "finish delete affected : " + affected);
        }
    }

    public CacheEntry query(String key) {
        // Always returns an entry; when no row matches, its key and value stay null.
        CacheEntry entry = new CacheEntry();
        Cursor todoCursor = null;

        DatabaseManager dbHelper = DatabaseManager.getInstance();
        SQLiteDatabase db = dbHelper.openDatabase();
        // String.valueOf turns a null key into the text null, which is then matched literally.
        todoCursor = db.rawQuery("SELECT * FROM Cache_Table WHERE key = ?", new String[]{String.valueOf(key)});

        if (todoCursor != null) {
            if (todoCursor.getCount() > 0) {
                todoCursor.moveToFirst();
                String rowKey = todoCursor.getString(todoCursor.getColumnIndex("key"));
                String rowValue = todoCursor.getString(todoCursor.getColumnIndex("value"));
                cachedKey = rowKey;
                cachedValue = rowValue;
                entry.setKey(rowKey);
                entry.setValue(rowValue);
            }
            todoCursor.close();
        }
        // Pairs the openDatabase call above with closeDatabase after the cursor is closed.
        dbHelper.closeDatabase();
        return entry;
    }

}
