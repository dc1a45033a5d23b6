/*
 * Abstract support-library Fragment that declares no members of its own.
 */
package com.altelio.beefcake.common;

import android.support.v4.app.Fragment;

public abstract class BeefcakeFragment extends Fragment {
}
