/*
 * Starts the sdcard backup activity with different intents and checks the result on external
 * storage. An ACTION_SEND intent of type application/octet-stream leads to a timestamped copy of
 * the database in the beefcake folder, a toast, and the activity finishing. An intent with any
 * other action leaves storage untouched. A backup that cannot create its folder shows a failure
 * toast and still finishes.
 */
package com.altelio.beefcake.exportImport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.altelio.beefcake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExportToSdcardActivityTest {

    @Test
    public void sharedToThisAppBacksUpDatabaseToExternalStorage() throws Exception {
        ExportImportActivityTest.addCategory("Legs");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The send intent the export chooser hands to this app.
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/octet-stream")
                .setClass(RuntimeEnvironment.getApplication(), ExportToSdcardActivity.class);

        ExportToSdcardActivity activity = Robolectric.buildActivity(ExportToSdcardActivity.class, send).setup().get();
        // Pending main-looper work runs so that the toast and the backup file exist before the
        // checks.
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.backup_to_sdcard_to_be_completed_text), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        File[] backups = new File(Environment.getExternalStorageDirectory(), "beefcake").listFiles();
        assertEquals(1, backups.length);
        // The name must be beefcake_db_backup_ followed by a date in dashed form, a six-digit time
        // and .db. The name is given as the failure message.
        assertTrue(backups[0].getName(), backups[0].getName().matches("beefcake_db_backup_\\d{4}-\\d\\d-\\d\\d-\\d{6}\\.db"));
        // Opening the copy read-only and finding the seeded Legs category shows that the file is a
        // complete, readable database.
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(backups[0].getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = copy.rawQuery("SELECT Name FROM BC_Category", null);
        assertTrue(cursor.moveToFirst());
        assertEquals("Legs", cursor.getString(0));
        cursor.close();
        copy.close();
    }

    @Test
    public void anotherActionBacksNothingUpAndAFailedBackupSaysSo() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File folder = new File(Environment.getExternalStorageDirectory(), "beefcake");
        // An ACTION_VIEW intent must not even create the backup folder.
        Robolectric.buildActivity(ExportToSdcardActivity.class, new Intent(Intent.ACTION_VIEW)).setup();
        ShadowLooper.idleMainLooper();
        assertFalse(folder.exists());

        // A file where the backup folder belongs makes the backup fail.
        assertTrue(folder.createNewFile());
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/octet-stream");
        // This intent names no class; buildActivity supplies the component itself.
        ExportToSdcardActivity activity = Robolectric.buildActivity(ExportToSdcardActivity.class, send).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Export failed!", ShadowToast.getTextOfLatestToast());
        // The activity finishes on failure just as it does on success.
        assertTrue(activity.isFinishing());
    }
}
