/*
 * Fills the fragment's injected member. injectMembers first runs the DialogFragment injector and
 * then stores a value from loaderProvider into the loader field, which is why that field cannot be
 * private. onCreate reaches this through the dialog component's inject call, and create is the
 * only way to build one because the constructor is private.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

import android.support.v4.app.DialogFragment;

import com.altelio.beefcake.util.ItemLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishWorkoutLogDialogFragment_MembersInjector implements MembersInjector<FinishWorkoutLogDialogFragment> {
  private final MembersInjector<DialogFragment> superInjector;
  private final Provider<ItemLoader<Long, FinishDialogInfo>> loaderProvider;

  private FinishWorkoutLogDialogFragment_MembersInjector(
      MembersInjector<DialogFragment> superInjector,
      Provider<ItemLoader<Long, FinishDialogInfo>> loaderProvider) {  
    // Asserts act only when assertions are enabled; otherwise a null argument is stored and fails
    // at first use.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public void injectMembers(FinishWorkoutLogDialogFragment instance) {  
    // Fails at once with a clear message instead of somewhere deeper in the injector chain.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.loader = loaderProvider.get();
  }

  public static MembersInjector<FinishWorkoutLogDialogFragment> create(
      MembersInjector<DialogFragment> superInjector,
      Provider<ItemLoader<Long, FinishDialogInfo>> loaderProvider) {  
      return new FinishWorkoutLogDialogFragment_MembersInjector(superInjector, loaderProvider);
  }
}
