package com.altelio.beefcake.workoutLogFinishDialog;

/**
 * The options the user ticked in the finish dialog; every flag starts false until set.
 */
public class FinishDialogCheckedData {

	private boolean keepExerciseLogs;
	private boolean saveAsTemplate;
	private boolean markCompleted;
	private boolean shareOnFacebook;
	private boolean deleteWorkoutLog;

	public final boolean getKeepExerciseLogs() {
		return keepExerciseLogs;
	}

	public final void setKeepExerciseLogs(boolean keepExerciseLogs) {
		this.keepExerciseLogs = keepExerciseLogs;
	}

	public final boolean getSaveAsTemplate() {
		return saveAsTemplate;
	}

	public final void setSaveAsTemplate(boolean saveAsTemplate) {
		this.saveAsTemplate = saveAsTemplate;
	}

	public final boolean getMarkCompleted() {
		return markCompleted;
	}

	public final void setMarkCompleted(boolean markCompleted) {
		this.markCompleted = markCompleted;
	}

	public final boolean getShareOnFacebook() {
		return shareOnFacebook;
	}

	public final void setShareOnFacebook(boolean shareOnFacebook) {
		this.shareOnFacebook = shareOnFacebook;
	}

	public final boolean getDeleteWorkoutLog() {
		return deleteWorkoutLog;
	}

	public final void setDeleteWorkoutLog(boolean deleteWorkoutLog) {
		this.deleteWorkoutLog = deleteWorkoutLog;
	}

}
