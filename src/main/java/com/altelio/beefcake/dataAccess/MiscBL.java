/*
 * Thin pass-through from IMiscBL to IMiscStorage. Table metadata, table rows and the misc-data
 * reset are each forwarded in a single call, with no checks and no conversion of results.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.common.TableInfo;
import com.altelio.beefcake.interfaces.IMiscBL;
import com.altelio.beefcake.interfaces.IMiscStorage;

import java.util.List;

public class MiscBL implements IMiscBL {

    private final IMiscStorage miscStorage;

    public MiscBL(IMiscStorage miscStorage) {
        this.miscStorage = miscStorage;
    }

    @Override
    public final List<TableInfo[]> getTableInfo() {
        return miscStorage.getTableInfo();
    }

    @Override
    public final List<String[]> getTableRows() {
        return miscStorage.getTableRows();
    }

    @Override
    public final void resetMiscData() {
        miscStorage.resetMiscData();
    }

}
