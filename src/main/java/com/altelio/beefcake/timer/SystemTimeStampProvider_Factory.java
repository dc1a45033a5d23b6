/*
 * The single enum constant serves as the factory, but each get still returns a new
 * SystemTimeStampProvider.
 */
package com.altelio.beefcake.timer;

import dagger.internal.Factory;

public enum SystemTimeStampProvider_Factory implements Factory<SystemTimeStampProvider> {
  INSTANCE;

  @Override
  public SystemTimeStampProvider get() {
    return new SystemTimeStampProvider();
  }

  public static Factory<SystemTimeStampProvider> create() {
    return INSTANCE;
  }
}
