/*
 * Dagger subcomponent that uses WorkoutDetailsModule's bindings to fill WorkoutDetailsActivity's
 * injected fields.
 */
package com.altelio.beefcake.workout;

import dagger.Subcomponent;

@Subcomponent(modules = WorkoutDetailsModule.class)
public interface WorkoutDetailsComponent {

    void inject(WorkoutDetailsActivity activity);
}
