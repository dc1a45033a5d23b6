/*
 * Loads one calendar month of workout log rows from SQLite and groups them by day into short lists
 * of coloured, patterned poles. provide runs the query, and readPoleData walks the cursor, turning
 * each start timestamp into a date key and choosing a pattern from the planned and unfinished
 * flags. Every row is read through the single Calendar field, so calls on one instance must not
 * overlap.
 */
package com.altelio.beefcake.calendar;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.util.Color;
import com.altelio.beefcake.util.ItemProvider;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarPoleDataProvider
        implements ItemProvider<SparseArray<List<PoleData>>, CalendarMonth>{

    private final DBAdapter dbAdapter;
    private final Calendar calendar;

    @Override
    public final SparseArray<List<PoleData>> provide(CalendarMonth item) {
        return queryPoleData(item);
    }

    public CalendarPoleDataProvider(final DBAdapter dbAdapter) {
        this.dbAdapter = dbAdapter;
        this.calendar = Calendar.getInstance();
    }

    private SparseArray<List<PoleData>> queryPoleData(final CalendarMonth calendarMonth) {
        SQLiteDatabase db = dbAdapter.getDatabase();
        Cursor cursor = null;
        try {
            // The fourth column is 1 for a workout that has started, has no end and is not
            // planned, and 0 otherwise.
            String sql = "SELECT "
                    + "   w.Start,"
                    + "   w.Color,"
                    + "   w.Planned,"
                    + "   case when w.Start not null and w.End is null and w.Planned = 0 then 1 else 0 end "
                    + "FROM BC_WorkoutLog w "
                    + " WHERE w.Start LIKE ? "
                    + " ORDER BY w.Start";
            // Builds a LIKE pattern from the zero-based month. For example, year 2024 with month 0
            // gives 2024-01-%, which matches Start values beginning with 2024-01-.
            String year = String.format("%d-%02d-%%", calendarMonth.getYear(), calendarMonth.getMonth() + 1);
            cursor = db.rawQuery(sql, new String[]{year});

            // No rows yields an empty map rather than null. readPoleData needs the cursor already
            // placed on its first row.
            if (cursor == null || !cursor.moveToFirst()) {
                return new SparseArray<>();
            }

            return readPoleData(cursor);

        } finally {
            // The finally block closes the cursor on both return paths and when an exception is
            // thrown.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private SparseArray<List<PoleData>> readPoleData(final Cursor cursor) {
        SparseArray<List<PoleData>> poleData = new SparseArray<>();
        do {
            Date start = Utils.parseDateTime(cursor.getString(0));

            // Clearing first resets every field of the shared Calendar that was left over from the
            // previous row.
            calendar.clear();
            calendar.setTime(start);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The key is year*10000 + month*100 + day with a zero-based month. For example, 15
            // March 2024 gives 20240215.
            int poleKey = CalendarUtils.toDateKey(year, month, day);

            int color = Color.colorForIndex(cursor.getInt(1));
            boolean planned = cursor.getShort(2) != 0;
            boolean unfinished = cursor.getShort(3) != 0;

            // Planned takes priority over unfinished, so a planned row is always LIGHT.
            PolePattern pattern;
            if (planned) {
                pattern = PolePattern.LIGHT;
            } else if (unfinished) {
                pattern = PolePattern.MEDIUM;
            } else {
                pattern = PolePattern.BOLD;
            }

            List<PoleData> poles = poleData.get(poleKey);
            if (poles == null) {
                poles = new ArrayList<>();
                poleData.put(poleKey, poles);
            }

            // At most four poles are kept per day; later rows for that day, in Start order, are
            // dropped.
            if (poles.size() < 4) {
                poles.add(new PoleData(color, pattern));
            }

        } while(cursor.moveToNext());

        return poleData;
    }
}
