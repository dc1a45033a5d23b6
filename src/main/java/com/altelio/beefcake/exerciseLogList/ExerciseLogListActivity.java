/*
 * Hosts the list of finished logs for one exercise. It reads the exercise id from the launching
 * intent, injects its dependencies, sets up the toolbar with an up arrow, and places a list
 * fragment built for that id into its container.
 */
package com.altelio.beefcake.exerciseLogList;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;

public class ExerciseLogListActivity extends BeefcakeActivity {
    /**
     * Set from the intent extra in onCreate, where it becomes -1 if the extra is absent.
     */
    private long exerciseId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exerciseloglist_activity);

        exerciseId = this.getIntent().getExtras().getLong("exerciseId", -1);

        BeefcakeApplication application = (BeefcakeApplication)getApplication();
        application.getAppComponent().getUiComponent().injectExerciseLogListActivity(this);

        // Configure Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // only added when the container is empty; replacing it would throw away the restored
        // fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.exerciselogs_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.exerciselogs_fragment_container,
                    ExerciseLogListFragment.newInstance(exerciseId)).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home, and finishing returns to
            // whatever started this activity.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
}
