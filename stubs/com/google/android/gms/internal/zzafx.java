// Stand-in for com.google.android.gms.internal.zzafx (Google Play services internals, not served).
package com.google.android.gms.internal;

import com.google.android.gms.wearable.DataMap;

/**
 * Wraps a DataMap for writing out with zzark.a(..).
 */
public final class zzafx {
    public final DataMap a;

    private zzafx(DataMap dataMap) {
        this.a = dataMap;
    }

    public static zzafx a(DataMap dataMap) {
        return new zzafx(dataMap);
    }
}
