/*
 * Receives phone messages on the watch and handles only the "/templatedata" path. For that path it
 * writes the payload to internal storage and parses it into WearUtils' in-memory template. It then
 * tells the app-wide mediator so listeners can reread the data. Any other path is only logged.
 */
package com.altelio.beefcake.wear;

import android.util.Log;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import java.io.IOException;

public class WearService extends WearableListenerService {

    @Override
    public void onMessageReceived(MessageEvent message) {
        super.onMessageReceived(message);
        // Matching is exact and case-sensitive.
        if (message.getPath().equals("/templatedata")) {
            // Check message length.
            Log.d("BWear", "before write, fileLength: " + String.valueOf(message.getData().length));

            // Save routine/workout data locally.
            try {
                // A failed write is only logged, so the data still loads into memory for this
                // session.
                WearUtils.saveTemplateData(this, message.getData());
            } catch (IOException e) {
                Log.e("BWear", "Watch: Error writing WearWorkoutExtList to internal storage.");
            }

            // Load data into memory.
            WearUtils.loadTemplateData(message.getData());

            // Notify listeners that the template data was stored.
            ((WearApplication) getApplication()).getTemplateMediator().notifyTemplateStored();
        } else {
            // Unknown paths are logged and then dropped.
            Log.e("BWear", "Watch: received unknown data.");
        }
    }
}
