/*
 * Screen that exports table rows to a CSV file on external storage. The export button checks write
 * permission and, if it is missing, asks for it with request code 2. It then starts
 * ExportDataToCSVTask with the injected IMiscBL, either at once or from onRequestPermissionsResult
 * once permission is granted. On a worker thread the task writes every row from getTableRows into
 * a timestamped file in a beefcake folder. A toast then reports success with the file name, or
 * failure.
 */
package com.altelio.beefcake.exportImport;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.opencsv.CSVWriter;
import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.IMiscBL;
import com.altelio.beefcake.util.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class ExportImportCsvActivity extends BeefcakeActivity {

    /**
     * Set by injection in onCreate and handed to each new export task.
     */
    IMiscBL miscBL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_import_csv);
        ((BeefcakeApplication) getApplication()).getAppComponent().getUiComponent().injectExportImportCsvActivity(this);
        Toolbar toolbar = (Toolbar) findViewById(com.altelio.beefcake.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Button exportButton = (Button) this.findViewById(2131624079);
        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the file needs storage permission. Without it, it is asked for with
                // request code 2 and the export goes on in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(ExportImportCsvActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ExportImportCsvActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    return;
                }
                try {
                    new ExportDataToCSVTask(miscBL).execute("");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only code 2 is handled. An empty result array, as on a cancelled request, counts as a
        // denial.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new ExportDataToCSVTask(miscBL).execute("");
            } else {
                Utils.showShortToast(this, "You did not accept writing to phone storage so the CSV file cannot be created.");
            }
        }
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
     * AsyncTask can execute only once, so each export creates a new instance.
     */
    public class ExportDataToCSVTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Set on the worker thread and read in onPostExecute for the success toast.
         */
        private String fileName;
        /**
         * Created with the task, so each export has its own dialog.
         */
        private final ProgressDialog progressDialog = new ProgressDialog(ExportImportCsvActivity.this);
        private final IMiscBL miscBL;
        public ExportDataToCSVTask(IMiscBL miscBL) {
            this.miscBL = miscBL;
        }

        // can use UI thread here
        protected void onPreExecute() {
            this.progressDialog.setMessage("Exporting data to CSV file...");
            this.progressDialog.show();
        }

        // automatically done on worker thread (separate from UI thread)
        protected Boolean doInBackground(final String... args) {
            // A beefcake folder at the external storage root, the same folder FilePickerActivity
            // opens.
            File dir = new File(Environment.getExternalStorageDirectory() + "/beefcake");

            boolean exists = true;
            // mkdir creates only this one level; its result is kept.
            if (!dir.exists())
                exists = dir.mkdir();

            // The second exists check still passes if mkdir returned false because the folder
            // appeared in the meantime.
            if (exists || dir.exists()) {

                // The timestamp makes each export a separate file in the same folder.
                fileName = "beefcake_export_" + Utils.currentTimestamp() + ".csv";
                File file = new File(dir, fileName);

                CSVWriter csvWrite = null;
                try {
                    // createNewFile's result is ignored; FileWriter opens the file either way and
                    // truncates it if it exists.
                    file.createNewFile();
                    csvWrite = new CSVWriter(new FileWriter(file));
                    List<String[]> data = miscBL.getTableRows();
                    int count = data.size();
                    Log.d(Utils.logTag, "Table rows --->" + count);
                    for (String[] s : data) {
                        // writeNext writes one CSV line per array, quoting fields by CSVWriter's
                        // defaults.
                        csvWrite.writeNext(s);
                    }
                    // Closing flushes the buffered rows. csvWrite is then nulled so the finally
                    // block does not close it again.
                    csvWrite.close();
                    csvWrite = null;
                    // true is returned only after close succeeds, so a failed flush goes to the
                    // IOException catch and yields false.
                    return true;

                } catch (SQLException sqlEx) {
                    Log.e(Utils.logTag, sqlEx.getMessage(), sqlEx);
				} catch (IOException e) {
                    Log.e(Utils.logTag, e.getMessage(), e);
				} finally {
                    // Non-null only when an exception came after the writer was opened.
                    if (csvWrite != null) {
                        try {
                            csvWrite.close();
                        } catch (IOException e) {
                            Log.e(Utils.logTag, e.getMessage(), e);
                        }
                    }
				}
            }
            // Reached when the folder is missing or writing failed.
            return false;
        }

        // can use UI thread here
        protected void onPostExecute(final Boolean success) {
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            if (success) {
                // Shows a string resource followed by the file name in parentheses.
                Toast.makeText(ExportImportCsvActivity.this, getString(2131165285) + " (" + this.fileName + ")", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ExportImportCsvActivity.this, "Export failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
