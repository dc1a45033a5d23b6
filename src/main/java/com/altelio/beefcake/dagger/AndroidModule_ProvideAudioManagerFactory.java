/*
 * Dagger factory that hands out the AudioManager found through AndroidModule: each get() call asks
 * the module again and throws NullPointerException when the lookup yields null.
 */
package com.altelio.beefcake.dagger;

import android.media.AudioManager;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AndroidModule_ProvideAudioManagerFactory implements Factory {
  @Override
  public final Object get() {
    // Nothing is cached here, so every call repeats the system service lookup.
    AudioManager proxyResult = module.getAudioManager();
    if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  private AndroidModule_ProvideAudioManagerFactory(AndroidModule module) {  
    assert module != null;
    this.module = module;
  }

  private final AndroidModule module;

  public static Factory<AudioManager> create(AndroidModule module) {  
    return new AndroidModule_ProvideAudioManagerFactory(module); 
  }
}
