package com.altelio.beefcake.dagger;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;

/**
 * Module with access to Android service components.
 */
public class AndroidModule {

    /**
     * Every provider in this module looks its service up through this one context.
     */
    private final Context context;

    /**
     * Creates the module for the given {@link Context}.
     *
     * @param context context the services are looked up from.
     */
    public AndroidModule(final Context context) {
        this.context = context;
    }

    /**
     * Provides the given context.
     *
     * @return context of the module.
     */
    public final Context getContext() {
        return this.context;
    }

    /**
     * Provides the app's {@linkplain android.content.SharedPreferences} using the
     * {@linkplain PreferenceManager}.
     *
     * @return default shared preferences instance of the app, as provided by the pref manager.
     */
    public final SharedPreferences getSharedPreferences() {
        // The same default preferences file is used by whoever asks, so keys written through one
        // injected instance are visible to all.
        return PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    /**
     * Provides access to the vibration service.
     *
     * @return phone vibration service.
     */
    public final Vibrator getVibrator() {
        // getSystemService can return null where the device has no such service. The factory then
        // throws instead of passing the null on.
        return (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Provides access to the audio manager service.
     *
     * @return audio manager of the device.
     */
    public final AudioManager getAudioManager() {
        return (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }
}
