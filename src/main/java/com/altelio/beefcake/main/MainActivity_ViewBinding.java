/*
 * Assigns MainActivity's drawer views from the source when constructed and clears them on unbind.
 * It keeps the target only until unbind, after which a second unbind throws.
 */
package com.altelio.beefcake.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

/**
 * A {@linkplain butterknife.Unbinder unbinder} for {@link MainActivity}.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    public MainActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // The quoted field name is used in the error raised when the view is missing or of another
        // type.
        target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.leftDrawer = finder.findRequiredViewAsType(source, R.id.left_drawer, "field 'leftDrawer'", NavigationView.class);
    }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.drawerLayout = null;
    target.leftDrawer = null;
    this.target = null;
  }
}
