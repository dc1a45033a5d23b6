/*
 * Creates a new DBAdapter from the given Context on each call.
 */
package com.altelio.beefcake.database;

import android.content.Context;

public class DatabaseModule {

	public static DBAdapter provideDBAdapter(Context context) {
		return new DBAdapter(context);
	}
}
