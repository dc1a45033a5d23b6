/*
 * Fills the injected fields of ExerciseLogListFragment. injectMembers first runs the supplied
 * injector for the BeefcakeFragment base class, then takes one object from each provider and
 * assigns it to the fragment's exerciseLogBL and workoutLogBL fields. Instances come only from
 * create, whose three arguments must not be null; asserts check this only when assertions are
 * enabled.
 */
package com.altelio.beefcake.exerciseLogList;

import com.altelio.beefcake.common.BeefcakeFragment;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseLogListFragment_MembersInjector implements MembersInjector<ExerciseLogListFragment> {
  private final MembersInjector<BeefcakeFragment> membersInjector;
  private final Provider<IExerciseLogBL> exerciseLogBLProvider;
  private final Provider<IWorkoutLogBL> workoutLogBLProvider;

  @Override
  public final void injectMembers(ExerciseLogListFragment instance) {
    // A null target fails at once with a clear message instead of failing later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, before this class's own two fields.
    membersInjector.injectMembers(instance);
    instance.exerciseLogBL = exerciseLogBLProvider.get();
    instance.workoutLogBL = workoutLogBLProvider.get();
  }
  private ExerciseLogListFragment_MembersInjector(MembersInjector<BeefcakeFragment> membersInjector, 
      Provider<IExerciseLogBL> exerciseLogBLProvider, Provider<IWorkoutLogBL> workoutLogBLProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert exerciseLogBLProvider != null;
    this.exerciseLogBLProvider = exerciseLogBLProvider;
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;
  }

  public static MembersInjector<ExerciseLogListFragment> create(MembersInjector<BeefcakeFragment> membersInjector, 
      Provider<IExerciseLogBL> exerciseLogBLProvider, Provider<IWorkoutLogBL> workoutLogBLProvider) {  
    return new ExerciseLogListFragment_MembersInjector(membersInjector, exerciseLogBLProvider, workoutLogBLProvider);
  }
}
