/*
 * Declares a single operation that injects dependencies into a given MainFragment.
 */
package com.altelio.beefcake.main;

public abstract interface MainComponent
{
  public abstract void inject(MainFragment fragment);
}
