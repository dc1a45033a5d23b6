/*
 * Builds the rows of the sort-and-remove list. getView fills a recycled row through a ViewHolder.
 * When an entry's set logs are still null, getView starts a ReadExerciseLogExtTask that fetches
 * the full entry by id. Back on the main thread, the task swaps the loaded entry into the shared
 * list and rebinds the row if the row still shows that entry's position. bindExerciseLog writes
 * the summary and time texts, and showStatusIcon picks the finished or running icon. ArrayAdapter
 * keeps the same list object that is passed in, so the delete icon's remove and the task's set
 * both change the caller's list.
 */
package com.altelio.beefcake.workoutLogSortRemoveExercise;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.util.Utils;

import java.util.List;

public class WorkoutLogSortRemoveExerciseAdapter extends ArrayAdapter<ExerciseLogExt> {
    private final Activity activity;
    private final IExerciseLogBL exerciseLogBL;
    /**
     * The same list given to super. getView reads it by position, and the background task replaces
     * entries in it.
     */
    List<ExerciseLogExt> exerciseLogs;

    public WorkoutLogSortRemoveExerciseAdapter(Activity activity, List<ExerciseLogExt> exerciseLogs, IExerciseLogBL exerciseLogBL) {
        super(activity, 2130903234, exerciseLogs);
        this.activity = activity;
        this.exerciseLogs = exerciseLogs;
        this.exerciseLogBL = exerciseLogBL;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A null entry skips all binding, and the incoming view is returned as it was received.
        final ExerciseLogExt exerciseLog = exerciseLogs.get(position);

        if (exerciseLog != null) {
            ViewHolder holder;

            // A row is inflated only when none is offered for reuse. Its child views are looked up
            // once and cached in the tag through the holder.
            if (view == null) {
                view = activity.getLayoutInflater().inflate(2130903234, parent, false);

                LinearLayout bgColor = (LinearLayout) view.findViewById(R.id.bgColor);
                TextView name = (TextView) view.findViewById(R.id.name);
                TextView exerciseDetail = (TextView) view.findViewById(R.id.exercise_detail);
                TextView details = (TextView) view.findViewById(R.id.details);
                TextView note = (TextView) view.findViewById(R.id.exercise_note);
                ImageView exerciseStatusIcon = (ImageView) view.findViewById(R.id.exercise_status_icon);
                ImageView iconRepeat = (ImageView) view.findViewById(R.id.img_repeat);
                TextView sortNumber = (TextView) view.findViewById(R.id.sort_order);
                ImageView delete = (ImageView) view.findViewById(R.id.delete);
                TextView digits = (TextView) view.findViewById(R.id.digits);


                holder = new ViewHolder();

                holder.bgColor = bgColor;
                holder.name = name;
                holder.exerciseDetail = exerciseDetail;
                holder.details = details;
                holder.note = note;
                holder.exerciseStatusIcon = exerciseStatusIcon;
                holder.iconRepeat = iconRepeat;
                holder.sortNumber = sortNumber;
                holder.delete = delete;
                holder.digits = digits;

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Recorded so a background load that finishes later can tell whether this row now
            // shows a different position.
            holder.position = position;

            // Text from the entry this row showed before is cleared, so the old details do not
            // stay visible while a load runs.
            holder.name.setText("");
            holder.details.setText("");
            holder.note.setText("");
            holder.exerciseDetail.setVisibility(View.GONE);

            // Set logs are loaded lazily in the background when not yet present
            if (exerciseLog.getExerciseSetLogs() == null) {
                // A task starts on every getView for an unloaded entry. If the row is bound again
                // before the first load finishes, a second load for the same id starts.
                new ReadExerciseLogExtTask(exerciseLog, holder, exerciseLogBL).execute(exerciseLog.getExerciseLog().getId());
            } else {
                bindExerciseLog(exerciseLog, holder);
            }

            holder.name.setText(exerciseLog.getExerciseLog().getName());
            showStatusIcon(exerciseLog, holder);
            holder.iconRepeat.setVisibility(View.VISIBLE);
            holder.sortNumber.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
            holder.digits.setVisibility(View.VISIBLE);

            // A new listener is attached on each bind and captures this entry. ArrayAdapter.remove
            // takes it out of the backing list and refreshes the list view.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(exerciseLog);
                }
            });


            // Highlighted entries get a fixed color. Other entries get 0, which is fully
            // transparent, so a recycled row does not keep the highlight.
            if (exerciseLog.getExerciseLog().isHighlighted()) {
                holder.bgColor.setBackgroundColor(Color.parseColor("#FF8800"));
            } else {
                holder.bgColor.setBackgroundColor(0);
            }
        }
        return view;
    }

    private void bindExerciseLog(ExerciseLogExt exerciseLog, ViewHolder holder) {
        // An empty set list is treated like a missing one. Both fall through to the stored
        // summary, or a string resource, followed by the input type name, as in "summary - name".
        if (exerciseLog.getExerciseSetLogs() != null && exerciseLog.getExerciseSetLogs().size() > 0) {
            holder.details.setText(Utils.exerciseSummaryWithWeight(exerciseLog, activity));
            holder.note.setText(Utils.exerciseTimeRange(exerciseLog, activity));
        } else {
            if (exerciseLog.getExerciseLog().getSummary() != null) {
                holder.details.setText(String.format("%s - %s",
                        exerciseLog.getExerciseLog().getSummary(), exerciseLog.getExerciseInputType().getName()));
            } else {
                holder.details.setText(String.format("%s - %s",
                        activity.getString(2131165737),
                        exerciseLog.getExerciseInputType().getName()));
            }
            // The note is cleared so a recycled row does not keep an earlier time range.
            holder.note.setText("");
        }
    }

    /**
     * A finished or running exercise with logged sets shows its status icon. Any other, including
     * one whose sets are still loading, shows none.
     */
    private static void showStatusIcon(ExerciseLogExt exerciseLog, ViewHolder holder) {
        // The defaults hide the icon, and resource 0 removes any background left by an earlier
        // entry on a reused row.
        int exerciseStatusIconVisibility = View.GONE;
        int exerciseStatusIconResource = 0;
        if (exerciseLog.getExerciseSetLogs() != null && exerciseLog.getExerciseSetLogs().size() > 0) {
            // Finished is checked before in progress, so an entry that reports both shows the
            // finished icon.
            if (exerciseLog.getExerciseLog().isFinished()) {
                exerciseStatusIconVisibility = View.VISIBLE;
                exerciseStatusIconResource = 2130837615;
            } else if (exerciseLog.getExerciseLog().isInProgress()) {
                exerciseStatusIconVisibility = View.VISIBLE;
                exerciseStatusIconResource = 2130837613;
            }
        }
        holder.exerciseStatusIcon.setBackgroundResource(exerciseStatusIconResource);
        holder.exerciseStatusIcon.setVisibility(exerciseStatusIconVisibility);
    }

    /**
     * Loads one exercise log by id off the main thread. The result replaces the entry the load was
     * started for, wherever that entry is now.
     */
    private class ReadExerciseLogExtTask extends AsyncTask<Long, Integer, ExerciseLogExt> {
        private final ExerciseLogExt exerciseLog;
        /**
         * The row may be reused by the time the load ends, which is why onPostExecute compares the
         * holder's position.
         */
        private final ViewHolder holder;
        private final IExerciseLogBL exerciseLogBL;


        public ReadExerciseLogExtTask(ExerciseLogExt exerciseLog, ViewHolder holder, IExerciseLogBL exerciseLogBL) {
            this.exerciseLog = exerciseLog;
            this.holder = holder;
            this.exerciseLogBL = exerciseLogBL;
        }

        @Override
        protected ExerciseLogExt doInBackground(Long... param) {
            // Runs off the main thread, so only the fetch happens here and no views are touched.
            return loadExerciseLog(param);
        }

        /**
         * Example: a load is started for position 3 and the row is then reused for position 7. The
         * list entry is still replaced, but the row is left alone. If a drag moved the entry to
         * position 5, indexOf finds it there instead.
         */
        @Override
        protected void onPostExecute(ExerciseLogExt exerciseLogExt) {
            // A failed load leaves the entry as it is. A removed entry is not brought back.
            int position = exerciseLogs.indexOf(exerciseLog);
            if (exerciseLogExt == null || position == -1) {
                return;
            }
            // The next getView for this entry then finds set logs and binds without loading again.
            exerciseLogs.set(position, exerciseLogExt);

            // Only bind if the recycled row still shows the entry's position
            if (holder.position == position) {
                // Only the detail texts and the status icon are refreshed. The name was already
                // set from the same entry in getView.
                bindExerciseLog(exerciseLogExt, holder);
                showStatusIcon(exerciseLogExt, holder);
            }
        }

        private ExerciseLogExt loadExerciseLog(Long... params) {

            ExerciseLogExt result = null;
            try {
                // params[0] is the id passed to execute. A not-found error is logged, and null is
                // returned, which onPostExecute ignores.
                result = exerciseLogBL.getExerciseLog(params[0]);
            } catch (ObjectNotFoundException e) {
                Log.e(Utils.logTag, e.getMessage());
            }
            return result;
        }
    }

    /**
     * Caches one row's child views, plus the position the row was last bound to, so a reused row
     * needs no new lookups.
     */
    private static class ViewHolder {
        LinearLayout bgColor;
        TextView name;
        TextView exerciseDetail;
        TextView details;
        TextView note;
        ImageView exerciseStatusIcon;
        ImageView iconRepeat;
        TextView sortNumber;
        ImageView delete;
        TextView digits;
        int position;
    }
}
