/*
 * Fills the injected fields of ExerciseLogActivity for Dagger. injectMembers first passes the
 * activity to the BeefcakeActivity injector for its inherited members. It then sets exerciseBL,
 * exerciseLogBL, workoutLogBL and timerPreferences, with one get() on each provider. Instances
 * come only from create, since the constructor is private.
 */
package com.altelio.beefcake.exerciseLog;

import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.timer.TimerPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseLogActivity_MembersInjector implements MembersInjector {
    private final MembersInjector<BeefcakeActivity> membersInjector;
    private final Provider<IExerciseBL> exerciseBLProvider;
    private final Provider<IExerciseLogBL> exerciseLogBLProvider;
    private final Provider<IWorkoutLogBL> workoutLogBLProvider;
    private final Provider<TimerPreferences> timerPreferencesProvider;

    @Override
    public final void injectMembers(Object instance) {
        ExerciseLogActivity exerciseLogActivity = (ExerciseLogActivity) instance;
        // A null activity is rejected before any provider is touched.
        if (exerciseLogActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are set first, so the inherited part of the activity is ready before
        // its own fields are filled.
        this.membersInjector.injectMembers(exerciseLogActivity);
        // Each field gets what its provider returns at this moment; whether that is a fresh or a
        // shared instance is up to the provider.
        exerciseLogActivity.exerciseBL = this.exerciseBLProvider.get();
        exerciseLogActivity.exerciseLogBL = this.exerciseLogBLProvider.get();
        exerciseLogActivity.workoutLogBL = this.workoutLogBLProvider.get();
        exerciseLogActivity.timerPreferences = this.timerPreferencesProvider.get();
    }

    private ExerciseLogActivity_MembersInjector(MembersInjector<BeefcakeActivity> membersInjector,
                                                Provider<IExerciseBL> exerciseBLProvider,
                                                Provider<IExerciseLogBL> exerciseLogBLProvider,
                                                Provider<IWorkoutLogBL> workoutLogBLProvider,
                                                Provider<TimerPreferences> timerPreferencesProvider) {
        // These assert statements run only when the JVM has assertions enabled; otherwise a null
        // argument is stored as is and shows up only when injectMembers uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert exerciseBLProvider != null;
        this.exerciseBLProvider = exerciseBLProvider;
        assert exerciseLogBLProvider != null;
        this.exerciseLogBLProvider = exerciseLogBLProvider;
        assert workoutLogBLProvider != null;
        this.workoutLogBLProvider = workoutLogBLProvider;
        assert timerPreferencesProvider != null;
        this.timerPreferencesProvider = timerPreferencesProvider;
    }

    /**
     * Returns the injector typed for ExerciseLogActivity; all five arguments must be non-null.
     */
    public static MembersInjector<ExerciseLogActivity> create(MembersInjector<BeefcakeActivity> membersInjector,
                                                              Provider<IExerciseBL> exerciseBLProvider,
                                                              Provider<IExerciseLogBL> exerciseLogBLProvider,
                                                              Provider<IWorkoutLogBL> workoutLogBLProvider,
                                                              Provider<TimerPreferences> timerPreferencesProvider) {
        return new ExerciseLogActivity_MembersInjector(membersInjector, exerciseBLProvider,
                exerciseLogBLProvider, workoutLogBLProvider,
                timerPreferencesProvider);
    }
}
