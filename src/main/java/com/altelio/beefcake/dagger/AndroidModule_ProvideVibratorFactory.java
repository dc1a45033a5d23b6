/*
 * Dagger factory that returns the device Vibrator obtained through AndroidModule, refusing a null
 * result with NullPointerException on each get() call.
 */
package com.altelio.beefcake.dagger;

import android.os.Vibrator;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AndroidModule_ProvideVibratorFactory implements Factory {
  @Override
  public final Object get() {
    Vibrator proxyResult = module.getVibrator();
    if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  private AndroidModule_ProvideVibratorFactory(AndroidModule module) {  
    // This null check runs only when JVM assertions are enabled; otherwise a null module surfaces
    // at the first get().
    assert module != null;
    this.module = module;
  }

  private final AndroidModule module;

  public static Factory<Vibrator> create(AndroidModule module) {  
    return new AndroidModule_ProvideVibratorFactory(module); 
  }
}
