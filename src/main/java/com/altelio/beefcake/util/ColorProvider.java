/*
 * Injectable IColorProvider implementation with no members except the constructor Dagger calls.
 */
package com.altelio.beefcake.util;

import com.altelio.beefcake.interfaces.IColorProvider;

import javax.inject.Inject;

public class ColorProvider implements IColorProvider {
    @Inject
    public ColorProvider() {
    }
}
