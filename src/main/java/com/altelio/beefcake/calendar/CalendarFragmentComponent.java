/*
 * Declares the injection entry point for WorkoutLogCalendarFragment.
 */
package com.altelio.beefcake.calendar;

public abstract interface CalendarFragmentComponent
{
  public abstract void inject(WorkoutLogCalendarFragment fragment);
}
