/*
 * Process-wide singleton that counts how many holders are using the one SQLiteDatabase obtained
 * from a single helper. initializeInstance must run before getInstance, which throws otherwise.
 * Later calls to initializeInstance keep the first helper. The first open gets the writable
 * database, each close lowers the count, and the close that brings it to zero closes the database.
 * withDatabase wraps an action in this open and close.
 */
package com.core.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {

    private final String tag= "DatabaseManager";
    private AtomicInteger openCounter = new AtomicInteger();
    private static DatabaseManager instance;
    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    private DatabaseManager(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public static synchronized DatabaseManager getInstance() {
        if(instance==null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }

        return instance;
    }

    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new DatabaseManager(helper);
        }
    }

    private synchronized SQLiteDatabase acquireDatabase() {
        // Only the step from 0 to 1 opens the database. For example, three opens followed by two
        // closes leave the counter at 1 and the database open.
        if(openCounter.incrementAndGet()==1) {
            // Opening new database
            database = helper.getWritableDatabase();
        }

        Log.d(tag,"Database open counter: " + openCounter.get());

        return database;
    }

    private synchronized void releaseDatabase() {
        if(openCounter.decrementAndGet()==0) {
            // Closing database
            database.close();
        }

        Log.d(tag,"Database open counter: " +openCounter.get());
    }


    /**
     * releaseDatabase runs only after run returns normally; if the action throws, the exception
     * propagates before the release.
     */
    public void withDatabase(DatabaseAction action) {
        action.run(this.acquireDatabase());
        this.releaseDatabase();
    }

    /**
     * Public counterpart of acquireDatabase. Each call must be matched by one closeDatabase, or
     * the counter never reaches zero and the database stays open.
     */
    public synchronized SQLiteDatabase openDatabase() {
        if(openCounter.incrementAndGet()==1) {
            // Opening new database
            database = helper.getWritableDatabase();
        }

        Log.d(tag,"Database open counter: " +openCounter.get());

        return database;
    }

    public synchronized void closeDatabase() {
        if(openCounter.decrementAndGet()==0) {
            // Closing database
            database.close();
        }

        Log.d(tag,"Database open counter: " +openCounter.get());
    }
}
