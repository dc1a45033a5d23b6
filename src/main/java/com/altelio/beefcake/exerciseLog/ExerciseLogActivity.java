/*
 * Runs the screen where a workout's exercises are logged one page at a time. Each exercise log of
 * the workout becomes a ViewPager page with a tab, holding an ExerciseLogInputFragment, and the
 * finish and undo buttons act on whichever page is showing. onCreate reads the two ids from the
 * intent, injects its dependencies, sets up the toolbar, panel and timer, then starts
 * LoadPagesTask to build the pager. The page fragments report back through the listener methods,
 * which refresh the tab icons, the undo button and the timer.
 */
package com.altelio.beefcake.exerciseLog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.R;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.timer.TimerFragment;
import com.altelio.beefcake.timer.TimerPreferences;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import javax.inject.Inject;

public class ExerciseLogActivity extends BeefcakeActivity implements ExerciseLogInputFragment.OnExerciseLogInputListener {
    @Inject
    IExerciseBL exerciseBL;
    @Inject
    IExerciseLogBL exerciseLogBL;
    @Inject
    IWorkoutLogBL workoutLogBL;
    @Inject
    TimerPreferences timerPreferences;
    @BindView(2131624214)
    ViewPager vpExerciseLog;
    @BindView(2131624213)
    TabLayout tabs;
    @BindView(2131624080)
    Toolbar toolbar;
    @BindView(2131624211)
    SlidingUpPanelLayout slidingLayout;
    @BindView(2131624216)
    Button btnFinishSet;
    @BindView(2131624215)
    Button btnUndoSet;
    /**
     * Stays null until LoadPagesTask.onPostExecute builds it; the page listener and
     * refreshTabStatus read it after that.
     */
    ExerciseLogPagerAdapter pagerAdapter;
    /**
     * Picks the page to open first; the intent default of -1 sends onCreate to finish().
     */
    private long exerciseLogId;
    private long workoutLogId;

    /**
     * Serves one ExerciseLogInputFragment per exercise log, in list order, and draws each tab with
     * a status icon.
     */
    class ExerciseLogPagerAdapter extends FragmentPagerAdapter {

        private List<ExerciseLogExt> exerciseLogs;

        public ExerciseLogPagerAdapter(FragmentManager fm, List<ExerciseLogExt> exerciseLogs) {
            super(fm);
            this.exerciseLogs = exerciseLogs;
        }

        @Override
        public int getCount() {
            return exerciseLogs.size();
        }

        @Override
        public Fragment getItem(int position) {
            long timestamp = System.currentTimeMillis();
            ExerciseLogExt exerciseLog = exerciseLogs.get(position);
            ExerciseLogExt lastExerciseLog = null;
            // A log without an exercise, or one whose lookup throws ObjectNotFoundException, gets
            // a null previous log, and the fragment is built with that null.
            if (exerciseLog.getExercise() != null) {
                try {
                    // try to get either of last workout or last session values
                    if (PreferenceManager.getDefaultSharedPreferences(ExerciseLogActivity.this).getBoolean("preload_exercise_set_from_same_routine", false)) {
                        lastExerciseLog = exerciseLogBL.findExerciseLog(workoutLogId, exerciseLog.getExerciseLog().getId(), exerciseLog.getExercise().getId());
                    } else {
                        lastExerciseLog = exerciseLogBL.getLatestCompletedExerciseLog(exerciseLog.getExercise().getId(), exerciseLog.getExerciseLog().getId());
                    }
                } catch (ObjectNotFoundException e) {
                    Log.d(Utils.logTag, "No last values found for " + exerciseLog.getExercise());
                }
            }
            return ExerciseLogInputFragment.newInstance(timestamp, exerciseLog, lastExerciseLog);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return exerciseLogs.get(position).getExerciseLog().getName();
        }

        public final int getSetCount(int position) {
            return exerciseLogs.get(position).getExerciseSetLogs().size();
        }

        public final View createTabView(TabLayout tabLayout, int position) {
            View tabView = LayoutInflater.from(ExerciseLogActivity.this).inflate(2130903240, tabLayout, false);

            TextView textView = (TextView) tabView.findViewById(R.id.title);
            ImageView imageView = (ImageView) tabView.findViewById(2131624024);

            ExerciseLogExt exerciseLog = exerciseLogs.get(position);
            // A not-started log has its icon cleared with resource 0, and in-progress and finished
            // logs get two different drawables. A log in none of the three states keeps what the
            // layout sets.
            if (exerciseLog.getExerciseLog().isNotStarted()) {
                imageView.setImageResource(0);
            } else if (exerciseLog.getExerciseLog().isInProgress()) {
                imageView.setImageResource(2130837613);
            } else if (exerciseLog.getExerciseLog().isFinished()) {
                imageView.setImageResource(2130837615);
            }

            textView.setText(getPageTitle(position));
            return tabView;
        }
    }

    /**
     * Loads the workout's exercise logs on a background thread and builds the pager on the UI
     * thread once they arrive.
     */
    private class LoadPagesTask extends AsyncTask {

        private List<ExerciseLogExt> loadExerciseLogs() {
            List<ExerciseLogExt> exerciseLogs = null;
            try {
                exerciseLogs = exerciseLogBL.getExerciseLogs(workoutLogId, true);

            } catch (ObjectNotFoundException e) {
                // The failure is logged and null is returned, which onPostExecute takes as the
                // signal to close the activity.
                Log.e("ExerciseLogActivity", "Could not load exercises", e);
            }
            return exerciseLogs;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadExerciseLogs();
        }

        @Override
        protected void onPostExecute(Object o) {
            List<ExerciseLogExt> exerciseLogs = (List<ExerciseLogExt>) o;
            super.onPostExecute(exerciseLogs);
            if (exerciseLogs == null) {
                finish();
                return;
            }

            pagerAdapter = new ExerciseLogPagerAdapter(getSupportFragmentManager(), exerciseLogs);
            vpExerciseLog.setAdapter(pagerAdapter);
            // Tabs first take the adapter's plain titles; refreshTabStatus then replaces them with
            // custom views when the status setting is on.
            tabs.setupWithViewPager(vpExerciseLog);

            refreshTabStatus();

            // jump to correct exercise
            int selectedItemIdx = 0;

            // Example: with logs whose ids are 5, 8 and 9 and an exerciseLogId of 8,
            // selectedItemIdx becomes 1, which setCurrentItem then shows; an id not in the list
            // leaves it at 0.
            for (int i = 0; i < exerciseLogs.size(); i++) {
                ExerciseLogExt exerciseLogExt = exerciseLogs.get(i);
                if (exerciseLogExt.getExerciseLog().getId() == exerciseLogId) {
                    selectedItemIdx = i;
                    break;
                }
            }

            // The listener is added before setCurrentItem, so moving to a non-zero page fires
            // onPageSelected and sets the undo button for that page.
            vpExerciseLog.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    onSetCountChanged(pagerAdapter.getSetCount(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            if (selectedItemIdx == 0) {
                // no page change event fired, must manually update buttons
                onSetCountChanged(pagerAdapter.getSetCount(0));
            }

            vpExerciseLog.setCurrentItem(selectedItemIdx);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903118);
        ButterKnife.bind(this);
        final Intent intent = getIntent();
        exerciseLogId = intent.getLongExtra("exerciseLogId", -1);
        workoutLogId = intent.getLongExtra("workoutLogId", -1);

        if (exerciseLogId == -1) {
            finish();
        }

        ((BeefcakeApplication) getApplication()).getAppComponent().getUiComponent()
                .injectExerciseLogActivity(this);

        toolbar.setTitle(2131165753);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);

        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        // setupTimer reads timerPreferences and LoadPagesTask uses exerciseLogBL, so both must run
        // after the injection above.
        setupTimer();

        new LoadPagesTask().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The up arrow opens WorkoutLogDetailsActivity for this workout log. If one is already
            // in the task, FLAG_ACTIVITY_CLEAR_TOP closes the activities above it, this one
            // included.
            case android.R.id.home:
                Intent upIntent = new Intent(this, WorkoutLogDetailsActivity.class);
                upIntent.putExtra("id", workoutLogId);
                upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(upIntent);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnClick(2131624216)
    public void onFinishSetClicked() {
        // The current page's fragment is null while the pager has not created it, and then the tap
        // does nothing.
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            ((ExerciseLogInputFragment) fragment).finishSet();
        }
    }

    @OnClick(2131624215)
    public void onUndoSetClicked() {
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            ((ExerciseLogInputFragment) fragment).undoSet();
        }
    }

    @Override
    public final void onExerciseStatusChanged() {
        refreshTabStatus();
    }

    @Override
    public final void onSetLogged() {
        // Running setupTimer after each logged set adds the timer fragment if the timer was
        // enabled after the screen opened.
        setupTimer();
    }

    @Override
    public final void onSetCountChanged(int setCount) {
        // Undo is enabled only while the shown exercise has at least one set: 0 sets disables it
        // and 2 enables it.
        btnUndoSet.setEnabled(setCount > 0);

        refreshTabStatus();
    }

    private void refreshTabStatus() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        // The setting defaults to on; when it is off, tabs keep their plain titles with no status
        // icons.
        if (!sp.getBoolean("show_exercise_status_in_tabs", true)) {
            return;
        }

        // The TabLayout rebuilds its tabs when the adapter changes, so the custom views must be
        // set after this call.
        pagerAdapter.notifyDataSetChanged();
        for (int i = 0, tabCount = tabs.getTabCount(); i < tabCount; i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            tab.setCustomView(pagerAdapter.createTabView(tabs, i));
        }
    }

    private void setupTimer() {
        boolean mustStartTimer = timerPreferences.isTimerEnabled();
        findViewById(2131624217).setVisibility(mustStartTimer ? View.VISIBLE : View.GONE);

        // The fragment is added only when the container is empty, so repeated calls never stack
        // timers. The panel height is 112 dp in pixels, for example 224 at density 2.0.
        if (getSupportFragmentManager().findFragmentById(2131624217) == null && mustStartTimer) {
            getSupportFragmentManager().beginTransaction().add(2131624217, new TimerFragment()).commit();
            slidingLayout.setPanelHeight((int) (112 * getResources().getDisplayMetrics().density));
        }
    }

    private Fragment getCurrentFragment() {
        // FragmentPagerAdapter tags its fragments as android:switcher: plus the pager id and the
        // item id, which here is the position. The number in the tag matches the vpExerciseLog
        // binding id.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:2131624214:" + vpExerciseLog.getCurrentItem());
    }
}
