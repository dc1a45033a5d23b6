/*
 * Builds CsvHandler instances for Dagger. create stores five providers without calling them, and
 * each get call reads every provider and passes the five values, in constructor order, to a new
 * CsvHandler. The factory holds no handler of its own, so each get returns a new CsvHandler.
 * Whether two handlers share dependencies depends only on the scopes of the providers passed to
 * create.
 */
package com.altelio.beefcake.exportImport;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IColorProvider;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CsvHandler_Factory implements Factory<CsvHandler> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<ICategoryBL> categoryBLProvider;

  private final Provider<IExerciseBL> exerciseBLProvider;

  private final Provider<IWorkoutBL> workoutBLProvider;

  private final Provider<IColorProvider> colorProvider;

  /**
   * Private, so instances come only through create. The asserts reject null providers only when
   * assertions are enabled.
   */
  private CsvHandler_Factory(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ICategoryBL> categoryBLProvider,
      Provider<IExerciseBL> exerciseBLProvider,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<IColorProvider> colorProvider) {
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
    assert categoryBLProvider != null;
    this.categoryBLProvider = categoryBLProvider;
    assert exerciseBLProvider != null;
    this.exerciseBLProvider = exerciseBLProvider;
    assert workoutBLProvider != null;
    this.workoutBLProvider = workoutBLProvider;
    assert colorProvider != null;
    this.colorProvider = colorProvider;
  }

  @Override
  public CsvHandler get() {
    // Providers are read here rather than at construction, so a provider's scope decides whether
    // these dependencies are fresh or shared.
    return new CsvHandler(
        dbAdapterProvider.get(),
        categoryBLProvider.get(),
        exerciseBLProvider.get(),
        workoutBLProvider.get(),
        colorProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get.
   */
  public static Factory<CsvHandler> create(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ICategoryBL> categoryBLProvider,
      Provider<IExerciseBL> exerciseBLProvider,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<IColorProvider> colorProvider) {
    return new CsvHandler_Factory(
        dbAdapterProvider,
        categoryBLProvider,
        exerciseBLProvider,
        workoutBLProvider,
        colorProvider);
  }
}
