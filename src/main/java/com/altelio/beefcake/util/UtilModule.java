/*
 * Dagger module that binds ILog, IColorProvider and ThreadScheduler to AndroidLog, ColorProvider
 * and MainThreadScheduler, each built through its own @Inject constructor.
 */
package com.altelio.beefcake.util;

import com.altelio.beefcake.interfaces.IColorProvider;
import com.altelio.beefcake.interfaces.ILog;

import dagger.Module;
import dagger.Provides;

@Module
public class UtilModule {

    @Provides
    public static ILog provideLog(AndroidLog log) {
        return log;
    }

    @Provides
    public static IColorProvider provideColorProvider(ColorProvider colorProvider) {
        return colorProvider;
    }

    @Provides
    public static ThreadScheduler provideThreadScheduler(MainThreadScheduler mainThreadScheduler) {
        return mainThreadScheduler;
    }
}
