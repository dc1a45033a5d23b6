/*
 * Connects the fragment's @BindView fields and @OnClick methods to the inflated dialog layout, and
 * undoes that in unbind. The constructor looks up each view in source by id and writes it into the
 * target's package-visible fields. It also gives every container and image a
 * DebouncingOnClickListener that calls the matching handler on the target. It keeps its own
 * references to the ten clicked views, so unbind can detach their listeners after clearing the
 * target. One instance serves one bind and unbind; a second unbind throws.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

/**
 * Unbinder implementation for a {@link FinishWorkoutLogDialogFragment}
 */
public class FinishWorkoutLogDialogFragment_ViewBinding<T extends FinishWorkoutLogDialogFragment> implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind uses this to detect a repeated call.
   */
  protected T target;

  /**
   * References to the ten views given click listeners. The five image views have no field on the
   * target, so these are the only handles unbind has for detaching them.
   */
  private View saveChangesToCurrentRoutineContainerView;
  private View saveChangesToNewRoutineContainerView;
  private View deleteExerciseLogsWithEmptySetsContainerView;
  private View shareToFacebookContainerView;
  private View backupToDatabaseContainerView;
  private View saveChangesToCurrentRoutineImageView;
  private View saveChangesToNewRoutineImageView;
  private View deleteExerciseLogsWithEmptySetsImageView;
  private View shareToFacebookImageView;
  private View backupToDatabaseImageView;

  /**
   * The Required lookups fail for a missing id instead of returning null, and the description
   * string names the field or method whose binding failed.
   */
  public FinishWorkoutLogDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    // Reused for each container and image in turn; each result is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // Checkbox and title lookups also check the view's type; for example, a TextView at
    // R.id.share_to_facebook would fail here rather than being stored as a CheckBox.
    target.saveChangesToCurrentRoutine = finder.findRequiredViewAsType(source, R.id.save_workout_changes_to_current_routine, "field 'saveChangesToCurrentRoutine'", CheckBox.class);
    target.saveChangesToNewRoutine = finder.findRequiredViewAsType(source, R.id.save_workout_changes_to_new_routine, "field 'saveChangesToNewRoutine'", CheckBox.class);
    target.deleteExerciseLogsWithEmptySets = finder.findRequiredViewAsType(source, R.id.delete_exercise_logs_with_empty_sets, "field 'deleteExerciseLogsWithEmptySets'", CheckBox.class);
    target.shareToFacebook = finder.findRequiredViewAsType(source, R.id.share_to_facebook, "field 'shareToFacebook'", CheckBox.class);
    target.backupToDatabase = finder.findRequiredViewAsType(source, R.id.backup_to_database, "field 'backupToDatabase'", CheckBox.class);
    target.saveChangedToCurrentRoutineTitle = finder.findRequiredViewAsType(source, R.id.save_workout_changes_to_current_routine_title, "field 'saveChangedToCurrentRoutineTitle'", TextView.class);
    target.saveChangesToNewRoutineTitle = finder.findRequiredViewAsType(source, R.id.save_workout_changes_to_new_routine_title, "field 'saveChangesToNewRoutineTitle'", TextView.class);
    target.deleteExerciseLogsWithEmptySetsTitle = finder.findRequiredViewAsType(source, R.id.delete_exercise_logs_with_empty_sets_title, "field 'deleteExerciseLogsWithEmptySetsTitle'", TextView.class);
    target.shareToFacebookTitle = finder.findRequiredViewAsType(source, R.id.share_to_facebook_title, "field 'shareToFacebookTitle'", TextView.class);
    target.backupToDatabaseTitle = finder.findRequiredViewAsType(source, R.id.backup_to_database_title, "field 'backupToDatabaseTitle'", TextView.class);
    // Containers are stored on the target, which changes their visibility, and also get a click
    // listener; View is all the fragment needs, so the lookup is untyped.
    view = finder.findRequiredView(source, R.id.save_workout_changes_to_current_routine_container, "field 'saveChangesToCurrentRoutineContainer' and method 'onSaveWorkoutChangesToCurrentRoutineContainerClicked'");
    target.saveChangesToCurrentRoutineContainer = view;
    saveChangesToCurrentRoutineContainerView = view;
    // The debouncing listener lets the handler run once for clicks that arrive together, so one
    // burst of taps toggles a checkbox once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter captured by this anonymous class; only
        // removing the listener in unbind stops these calls.
        target.onSaveWorkoutChangesToCurrentRoutineContainerClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.save_workout_changes_to_new_routine_container, "field 'saveChangesToNewRoutineContainer' and method 'onSaveWorkoutChangesToNewRoutineContainerClicked'");
    target.saveChangesToNewRoutineContainer = view;
    saveChangesToNewRoutineContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveWorkoutChangesToNewRoutineContainerClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_exercise_logs_with_empty_sets_container, "field 'deleteExerciseLogsWithEmptySetsContainer' and method 'onDeleteExerciseLogWithEmptySetsContainerClicked'");
    target.deleteExerciseLogsWithEmptySetsContainer = view;
    deleteExerciseLogsWithEmptySetsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteExerciseLogWithEmptySetsContainerClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.share_to_facebook_container, "field 'shareToFacebookContainer' and method 'onShareToFacebookContainerClicked'");
    target.shareToFacebookContainer = view;
    shareToFacebookContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareToFacebookContainerClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.backup_to_database_container, "field 'backupToDatabaseContainer' and method 'onBackupToDatabaseContainerClicked'");
    target.backupToDatabaseContainer = view;
    backupToDatabaseContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackupToDatabaseContainerClicked();
      }
    });
    // Images are looked up only to receive a click listener; the target has no field for them.
    view = finder.findRequiredView(source, R.id.save_workout_changes_to_current_routine_image, "method 'onSaveChangesToCurrentRoutineImageClicked'");
    saveChangesToCurrentRoutineImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveChangesToCurrentRoutineImageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.save_workout_changes_to_new_routine_image, "method 'onSaveChangedToNewRoutineImageClicked'");
    saveChangesToNewRoutineImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveChangedToNewRoutineImageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_exercise_logs_with_empty_sets_image, "method 'onDeleteExerciseLogsWithEmptySetsImageClicked'");
    deleteExerciseLogsWithEmptySetsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteExerciseLogsWithEmptySetsImageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.share_to_facebook_image, "method 'onShareToFacebookImageClicked'");
    shareToFacebookImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareToFacebookImageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.backup_to_database_image, "method 'onBackupToDatabaseImageClicked'");
    backupToDatabaseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackupToDatabaseImageClicked();
      }
    });
  }

  @CallSuper
  @Override public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, fragment code that reads any bound view gets null.
    target.saveChangesToCurrentRoutine = null;
    target.saveChangesToNewRoutine = null;
    target.deleteExerciseLogsWithEmptySets = null;
    target.shareToFacebook = null;
    target.backupToDatabase = null;
    target.saveChangesToCurrentRoutineContainer = null;
    target.saveChangesToNewRoutineContainer = null;
    target.deleteExerciseLogsWithEmptySetsContainer = null;
    target.shareToFacebookContainer = null;
    target.backupToDatabaseContainer = null;
    target.saveChangedToCurrentRoutineTitle = null;
    target.saveChangesToNewRoutineTitle = null;
    target.deleteExerciseLogsWithEmptySetsTitle = null;
    target.shareToFacebookTitle = null;
    target.backupToDatabaseTitle = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous listener that captures target.
    saveChangesToCurrentRoutineContainerView.setOnClickListener(null);
    saveChangesToCurrentRoutineContainerView = null;
    saveChangesToNewRoutineContainerView.setOnClickListener(null);
    saveChangesToNewRoutineContainerView = null;
    deleteExerciseLogsWithEmptySetsContainerView.setOnClickListener(null);
    deleteExerciseLogsWithEmptySetsContainerView = null;
    shareToFacebookContainerView.setOnClickListener(null);
    shareToFacebookContainerView = null;
    backupToDatabaseContainerView.setOnClickListener(null);
    backupToDatabaseContainerView = null;
    saveChangesToCurrentRoutineImageView.setOnClickListener(null);
    saveChangesToCurrentRoutineImageView = null;
    saveChangesToNewRoutineImageView.setOnClickListener(null);
    saveChangesToNewRoutineImageView = null;
    deleteExerciseLogsWithEmptySetsImageView.setOnClickListener(null);
    deleteExerciseLogsWithEmptySetsImageView = null;
    shareToFacebookImageView.setOnClickListener(null);
    shareToFacebookImageView = null;
    backupToDatabaseImageView.setOnClickListener(null);
    backupToDatabaseImageView = null;

    // Cleared last, so the check at the top throws on any later call.
    this.target = null;
  }
}
