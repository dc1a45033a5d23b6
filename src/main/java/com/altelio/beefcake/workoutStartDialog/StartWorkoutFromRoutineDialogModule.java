/*
 * Binds concrete workout list types to the interfaces the dialog asks for: each static method
 * returns its argument unchanged, typed as ItemProvider or ItemLoader.
 */
package com.altelio.beefcake.workoutStartDialog;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.ItemProvider;
import com.altelio.beefcake.workoutList.WorkoutItemProvider;
import com.altelio.beefcake.workoutList.WorkoutListItem;

import java.util.List;

public class StartWorkoutFromRoutineDialogModule {

    public static ItemProvider<List<WorkoutListItem>, Long> provideWorkoutListItemProvider(WorkoutItemProvider source) {
        return source;
    }

    /**
     * The fragment's loader field is filled from this binding.
     */
    public static ItemLoader<Long, List<WorkoutListItem>> provideWorkoutListItemLoader(AsyncTaskItemLoader<Long, List<WorkoutListItem>> source) {
        return source;
    }
}
