/*
 * Fills the injectable fields of a WorkoutLogListFragment. injectMembers first runs the injector
 * for the BeefcakeFragment base class, then takes one value from each of the three providers and
 * stores it in the fragment's package-visible fields. Instances are built only through the static
 * create method, which passes all four collaborators to the private constructor.
 */
package com.altelio.beefcake.workoutLogList;

import com.altelio.beefcake.common.BeefcakeFragment;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.util.WorkoutLogHeadersFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutLogListFragment_MembersInjector
    implements MembersInjector<WorkoutLogListFragment> {
  private final MembersInjector<BeefcakeFragment> beefcakeFragmentInjector;
  private final Provider<IWorkoutLogBL> workoutLogBLProvider;
  private final Provider<IWorkoutBL> workoutBLProvider;
  private final Provider<WorkoutLogHeadersFactory> headersFactoryProvider;

  @Override
  public void injectMembers(WorkoutLogListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injector runs first, so fields declared by BeefcakeFragment are set before
    // this fragment's three fields.
    beefcakeFragmentInjector.injectMembers(instance);
    // get is called once per provider on each injectMembers call; the provider decides whether
    // repeated injections receive the same object.
    instance.workoutLogBL = workoutLogBLProvider.get();
    instance.workoutBL = workoutBLProvider.get();
    instance.headersFactory = headersFactoryProvider.get();
  }

  private WorkoutLogListFragment_MembersInjector(
      MembersInjector<BeefcakeFragment> beefcakeFragmentInjector,
      Provider<IWorkoutLogBL> workoutLogBLProvider,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<WorkoutLogHeadersFactory> headersFactoryProvider) {  
    // These asserts check only when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored here and fails with a NullPointerException when injectMembers calls get
    // on it.
    assert beefcakeFragmentInjector != null;
    this.beefcakeFragmentInjector = beefcakeFragmentInjector;  
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;  
    assert workoutBLProvider != null;
    this.workoutBLProvider = workoutBLProvider;  
    assert headersFactoryProvider != null;
    this.headersFactoryProvider = headersFactoryProvider;
  }

  public static MembersInjector<WorkoutLogListFragment> create(
      MembersInjector<BeefcakeFragment> beefcakeFragmentInjector,
      Provider<IWorkoutLogBL> workoutLogBLProvider,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<WorkoutLogHeadersFactory> headersFactoryProvider) {  
      return new WorkoutLogListFragment_MembersInjector(
          beefcakeFragmentInjector, workoutLogBLProvider, workoutBLProvider, headersFactoryProvider);
  }
}
