/*
 * Lets MainActivity.showFragment build a fragment only when none exists under its tag.
 */
package com.altelio.beefcake.main;

import android.support.v4.app.Fragment;

public interface FragmentFactory {
    Fragment createFragment();
}
