/*
 * Exposes the exercise providers and loaders under their generic interfaces: each static method
 * returns its argument unchanged, typed as ItemProvider or ItemLoader, so callers depend only on
 * the interface keyed by an exercise id of type Long. Two methods cover exercise details and two
 * cover lists of recent items.
 */
package com.altelio.beefcake.exercise;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.ItemProvider;

import java.util.List;

/**
 * Dagger module binding the providers and loaders for exercise details and recent items.
 */
public class ExerciseDetailsModule {

    public static ItemProvider<ExerciseDetails, Long> provideExerciseDetailsProvider(ExerciseDetailsProvider detailsProvider) {
        return detailsProvider;
    }

    public static ItemLoader<Long, ExerciseDetails> provideExerciseDetailsLoader(AsyncTaskItemLoader<Long, ExerciseDetails> taskLoader) {
        return taskLoader;
    }

    public static ItemProvider<List<RecentItem>, Long> provideRecentItemProvider(RecentItemProvider detailsProvider) {
        return detailsProvider;
    }

    public static ItemLoader<Long, List<RecentItem>> provideRecentItemLoader(AsyncTaskItemLoader<Long, List<RecentItem>> taskLoader) {
        return taskLoader;
    }

}
