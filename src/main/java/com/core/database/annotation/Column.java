/*
 * Field annotation kept at runtime, read by BaseDatabaseHelper.createTable to emit one column: its
 * name and SQL type, with optional PRIMARY KEY and AUTOINCREMENT.
 */
package com.core.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Column {

    public String name();
    public String type() default "TEXT";
    public boolean primaryKey() default false;
    public boolean autoIncrement() default  false;
}
