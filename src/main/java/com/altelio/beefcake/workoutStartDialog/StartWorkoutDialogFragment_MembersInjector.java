/*
 * Fills the business-logic fields of StartWorkoutDialogFragment for Dagger field injection. The
 * static create method wraps a supertype injector and two providers. injectMembers then runs the
 * supertype injector on the fragment first, and afterwards sets workoutBL and workoutLogBL from
 * one get call on each provider.
 */
package com.altelio.beefcake.workoutStartDialog;

import android.support.v4.app.DialogFragment;

import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartWorkoutDialogFragment_MembersInjector implements MembersInjector<StartWorkoutDialogFragment> {
  private final MembersInjector<DialogFragment> supertypeInjector;
  private final Provider<IWorkoutBL> workoutBLProvider;
  private final Provider<IWorkoutLogBL> workoutLogBLProvider;

  private StartWorkoutDialogFragment_MembersInjector(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<IWorkoutLogBL> workoutLogBLProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert workoutBLProvider != null;
    this.workoutBLProvider = workoutBLProvider;
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;
  }

  @Override
  public final void injectMembers(StartWorkoutDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Members declared on the superclass are injected before this class's own fields, so they are
    // already in place when the two assignments below run.
    supertypeInjector.injectMembers(instance);
    instance.workoutBL = workoutBLProvider.get();
    instance.workoutLogBL = workoutLogBLProvider.get();
  }

  public static MembersInjector<StartWorkoutDialogFragment> create(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<IWorkoutLogBL> workoutLogBLProvider) {
    return new StartWorkoutDialogFragment_MembersInjector(
        supertypeInjector, workoutBLProvider, workoutLogBLProvider);
  }
}
