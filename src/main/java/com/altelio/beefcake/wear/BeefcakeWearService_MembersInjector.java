/*
 * Injects the three business-layer dependencies into a BeefcakeWearService. create builds an
 * injector from a parent injector and one Provider per field. injectMembers first runs the parent
 * injector for inherited members, then assigns each field from its provider. The service's fields
 * are package-private, which lets this class in the same package set them directly.
 */
package com.altelio.beefcake.wear;

import com.google.android.gms.wearable.WearableListenerService;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeefcakeWearService_MembersInjector implements MembersInjector<BeefcakeWearService> {
  private final MembersInjector<WearableListenerService> parentInjector;
  private final Provider<IWorkoutLogBL> workoutLogBLProvider;
  private final Provider<IWorkoutBL> workoutBLProvider;
  private final Provider<IExerciseBL> exerciseBLProvider;

  @Override
  public final void injectMembers(BeefcakeWearService instance) {
    // A null instance fails with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members come first, then the service's own fields. Whether get returns a new or a
    // shared instance depends on each provider.
    parentInjector.injectMembers(instance);
    instance.workoutLogBL = workoutLogBLProvider.get();
    instance.workoutBL = workoutBLProvider.get();
    instance.exerciseBL = exerciseBLProvider.get();
  }

  private BeefcakeWearService_MembersInjector(MembersInjector<WearableListenerService> parentInjector, Provider<IWorkoutLogBL> workoutLogBLProvider, Provider<IWorkoutBL> workoutBLProvider, Provider<IExerciseBL> exerciseBLProvider) {  
    // These checks run only when the runtime enables assertions.
    assert parentInjector != null;
    this.parentInjector = parentInjector;  
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;  
    assert workoutBLProvider != null;
    this.workoutBLProvider = workoutBLProvider;  
    assert exerciseBLProvider != null;
    this.exerciseBLProvider = exerciseBLProvider;
  }

  /**
   * The only way to construct this injector, since the constructor is private.
   */
  @SuppressWarnings("unchecked")
  public static MembersInjector<BeefcakeWearService> create(MembersInjector<WearableListenerService> parentInjector, Provider<IWorkoutLogBL> workoutLogBLProvider, Provider<IWorkoutBL> workoutBLProvider, Provider<IExerciseBL> exerciseBLProvider) {  
      return new BeefcakeWearService_MembersInjector(parentInjector, workoutLogBLProvider, workoutBLProvider, exerciseBLProvider);
  }
}
