package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.util.Calendar;
import java.util.Date;

/**
 * Workout logs detail the start and end times of attempted workouts and capture the users'
 * comments.
 */
public class WorkoutLog extends Workout {

    private Date start;
    private Date end;
    private String comment;
    private boolean planned;

    public WorkoutLog() {

    }

    /**
     * @param dataMap DataMap to parse into a WorkoutLog object.
     */
    public WorkoutLog(DataMap dataMap) {
        // super reads the Workout fields from this same flat map, so the log fields and workout
        // fields share one key space.
        super(dataMap);
        // Start and end are always non-null after parsing. A log built from a DataMap is therefore
        // never isNotStarted or isInProgress, only finished or scheduled.
        this.start = new Date(dataMap.getLong("start"));
        this.end = new Date(dataMap.getLong("end"));
        this.comment = dataMap.getString("comment");
        this.planned = dataMap.getBoolean("planned", false);
    }

    @Override
    public final DataMap toDataMap() {

        DataMap dataMap = super.toDataMap();

        // A null start or end is sent as the current time. Each is read by a separate call, so end
        // can land a few milliseconds after start.
        if (start == null) {
            dataMap.putLong("start", new Date().getTime());
        } else {
            dataMap.putLong("start", start.getTime());
        }

        if (end == null) {
            dataMap.putLong("end", new Date().getTime());
        } else {
            dataMap.putLong("end", end.getTime());
        }

        dataMap.putString("comment", comment);
        dataMap.putBoolean("planned", planned);

        return dataMap;

    }

    public final Date getStart() {
        return start;
    }

    public final void setStart(Date start) {
        this.start = start;
    }

    public final Date getEnd() {
        return end;
    }

    public final void setEnd(Date end) {
        this.end = end;
    }

    public final String getComment() {
        return comment;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final boolean isPlanned() {
        return planned;
    }

    public final void setPlanned(boolean planned) {
        this.planned = planned;
    }


    //
    // *****  HELPER METHODS *****
    //


    /**
     * @return true if no start or end date is populated.
     */
    public final boolean isNotStarted() {
        return this.start == null && this.end == null;
    }

    /**
     * @return true if a start date is populated and no end date and not planned.
     */
    public final boolean isInProgress() {
        // planned overrides the dates: a planned log is neither in progress nor finished. A log
        // with an end but no start matches none of isNotStarted, isInProgress or isFinished.
        return this.start != null && this.end == null && !this.planned;
    }

    /**
     * @return true if a start and end date is populated and not planned.
     */
    public final boolean isFinished() {
        return this.start != null && this.end != null && !this.planned;
    }

    /**
     * @return true if the workout log is planned.
     */
    public final boolean isScheduled() {
        return this.planned;
    }

    /**
     * @return true if the workout log is planned for a day that has already passed.
     */
    public final boolean isMissed() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return this.planned && this.start != null && this.start.before(today.getTime());
    }

    /**
     * @return true if an end date is populated but no start date, so the log was ended without
     * being started.
     */
    public final boolean isCanceled() {
        return this.start == null && this.end != null;
    }

    /**
     * @return true if a planned log has both dates, so only its date and duration are known.
     */
    public final boolean isDurationOnly() {
        return this.planned && this.start != null && this.end != null;
    }

    /**
     * Favourites are not stored for workout logs, so none is a favourite.
     */
    public final boolean isFavorite() {
        return false;
    }

}
