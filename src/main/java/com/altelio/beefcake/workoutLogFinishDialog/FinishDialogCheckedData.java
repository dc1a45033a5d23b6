/*
 * Holds five yes/no choices for finishing a workout log, each a private boolean with a getter and
 * a setter and false until set. The flags cover sharing, saving changes to the current routine or
 * to a new one, deleting exercise logs that have empty sets, and a database backup. Nothing here
 * links one flag to another.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

public class FinishDialogCheckedData {

	private boolean shareToFacebook;
	private boolean saveChangesToCurrentRoutine;
	private boolean saveChangesToNewRoutine;
	private boolean deleteExerciseLogsWithEmptySets;
	private boolean backupToDatabase;

	public final boolean getShareToFacebook() {
		return shareToFacebook;
	}

	public final void setShareToFacebook(boolean shareToFacebook) {
		this.shareToFacebook = shareToFacebook;
	}

	public final boolean getSaveChangesToCurrentRoutine() {
		return saveChangesToCurrentRoutine;
	}

	public final void setSaveChangesToCurrentRoutine(boolean saveChangesToCurrentRoutine) {
		this.saveChangesToCurrentRoutine = saveChangesToCurrentRoutine;
	}

	public final boolean getSaveChangesToNewRoutine() {
		return saveChangesToNewRoutine;
	}

	public final void setSaveChangesToNewRoutine(boolean saveChangesToNewRoutine) {
		this.saveChangesToNewRoutine = saveChangesToNewRoutine;
	}

	public final boolean getDeleteExerciseLogsWithEmptySets() {
		return deleteExerciseLogsWithEmptySets;
	}

	public final void setDeleteExerciseLogsWithEmptySets(boolean deleteExerciseLogsWithEmptySets) {
		this.deleteExerciseLogsWithEmptySets = deleteExerciseLogsWithEmptySets;
	}

	public final boolean getBackupToDatabase() {
		return backupToDatabase;
	}

	public final void setBackupToDatabase(boolean backupToDatabase) {
		this.backupToDatabase = backupToDatabase;
	}

}
