/*
 * Single-instance enum factory whose get builds a new AndroidLog on every call, and create returns
 * that instance.
 */
package com.altelio.beefcake.util;

import dagger.internal.Factory;

public enum AndroidLog_Factory implements Factory<AndroidLog> {
  INSTANCE;

  @Override
  public AndroidLog get() {
    return new AndroidLog();
  }

  public static Factory<AndroidLog> create() {
    return INSTANCE;
  }
}
