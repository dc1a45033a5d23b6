/*
 * Hosts the statistics screen for one exercise. onCreate reads the exercise id from the launching
 * Intent, runs dependency injection through the application component, installs the toolbar as the
 * action bar with an up arrow, and adds a StatisticsExerciseFragment for that id to the detail
 * frame. The up arrow finishes the activity.
 */
package com.altelio.beefcake.statistics;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.billing.BillingHelper;
import com.altelio.beefcake.common.BeefcakeActivity;

public class StatisticsExerciseActivity extends BeefcakeActivity {

	// VARIABLES --------------------------------------------------------------------------//
	private long exerciseId = 0;
	BillingHelper billingHelper;
	private boolean loaded = false;

	// METHODS -----------------------------------------------------------------------------//

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById looks up the toolbar and before the fragment
		// is placed in R.id.detailframe.
		this.setContentView(R.layout.statisticsexercise_activity);

		// Initialize variables
		exerciseId = this.getIntent().getExtras().getLong("exerciseId",-1);

		// Inject dependencies from the app level component
		((BeefcakeApplication)this.getApplication()).getAppComponent().getUiComponent().injectStatisticsExerciseActivity(this);

		// Initialize the toolbar as the action bar with the back-arrow indicator
		Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Load the detail fragment
		if (this.getSupportFragmentManager().findFragmentById(R.id.detailframe) == null){
			// The null check keeps a recreated activity, whose fragment manager restores the
			// earlier fragment, from adding a second copy; a missing exerciseId extra reaches the
			// fragment as -1.
			this.getSupportFragmentManager().beginTransaction().replace(R.id.detailframe, StatisticsExerciseFragment.newInstance(this.exerciseId)).commit();
		} 
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		// Only the home (up) item is handled here; other items go to the superclass, and its
		// result is returned.
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home action bar button - close this activity
			this.finish();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
}
