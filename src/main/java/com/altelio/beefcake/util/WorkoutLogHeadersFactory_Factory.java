/*
 * Supplies WorkoutLogHeadersFactory objects to Dagger through one enum constant: create() returns
 * that constant, and get() builds a new instance on each call.
 */
package com.altelio.beefcake.util;

import dagger.internal.Factory;

public enum WorkoutLogHeadersFactory_Factory implements Factory<WorkoutLogHeadersFactory> {
	INSTANCE;

	@Override
	public WorkoutLogHeadersFactory get() {
		return new WorkoutLogHeadersFactory();
	}

	public static Factory<WorkoutLogHeadersFactory> create() {
		return INSTANCE;
	}
}
