/*
 * Sets up process-wide services when the app starts. onCreate registers the Instabug reporter with
 * a shake trigger, then uses reflection to clear the framework's permanent-menu-key flag. The
 * Dagger component and the analytics Tracker are built lazily on first request and kept for the
 * life of the application, so every caller of getAppComponent or getTracker gets the same
 * instance.
 */
package com.altelio.beefcake;

import android.app.Application;
import android.view.ViewConfiguration;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.instabug.library.IBGInvocationEvent;
import com.instabug.library.Instabug;
import com.altelio.beefcake.dagger.AndroidModule;
import com.altelio.beefcake.dagger.AppComponent;
import com.altelio.beefcake.dagger.DaggerAppComponent;
import com.altelio.beefcake.database.DatabaseModule;

import java.lang.reflect.Field;

public class BeefcakeApplication extends Application {

	/**
	 * The Dagger component from which objects are injected.
	 */
	private AppComponent appComponent;
	/**
	 * Built once by getTracker and then reused; it is read and written only inside that
	 * synchronized method.
	 */
	private Tracker tracker;

	@Override
	public void onCreate() {
		super.onCreate();
		
		new Instabug.Builder(this, "YOUR_INSTABUG_TOKEN")
			.setInvocationEvent(IBGInvocationEvent.IBGInvocationEventShake)
			.build();
		
		/*
		 * Makes the framework treat the device as having no hardware menu key,
		 * so the menu actions are shown in the action bar.
		 */
		try {
			// If the private field is absent or cannot be written, the catch below swallows the
			// exception and the menu key behaviour stays as the framework set it.
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception ex) {
			// Ignore
		}
	}
	
    public final AppComponent getAppComponent() {
        // Built on the first call and cached, so every activity is injected from one component
        // that carries the database and Android modules.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                .databaseModule(new DatabaseModule())
                .androidModule(new AndroidModule(this))
                .build();
        }
    	return appComponent;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two trackers.
     */
    public final synchronized Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker("YOUR_GA_TRACKING_ID");
            analytics.g();
            tracker.b();
            tracker.d();
            tracker.c();
        }
        return tracker;
    }
}
