/*
 * Single-instance enum factory whose get builds a new ColorProvider each call; create hands back
 * that instance.
 */
package com.altelio.beefcake.util;

import dagger.internal.Factory;

public enum ColorProvider_Factory implements Factory<ColorProvider> {
  INSTANCE;

  @Override
  public ColorProvider get() {
    return new ColorProvider();
  }

  public static Factory<ColorProvider> create() {
    return INSTANCE;
  }
}
