/*
 * Fills BeefcakeActivity's business-logic fields from five providers. create builds the injector
 * from a parent injector for AppCompatActivity and from those providers. injectMembers runs the
 * parent injector first, then calls each provider's get once and assigns the result to the
 * matching field.
 */
package com.altelio.beefcake.common;

import android.support.v7.app.AppCompatActivity;

import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseInputTypeBL;
import com.altelio.beefcake.interfaces.IUnitDistanceBL;
import com.altelio.beefcake.interfaces.IUnitWeightBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeefcakeActivity_MembersInjector
  implements MembersInjector
{
  private final MembersInjector<AppCompatActivity> activityInjector;
  private final Provider<IExerciseInputTypeBL> exerciseInputTypeProvider;
  private final Provider<IUnitDistanceBL> unitDistanceProvider;
  private final Provider<IUnitWeightBL> unitWeightProvider;
  private final Provider<ICategoryBL> categoryProvider;
  private final Provider<IExerciseBL> exerciseProvider;
  
  @Override
  public final void injectMembers(Object object) {
    // The cast runs before the null check. A null argument passes the cast and reaches the
    // NullPointerException below, while an object that is not a BeefcakeActivity throws
    // ClassCastException here.
    BeefcakeActivity instance = (BeefcakeActivity) object;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activityInjector.injectMembers(instance);
    // Every injection asks each provider again; whether it returns a shared or a new instance
    // depends on the provider.
    instance.exerciseInputTypeBL = exerciseInputTypeProvider.get();
    instance.unitDistanceBL = unitDistanceProvider.get();
    instance.unitWeightBL = unitWeightProvider.get();
    instance.categoryBL = categoryProvider.get();
    instance.exerciseBL = exerciseProvider.get();
  }

  private BeefcakeActivity_MembersInjector(MembersInjector<AppCompatActivity> activityInjector,
      Provider<IExerciseInputTypeBL> exerciseInputTypeProvider,
      Provider<IUnitDistanceBL> unitDistanceProvider, Provider<IUnitWeightBL> unitWeightProvider,
      Provider<ICategoryBL> categoryProvider, Provider<IExerciseBL> exerciseProvider) {
    // These checks act only when the runtime has assertions enabled; otherwise a null provider
    // fails later, inside injectMembers.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert exerciseInputTypeProvider != null;
    this.exerciseInputTypeProvider = exerciseInputTypeProvider;
  
    assert unitDistanceProvider != null;
    this.unitDistanceProvider = unitDistanceProvider;
  
    assert unitWeightProvider != null;
    this.unitWeightProvider = unitWeightProvider;
  
    assert categoryProvider != null;
    this.categoryProvider = categoryProvider;
  
    assert exerciseProvider != null;
    this.exerciseProvider = exerciseProvider;
  }
    
  public static MembersInjector<BeefcakeActivity> create(MembersInjector<AppCompatActivity> activityInjector,
      Provider<IExerciseInputTypeBL> exerciseInputTypeProvider, Provider<IUnitDistanceBL> unitDistanceProvider,
      Provider<IUnitWeightBL> unitWeightProvider, Provider<ICategoryBL> categoryProvider, Provider<IExerciseBL> exerciseProvider) {
    return new BeefcakeActivity_MembersInjector(activityInjector, exerciseInputTypeProvider, unitDistanceProvider, unitWeightProvider, categoryProvider, exerciseProvider);
  }
}
