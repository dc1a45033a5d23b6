package com.altelio.beefcake.main;

/**
 * Implemented by MainActivity, whose applyLocale opens the navigation drawer.
 */
public interface DrawerOpener {
    void applyLocale();
}
