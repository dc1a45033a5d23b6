/*
 * Fills the service fields of ExerciseLogCreateEditActivity through dagger's MembersInjector
 * interface. create passes a superclass injector and five providers to the private constructor,
 * which stores them. Each injectMembers call first runs the BeefcakeActivity injector for the
 * inherited fields. It then calls get on each provider and writes the value into the activity's
 * matching package-private field.
 */
package com.altelio.beefcake.exerciseLogCreateEdit;

import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.IExerciseInputTypeBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IExerciseSetLogBL;
import com.altelio.beefcake.interfaces.IUnitDistanceBL;
import com.altelio.beefcake.interfaces.IUnitWeightBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseLogCreateEditActivity_MembersInjector implements
                                                                 MembersInjector<ExerciseLogCreateEditActivity> {

    /**
     * Static factory, and the only way to build an instance, since the constructor is private.
     */
    public static MembersInjector<ExerciseLogCreateEditActivity> create(
        MembersInjector<BeefcakeActivity> super$$$factoryProvider,
        Provider<IExerciseLogBL> exerciseLogBLProvider,
        Provider<IExerciseSetLogBL> exerciseSetLogBLProvider,
        Provider<IUnitWeightBL> unitWeightBLProvider,
        Provider<IUnitDistanceBL> unitDistanceBLProvider,
        Provider<IExerciseInputTypeBL> exerciseInputTypeBLProvider) {
        return new ExerciseLogCreateEditActivity_MembersInjector(
            super$$$factoryProvider,
            exerciseLogBLProvider,
            exerciseSetLogBLProvider,
            unitWeightBLProvider,
            unitDistanceBLProvider,
            exerciseInputTypeBLProvider);
    }

    @Override
    public final void injectMembers(ExerciseLogCreateEditActivity instance) {
        // A null activity fails with an explicit NullPointerException before any provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are filled first, so BeefcakeActivity's state is in place before this
        // class's own fields are set.
        super$$$factory.injectMembers(instance);
        // get runs on every injection, so the provider decides whether each activity receives a
        // shared instance or a new one.
        instance.exerciseLogBL = exerciseLogBLProvider.get();
        instance.exerciseSetLogBL = exerciseSetLogBLProvider.get();
        instance.unitWeightBL = unitWeightBLProvider.get();
        instance.unitDistanceBL = unitDistanceBLProvider.get();
        instance.exerciseInputTypeBL = exerciseInputTypeBLProvider.get();
    }

    private ExerciseLogCreateEditActivity_MembersInjector(
        MembersInjector<BeefcakeActivity> super$$$factoryProvider,
        Provider<IExerciseLogBL> exerciseLogBLProvider,
        Provider<IExerciseSetLogBL> exerciseSetLogBLProvider,
        Provider<IUnitWeightBL> unitWeightBLProvider,
        Provider<IUnitDistanceBL> unitDistanceBLProvider,
        Provider<IExerciseInputTypeBL> exerciseInputTypeBLProvider) {
        // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
        // null provider is stored and fails later, inside injectMembers.
        assert super$$$factoryProvider != null;
        this.super$$$factory = super$$$factoryProvider;
        assert exerciseLogBLProvider != null;
        this.exerciseLogBLProvider = exerciseLogBLProvider;
        assert exerciseSetLogBLProvider != null;
        this.exerciseSetLogBLProvider = exerciseSetLogBLProvider;
        assert unitWeightBLProvider != null;
        this.unitWeightBLProvider = unitWeightBLProvider;
        assert unitDistanceBLProvider != null;
        this.unitDistanceBLProvider = unitDistanceBLProvider;
        assert exerciseInputTypeBLProvider != null;
        this.exerciseInputTypeBLProvider = exerciseInputTypeBLProvider;
    }

    private final MembersInjector<BeefcakeActivity> super$$$factory;
    private final Provider<IExerciseLogBL> exerciseLogBLProvider;
    private final Provider<IExerciseSetLogBL> exerciseSetLogBLProvider;
    private final Provider<IUnitWeightBL> unitWeightBLProvider;
    private final Provider<IUnitDistanceBL> unitDistanceBLProvider;
    private final Provider<IExerciseInputTypeBL> exerciseInputTypeBLProvider;
}
