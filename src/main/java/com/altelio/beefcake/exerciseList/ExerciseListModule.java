/*
 * Binds the concrete exercise provider and the async loader to the ItemProvider and ItemLoader
 * interfaces; each method returns its argument unchanged.
 */
package com.altelio.beefcake.exerciseList;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.ItemProvider;

import java.util.List;

public class ExerciseListModule {
    public static ItemProvider<List<ExerciseItem>, Long> provideExerciseItemProvider(ExerciseItemProvider provider) {
        return provider;
    }

    /**
     * Code that asks for an ItemLoader of these types gets the AsyncTaskItemLoader instance
     * supplied for them.
     */
    public static ItemLoader<Long, List<ExerciseItem>> provideExerciseItemLoader(AsyncTaskItemLoader<Long, List<ExerciseItem>> loader) {
        return loader;
    }
}
