/*
 * Drives the database backup screen through Robolectric. Exporting asks for the write permission
 * and then shares the database file through a FileProvider content Uri. Restoring is locked behind
 * the purchase screen for an unpaid user. For a paid user it picks a file and replaces the live
 * database only when that file is a real SQLite database, keeping a backup on external storage.
 * The PaidBilling shadow's static paid flag and the FileProvider root cache both outlive a single
 * test, so tearDown resets them after each one. addCategory is also used by other tests in this
 * package to seed a row.
 */
package com.altelio.beefcake.exportImport;

import com.altelio.beefcake.dataAccess.AppGraph;
import com.altelio.beefcake.billing.PaidBilling;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.altelio.beefcake.R;
import com.altelio.beefcake.billing.InAppPurchaseActivity;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExportImportActivityTest {

    @After
    public void tearDown() throws Exception {
        // The flag is static, so a paid state set by one test would otherwise carry into the next.
        PaidBilling.paid = false;
        // FileProvider keeps its roots in a static cache, and each test has its own data folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so access must be opened before its map can be read and cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void exportAsksForStorageThenSharesDatabaseThroughFileProvider() throws Exception {
        addCategory("Legs");
        ExportImportActivity activity = Robolectric.buildActivity(ExportImportActivity.class).setup().get();

        activity.findViewById(R.id.btnCreateBackup).performClick();
        // Not yet granted: the write permission is asked for, not the read one.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission request and also starts the system permission screen,
        // whose action is checked here.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        // The user allows it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result is delivered by hand with request code 2, as the system would deliver it
        // after the dialog. The share chooser is only expected after this callback.
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/octet-stream", send.getType());
        // Without the read grant flag, the receiving app could not open the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The Uri's authority must be the one named by the file_provider string resource, since
        // uriOf and the content resolver look the provider up by it.
        assertEquals(activity.getString(R.string.file_provider), uri.getAuthority());
        // The receiving app reads the database file itself through the Uri.
        assertArrayEquals(Files.readAllBytes(activity.getDatabasePath("beefcake.db").toPath()),
                read(new FileInputStream(activity.getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor())));
    }

    @Test
    public void importIsLockedForUnpaidUser() {
        ExportImportActivity activity = Robolectric.buildActivity(ExportImportActivity.class).setup().get();

        // With the paid flag reset to false and no billing shadow configured, restore stays
        // disabled and the purchase button is the only way on.
        assertFalse(activity.findViewById(R.id.btnRestoreBackup).isEnabled());
        View purchase = activity.findViewById(R.id.btnPurchaseLicense);
        assertEquals(View.VISIBLE, purchase.getVisibility());
        purchase.performClick();
        assertEquals(InAppPurchaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = PaidBilling.class)
    public void proUserImportsDbFileAfterBackupAndRefusesOtherFiles() throws Exception {
        // The category makes the live database hold data, so its bytes can be compared before and
        // after each failed import.
        addCategory("Legs");
        PaidBilling.paid = true;
        // AsyncTask work runs inline, so each import finishes within the receiveResult call that
        // starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<ExportImportActivity> controller = Robolectric.buildActivity(ExportImportActivity.class).setup();
        // The first check asks the billing service and keeps its answer for the next one.
        controller.pause().resume();
        ExportImportActivity activity = controller.get();
        assertTrue(activity.findViewById(R.id.btnRestoreBackup).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.btnPurchaseLicense).getVisibility());

        activity.findViewById(R.id.btnRestoreBackup).performClick();
        // Restore starts a file picker for a result, and the same pick intent is answered three
        // times below with different files.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File live = activity.getDatabasePath("beefcake.db");
        byte[] before = Files.readAllBytes(live.toPath());
        File text = new File(live.getParentFile(), "notes.txt");
        // A file without the .db extension is refused with the invalid file toast, and the byte
        // comparison shows the live file is left untouched.
        Files.write(text.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uriOf(activity, text)));
        // Pending main-looper work runs before the toast text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Invalid file to import!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(before, Files.readAllBytes(live.toPath()));
        // A .db file that holds no database is refused too, and the database stays as it was.
        File notes = new File(live.getParentFile(), "notes.db");
        Files.write(notes.toPath(), "Squats 3x5".getBytes());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uriOf(activity, notes)));
        ShadowLooper.idleMainLooper();
        assertEquals("Error importing database", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(before, Files.readAllBytes(live.toPath()));

        // A fresh SQLite file with one table is a valid database, so this import succeeds and the
        // live file becomes a byte-for-byte copy of it.
        File backup = activity.getDatabasePath("backup.db");
        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(backup, null);
        other.execSQL("CREATE TABLE t (x INTEGER)");
        other.close();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uriOf(activity, backup)));
        ShadowLooper.idleMainLooper();
        assertEquals("Database imported successfully!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(backup.toPath()), Files.readAllBytes(live.toPath()));
        // Each import was preceded by a backup of the database on external storage.
        String[] backups = new File(Environment.getExternalStorageDirectory(), "beefcake").list();
        assertTrue(backups.length >= 1 && backups[0].startsWith("beefcake_db_backup_"));
    }

    /**
     * The category is added through the business layer taken from AppGraph, the same path the app
     * uses to write to the database.
     */
    static void addCategory(String name) throws Exception {
        Category category = new Category();
        category.setId(-1L);
        category.setName(name);
        CategoryExt categoryExt = new CategoryExt();
        categoryExt.setCategory(category);
        AppGraph.get(ICategoryBL.class).addCategory(categoryExt);
    }

    /**
     * Builds a content Uri for a file under the app's FileProvider, the kind of Uri a file picker
     * returns.
     */
    private static Uri uriOf(Activity activity, File file) {
        return FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider), file);
    }

    /**
     * Copies the stream in 8 KB chunks until a read returns no bytes, then closes it. An empty
     * stream gives an empty array.
     */
    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
