// Stand-in for com.google.android.gms.internal.zzark (Google Play services internals, not served).
package com.google.android.gms.internal;

import com.google.android.gms.wearable.DataMap;

/**
 * Writes a wrapped DataMap out as the bytes DataMap.fromByteArray reads.
 */
public final class zzark {
    private zzark() {
    }

    public static byte[] a(DataMap dataMap) {
        return dataMap.toByteArray();
    }
}
