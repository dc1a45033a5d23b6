/*
 * Dagger factory that hands out the app's default SharedPreferences through AndroidModule, calling
 * the module on every get() and throwing NullPointerException if it returns null.
 */
package com.altelio.beefcake.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AndroidModule_ProvideSharedPreferencesFactory implements Factory {
  @Override
  public final Object get() {
    SharedPreferences proxyResult = module.getSharedPreferences();
    if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  private AndroidModule_ProvideSharedPreferencesFactory(AndroidModule module) {  
    assert module != null;
    this.module = module;
  }

  private final AndroidModule module;

  // Returns the raw-typed class as Factory<SharedPreferences> through an unchecked conversion,
  // which the class-level SuppressWarnings silences.
  public static Factory<SharedPreferences> create(AndroidModule module) {  
    return new AndroidModule_ProvideSharedPreferencesFactory(module); 
  }
}
