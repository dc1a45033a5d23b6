package com.altelio.beefcake.main;

/**
 * Implemented by MainActivity, whose openDrawer opens the navigation drawer.
 */
public interface DrawerOpener {
    void openDrawer();
}
