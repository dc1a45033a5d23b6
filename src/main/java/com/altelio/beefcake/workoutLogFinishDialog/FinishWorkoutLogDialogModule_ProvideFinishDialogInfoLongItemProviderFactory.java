/*
 * Supplies ItemProvider<FinishDialogInfo, Long>. get fetches a FinishDialogInfoProvider from
 * providerProvider and returns it through the module's static
 * provideFinishDialogInfoLongItemProvider. It throws NullPointerException if that yields null,
 * because the method is not @Nullable. Instances come only from create, since the constructor is
 * private.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

import com.altelio.beefcake.util.ItemProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishWorkoutLogDialogModule_ProvideFinishDialogInfoLongItemProviderFactory implements Factory<ItemProvider<FinishDialogInfo, Long>> {
  private final FinishWorkoutLogDialogModule module;
  private final Provider<FinishDialogInfoProvider> providerProvider;

  private FinishWorkoutLogDialogModule_ProvideFinishDialogInfoLongItemProviderFactory(
      FinishWorkoutLogDialogModule module,
      Provider<FinishDialogInfoProvider> providerProvider) {  
    // With assertions disabled, a null argument passes silently and fails at the first get.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public ItemProvider<FinishDialogInfo, Long> get() {  
    // Each get asks providerProvider again, so instance sharing depends on that provider's
    // scoping.
    ItemProvider<FinishDialogInfo, Long> provided = FinishWorkoutLogDialogModule.provideFinishDialogInfoLongItemProvider(providerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemProvider<FinishDialogInfo, Long>> create(FinishWorkoutLogDialogModule module,
      Provider<FinishDialogInfoProvider> providerProvider) {  
      return new FinishWorkoutLogDialogModule_ProvideFinishDialogInfoLongItemProviderFactory(module, providerProvider);
  }
}
