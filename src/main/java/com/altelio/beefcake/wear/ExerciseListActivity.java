/*
 * Lists the template's exercises on a wearable list. Tapping a row builds a new exercise log from
 * that exercise, appends it to the shared workout log, calls notifyChanged, and shows a toast
 * naming the exercise. The click listener is attached in onResume and removed in onPause, so taps
 * only count while the activity is in the foreground. The adapter is rebuilt on every resume from
 * the current template data.
 */
package com.altelio.beefcake.wear;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.WearExerciseExt;

public class ExerciseListActivity extends Activity implements
        WearableListView.ClickListener {

    private WearableListView exerciseList;
    private ExerciseListAdapter adapter;
    private int initialPosition = 0;
    /**
     * Holds this activity itself, set in onCreate; it is used for the toast and for runOnUiThread.
     */
    Context context;

    @Override
    public final void onClick(WearableListView.ViewHolder holder) {

        // The row tag carries the exercise id that ExerciseListAdapter set while binding; it is
        // turned back into an int through its string form.
        final WearExerciseExt exercise =
                WearUtils.findExerciseById(Integer.parseInt(holder.itemView.getTag().toString()));

        WearUtils.getWorkoutLogData().getExerciseLogExts().add(WearUtils.toExerciseLogExt(exercise));
        // Called after the add, so whatever it signals already sees the appended log.
        WearUtils.getWorkoutLogData().notifyChanged();

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WearUtils.showToast(context, "Added " + exercise.getExercise().getName());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_list);
        context = this;
        exerciseList = (WearableListView) findViewById(R.id.wearable_exercise_list);
        // initialPosition is never reassigned in this class, so this always scrolls to 0, and it
        // runs before onResume sets the adapter.
        exerciseList.smoothScrollToPosition(initialPosition);
    }

    @Override
    protected void onPause() {
        super.onPause();
        exerciseList.setClickListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        exerciseList.setClickListener(this);

        adapter = new ExerciseListAdapter(context, WearUtils.getTemplateData().getExerciseExts(), initialPosition);
        exerciseList.setAdapter(adapter);
    }
}
