/*
 * Lets ButterKnife bind a MainActivity: bind casts the target and passes it with finder and source
 * to a new MainActivity_ViewBinding, which it returns as the Unbinder.
 */
package com.altelio.beefcake.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * A {@linkplain butterknife.internal.ViewBinder view binder} for {@link MainActivity}.
 */
public final class MainActivity_ViewBinder implements ViewBinder {

    @Override public final Unbinder bind(Finder finder, Object target, Object source) {
        MainActivity activity = (MainActivity) target;
        return new MainActivity_ViewBinding<>(activity, finder, source);
    }
}
