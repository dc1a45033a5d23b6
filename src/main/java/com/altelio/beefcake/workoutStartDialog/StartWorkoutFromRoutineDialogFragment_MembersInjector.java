/*
 * Injects the ItemLoader field of StartWorkoutFromRoutineDialogFragment. create pairs a supertype
 * injector with a loader provider. injectMembers rejects a null fragment, runs the supertype
 * injector on it, and then assigns loader from one get call on the provider. The fragment's
 * onCreate triggers this through its component.
 */
package com.altelio.beefcake.workoutStartDialog;

import android.support.v4.app.DialogFragment;

import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.workoutList.WorkoutListItem;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class StartWorkoutFromRoutineDialogFragment_MembersInjector
    implements MembersInjector<StartWorkoutFromRoutineDialogFragment> {
  private final MembersInjector<DialogFragment> supertypeInjector;
  private final Provider<ItemLoader<Long, List<WorkoutListItem>>> loaderProvider;

  private StartWorkoutFromRoutineDialogFragment_MembersInjector(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<ItemLoader<Long, List<WorkoutListItem>>> loaderProvider) {
    // These are checked only when assertions are enabled; without them, a null provider shows up
    // as a NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public final void injectMembers(StartWorkoutFromRoutineDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.loader = loaderProvider.get();
  }

  public static MembersInjector<StartWorkoutFromRoutineDialogFragment> create(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<ItemLoader<Long, List<WorkoutListItem>>> loaderProvider) {
    return new StartWorkoutFromRoutineDialogFragment_MembersInjector(
        supertypeInjector, loaderProvider);
  }
}
