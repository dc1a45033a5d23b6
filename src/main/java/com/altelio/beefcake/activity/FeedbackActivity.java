/*
 * Shows a feedback screen with five rows bound by ButterKnife, each opening a different channel:
 * an email draft, the GitHub or Google+ page, the app's Play Store page, or the Instabug reporter.
 * ButterKnife.bind must run after setContentView so the rows exist, and the click listeners are
 * attached only after binding. The toolbar's up button finishes the activity.
 */
package com.altelio.beefcake.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.instabug.library.Instabug;
import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.util.Utils;

public class FeedbackActivity extends BeefcakeActivity {
	
	@BindView(R.id.mInstabug)
	LinearLayout mInstabug;
	
	@BindView(R.id.mEmail)
	LinearLayout mEmail;
	
	@BindView(R.id.mGooglePlus)
	LinearLayout mGooglePlus;
	
	@BindView(R.id.mGithub)
	LinearLayout mGithub;
	
	@BindView(R.id.mGooglePlay)
	LinearLayout mGooglePlay;
	
	/** {@inheritDoc} */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_feedback);
		
		ButterKnife.bind(this);
		((BeefcakeApplication) getApplication()).getAppComponent().getUiComponent().injectFeedbackActivity(this);


		// Set the toolbar as the action bar and show the back button
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		
		mEmail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                FeedbackActivity activity = FeedbackActivity.this;
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.app_feedback_email)});
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_email_subject));
                // Starts the email app only when some activity handles mailto; otherwise the tap
                // does nothing.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
			}
		});
		
		mGithub.setOnClickListener(new View.OnClickListener() {
		    
			@Override
			public void onClick(View v) {
                // The URL comes from a string resource and is opened by whichever app handles
                // ACTION_VIEW for it.
                String url = getString(R.string.url_github);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
			}
		});
		
		mGooglePlus.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
                String url = getString(R.string.url_googleplus);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
			}
		});
		
		mGooglePlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Build the store link; debuggable builds drop the last four characters of the package name
				String packageName = getPackageName();
				// For example, with a 12-character package name a debuggable build keeps the first
				// 8 characters; a name shorter than four characters would make substring throw.
				Uri marketUri = Uri.parse("market://details?id=" + (Utils.isDebuggable(FeedbackActivity.this) ? packageName.substring(0, packageName.length() - 4) : packageName));
				Intent intent = new Intent(Intent.ACTION_VIEW, marketUri); 

				// Run the actual activity
				try {
					// The catch below turns a missing store handler into a long toast instead of a
					// crash.
					startActivity(intent);
				} catch(ActivityNotFoundException e) {
					// Unable to find a matching activity. Alert the user. 
					Toast.makeText(FeedbackActivity.this, "Couldn't launch Google Play", Toast.LENGTH_LONG).show();
				}
			}
		});
		
	
		mInstabug.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the Instabug reporting screen that was set up in
				// BeefcakeApplication.onCreate.
				Instabug.invoke();
			}
		});
	}

	/** {@inheritDoc} */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the toolbar up button is handled here; any other item goes to the superclass.
		switch (item.getItemId()) {
	    	case android.R.id.home:
	    		finish();
	    		return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
