/*
 * Loads a single Stats result from the database. provide clears a calendar to build a start date
 * and looks up a named SQL text in the DBAdapter's query map. It runs that text as a raw query
 * with the formatted date as its only argument. The cursorMapper then turns the first row into a
 * private Stats implementation. The workout log business layer and the context are kept from
 * construction, but only the DBAdapter is used in provide.
 */
package com.altelio.beefcake.main;

import android.content.Context;
import android.database.Cursor;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.QueryBuilder;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.util.ItemNoArgumentProvider;
import com.altelio.beefcake.util.Utils;

import java.util.Calendar;

public class StatsProvider implements ItemNoArgumentProvider {
    private final IWorkoutLogBL workoutLogBL;
    private final Context context;
    private final DBAdapter dbAdapter;

    /**
     * Columns are looked up by name, so the query's result must contain columns named exactly
     * Weight, Repetitions, Distance and Time. If a column is missing, Android's getColumnIndex
     * returns -1 and the read from that index fails.
     */
    private final QueryBuilder.CursorMapper<Stats> cursorMapper = new QueryBuilder.CursorMapper<Stats>() {
        @Override
        public Stats mapCursor(Cursor cursor) {
            InternalStats recentItem = new InternalStats();

            recentItem.setWeight(cursor.getFloat(cursor.getColumnIndex("Weight")));
            recentItem.setRepetitions(cursor.getInt(cursor.getColumnIndex("Repetitions")));
            recentItem.setDistance(cursor.getFloat(cursor.getColumnIndex("Distance")));
            recentItem.setTime(cursor.getFloat(cursor.getColumnIndex("Time")));

            return recentItem;
        }
    };

    public StatsProvider(IWorkoutLogBL workoutLogBL, Context ctx, DBAdapter dbAdapter) {
        this.workoutLogBL = workoutLogBL;
        this.context = ctx;
        this.dbAdapter = dbAdapter;
    }

    /**
     * The Stats value is returned as a plain Object. Whatever QueryBuilder's first() yields for
     * the mapped rows is passed on without any check.
     */
    @Override
    public final Object provide() {
        // A cleared calendar points to the epoch, so the stats cover all logs
        Calendar fromCal = Calendar.getInstance();
        fromCal.clear();

        // The query text is looked up by name in the adapter's query map.
        String queryText = dbAdapter.getQueries().get("R_BC_GetOverallExerciseSetLogStats");

        // The formatted date is the only selection argument, so the named query text should
        // contain one placeholder for it.
        Stats stats = QueryBuilder
                .create(dbAdapter.getDatabase(), cursorMapper)
                .rawQuery(queryText, new String[]{Utils.formatDateTime(fromCal.getTime())}).first();

        return stats;
    }

    /**
     * Plain value holder; its fields stay at zero until cursorMapper sets them from a row.
     */
    private class InternalStats implements Stats {
        private float weight;
        private int repetitions;
        private float distance;
        private float time;

        @Override
        public float getWeight() {
            return weight;
        }

        @Override
        public int getRepetitions() {
            return repetitions;
        }

        @Override
        public float getDistance() {
            return distance;
        }

        @Override
        public float getTime() {
            return time;
        }

        public final void setWeight(float weight) {
            this.weight = weight;
        }

        public final void setRepetitions(int repetitions) {
            this.repetitions = repetitions;
        }

        public final void setDistance(float distance) {
            this.distance = distance;
        }

        public final void setTime(float time) {
            this.time = time;
        }
    }
}
