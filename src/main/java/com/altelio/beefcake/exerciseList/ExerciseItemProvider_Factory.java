/*
 * Creates ExerciseItemProvider instances for dependency injection. It holds one provider per
 * constructor argument. On every get call it asks each provider for a value and passes the values
 * to a new ExerciseItemProvider, so nothing is cached here.
 */
package com.altelio.beefcake.exerciseList;

import android.content.Context;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.interfaces.IExerciseBL;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseItemProvider_Factory implements Factory<ExerciseItemProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<IExerciseBL> exerciseBLProvider;

  private ExerciseItemProvider_Factory(
      Provider<Context> contextProvider,
      Provider<DBAdapter> dbAdapterProvider,
      Provider<IExerciseBL> exerciseBLProvider) {
    // These null checks run only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
    assert exerciseBLProvider != null;
    this.exerciseBLProvider = exerciseBLProvider;
  }

  @Override
  public ExerciseItemProvider get() {
    // A fresh provider object is built on each call, with a context, adapter and business object
    // taken anew.
    return new ExerciseItemProvider(
        contextProvider.get(), dbAdapterProvider.get(), exerciseBLProvider.get());
  }

  /**
   * Static entry point; the constructor is private, so this is the only way to build the factory.
   */
  public static Factory<ExerciseItemProvider> create(
      Provider<Context> contextProvider,
      Provider<DBAdapter> dbAdapterProvider,
      Provider<IExerciseBL> exerciseBLProvider) {
    return new ExerciseItemProvider_Factory(contextProvider, dbAdapterProvider, exerciseBLProvider);
  }
}
