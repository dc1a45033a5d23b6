// Stand-in for the change log dialog library (sheetrock.panda.changelog.ChangeLog): shows the app's raw "changelog"
// text in a dialog. In that text a line "$ <version>" starts the entries of a version, newest first.
package sheetrock.panda.changelog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ChangeLog {

    private static final String VERSION_KEY = "PREFS_VERSION_KEY";

    private final Context context;
    private final String lastVersion;
    private final String thisVersion;

    /** Reads the version seen on the last run and stores the running one. */
    public ChangeLog(Context context) {
        this.context = context;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        lastVersion = sp.getString(VERSION_KEY, "");
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        thisVersion = version;
        sp.edit().putString(VERSION_KEY, thisVersion).apply();
    }

    /** True when this version runs for the first time. */
    public boolean firstRun() {
        return !lastVersion.equals(thisVersion);
    }

    /** True when the app runs for the first time at all. */
    public boolean firstRunEver() {
        return lastVersion.length() == 0;
    }

    /** Dialog with the entries of the versions newer than the last one run. */
    public AlertDialog getLogDialog() {
        return dialog("What's new", false);
    }

    /** Dialog with the whole change log. */
    public AlertDialog getFullLogDialog() {
        return dialog("Change log", true);
    }

    private AlertDialog dialog(String title, boolean full) {
        StringBuilder text = new StringBuilder();
        int id = context.getResources().getIdentifier("changelog", "raw", context.getPackageName());
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(id)));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("$")) {
                    String version = line.substring(1).trim();
                    if (!full && version.equals(lastVersion)) break;
                    text.append(text.length() > 0 ? "\n" : "").append(version).append('\n');
                } else if (line.length() > 0) {
                    text.append("\u2022 ").append(line).append('\n');
                }
            }
            reader.close();
        } catch (IOException e) {
            text.append(e.getMessage());
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text.toString().trim())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
