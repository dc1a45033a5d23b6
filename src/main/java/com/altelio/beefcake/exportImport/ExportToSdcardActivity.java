/*
 * Activity that handles a SEND intent by exporting the database in the background and then
 * closing. Any other action gets a toast and finishes at once. The exporting flag is saved in
 * instance state, so a recreated activity does not start a second export. ExportToSdcardTask calls
 * DatabaseManager.exportDatabase, shows a toast for the result, and finishes the activity.
 */
package com.altelio.beefcake.exportImport;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Toast;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.database.DatabaseManager;

import java.io.IOException;

public class ExportToSdcardActivity extends ActionBarActivity {

	/**
	 * True once an export has started in this activity or in the one it was recreated from.
	 */
	private boolean exporting;

	DatabaseManager databaseManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Intent i = getIntent();

		// finish() only schedules closing, so return to skip the lines below.
		if (!Intent.ACTION_SEND.equals(i.getAction())) {
			Toast.makeText(ExportToSdcardActivity.this,
					"Unsupported action!", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		((BeefcakeApplication) getApplication()).getAppComponent().getUiComponent().injectExportToSdcardActivity(this);

		// A first launch has no saved state, so this is false and the export starts.
		this.exporting = savedInstanceState != null && savedInstanceState.getBoolean("exporting");

		//Starts exporting, unless it has already started
		if (!this.exporting) {
			this.exporting = true;
			new ExportToSdcardTask().execute();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		// Carries the flag across recreation, which is what stops a repeat export in onCreate.
		outState.putBoolean("exporting", this.exporting);

	}

	private class ExportToSdcardTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {

			return exportDatabase();

		}

		@Override
		protected void onPostExecute(Boolean result) {

			super.onPostExecute(result);


			// The toast depends on the result.
			if (result) {
				Toast.makeText(ExportToSdcardActivity.this,
						R.string.backup_to_sdcard_to_be_completed_text,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(ExportToSdcardActivity.this,
						"Export failed!", Toast.LENGTH_SHORT).show();
			}

			// The task does the finishing, so the activity stays open until the export ends.
			ExportToSdcardActivity.this.finish();

		}

		/**
		 * IOException becomes false; the returned file is not used here.
		 */
		private Boolean exportDatabase() {

			Boolean result;

			try {

				databaseManager.exportDatabase();
				result = true;

			} catch (IOException e) {

				e.printStackTrace();
				result = false;

			}

			return result;

		}
	}

}
