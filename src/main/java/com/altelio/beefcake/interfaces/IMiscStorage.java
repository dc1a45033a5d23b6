/*
 * Supplies table metadata as TableInfo arrays, table rows as string arrays, and a reset of misc
 * data.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.common.TableInfo;

import java.util.List;

public interface IMiscStorage {
    public List<String[]> getTableRows();

    public List<TableInfo[]> getTableInfo();

    public void resetMiscData();
}
