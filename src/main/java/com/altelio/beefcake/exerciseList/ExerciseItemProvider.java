/*
 * Loads the exercise list rows for one category filter from the SQLite database. provide picks one
 * of four fixed SQL texts by category id and runs it through QueryBuilder with the shared
 * cursorMapper. It returns the rows as ExerciseItem objects, ordered by exercise name. The mapper
 * reads columns by position, so every query must select id, name, category name and input type
 * name in that order.
 */
package com.altelio.beefcake.exerciseList;

import android.content.Context;
import android.database.Cursor;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.QueryBuilder;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.util.ItemProvider;

import java.util.List;

public class ExerciseItemProvider implements ItemProvider<List<ExerciseItem>, Long> {

    private final DBAdapter dbAdapter;
    private final IExerciseBL exerciseBL;
    private Context context;
    /**
     * Built once in the constructor and reused for every query; it maps the current cursor row
     * into a new InternalExerciseItem.
     */
    private final QueryBuilder.CursorMapper<ExerciseItem> cursorMapper;

    public ExerciseItemProvider(Context context, DBAdapter dbAdapter, IExerciseBL exerciseBL) {
        this.context = context;
        this.dbAdapter = dbAdapter;

        this.exerciseBL = exerciseBL;

        this.cursorMapper = new QueryBuilder.CursorMapper<ExerciseItem>() {
            @Override
            public ExerciseItem mapCursor(Cursor cursor) {
                InternalExerciseItem cur = new InternalExerciseItem();
                // Indexes 0 to 3 follow the SELECT order _id, Name, Category, InputType, so
                // reordering the columns in any query would swap these values.
                cur.setId(cursor.getLong(0));
                cur.setName(cursor.getString(1));
                // Category comes back null when the exercise has no category link or the linked
                // category row is missing, because the subquery then yields no name.
                cur.setCategory(cursor.getString(2));
                cur.setInputType(cursor.getString(3));
                return cur;
            }
        };
    }

    /**
     * Category id 0 lists all exercises, -1 those without a category and -2 the archived ones.
     */
    @Override
    public final List<ExerciseItem> provide(Long categoryId) {
        // Each comparison unboxes categoryId, so it must not be null.
        String query;
        // Stays null for the three special ids, because their queries have no placeholder.
        String[] params = null;
        if (categoryId == 0) {
            // Category is the name from whichever single link LIMIT 1 returns, so an exercise in
            // several categories shows just one of them.
            query = "" +
                    "SELECT " +
                    "   _id, " +
                    "   Name, " +
                    "   (SELECT c.Name FROM BC_Exercise_Category ec LEFT JOIN BC_Category c ON c._id = ec. FK_Category_ID " +
                    "WHERE ec.FK_Exercise_ID = e._id LIMIT 1) AS Category, " +
                    "   (SELECT it.Name FROM BC_ExerciseInputType it WHERE it._id = e.FK_ExerciseInputType_ID) AS InputType " +
                    "FROM " +
                    "   BC_Exercise e " +
                    "ORDER BY " +
                    "   e.Name " + "";
        } else if (categoryId == -1) {
            // Keeps only exercises that have no row at all in BC_Exercise_Category.
            query = "" +
                    "SELECT " +
                    "   _id, " +
                    "   Name, " +
                    "   (SELECT c.Name FROM BC_Exercise_Category ec LEFT JOIN BC_Category c ON c._id = ec. FK_Category_ID " +
                    "WHERE ec.FK_Exercise_ID = e._id LIMIT 1) AS Category, " +
                    "   (SELECT it.Name FROM BC_ExerciseInputType it WHERE it._id = e.FK_ExerciseInputType_ID) AS InputType " +
                    "FROM " +
                    "   BC_Exercise e " +
                    "WHERE " +
                    "   (SELECT COUNT(*) FROM BC_Exercise_Category ec WHERE ec.FK_Exercise_ID = e._id) = 0 " +
                    "ORDER BY " +
                    "   e.Name " + "";
        } else if (categoryId == -2) {
            // Filters on the Archived flag alone, whatever categories the exercise has.
            query = "" +
                    "SELECT " +
                    "   _id, " +
                    "   Name, " +
                    "   (SELECT c.Name FROM BC_Exercise_Category ec LEFT JOIN BC_Category c ON c._id = ec. FK_Category_ID " +
                    "WHERE ec.FK_Exercise_ID = e._id LIMIT 1) AS Category, " +
                    "   (SELECT it.Name FROM BC_ExerciseInputType it WHERE it._id = e.FK_ExerciseInputType_ID) AS InputType " +
                    "FROM " +
                    "   BC_Exercise e " +
                    "WHERE " +
                    "   e.Archived = 1 " +
                    "ORDER BY " +
                    "   e.Name " + "";
        } else {
            // The inner join keeps one row per link to the requested category. The Category column
            // is still the LIMIT 1 name, which may be a different one of the exercise's
            // categories.
            query = "" +
                    "SELECT " +
                    "   _id, " +
                    "   Name, " +
                    "   (SELECT c.Name FROM BC_Exercise_Category ec LEFT JOIN BC_Category c ON c._id = ec. FK_Category_ID " +
                    "WHERE ec.FK_Exercise_ID = e._id LIMIT 1) AS Category, " +
                    "   (SELECT it.Name FROM BC_ExerciseInputType it WHERE it._id = e.FK_ExerciseInputType_ID) AS InputType " +
                    "FROM " +
                    "   BC_Exercise e " +
                    "INNER JOIN " +
                    "   BC_Exercise_Category ec ON ec.FK_Exercise_ID = e._id " +
                    "WHERE " +
                    "   ec.FK_Category_ID = ? " +
                    "ORDER BY " +
                    "   e.Name " + "";
            // Binds the id as text for the single placeholder; for example, id 5 becomes {"5"}.
            params = new String[]{String.valueOf(categoryId)};
        }

        // Runs the query on the adapter's database and collects every mapped row into a list.
        return QueryBuilder.create(dbAdapter.getDatabase(), cursorMapper)
                .rawQuery(query, params)
                .toList();
    }

    /**
     * Mutable holder that only cursorMapper fills; callers see it through the read-only
     * ExerciseItem getters.
     */
    private class InternalExerciseItem implements ExerciseItem {
        private long id;
        private String name;
        private String category;
        private String inputType;

        @Override
        public long getId() {
            return id;
        }

        void setId(long id) {
            this.id = id;
        }

        @Override
        public String getName() {
            return name;
        }

        void setName(String name) {
            this.name = name;
        }

        @Override
        public String getCategory() {
            return category;
        }

        void setCategory(String category) {
            this.category = category;
        }

        @Override
        public String getInputType() {
            return inputType;
        }

        void setInputType(String inputType) {
            this.inputType = inputType;
        }
    }
}
