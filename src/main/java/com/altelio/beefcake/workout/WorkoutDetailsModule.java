/*
 * Maps the workout-details interfaces to concrete types for injection: ItemProvider to
 * WorkoutDetailsProvider and ItemLoader to AsyncTaskItemLoader. Each method returns the injected
 * instance unchanged.
 */
package com.altelio.beefcake.workout;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.ItemProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class WorkoutDetailsModule {

    @Provides
    public static ItemProvider<WorkoutDetails, Long> provideWorkoutDetailsProvider(WorkoutDetailsProvider provider) {

        return provider;
    }

    @Provides
    public static ItemLoader<Long, WorkoutDetails> provideWorkoutDetailsLoader(AsyncTaskItemLoader<Long,WorkoutDetails> loader) {

        return loader;
    }
}
