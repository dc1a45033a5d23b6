package com.altelio.beefcake.database;

import android.net.Uri;

import com.altelio.beefcake.exception.InvalidFileNameException;

import java.io.File;
import java.io.IOException;

/**
 * Covers the app's one database file: import replaces it, getDatabaseUri shares it, and
 * exportDatabase writes a copy and returns where it went.
 */
public interface DatabaseManager {

	/**
	 * Imports the database that is pointed to by the given {@code URI}. This
	 * will overwrite the current database
	 * 
	 * @throws InvalidFileNameException
	 *             if the file does not point to a valid database
	 */
	public void importDatabase(Uri databaseUri) throws IOException,
			InvalidFileNameException;

	/**
	 * Returns a {@code URI} that points to this application's database file
	 */

	public Uri getDatabaseUri();

	/**
	 * Exports this application's database to the file system. Returns a the
	 * file where the backup data is stored.
	 * 
	 * @return the file where the backup data is stored
	 * 
	 * @throws IOException
	 *             if there was a problem exporting the database
	 */
	public File exportDatabase() throws IOException;
}
