/*
 * Hosts the workout statistics screen: onCreate reads the workout id from the launching intent,
 * injects dependencies through the application's UI component, sets up the toolbar with an up
 * arrow, and adds a StatisticsWorkoutFragment for that id. The up arrow finishes the activity; any
 * other menu item goes to the base class.
 */
package com.altelio.beefcake.statistics;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;

public class StatisticsWorkoutActivity extends BeefcakeActivity
{
    private long workoutId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_workout);

        Bundle extras = getIntent().getExtras();

        // When the extras have no "workoutId" entry, -1 is passed on to the fragment.
        workoutId = extras.getLong("workoutId", -1);

        BeefcakeApplication app = (BeefcakeApplication) getApplication();
        app.getAppComponent().getUiComponent().injectStatisticsWorkoutActivity(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.statistics_workout_title);
        setSupportActionBar(toolbar);

        // Must follow setSupportActionBar, since the support action bar only exists once the
        // toolbar is set.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After recreation the fragment manager restores the old fragment, so adding one only when
        // the container is empty avoids replacing it with a fresh copy.
        if (getSupportFragmentManager().findFragmentById(R.id.statisticsWorkoutFragment) == null)
        {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.statisticsWorkoutFragment, StatisticsWorkoutFragment.newInstance(workoutId))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        boolean result;

        switch (id)
        {
            case android.R.id.home:
            {
                finish();
                result = true;
                break;
            }
            default:
            {
                result = super.onOptionsItemSelected(item);
            }
        }

        return result;
    }
}
