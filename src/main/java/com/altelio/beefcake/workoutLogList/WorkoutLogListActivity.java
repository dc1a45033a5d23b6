/*
 * Screen that hosts the workout log list. onCreate reads the routine id from the intent extras,
 * injects dependencies, sets up the toolbar with an up button, and adds a WorkoutLogListFragment
 * for that id. The floating action button opens the create/edit screen, and the up button closes
 * this screen.
 */
package com.altelio.beefcake.workoutLogList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.workoutLogCreateEdit.WorkoutLogCreateEditActivity;

public class WorkoutLogListActivity extends BeefcakeActivity {

    /**
     * Stays 0 when the extra is absent; the fragment's loader treats 0 as all logs and -1 as logs
     * without a routine.
     */
    private long workoutId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_log_list);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            workoutId = bundle.getLong("workoutId", 0);
        }

        ((BeefcakeApplication)getApplication()).getAppComponent().getUiComponent().injectWorkoutLogListActivity(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The check keeps a fragment restored after recreation, such as a rotation, from being
        // replaced by a new one.
        if (getSupportFragmentManager().findFragmentById(R.id.listFragment) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(
                            R.id.listFragment,
                            WorkoutLogListFragment.newInstance(workoutId))
                    .commit();
        }
    }

    @OnClick(R.id.fab)
    public void onFabClicked() {
        startActivity(new Intent(this, WorkoutLogCreateEditActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes this screen; returning true marks the item as handled.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
