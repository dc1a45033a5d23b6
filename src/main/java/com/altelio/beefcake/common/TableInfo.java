/*
 * Immutable pair of a table name and a display title, both set once in the constructor and only
 * read afterwards.
 */
package com.altelio.beefcake.common;

public class TableInfo {

    private final String tableName;
    private final String title;

    public TableInfo(String tableName, String title) {
        this.tableName = tableName;
        this.title = title;
    }

    public final String getTableName() {
        return tableName;
    }

    public final String getTitle() {
        return title;
    }
}
