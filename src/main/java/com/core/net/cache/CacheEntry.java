/*
 * One cached text value under a text key, mapped through annotations to Cache_Table.
 */
package com.core.net.cache;

import com.core.database.annotation.Column;
import com.core.database.annotation.Table;

@Table(name = "Cache_Table")
public class CacheEntry {

    /**
     * Declared as the table's primary key; SqliteCacheStore looks rows up by this column.
     */
    @Column(type = "TEXT", name = "key", primaryKey = true)
    private String key;

    @Column(type = "TEXT", name = "value")
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
