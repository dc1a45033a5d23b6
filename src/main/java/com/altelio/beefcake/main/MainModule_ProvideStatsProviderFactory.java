/*
 * Dagger factory for the Stats item provider. Each get() asks the injected StatsProvider provider
 * for an instance, passes it to the static MainModule.provideStats method, and returns the result
 * only if it is non-null. Instances come only from the static create method, since the constructor
 * is private.
 */
package com.altelio.beefcake.main;

import com.altelio.beefcake.util.ItemNoArgumentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModule_ProvideStatsProviderFactory implements Factory<ItemNoArgumentProvider<Stats>> {
  private final MainModule module;

  private final Provider<StatsProvider> statsProvider;

  /**
   * The asserts reject null arguments only when Java assertions are enabled; otherwise a null
   * provider would fail later, inside get().
   */
  private MainModule_ProvideStatsProviderFactory(MainModule module, Provider<StatsProvider> statsProvider) {  
    assert module != null;
    this.module = module;
    assert statsProvider != null;
    this.statsProvider = statsProvider;
  }

  @Override
  public ItemNoArgumentProvider<Stats> get() {    
    ItemNoArgumentProvider<Stats> result = MainModule.provideStats(statsProvider.get());
    // A null from provideStats becomes a NullPointerException here, so callers of get() never
    // receive null.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ItemNoArgumentProvider<Stats>> create(MainModule module, Provider<StatsProvider> statsProvider) {  
    return new MainModule_ProvideStatsProviderFactory(module, statsProvider);
  }
}
