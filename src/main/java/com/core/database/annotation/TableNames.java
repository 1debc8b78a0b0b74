/*
 * Uses the Table annotation's name when it is present and non-empty, and otherwise the class's
 * simple name, so an unannotated CacheEntry maps to table CacheEntry.
 */
package com.core.database.annotation;

public class TableNames {
    public static String getTableName(Class<?> cls) {
        Table clsTable = cls.getAnnotation(Table.class);
        String classSimpleName = cls.getSimpleName();
        return (clsTable != null && !clsTable.name().equals("") ? clsTable.name() : classSimpleName);
    }
}
