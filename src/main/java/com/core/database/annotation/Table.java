/*
 * Class annotation kept at runtime that gives an explicit table name, which TableNames prefers
 * over the class's simple name.
 */
package com.core.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface Table {
    String name();
}
