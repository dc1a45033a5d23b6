/*
 * Adapts a list of exercise logs to a StickyListHeadersListView, grouping rows under
 * year-and-month headers. Rows may arrive partly loaded. When a row is drawn and its set logs or
 * its workout log are missing, a background task fetches them and writes the result back into the
 * shared list or the workoutLogExts cache at that position. The task binds the result to the row
 * only if the row's holder still shows that position. Later draws of the same position bind from
 * memory without another fetch. Both header grouping and header text use the start date, falling
 * back to the creation date.
 */
package com.altelio.beefcake.exerciseLogList;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Utils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ExerciseLogListStickyListHeaderAdapter extends ArrayAdapter<ExerciseLogExt> implements StickyListHeadersAdapter {
	/**
	 * Cache of loaded workout logs, indexed like exerciseLogs and sized once in the constructor. A
	 * null entry means not yet loaded or not found, so that position is requested again on its
	 * next draw.
	 */
	WorkoutLogExt[] workoutLogExts = null;
    /**
     * The same list passed to the ArrayAdapter superclass; background tasks replace its entries in
     * place. workoutLogExts is sized from it once, so the list must keep its length while this
     * adapter is in use.
     */
    List<ExerciseLogExt> exerciseLogs;
    private final Activity activity;
	private final IExerciseLogBL exerciseLogBL;
	private final IWorkoutLogBL workoutLogBL;
	
	public ExerciseLogListStickyListHeaderAdapter(Activity activity, List<ExerciseLogExt> exerciseLogs, IExerciseLogBL exerciseLogBL,
            IWorkoutLogBL workoutLogBL) {
		super(activity, R.layout.exerciseloglist_item, exerciseLogs);
		
		this.activity = activity;
		this.exerciseLogs = exerciseLogs;
        this.exerciseLogBL = exerciseLogBL;
		this.workoutLogBL = workoutLogBL;
		workoutLogExts = new WorkoutLogExt[exerciseLogs.size()];
	}

	/**
	 * Holds one row's subviews so recycled rows skip findViewById. position records which list
	 * entry the row currently shows, so that late task results for another entry are dropped.
	 */
	private static class ViewHolder {
		LinearLayout imageExerciseLayout;
		TextView line1Text;
		TextView line2Text;
		TextView workoutColor;
		TextView line3Text;
		TextView exerciseTotal;
		ImageView infoImage;
        ImageView imageExercise;
        TextView exerciseNumber;
        ImageView menuImage;
        TextView imageExerciseBadge;
        /**
         * The layout's own background, saved before any highlight so an unselected row can get it
         * back after a selected entry used the same view.
         */
        android.graphics.drawable.Drawable defaultBackground;
		int position = 0;
	}

	private static class HeaderViewHolder {
		TextView dateText;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Entries can be replaced by finished tasks, so each draw reads the current object at this
		// position.
		ExerciseLogExt exerciseLogExt = exerciseLogs.get(position);
		ViewHolder holder = null;
		View view = convertView;
		
		// Only render the view if this item is valid
		if(exerciseLogExt != null) {
			// ViewHolder pattern utilized to maximize render performance
			if (convertView == null) {
				// Get the layout inflater
				LayoutInflater inflater = activity.getLayoutInflater();
				
				// Load the view from XML
				view = inflater.inflate(R.layout.exerciseloglist_item, parent, false);
				
				// Load UI elements
				LinearLayout imageExerciseLayout = (LinearLayout)view.findViewById(R.id.exerciseloglist_item_imageExerciseLayout);
				TextView line1Text = (TextView)view.findViewById(R.id.exerciseloglist_item_line1Text);
				TextView line2Text = (TextView)view.findViewById(R.id.exerciseloglist_item_line2Text);
				TextView workoutColor = (TextView)view.findViewById(R.id.exerciseloglist_item_workoutColor);
				TextView line3Text = (TextView)view.findViewById(R.id.exerciseloglist_item_line3Text);
                TextView exerciseTotal = (TextView)view.findViewById(R.id.exerciseloglist_item_exerciseTotal);
                ImageView infoImage = (ImageView)view.findViewById(R.id.exerciseloglist_item_infoImage);
				ImageView imageExercise = (ImageView)view.findViewById(R.id.exerciseloglist_item_imageExercise);
				TextView exerciseNumber = (TextView)view.findViewById(R.id.exerciseloglist_item_exerciseNumber);
				ImageView menuImage = (ImageView)view.findViewById(R.id.exerciseloglist_item_menuImage);
				TextView imageExerciseBadge = (TextView)view.findViewById(R.id.exerciseloglist_item_imageExerciseBadge);
				
				holder = new ViewHolder();
				holder.imageExerciseLayout = imageExerciseLayout;
				holder.line1Text = line1Text;
				holder.line2Text = line2Text;
				holder.workoutColor = workoutColor;
				holder.line3Text = line3Text;
				holder.exerciseTotal = exerciseTotal;
				holder.infoImage = infoImage;
				holder.imageExercise = imageExercise;
                holder.exerciseNumber = exerciseNumber;
                holder.menuImage = menuImage;
                holder.imageExerciseBadge = imageExerciseBadge;
                holder.defaultBackground = imageExerciseLayout.getBackground();
				
				// The tag lets the else branch recover the holder when the list hands this view
				// back as convertView.
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder)convertView.getTag();
			}
			
			// The row is stamped with its new position before any task starts, then text left from
			// the entry it showed before is cleared so stale values don't appear while loads are
			// pending.
			holder.position = position;
			holder.line1Text.setText("");
			holder.line2Text.setText("");
			holder.line3Text.setText("");
			holder.exerciseTotal.setText("");
			holder.workoutColor.setVisibility(View.GONE);
			
			// Example: with 5 entries, position 0 gets extra top padding, position 4 gets extra
			// bottom padding, and positions 1 to 3 use 10 above and below. A one-entry list
			// matches only the first case.
			if(position == 0) {
				view.setPadding(20, 20, 20, 10);
			} else if(position == exerciseLogs.size() - 1) {
				view.setPadding(20, 10, 20, 20);
			} else {
				view.setPadding(20, 10, 20, 10);
			}
			
			// Null set logs mark a partial entry; the task loads the full log by its id and
			// replaces the entry. Each draw while the entry is still partial starts another load.
			if(exerciseLogExt.getExerciseSetLogs() == null) {
				ReadExerciseLogExtTask task = new ReadExerciseLogExtTask(position, holder, exerciseLogBL);
				task.execute(new Long[]{exerciseLogExt.getExerciseLog().getId()});
			} else {
				bindExerciseLog(exerciseLogExt, holder);
			}


			// Same pattern for the workout log, keyed by the log's workout id and cached by
			// position instead of stored in the list.
			if(workoutLogExts[position] == null) {
                ReadWorkoutLogExtTask task = new ReadWorkoutLogExtTask(position, holder, workoutLogBL);
                task.execute(new Long[]{exerciseLogExt.getExerciseLog().getWorkoutLogId()});
			} else {
				bindWorkoutLog(workoutLogExts[position], holder);
			}
			
			// Hide everything I haven't configured yet
			holder.line1Text.setVisibility(View.GONE);
			holder.imageExercise.setVisibility(View.GONE);
			holder.exerciseNumber.setVisibility(View.GONE);
			holder.menuImage.setVisibility(View.GONE);
			holder.imageExerciseBadge.setVisibility(View.GONE);

			// Adjust the color background
			if(exerciseLogExt.getExerciseLog().isSelected()) {
				// Setting a colour replaces the background drawable, which is why the else branch
				// restores the saved default rather than leaving a reused row orange.
				holder.imageExerciseLayout.setBackgroundColor(Color.parseColor("#FF8800"));
			} else {
				holder.imageExerciseLayout.setBackgroundDrawable(holder.defaultBackground);
			}
		}

		return view;
	}

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder = null;

        ExerciseLogExt exerciseLogExt = exerciseLogs.get(position);
        if (exerciseLogExt != null) {
            if (convertView == null) {
                // Get the layout inflater
                LayoutInflater inflater = activity.getLayoutInflater();

                // Load the view from XML
                convertView = inflater.inflate(R.layout.exerciseloglist_header, parent, false);

                // Load views
                TextView line1Text = (TextView) convertView.findViewById(R.id.text);

                holder = new HeaderViewHolder();
                holder.dateText = line1Text;

                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            // Determine the date of this exercise log
            Calendar cal = Calendar.getInstance();

            // Determine if this exercise is started or created
            if (exerciseLogExt.getExerciseLog().getStart() != null) {
                // Start takes precedence over creation. If neither is set, the calendar keeps the
                // current time, so the header shows the current month.
                cal.setTime(exerciseLogExt.getExerciseLog().getStart());
            } else if (exerciseLogExt.getExerciseLog().getCreated() != null) {
                cal.setTime(exerciseLogExt.getExerciseLog().getCreated());
            }

            // Load the date into the header
            holder.dateText.setText(Integer.toString(cal.get(Calendar.YEAR)) + " " + cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()).toUpperCase());
        }
        return convertView;
    }

	@Override
	public long getHeaderId(int position) {
		ExerciseLogExt exerciseLogExt = exerciseLogs.get(position);
		// Determine the date of this exercise log
		Calendar cal = Calendar.getInstance();
		
		// Determine if this exercise is started or created
		if(exerciseLogExt.getExerciseLog().getStart() != null) {
			cal.setTime(exerciseLogExt.getExerciseLog().getStart());
		} else if(exerciseLogExt.getExerciseLog().getCreated() != null) {
			cal.setTime(exerciseLogExt.getExerciseLog().getCreated());
		}
		
		// Months run 0 to 11, so year*100 + month gives each month of each year its own id; month
		// index 4 adds 4 to year*100. Neighbouring rows with equal ids share one header, so
		// entries need to be ordered by date for one header per month.
		return cal.get(Calendar.MONTH) + cal.get(Calendar.YEAR) * 100;
	}
	
	/**
	 * Loads the full log for one row. When it is not found the result is null, and the position
	 * keeps its partial log.
	 */
	private class ReadExerciseLogExtTask extends AsyncTask {
		private final int position;
		private final ViewHolder holder;
		private final IExerciseLogBL exerciseLogBL;

		/**
		 * Captures the position and holder at draw time so the result can be checked against the
		 * row's current position when it arrives.
		 */
		public ReadExerciseLogExtTask(int position, ViewHolder holder, IExerciseLogBL exerciseLogBL) {
			this.position = position;
			this.holder = holder;
			this.exerciseLogBL = exerciseLogBL;
		}
		
		@Override
		protected Object doInBackground(Object[] params) {
			Long[] exerciseLogIds = (Long[])params;
            return loadExerciseLog(exerciseLogIds);
		}
		
		private ExerciseLogExt loadExerciseLog(Long... exerciseLogIds) {
            try {
                // Only the first id is used; getView always passes exactly one.
                return exerciseLogBL.getExerciseLog(exerciseLogIds[0]);
            } catch (ObjectNotFoundException e) {
                Log.e(Utils.logTag, e.getMessage());
            }

            return null;
        }
		
		@Override
		protected void onPostExecute(Object result) {
			// Synchronize the object into the exercise list
			ExerciseLogExt exerciseLogExt = (ExerciseLogExt)result;
			if(exerciseLogExt == null) {
				return;
			}
			// Stores the full entry in the shared list so later draws of this position take the
			// bind branch without reloading.
			exerciseLogs.set(position, exerciseLogExt);
			
			// The holder may have been reused for another position while loading; binding then
			// would put this entry's data on the wrong row.
			if(holder.position == position) {
				bindExerciseLog(exerciseLogExt, holder);
			}	
		}
	}

    /**
     * Follows the same flow as ReadExerciseLogExtTask, but loads the row's workout log and stores
     * it in workoutLogExts instead of the list. Not-found results are logged and dropped, so the
     * position is retried on its next draw.
     */
    private class ReadWorkoutLogExtTask extends AsyncTask {
        private final int position;
        private final ViewHolder holder;
        private final IWorkoutLogBL workoutLogBL;

        public ReadWorkoutLogExtTask(int position, ViewHolder holder, IWorkoutLogBL workoutLogBL) {
            this.position = position;
            this.holder = holder;
            this.workoutLogBL = workoutLogBL;
        }
        
        @Override
		protected Object doInBackground(Object[] params) {
			Long[] workoutLogIds = (Long[])params;
            return loadWorkoutLog(workoutLogIds);
		}

        private WorkoutLogExt loadWorkoutLog(Long... workoutLogIds) {
            try {
                return workoutLogBL.getWorkoutLog(workoutLogIds[0], false);
            } catch (ObjectNotFoundException e) {
                Log.e(Utils.logTag, e.getMessage());
            }

            return null;
        }
		
		@Override
		protected void onPostExecute(Object result) {
			// Synchronize the object into the workout array
			WorkoutLogExt workoutLogExt = (WorkoutLogExt)result;
			if(workoutLogExt == null) {
				return;
			}
			// Cached by position so redrawing this row binds straight from memory.
			workoutLogExts[position] = workoutLogExt;
			
			// Same recycled-row check as for exercise logs.
			if(holder.position == position) {
				bindWorkoutLog(workoutLogExt, holder);
			}
		}
    }
	
	private void bindWorkoutLog(WorkoutLogExt workoutLogExt, ViewHolder holder) {
		// The stored colour index becomes the stripe colour, and the stripe is made visible again
		// after getView hid it.
		holder.workoutColor.setBackgroundColor(com.altelio.beefcake.util.Color.colorForIndex(workoutLogExt.getWorkoutLog().getColor()));
		holder.workoutColor.setVisibility(View.VISIBLE);
		holder.line2Text.setText(Utils.formatDateLocalized(activity, workoutLogExt.getWorkoutLog().getStart()));
		holder.line3Text.setText(workoutLogExt.getWorkoutLog().getName());
	}
	
	/**
	 * Only the total summary comes from the exercise log itself; the other text lines are set by
	 * bindWorkoutLog.
	 */
	private void bindExerciseLog(ExerciseLogExt exerciseLogExt, ViewHolder holder) {

        // Display Total
		holder.exerciseTotal.setText(Utils.exerciseSummary(exerciseLogExt, activity));
	}
}
