/*
 * Supplies the Context held by an AndroidModule as a dagger Factory, throwing a
 * NullPointerException instead of ever returning null.
 */
package com.altelio.beefcake.dagger;

import android.content.Context;

import dagger.internal.Factory;

public final class AndroidModule_ProvideContextFactory implements Factory<Context> {
  @Override
  public final Context get() {
    Context proxyResult = module.getContext();
    if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  private AndroidModule_ProvideContextFactory(AndroidModule module) {
    // The assert is only checked when assertions are enabled; otherwise a null module first fails
    // inside get().
    assert module != null;
    this.module = module;
  }

  private final AndroidModule module;

  public static Factory<Context> create(AndroidModule module) {
    return new AndroidModule_ProvideContextFactory(module);
  }
}
