/*
 * Supplies the exercise list's item source to Dagger. Each get() takes an ExerciseItemProvider
 * from the injected Provider and passes it to ExerciseListModule.provideExerciseItemProvider. The
 * result is an ItemProvider keyed by Long that yields lists of ExerciseItem, and a null result is
 * refused with a NullPointerException.
 */
package com.altelio.beefcake.exerciseList;

import com.altelio.beefcake.util.ItemProvider;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ExerciseListModule_ProvideExerciseItemProviderFactory implements Factory {
    private final ExerciseListModule module;
    private final Provider<ExerciseItemProvider> provider;

    @Override
    public final Object get() {
        // The provider is asked anew on every call, so whether calls share one instance is decided
        // by how that provider is bound.
        ItemProvider<List<ExerciseItem>, Long> itemProvider = ExerciseListModule.provideExerciseItemProvider(this.provider.get());
        if (itemProvider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return itemProvider;
    }

    private ExerciseListModule_ProvideExerciseItemProviderFactory(ExerciseListModule module,
                                                                  Provider<ExerciseItemProvider> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    /**
     * This is the only way to build the factory, since the constructor is private.
     */
    public static Factory<ItemProvider<List<ExerciseItem>, Long>> create(ExerciseListModule module,
                                                                         Provider<ExerciseItemProvider> provider) {
        return new ExerciseListModule_ProvideExerciseItemProviderFactory(module, provider);
    }
}
