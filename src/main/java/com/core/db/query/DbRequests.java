/*
 * Plain holders for the table, columns and string rows of an insert, and for the table and where
 * clause of a delete.
 */
package com.core.db.query;

import java.util.ArrayList;

public class DbRequests {
	

	public static class InsertRequest
	{
		public String table;
		public String[] columns;
		public ArrayList<ArrayList<String>> rows;
	}

	public static class DeleteRequest
	{
		public String table;
		public String whereClause;
		public String[] whereArgs;
	}
}
