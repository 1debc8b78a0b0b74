/*
 * Builds SQLite tables by reflection from fields marked with Column, and records each table name
 * in a static list shared by all helper instances. onCreate hands off to the subclass's
 * createTables, which calls createTable once per entity class. onUpgrade registers the tables,
 * drops every recorded name and then creates them again. DB_NAME and DB_VERSION are static and are
 * read when the constructor runs, so any change to them must happen before a helper is built.
 */
package com.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.core.database.annotation.Column;
import com.core.database.annotation.TableNames;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

    final String tag = getClass().getName();

    protected Context context;

    public static String DB_NAME = "";

    public static int DB_VERSION = 1;

    public static List<String> createdTables = new ArrayList<String>();

    public BaseDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    // Critical: implement adding all your tables in subclass
    public abstract void createTables(SQLiteDatabase db);

    /*
     * Create Table
     * Builds the columns from the fields annotated with Column.
     */
    public void createTable(SQLiteDatabase db, Class cls) {

        if (TableNames.getTableName(cls) == null) {
            return;
        }
        // The contains check keeps the list free of duplicates when createTable runs more than
        // once, for example during onUpgrade followed by onCreate.
        if (!createdTables.contains(TableNames.getTableName(cls))) {
            createdTables.add(TableNames.getTableName(cls));
        }

        StringBuffer sql = new StringBuffer("CREATE TABLE IF NOT EXISTS ");
        sql.append(TableNames.getTableName(cls));
        sql.append(" (");
        StringBuffer cols = new StringBuffer("");
        // getDeclaredFields returns only fields declared on cls itself, so annotated fields
        // inherited from a superclass get no column. Column order follows the order that
        // reflection returns.
        for (Field field : cls.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column == null) {
                continue;
            }

            if (cols.length() > 0) {
                cols.append(", ");
            }
            cols.append(column.name());
            cols.append(" ");
            cols.append(column.type());
            if (column.primaryKey() == true) {
                cols.append(" PRIMARY KEY");
                // AUTOINCREMENT is appended only inside the primaryKey branch, so autoIncrement on
                // a non-key column has no effect.
                if (column.autoIncrement() == true) {
                    cols.append(" AUTOINCREMENT");
                }
            }

        }
        // For a field id (INTEGER, primaryKey, autoIncrement) and a field url (default type) this
        // gives "CREATE TABLE IF NOT EXISTS Name (id INTEGER PRIMARY KEY AUTOINCREMENT, url
        // TEXT);".
        sql.append(cols.toString() + ");");

        // SQL errors are logged and swallowed, so the caller gets no exception when a table fails
        // to be created.
        try {
            db.execSQL(sql.toString());
            Log.d("DatabaseHelper", "Finish Create Table :" + sql.toString());
        } catch (android.database.SQLException e) {
            Log.e("DatabaseHelper", "Error : " + e.getMessage());
        }
    }

    /**
     * Drops every name in the static createdTables list and logs each failure separately while the
     * loop continues. The list is not cleared afterwards.
     */
    public boolean dropTables(SQLiteDatabase db) {
        synchronized (this) {
            try {
                for (int i = 0; i < createdTables.size(); ++i) {

                    try {
                        StringBuffer sql = new StringBuffer("DROP TABLE IF EXISTS ");
                        sql.append(createdTables.get(i));
                        db.execSQL(sql.toString());
                        Log.d("DatabaseHelper", "Finish deleteDatabase Table :" + sql.toString());
                    } catch (android.database.SQLException e) {
                        Log.e("DatabaseHelper", "Error : " + e.getMessage());
                    }

                }
                return true;

            } catch (Exception e) {
                return false;
            }
        }
    }

    /* (Base class zone: SQLiteOpenHelper methods overriding) */

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        Log.d("DatabaseHelper", "onUpgrade old :" + oldVersion + " new : " + newVersion);

        // createTables runs first so that createdTables holds the names even in a fresh process
        // where onCreate never ran; dropTables then drops them and onCreate rebuilds them. A
        // version that stays the same or goes down changes nothing.
        if (newVersion > oldVersion) {
            createTables(db);
            dropTables(db);
            onCreate(db);
        }
    }

}
