/*
 * Declares the single entry point that injects a WorkoutLogDetailsActivity's fields.
 */
package com.altelio.beefcake.workoutLog;

public interface WorkoutLogDetailsComponent
{
  void inject(WorkoutLogDetailsActivity activity);
}
