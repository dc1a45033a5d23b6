// Stand-in for the Instabug bug reporter (com.instabug.library.Instabug): accepts the setup and invoke calls; there is no reporter to open.
package com.instabug.library;

import android.app.Application;
import android.util.Log;

public class Instabug {

    /** Opens the reporter; with no reporter service it only logs the call. */
    public static void invoke() {
        Log.d("Instabug", "invoke: no reporter to open");
    }

    public static class Builder {

        public Builder(Application application, String token) {
        }

        public Builder setInvocationEvent(IBGInvocationEvent event) {
            return this;
        }

        public Instabug build() {
            return new Instabug();
        }
    }
}
