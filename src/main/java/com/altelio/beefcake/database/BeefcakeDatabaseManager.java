package com.altelio.beefcake.database;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;

import com.altelio.beefcake.R;
import com.altelio.beefcake.exception.InvalidFileNameException;
import com.altelio.beefcake.util.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves the app's single "beefcake.db" file: import overwrites it from a content URI, and export
 * copies it into a "beefcake" folder on external storage.
 */
public class BeefcakeDatabaseManager implements DatabaseManager {

	private final Context context;

    /**
     * A null context is rejected here, so the methods below can use it without checking.
     */
    public BeefcakeDatabaseManager(Context context) throws NullPointerException {
        if (context == null) {
            throw new NullPointerException("context");
        }
        this.context = context;
    }

	@Override
	public final void importDatabase(Uri databaseUri) throws IOException,
			NullPointerException, InvalidFileNameException {
		if (databaseUri == null) {
			throw new NullPointerException("databaseUri");
		}

        Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(databaseUri, null,
					null, null, null);
			// check there is file that is returned
			if (cursor != null && cursor.moveToFirst()) {

				// check the filename
				int nameIndex = cursor
						.getColumnIndex(OpenableColumns.DISPLAY_NAME);
				String name = cursor.getString(nameIndex);

				// A null display name skips this check. Only a non-null name without the ".db"
				// suffix is rejected, and this happens before any bytes are copied.
				if (name != null && !name.endsWith(".db")) {
					throw new InvalidFileNameException(String.format(
							"The file \"%s\" must end with db. Is this a real database?",
							name));
				}

			}
		} finally {
			// The cursor is closed even when the name check throws.
			if (cursor != null)
				cursor.close();
		}

		// get the database file
		ParcelFileDescriptor pfd = context.getContentResolver()
				.openFileDescriptor(databaseUri, "r");
		FileDescriptor fd = pfd.getFileDescriptor();

		BufferedInputStream dbInput = null;
		FileOutputStream dbOutput = null;
		// The import is copied beside beefcake.db first, so a read that fails midway leaves the
		// existing database as it was.
		File imported = new File(context.getDatabasePath("beefcake.db").getPath() + ".import");

		try {
			dbInput = new BufferedInputStream(new FileInputStream(fd));
			dbOutput = new FileOutputStream(imported);
			Utils.copyStream(dbInput, dbOutput);

		} finally {
            // The nested finally still closes the input when closing the output throws.
            try {
                if (dbOutput != null)
                    dbOutput.close();
            } finally {
                try {
                    if (dbInput != null)
                        dbInput.close();
                } finally {
                    pfd.close();
                }
            }
        }

		// Only a copy that starts with the SQLite header replaces the database, in place.
		byte[] header = new byte[16];
		InputStream importedInput = new BufferedInputStream(new FileInputStream(imported));
		OutputStream databaseOutput = null;
		try {
			if (importedInput.read(header) != header.length
					|| !new String(header, "US-ASCII").equals("SQLite format 3\u0000")) {
				throw new IOException("The imported file is not a SQLite database");
			}
			databaseOutput = new FileOutputStream(context.getDatabasePath("beefcake.db"));
			databaseOutput.write(header);
			Utils.copyStream(importedInput, databaseOutput);
		} finally {
			try {
				if (databaseOutput != null)
					databaseOutput.close();
			} finally {
				importedInput.close();
				imported.delete();
			}
		}
	}

	@Override
	public final Uri getDatabaseUri() {
		File dbLocation = context.getDatabasePath("beefcake.db");
		// The authority comes from R.string.file_provider. FileProvider throws
		// IllegalArgumentException unless it matches a declared provider whose paths cover the
		// database folder.
		return FileProvider.getUriForFile(context,
				context.getString(R.string.file_provider), dbLocation);
	}

	@Override
	public final File exportDatabase() throws IOException, NullPointerException {
		String filename = Utils.backupFileName();
		File parentDirectory = Environment.getExternalStorageDirectory();
		File backupPath = new File(parentDirectory, "beefcake");
		File backupFile = new File(backupPath, filename);
		// This is always backupPath, the "beefcake" folder under external storage.
		File outDir = backupFile.getParentFile();
        

		// create the required directories if they do not exist
		if (!outDir.mkdirs() && !outDir.isDirectory()) {
            String message = String.format("Could not create folders for path %s", backupFile.getAbsolutePath());
			throw new IOException(message);

		}

        InputStream dbInput = null;
        OutputStream dbOutput = null;

		try {

            dbInput = new FileInputStream(context
                    .getDatabasePath("beefcake.db"));

            dbOutput = new FileOutputStream(backupFile);
            Utils.copyStream(dbInput, dbOutput);

        } finally {
            if (dbInput != null)
                dbInput.close();
            if (dbOutput != null)
                dbOutput.close();

        }

		return backupFile;

	}
}
