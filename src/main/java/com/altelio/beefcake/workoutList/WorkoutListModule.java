/*
 * Binds the list's interfaces to concrete types. Each method returns its argument unchanged, so
 * WorkoutItemProvider serves as the ItemProvider and AsyncTaskItemLoader as the ItemLoader.
 */
package com.altelio.beefcake.workoutList;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.ItemProvider;

import java.util.List;

public class WorkoutListModule {
    public static ItemProvider<List<WorkoutListItem>, Long> provideWorkoutItemProvider(WorkoutItemProvider provider) {
        return provider;
    }

    public static ItemLoader<Long, List<WorkoutListItem>> provideWorkoutItemLoader(AsyncTaskItemLoader<Long, List<WorkoutListItem>> loader) {
        return loader;
    }
}
