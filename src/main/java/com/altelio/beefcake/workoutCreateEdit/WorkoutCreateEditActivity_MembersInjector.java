/*
 * Fills the injected fields of WorkoutCreateEditActivity. injectMembers first runs the injector
 * for the BeefcakeActivity fields, then sets workoutBl and workoutLogBl from their providers,
 * calling each provider once per injection. Instances come only from create, since the constructor
 * is private.
 */
package com.altelio.beefcake.workoutCreateEdit;

import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutCreateEditActivity_MembersInjector implements MembersInjector<WorkoutCreateEditActivity> {
  private final MembersInjector<BeefcakeActivity> superInjector;
  private final Provider<IWorkoutBL> workoutBlProvider;
  private final Provider<IWorkoutLogBL> workoutLogBlProvider;

  private WorkoutCreateEditActivity_MembersInjector(MembersInjector<BeefcakeActivity> superInjector, Provider<IWorkoutBL> workoutBlProvider, Provider<IWorkoutLogBL> workoutLogBlProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider shows
    // up later, in injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;  
    assert workoutBlProvider != null;
    this.workoutBlProvider = workoutBlProvider;  
    assert workoutLogBlProvider != null;
    this.workoutLogBlProvider = workoutLogBlProvider;
  }

  @Override
  public final void injectMembers(WorkoutCreateEditActivity instance) {  
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.workoutBl = workoutBlProvider.get();
    instance.workoutLogBl = workoutLogBlProvider.get();  
  }

  public static MembersInjector<WorkoutCreateEditActivity> create(MembersInjector<BeefcakeActivity> superInjector, Provider<IWorkoutBL> workoutBlProvider, Provider<IWorkoutLogBL> workoutLogBlProvider) {	  
    return new WorkoutCreateEditActivity_MembersInjector(superInjector, workoutBlProvider, workoutLogBlProvider);
  }
  
}
