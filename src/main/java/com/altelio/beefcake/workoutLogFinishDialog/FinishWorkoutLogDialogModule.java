/*
 * Dagger module for the finish dialog. ItemLoader<Long, FinishDialogInfo> is served by an
 * AsyncTaskItemLoader and ItemProvider<FinishDialogInfo, Long> by FinishDialogInfoProvider; each
 * method returns its argument unchanged. Note that the two interfaces take their type arguments in
 * reverse order.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.ItemProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class FinishWorkoutLogDialogModule {

    @Provides
    public static ItemLoader<Long, FinishDialogInfo> provideFinishDialogInfoItemLoader(
            AsyncTaskItemLoader<Long, FinishDialogInfo> loader) {
        return loader;
    }

    @Provides
    public static ItemProvider<FinishDialogInfo, Long> provideFinishDialogInfoLongItemProvider(
            FinishDialogInfoProvider provider) {
        return provider;
    }
}
