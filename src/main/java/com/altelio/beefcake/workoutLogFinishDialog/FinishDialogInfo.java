/*
 * Carries five facts about a workout log, each a private boolean with a getter and a setter, which
 * FinishDialogInfoProvider.provide works out and sets. Fields start false, so any fact left unset
 * reads as false.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

public class FinishDialogInfo {

	private boolean hasExerciseLogs;
	private boolean facebookInstalled;
	private boolean workoutChanged;
	/**
	 * The provider sets this whenever workoutChanged is true or the log has no workout.
	 */
	private boolean saveAsTemplate;
    private boolean proVersion;

	public final boolean getWorkoutChanged() {
		return workoutChanged;
	}

	public final void setWorkoutChanged(boolean workoutChanged) {
		this.workoutChanged = workoutChanged;
	}

	public final boolean getSaveAsTemplate() {
		return saveAsTemplate;
	}

	public final void setSaveAsTemplate(boolean saveAsTemplate) {
		this.saveAsTemplate = saveAsTemplate;
	}

	public final boolean getHasExerciseLogs() {
		return hasExerciseLogs;
	}

	public final void setHasExerciseLogs(boolean hasExerciseLogs) {
		this.hasExerciseLogs = hasExerciseLogs;
	}

	public final boolean getFacebookInstalled() {
		return facebookInstalled;
	}

	public final void setFacebookInstalled(boolean facebookInstalled) {
		this.facebookInstalled = facebookInstalled;
	}

    public final boolean getProVersion() {
        return proVersion;
    }

    public final void setProVersion(boolean proVersion) {
        this.proVersion = proVersion;
    }

}
