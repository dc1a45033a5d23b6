/*
 * Dagger members injector for CopyWorkoutLogDialogFragment. After the DialogFragment injector has
 * run on the instance, injectMembers sets workoutLogBL and headersFactory from one get() per
 * provider. The private constructor leaves create as the only way to build one.
 */
package com.altelio.beefcake.workoutStartDialog;

import android.support.v4.app.DialogFragment;

import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.util.WorkoutLogHeadersFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyWorkoutLogDialogFragment_MembersInjector implements MembersInjector<CopyWorkoutLogDialogFragment> {
  private final MembersInjector<DialogFragment> fragmentInjector;
  private final Provider<IWorkoutLogBL> workoutLogBLProvider;
  private final Provider<WorkoutLogHeadersFactory> headersFactoryProvider;

  private CopyWorkoutLogDialogFragment_MembersInjector(MembersInjector<DialogFragment> fragmentInjector, Provider<IWorkoutLogBL> workoutLogBLProvider, Provider<WorkoutLogHeadersFactory> headersFactoryProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null provider is kept and
    // fails when injectMembers calls it.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;
    assert headersFactoryProvider != null;
    this.headersFactoryProvider = headersFactoryProvider;
  }

  @Override
  public void injectMembers(CopyWorkoutLogDialogFragment instance) {
    // A null target fails at once with a NullPointerException rather than partway through the
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragmentInjector.injectMembers(instance);
    instance.workoutLogBL = workoutLogBLProvider.get();
    instance.headersFactory = headersFactoryProvider.get();
  }

  public static MembersInjector<CopyWorkoutLogDialogFragment> create(MembersInjector<DialogFragment> fragmentInjector, Provider<IWorkoutLogBL> workoutLogBLProvider, Provider<WorkoutLogHeadersFactory> headersFactoryProvider) {
    return new CopyWorkoutLogDialogFragment_MembersInjector(fragmentInjector, workoutLogBLProvider, headersFactoryProvider);
  }
}
