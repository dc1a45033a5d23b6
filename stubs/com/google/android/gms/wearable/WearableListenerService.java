// Stand-in for com.google.android.gms.wearable.WearableListenerService (Google Play services wearable, not served).
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service the link starts to hand over messages from the peer (see MessageApi).
 */
public abstract class WearableListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
