// Stand-in for com.google.android.gms.wearable.MessageEvent (Google Play services wearable, not served).
package com.google.android.gms.wearable;

/**
 * A message arriving over the link.
 */
public interface MessageEvent {
    String getPath();

    byte[] getData();

    String getSourceNodeId();
}
