/*
 * Loads the workout rows for the list from the BC_Workout_View_List view and turns each one into a
 * ready-to-show item. provide picks the Archived filter from the category id and runs the query
 * through QueryBuilder. QueryBuilder hands each cursor row to cursorMapper, which reads the five
 * columns by position and fills an InternalWorkoutListItem with localized, prefixed texts. The
 * Context given to the constructor is used by the mapper for every string lookup.
 */
package com.altelio.beefcake.workoutList;

import android.content.Context;
import android.database.Cursor;

import com.altelio.beefcake.R;
import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.QueryBuilder;
import com.altelio.beefcake.util.Color;
import com.altelio.beefcake.util.ItemProvider;

import java.util.List;

public class WorkoutItemProvider implements ItemProvider<List<WorkoutListItem>, Long> {
    private final DBAdapter dbAdapter;
    private Context context;

    /**
     * Order matters: cursorMapper reads these by index, so _id is 0, Name 1, Color 2, LastDate 3
     * and WorkoutItems 4. Reordering here without changing the mapper shifts every field.
     */
    private final static String[] columns = {"_id", "Name", "Color", "LastDate", "WorkoutItems"};

    @SuppressWarnings("ConstantConditions")
    private final QueryBuilder.CursorMapper<WorkoutListItem> cursorMapper = new QueryBuilder.CursorMapper<WorkoutListItem>() {
        @Override
        public WorkoutListItem mapCursor(final Cursor cursor) {
            long id = cursor.getLong(0);
            String title = cursor.getString(1);
            int color = cursor.getInt(2);
            String date = cursor.getString(3);
            int exercises = cursor.getInt(4);

            InternalWorkoutListItem item = new InternalWorkoutListItem();
            item.setId(id);
            item.setTitle(title);
            // The label is the resource text, a colon and the count; with 5 exercises it ends in
            // ": 5".
            item.setExercises(context.getString(R.string.exercises) + ": " + exercises);
            // A workout with a NULL last date shows a fixed string resource in place of the date.
            item.setDate(context.getString(R.string.last_date) + ": " + (date == null ? context.getString(2131165750) : date));
            // The stored value is an index, which Color.colorForIndex turns into the color value
            // used for tinting.
            item.setColor(Color.colorForIndex(color));
            return item;
        }
    };

    // Category 0 lists the active workouts, any other value the archived ones
    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public final List<WorkoutListItem> provide(Long categoryId) {
        // The comparison unboxes the Long, so a null categoryId throws NullPointerException. The
        // two branches differ only in the Archived argument.
        if (categoryId == 0)
            return QueryBuilder.create(dbAdapter.getDatabase(), cursorMapper)
                    .query("BC_Workout_View_List", columns, "Archived=?", new String[]{"0"}, null)
                    .toList();

        return QueryBuilder.create(dbAdapter.getDatabase(), cursorMapper)
                .query("BC_Workout_View_List", columns, "Archived=?", new String[]{"1"}, null)
                .toList();
    }

    public WorkoutItemProvider(Context context, DBAdapter dbAdapter) {
        this.context = context;
        this.dbAdapter = dbAdapter;
    }

    /**
     * Mutable holder filled by cursorMapper. The setters are declared only on this class, so
     * callers that see it as WorkoutListItem can only read it.
     */
    public class InternalWorkoutListItem implements WorkoutListItem {
        private String title;
        private String exercises;
        private String date;
        private int color;
        private long id;

        @Override
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String getExercises() {
            return exercises;
        }

        public void setExercises(String exercises) {
            this.exercises = exercises;
        }

        @Override
        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        @Override
        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        @Override
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
