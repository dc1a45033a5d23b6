/*
 * Declares a single entry point that injects BeefcakeWearService's dependencies.
 */
package com.altelio.beefcake.dagger;

import com.altelio.beefcake.wear.BeefcakeWearService;

public interface ServiceComponent {
    void inject(BeefcakeWearService beefcakeWearService);
}
