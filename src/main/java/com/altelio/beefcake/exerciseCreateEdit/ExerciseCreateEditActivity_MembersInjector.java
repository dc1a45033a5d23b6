/*
 * Fills the three business-logic fields of ExerciseCreateEditActivity from Dagger providers, after
 * first running the BeefcakeActivity injector so that inherited fields are set too. The static
 * create factory passes the super-injector and providers to the constructor, which keeps them for
 * every later injectMembers call.
 */
package com.altelio.beefcake.exerciseCreateEdit;

import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseInputTypeBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseCreateEditActivity_MembersInjector implements MembersInjector<ExerciseCreateEditActivity> {
  private final MembersInjector<BeefcakeActivity> superInjector;
  private final Provider<ICategoryBL> categoryBLProvider;
  private final Provider<IExerciseBL> exerciseBLProvider;
  private final Provider<IExerciseInputTypeBL> exerciseInputTypeBLProvider;

  private ExerciseCreateEditActivity_MembersInjector(MembersInjector<BeefcakeActivity> superInjector,
      Provider<ICategoryBL> categoryBLProvider, Provider<IExerciseBL> exerciseBLProvider,
      Provider<IExerciseInputTypeBL> exerciseInputTypeBLProvider) {  
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert categoryBLProvider != null;
    this.categoryBLProvider = categoryBLProvider;
    assert exerciseBLProvider != null;
    this.exerciseBLProvider = exerciseBLProvider;
    assert exerciseInputTypeBLProvider != null;
    this.exerciseInputTypeBLProvider = exerciseInputTypeBLProvider;
  }

  @Override
  public void injectMembers(ExerciseCreateEditActivity instance) {  
    if (instance == null) {
      // A null instance fails at once with an explicit message instead of failing later on a field
      // write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fields are injected before this class's own fields.
    superInjector.injectMembers(instance);
    // get is called on every injection, so whether each activity receives a shared or a new
    // instance depends on how the provider is bound.
    instance.categoryBL = categoryBLProvider.get();
    instance.exerciseBL = exerciseBLProvider.get();
    instance.exerciseInputTypeBL = exerciseInputTypeBLProvider.get();
  }

  public static MembersInjector<ExerciseCreateEditActivity> create(MembersInjector<BeefcakeActivity> superInjector,
      Provider<ICategoryBL> categoryBLProvider, Provider<IExerciseBL> exerciseBLProvider,
      Provider<IExerciseInputTypeBL> exerciseInputTypeBLProvider) {  
      return new ExerciseCreateEditActivity_MembersInjector(superInjector, categoryBLProvider, exerciseBLProvider, exerciseInputTypeBLProvider);
  }
}
