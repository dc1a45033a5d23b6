/*
 * Maps four interface types to concrete implementations: each static method returns its argument
 * unchanged, typed as the interface. WorkoutLogDetailsProvider and ExerciseItemProvider thus serve
 * as ItemProviders, and the AsyncTaskItemLoader instances serve as ItemLoaders keyed by a Long id.
 */
package com.altelio.beefcake.workoutLog;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.ItemProvider;

import java.util.List;

public class WorkoutLogDetailsModule
{
  public static ItemProvider<WorkoutLogDetails, Long> provideWorkoutLogDetailsProvider(WorkoutLogDetailsProvider detailsProviderSource)
  {
    return detailsProviderSource;
  }

  public static ItemLoader<Long, WorkoutLogDetails> provideWorkoutLogDetailsLoader(AsyncTaskItemLoader<Long, WorkoutLogDetails> asyncLoaderProvider)
  {
    return asyncLoaderProvider;
  }

  public static ItemProvider<List<ExerciseItem>, Long> provideExerciseItemProvider(ExerciseItemProvider itemProviderSource)
  {
    return itemProviderSource;
  }

  public static ItemLoader<Long, List<ExerciseItem>> provideExerciseItemLoader(AsyncTaskItemLoader<Long, List<ExerciseItem>> asyncLoaderProvider)
  {
    return asyncLoaderProvider;
  }
}
