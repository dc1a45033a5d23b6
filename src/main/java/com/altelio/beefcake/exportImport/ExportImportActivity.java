/*
 * Screen for backing up and restoring the app database. Export first checks write-storage
 * permission (request code 2), then offers the database URI to a share chooser. Import is enabled
 * only with pro status. It launches a content picker with request code 1; on its result it may
 * back up the current database, per a stored checkbox preference, and then runs ImportDatabaseTask
 * off the UI thread. The task shows a shared non-cancelable progress dialog, maps exceptions from
 * DatabaseManager.importDatabase to an ImportStatus, and reports it in a toast. The static
 * importing flag, set by the task and cleared when it ends, is checked before a new import starts.
 */
package com.altelio.beefcake.exportImport;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.billing.BillingHelper;
import com.altelio.beefcake.billing.InAppPurchaseActivity;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.database.DatabaseManager;
import com.altelio.beefcake.exception.InvalidFileNameException;
import com.altelio.beefcake.util.Utils;

import java.io.File;
import java.io.IOException;

/**
 * Imports or exports the database.
 */
public class ExportImportActivity extends BeefcakeActivity {

	/**
	 * Set by injection in onCreate; onResume reads it to decide whether import is allowed.
	 */
	BillingHelper billingHelper;

	/**
	 * Set by injection; used for the pre-import backup, the import itself and the URI that
	 * shareExport sends.
	 */
	DatabaseManager databaseManager;

	/**
	 * Same object as this, kept for use inside the anonymous listeners.
	 */
	private Context context;
	private CheckBox backupCheckBox;
	private Button importButton;
	private Button purchaseButton;
	/**
	 * One dialog is reused by every import task of this activity, and onDestroy dismisses it.
	 */
	private ProgressDialog progressDialog;
	/**
	 * True while an import task runs. Static, so a recreated activity still ignores a second pick;
	 * a new process starts with no task and false.
	 */
	private static boolean importing;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_export_import);
		((BeefcakeApplication) getApplication()).getAppComponent().getUiComponent().injectExportImportActivity(this);
		Toolbar toolbar = (Toolbar) findViewById(com.altelio.beefcake.R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		context = this;

		Button exportButton = (Button) findViewById(R.id.btnCreateBackup);
		exportButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The export button goes through exportBackup, which checks storage permission
				// before sharing.
				exportBackup();
			}
		});

		importButton = (Button) findViewById(R.id.btnRestoreBackup);
		importButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.trackButtonClick(ExportImportActivity.this.context, "importDatabase");
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				// Any MIME type can be picked; DatabaseManager.importDatabase judges the file and
				// reports a bad one with InvalidFileNameException.
				intent.setType("*/*");
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				// Request code 1 is the one onActivityResult matches.
				startActivityForResult(intent, 1);
			}
		});

		purchaseButton = (Button) findViewById(R.id.btnPurchaseLicense);
		purchaseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(ExportImportActivity.this, InAppPurchaseActivity.class);
				startActivity(i);
			}
		});

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("This may take a while, please wait");
		progressDialog.setIndeterminate(true);
		// Not cancelable, so pressing back does not hide it before onPostExecute dismisses it.
		progressDialog.setCancelable(false);

		backupCheckBox = (CheckBox) findViewById(R.id.ckbBackupBeforeImport);
		backupCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Saves the choice at once, because backupDatabase re-reads the preference rather
				// than the checkbox.
				PreferenceManager
						.getDefaultSharedPreferences(ExportImportActivity.this.context)
						.edit()
						.putBoolean("create_backup_before_import",
								backupCheckBox.isChecked()).apply();
			}
		});

		// Defaults to true, the same default backupDatabase uses, so a fresh install backs up
		// before importing.
		boolean backupSelected = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("create_backup_before_import", true);
		backupCheckBox.setChecked(backupSelected);
	}

	public final void exportBackup() {
		Utils.trackButtonClick(context, "copyToSdCard");
		// Without the permission, the request uses code 2 and sharing resumes in
		// onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					2);
		} else {
			shareExport();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			// Only code 2 is handled; any other code does nothing.
			case 2: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					shareExport();
				} else {
					Utils.showShortToast(this, "You did not accept writing to phone storage so backup cannot be created.");
				}
				return;
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (progressDialog != null)
			progressDialog.dismiss();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked on every resume, so a purchase made in InAppPurchaseActivity takes effect on
		// return.
		boolean isPro = this.billingHelper.checkProStatus();
		this.importButton.setEnabled(isPro);
		if (isPro)
			this.purchaseButton.setVisibility(View.GONE);
		else
			this.purchaseButton.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;

		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			result = true;
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;

		}

		return result;

	}

	/**
	 * Backs up the database to external storage.
	 */
	private boolean backupDatabase() {

		// Returns true when the import may go on: either the backup succeeded or the preference
		// says to skip it. It returns false only when exportDatabase threw IOException.
		boolean result = false;

		if (PreferenceManager.getDefaultSharedPreferences(this.context)
				.getBoolean("create_backup_before_import", true)) {

			try {

				// The returned file is used only for its name in the log message.
				File file = this.databaseManager.exportDatabase();

				String message = String.format("%s (%s)",
						getString(R.string.export_import_backup_success),
						file.getName());
				Log.i(Utils.logTag, message);
				Utils.showLongToast(this, getString(R.string.export_import_backup_success));

				result = true;

			} catch (IOException e) {

				Log.e("ExportImportActivity",
						"There was a problem backing up database", e);
				Utils.showShortToast(this, "Backup failed, so the database was not imported.");

			}

		} else {

			// Skip backup
			result = true;

		}

		return result;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled pick or another request code does nothing.
		if (requestCode == 1 && resultCode == RESULT_OK) {

			// Starts an import only if none is running and the backup step allowed it. A failed
			// backup is reported by backupDatabase.
			if (!importing && backupDatabase()) {

				ImportDatabaseTask task = new ImportDatabaseTask();
				// data.getData() is the picked content URI; importFile reads it as params[0].
				task.execute(data.getData());

			}

		}

	}

	public final void showToast(String message) {

		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
				.show();

	}

	private void shareExport() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		// The stream is the database URI, and the read-grant flag lets the receiving app open it.
		sendIntent.putExtra(Intent.EXTRA_STREAM, databaseManager.getDatabaseUri());
		sendIntent.setType("application/octet-stream");
		sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(sendIntent, "Pick app to handle export"));
	}
	/**
	 * ASynchronously imports database from file and displays progress.
	 */
	private class ImportDatabaseTask extends AsyncTask<Uri, String, ImportStatus> {

		@Override
		protected ImportStatus doInBackground(Uri... params) {

			return importFile(params);

		}

		@Override
		protected void onPostExecute(ImportStatus result) {

			super.onPostExecute(result);
			progressDialog.dismiss();

			// Every ImportStatus value has a case, so each result shows exactly one toast.
			switch (result) {

			case INVALID_FILE:
				showToast("Invalid file to import!");
				break;

			case FAILED:
				showToast("Error importing database");
				break;

			case SUCCESS:
				showToast("Database imported successfully!");
				break;

			}

			// Cleared on the UI thread after the toast, so the next pick can start a new import.
			importing = false;


		}

		@Override
		protected void onProgressUpdate(String... values) {

			super.onProgressUpdate(values);
			progressDialog.setTitle(values[0]);

		}

		/**
		 * Runs on the worker thread. IOException becomes FAILED and InvalidFileNameException
		 * becomes INVALID_FILE; unchecked exceptions leave doInBackground.
		 */
		private ImportStatus importFile(Uri... params) {

			ImportStatus result;

			try {

				// Stays true until onPostExecute resets it, including when importDatabase throws a
				// caught exception.
				importing = true;
				databaseManager.importDatabase(params[0]);
				result = ImportStatus.SUCCESS;

			} catch (IOException e) {

				Log.e("ExportImportActivity", "Error importing file", e);
				result = ImportStatus.FAILED;

			} catch (InvalidFileNameException e) {

				Log.e("ExportImportActivity", "Invalid file", e);
				result = ImportStatus.INVALID_FILE;

			}

			return result;

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setTitle("Importing database");
			// The isShowing check avoids a second show call on the shared dialog.
			if (!progressDialog.isShowing())
				progressDialog.show();
		}
	}

	/**
	 * Outcome of importFile, which onPostExecute turns into a toast.
	 */
	private enum ImportStatus {
		FAILED, INVALID_FILE, SUCCESS
	}

}
