/*
 * Fills CategoryCreateEditActivity's injected field. It first runs the BeefcakeActivity base
 * injector, then sets categoryBL to whatever its provider returns at that moment.
 */
package com.altelio.beefcake.categoryCreateEdit;

import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.ICategoryBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryCreateEditActivity_MembersInjector implements MembersInjector<CategoryCreateEditActivity> {
  private final MembersInjector<BeefcakeActivity> baseInjector;

  private final Provider<ICategoryBL> categoryBLProvider;

  private CategoryCreateEditActivity_MembersInjector(
      MembersInjector<BeefcakeActivity> baseInjector,
      Provider<ICategoryBL> categoryBLProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider first fails as
    // a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert categoryBLProvider != null;
    this.categoryBLProvider = categoryBLProvider;
  }

  @Override
  public void injectMembers(CategoryCreateEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own field.
    baseInjector.injectMembers(instance);
    instance.categoryBL = categoryBLProvider.get();
  }

  public static MembersInjector<CategoryCreateEditActivity> create(
      MembersInjector<BeefcakeActivity> baseInjector,
      Provider<ICategoryBL> categoryBLProvider) {
    return new CategoryCreateEditActivity_MembersInjector(baseInjector, categoryBLProvider);
  }
}
