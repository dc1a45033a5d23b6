/*
 * Base activity that applies the chosen app language and two display preferences each time it
 * resumes, and undoes the display changes when it pauses. It listens to the default shared
 * preferences from creation until destruction. A change of the language key re-applies the locale,
 * rewrites the stored input type and unit names in the new language through ExampleDataHandler,
 * and recreates the activity. The business-logic fields are filled from outside the class and
 * passed to that handler.
 */
package com.altelio.beefcake.common;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseInputTypeBL;
import com.altelio.beefcake.interfaces.IUnitDistanceBL;
import com.altelio.beefcake.interfaces.IUnitWeightBL;
import com.altelio.beefcake.util.Utils;

import java.util.Locale;

public abstract class BeefcakeActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Package-private so BeefcakeActivity_MembersInjector in this package can assign them.
     */
    IExerciseInputTypeBL exerciseInputTypeBL;
    IUnitDistanceBL unitDistanceBL;
    IUnitWeightBL unitWeightBL;
    ICategoryBL categoryBL;
    IExerciseBL exerciseBL;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Created on first use and then kept, so reenableKeyguard acts on the same lock that
     * disableKeyguard used.
     */
    private KeyguardManager.KeyguardLock keyguardLock;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Set up SharedPreferences
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPrefs.registerOnSharedPreferenceChangeListener(this);

        // Initialize FirebaseAnalytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        applyLocale();

        // Get the SharedPreferences
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Get screen & keyguard preferences
        final boolean keyguardDisabled = sharedPrefs.getBoolean("disable_keyguard", false);
        final boolean keepScreenOn = sharedPrefs.getBoolean("keep_screen_on", false);

        // Disable Android keyguard if set
        setKeyguardDisabled(keyguardDisabled);

        // Keep screen on if set
        setKeepScreenOn(keepScreenOn);
    }

    @Override
    protected void onPause(){
        super.onPause();

        // Enable keyguard
        setKeyguardDisabled(false);

        // Allow screen to sleep
        setKeepScreenOn(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the destroyed activity receives no further
        // preference callbacks.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the language key is handled here; the screen and keyguard keys take effect at the
        // next onResume.
        if("app_language".equals(key)) {

            applyLocale();

            // Reseed to ensure appropriate language translations
            ExampleDataHandler exampleDataHandler = new ExampleDataHandler(this, exerciseInputTypeBL, unitDistanceBL, unitWeightBL, categoryBL, exerciseBL);
            // The locale comes first so the handler's getString calls return the new language's
            // labels; recreate comes last so the rebuilt views load them too.
            exampleDataHandler.seedExerciseInputTypes();
            exampleDataHandler.seedUnitDistances();
            exampleDataHandler.seedUnitWeights();

            this.recreate();
        }
    }

    private void applyLocale() {

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Example: with app_language absent the result is "device_language", so
        // app_language_device is read instead, and if that is also absent "en" is used.
        String languageCode = sharedPrefs.getString("app_language", "device_language");

        if (languageCode.equals("device_language")) {
            languageCode = sharedPrefs.getString("app_language_device", "en");
            Log.d(Utils.logTag, "Device language (BeefcakeActivity): " + languageCode);
        }

        // Set locale
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        // Apply configuration
        DisplayMetrics metrics = getBaseContext().getResources().getDisplayMetrics();
        // All three Resources objects are updated, so strings read through the base, application
        // or activity context all use the new locale.
        getBaseContext().getResources().updateConfiguration(config, metrics);
        getApplicationContext().getResources().updateConfiguration(config, metrics);
        getResources().updateConfiguration(config, metrics);
    }

    private void setKeyguardDisabled(final boolean disable) {
        // Get key guard manager
        if (keyguardLock == null) {
            KeyguardManager keyguardManager =
                    (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock("keyguard");
        }

        // Failures are logged and swallowed, so a device that refuses the keyguard change still
        // resumes or pauses normally.
        if(disable){
            try {
                keyguardLock.disableKeyguard();
            }
            catch (Exception ex) {
                Log.e(Utils.logTag, "Could not disable keyguard", ex);
            }
        }
        else {
            try {
                keyguardLock.reenableKeyguard();
            }
            catch (Exception ex) {
                Log.e(Utils.logTag, "Could not enable keyguard", ex);
            }
        }
    }

    private void setKeepScreenOn(final boolean set) {
        // As with the keyguard, any failure is logged and the lifecycle carries on.
        if(set) {
            try {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            catch (Exception ex) {
                Log.e(Utils.logTag, "Could not add flag FLAG_KEEP_SCREEN_ON");
            }

        }
        else {
            try {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            catch (Exception ex) {
                Log.e(Utils.logTag, "Could not remove flag FLAG_KEEP_SCREEN_ON");
            }
        }
    }
}
