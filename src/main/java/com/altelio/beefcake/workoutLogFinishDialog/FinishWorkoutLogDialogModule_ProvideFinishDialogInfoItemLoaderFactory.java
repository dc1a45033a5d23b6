/*
 * Supplies the ItemLoader that the fragment's injector requests. Each get call takes an
 * AsyncTaskItemLoader from loaderProvider and passes it through the module's static
 * provideFinishDialogInfoItemLoader. A null result throws NullPointerException because that method
 * is not marked @Nullable. Instances come only from create, since the constructor is private.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishWorkoutLogDialogModule_ProvideFinishDialogInfoItemLoaderFactory implements Factory<ItemLoader<Long, FinishDialogInfo>> {
  private final FinishWorkoutLogDialogModule module;
  private final Provider<AsyncTaskItemLoader<Long, FinishDialogInfo>> loaderProvider;

  private FinishWorkoutLogDialogModule_ProvideFinishDialogInfoItemLoaderFactory(
      FinishWorkoutLogDialogModule module,
      Provider<AsyncTaskItemLoader<Long, FinishDialogInfo>> loaderProvider) {  
    // These asserts run only when assertions are enabled; with them off, a null provider is kept
    // and breaks on the first get.
    assert module != null;
    this.module = module;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public ItemLoader<Long, FinishDialogInfo> get() {  
    // No caching happens here, so whether two calls share a loader depends on how loaderProvider
    // is scoped.
    ItemLoader<Long, FinishDialogInfo> provided = FinishWorkoutLogDialogModule.provideFinishDialogInfoItemLoader(loaderProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemLoader<Long, FinishDialogInfo>> create(FinishWorkoutLogDialogModule module,
      Provider<AsyncTaskItemLoader<Long, FinishDialogInfo>> loaderProvider) {  
      return new FinishWorkoutLogDialogModule_ProvideFinishDialogInfoItemLoaderFactory(module, loaderProvider);
  }
}
