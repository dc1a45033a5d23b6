/*
 * Exposes table metadata, table rows and a reset of misc data, with the same three methods as
 * IMiscStorage.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.common.TableInfo;

import java.util.List;

public interface IMiscBL {
    public List<TableInfo[]> getTableInfo();

    public List<String[]> getTableRows();

    public void resetMiscData();
}
