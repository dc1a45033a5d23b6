/*
 * Lays out the workout log as a grid. Each row is one exercise log, and every row has three pages:
 * that exercise's log, its summary, and a summary of the whole workout. Rows are read from the
 * held log object each time, so adding or removing exercises in place changes the row count after
 * notifyDataSetChanged. getExerciseLog lets the activity map the pager's current row back to its
 * exercise.
 */
package com.altelio.beefcake.wear;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.wearable.view.FragmentGridPagerAdapter;

import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.WearWorkoutLogExt;

import java.util.ArrayList;
import java.util.List;

public class WorkoutLogGridPagerAdapter extends FragmentGridPagerAdapter {
  private final Context context;
  private List cachedFragments;
  private WearWorkoutLogExt workout;
  private ColorDrawable grayBackground;
  private ColorDrawable transparentBackground;

  public WorkoutLogGridPagerAdapter(Context context, FragmentManager fm, WearWorkoutLogExt extension) {
    super(fm);
    this.context = context;
    this.cachedFragments = new ArrayList();
    this.workout = extension;
    this.grayBackground = new ColorDrawable(context.getResources().getColor(android.R.color.darker_gray));
    this.transparentBackground = new ColorDrawable(context.getResources().getColor(android.R.color.transparent));
  }

  @Override
  public final Fragment getFragment(int row, int column) {
    Fragment fragment = null;

    // getColumnCount reports 3 for every row, so only columns 0 to 2 are asked for. Any other
    // column gets null.
    switch (column) {
      case 0:
        fragment = ExerciseLogFragment.newInstance(workout.getExerciseLogExts().get(row));
        break;
      case 1:
        fragment = ExerciseLogSummaryFragment.newInstance(workout.getExerciseLogExts().get(row));
        break;
      case 2:
        // Every row's third page shows the same whole-workout summary.
        fragment = WorkoutLogSummaryFragment.newInstance(workout);
        break;
      default:
        break;
    }
    return fragment;
  }

  /**
   * The index is a pager row. An index past the end throws IndexOutOfBoundsException.
   */
  public final ExerciseLogExt getExerciseLog(int index) {
    return workout.getExerciseLogExts().get(index);
  }

  @Override
  public final int getRowCount() {
    return workout.getExerciseLogExts().size();
  }

  @Override
  public final int getColumnCount(int row) {
    return 3;
  }

  @Override
  public final Drawable g() {
    return new ColorDrawable(context.getResources().getColor(android.R.color.black));
  }
}
