/*
 * Base fragment for screens whose toolbar navigation button opens the navigation drawer. onAttach
 * casts the host activity to DrawerOpener and stores it, and setupToolbar sends navigation clicks
 * to that stored opener, so the click handler relies on onAttach having run first.
 */
package com.altelio.beefcake.main;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeFragment;

public abstract class NavDrawerFragment extends BeefcakeFragment {
    private DrawerOpener drawerOpener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parent activity must implement the DrawerOpener interface
        drawerOpener = (DrawerOpener) activity;
    }

    /**
     * Subclasses call this with their own toolbar to show the menu icon and open the drawer on
     * click.
     */
    protected final void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerOpener.openDrawer();
            }
        });
    }
}
