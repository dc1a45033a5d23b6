/*
 * Fills a CategoryDetailsActivity's injected fields: the base activity's members go in first, then
 * the category and exercise business-layer objects from their providers. Instances come only from
 * the static create factory.
 */
package com.altelio.beefcake.category;

import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryDetailsActivity_MembersInjector implements MembersInjector<CategoryDetailsActivity> {
  private final MembersInjector<BeefcakeActivity> supertypeInjector;
  private final Provider<ICategoryBL> categoryBLProvider;
  private final Provider<IExerciseBL> exerciseBLProvider;

  private CategoryDetailsActivity_MembersInjector(
      MembersInjector<BeefcakeActivity> supertypeInjector,
      Provider<ICategoryBL> categoryBLProvider,
      Provider<IExerciseBL> exerciseBLProvider) {
    // These checks run only when Java assertions are enabled; otherwise null providers are stored
    // as they are.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert categoryBLProvider != null;
    this.categoryBLProvider = categoryBLProvider;
    assert exerciseBLProvider != null;
    this.exerciseBLProvider = exerciseBLProvider;
  }

  @Override
  public void injectMembers(CategoryDetailsActivity instance) {
    // A null activity is rejected at once, before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so the subclass's fields are set on an activity whose
    // inherited members are already in place.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so scoping decides whether repeated injections share
    // one instance.
    instance.categoryBL = categoryBLProvider.get();
    instance.exerciseBL = exerciseBLProvider.get();
  }

  public static MembersInjector<CategoryDetailsActivity> create(
      MembersInjector<BeefcakeActivity> supertypeInjector,
      Provider<ICategoryBL> categoryBLProvider,
      Provider<IExerciseBL> exerciseBLProvider) {  return new CategoryDetailsActivity_MembersInjector(supertypeInjector, categoryBLProvider, exerciseBLProvider);
  }
}
