/*
 * Runs delete and batch insert requests against an open SQLite database. insert builds one
 * parameterised INSERT OR REPLACE statement sized from the first row, then binds and executes
 * every row inside a single transaction. delete passes the request straight to
 * SQLiteDatabase.delete.
 */
package com.core.db.query;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;

public class DbOperations {

	public static int delete(SQLiteDatabase db, DbRequests.DeleteRequest req)
	{
	    // Returns the number of rows removed; whereArgs fill the ? markers in whereClause.
	    int nAffected = db.delete(req.table, req.whereClause, req.whereArgs);
	    return nAffected;
	}

	public static int insert(SQLiteDatabase db, DbRequests.InsertRequest req)
	{		
	    long startDt = System.currentTimeMillis();

	    int nAffected = 0;
	    // Example: table Cache_Table, columns {key, value} and a two-value first row give INSERT
	    // OR REPLACE INTO Cache_Table (key, value) VALUES (?, ?);
	    String query = "INSERT OR REPLACE INTO " + req.table;
	    if (req.columns != null && req.columns.length > 0)
	    {
	        query += " (";
	        for (int i = 0; i < req.columns.length; ++i)
	        {
	            String colName = req.columns[i];
	            if (i > 0)
	                query += ", ";
	            query += colName;
	        }
	        query += ")";
	    }

	    query += " VALUES (";
	    // With null or empty rows, or an empty first row, no statement runs and 0 is returned.
	    if (req.rows != null && req.rows.size() > 0 && req.rows.get(0).size() > 0)
	    {
	        ArrayList<String> row = req.rows.get(0);
	        for (int i = 0; i < row.size(); ++i)
	        {
	            if (i > 0)
	                query += ", ";
	            query += "?";
	        }
	        query += ");";

	        Log.d("insertMultiRow", query);
	        SQLiteStatement stmt = db.compileStatement(query);

	        // If any row throws, endTransaction runs without setTransactionSuccessful, so the
	        // whole batch rolls back and the exception propagates to the caller.
	        db.beginTransaction();
	        try {
	        for (int i = 0; i < req.rows.size(); ++i)
	        {
	            stmt.clearBindings();
	            row = req.rows.get(i);
	            for (int j = 0; j < row.size(); ++j)
	            {
	                stmt.bindString(j + 1, row.get(j));
	            }

	            stmt.execute();
	            nAffected++;
	        }
	        db.setTransactionSuccessful();
	        } finally {
	            db.endTransaction();
	        }

	        Log.d("insertMultiRow", "DB SQLite insert time : " +  (System.currentTimeMillis() - startDt));
	    }
	    return nAffected;
	}
}
