/*
 * Shows one exercise's finished logs in a list with sticky headers. Each resume starts a
 * background task that reloads the logs through the exercise log logic and keeps them in a field.
 * On the UI thread the task then builds a fresh adapter, switches between the list and an
 * empty-state view, and restores the scroll position saved in onPause. If the exercise cannot be
 * found, the task shows the error as a toast and closes the hosting activity. The exercise id
 * travels in the fragment arguments, so newInstance is the way to create the fragment.
 */
package com.altelio.beefcake.exerciseLogList;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeFragment;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.util.Utils;

import java.util.List;

import javax.inject.Inject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ExerciseLogListFragment extends BeefcakeFragment {
	/**
	 * Filled by injection in onCreate; both are passed on to the adapter, which uses them to load
	 * each row's details.
	 */
	@Inject IExerciseLogBL exerciseLogBL;
	@Inject IWorkoutLogBL workoutLogBL;
	private StickyListHeadersListView listView;
    private ExerciseLogListStickyListHeaderAdapter adapter;
	private List<ExerciseLogExt> exerciseLogs;
	/**
	 * The first visible row, captured in onPause and reapplied after the next reload so that
	 * returning to the screen keeps the user's place.
	 */
	private int scrollPosition = 0;
    private boolean dataLoaded = false;

	public ExerciseLogListFragment() {	}
	
	/**
	 * Create a new instance for an exercise.
	 * @param exerciseId
	 * @return
	 */
	public static ExerciseLogListFragment newInstance(long exerciseId) {
		// The id goes into the arguments rather than a field so it survives the system recreating
		// the fragment.
		ExerciseLogListFragment f = new ExerciseLogListFragment();
		Bundle args = new Bundle();
		args.putLong("exerciseId", exerciseId);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection follows here, so both business-logic fields are set before onResume starts the
		// task that uses them.
		setHasOptionsMenu(true);

        ((BeefcakeApplication) getActivity().getApplication()).getAppComponent().getUiComponent().injectExerciseLogListFragment(this);
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View result = inflater.inflate(R.layout.exerciseloglist_fragment, container, false);
		return result;
	}
	

	@Override
	public void onResume() {
		super.onResume();

        // Runs on every resume, not only the first, so logs finished elsewhere show up on return;
        // each run ends with a new adapter.
        UpdateExerciseLogTask task = new UpdateExerciseLogTask();
        // Reads the id stored by newInstance; getLong gives 0 if the key is missing.
        Long[] params = {getArguments().getLong("exerciseId")};
        task.execute(params);
	}

    @Override
    public void onPause() {
        super.onPause();

        // listView is only assigned once a load has been shown, so a pause before then keeps the
        // earlier scroll position.
        if(listView != null) {
            scrollPosition = listView.getFirstVisiblePosition();
        }
    }

    /**
     * Loads the logs for one exercise off the UI thread, then builds the adapter. The returned
     * value only reports a failed load; the list is handed over through the exerciseLogs field.
     */
    private class UpdateExerciseLogTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {

            Long[] params = (Long[])objects;

            try {
                long start = System.currentTimeMillis();
                // Runs on the worker thread; the list is written to the shared field, and
                // onPostExecute reads it after the background work is done.
                exerciseLogs = exerciseLogBL.getFinishedExerciseLogsForExercise(params[0], false);
                Log.d(Utils.logTag, "loadExerciseLogs " + (System.currentTimeMillis() - start) + "ms");
            } catch(ObjectNotFoundException e) {
                // Reported in onPostExecute, on the UI thread.
                return e;
            }

            // Any value other than the exception counts as success, since onPostExecute only
            // checks for the exception type.
            return true;
        }

        @Override
        protected void onPostExecute(Object o) {
            // The fragment may have been detached while loading; with no activity there is nothing
            // to update or finish.
            if (getActivity() == null) {
                return;
            }
            if (o instanceof ObjectNotFoundException) {
                Utils.showShortToast(getActivity(), ((ObjectNotFoundException) o).getMessage());
                getActivity().finish();
                return;
            }
            dataLoaded = true;

            // The adapter is only built while the fragment is visible; otherwise the loaded list
            // stays in the field until the next resume reloads it.
            if (dataLoaded && isVisible()) {
                long start = System.currentTimeMillis();
                adapter = new ExerciseLogListStickyListHeaderAdapter(getActivity(), exerciseLogs, exerciseLogBL, workoutLogBL);
                listView = (StickyListHeadersListView) getView().findViewById(R.id.exerciseloglist_content);
                if (listView != null) {
                    listView.setAdapter(adapter);

                    // Example: an exercise with no finished logs gives a count of 0, so the list
                    // is hidden and the no-logs message is shown instead.
                    if (listView.getCount() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        getView().findViewById(R.id.exerciseloglist_noexerciselogs).setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.GONE);
                        getView().findViewById(R.id.exerciseloglist_noexerciselogs).setVisibility(View.VISIBLE);
                    }

                    // Applied after setAdapter so the saved index refers to rows of the new data;
                    // it is 0 on the first load.
                    listView.setSelection(scrollPosition);
                }

                Log.d(Utils.logTag, "updateExerciseLogListUI " + (System.currentTimeMillis() - start) + "ms");
            }
        }
    }
}
