/*
 * Reads and writes category rows in the BC_Category table through the database that DBAdapter
 * exposes. Writes build ContentValues and turn SQLite's failure signals into exceptions: an insert
 * id of -1 becomes ObjectNotCreatedException, and zero affected rows becomes
 * ObjectNotFoundException. Reads go through QueryBuilder with the shared COLUMNS and
 * CURSOR_MAPPER. Deleting a category also removes its rows in BC_Exercise_Category, inside one
 * transaction.
 */
package com.altelio.beefcake.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.QueryBuilder;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.ICategoryStorage;
import com.altelio.beefcake.shared.Category;

import java.util.Date;
import java.util.List;

public class CategoryStorage implements ICategoryStorage {

    /**
     * Columns for the table queries. CURSOR_MAPPER reads each of these names, so adding or
     * removing one means changing both.
     */
    private static final String[] COLUMNS = new String[] { "_id", "Created", "Name", "Description" };

    /**
     * Maps the current cursor row to a new Category. Columns are looked up by name, so the raw SQL
     * used in getCategoriesForExercise must return columns with these same names.
     */
    private static final QueryBuilder.CursorMapper<Category> CURSOR_MAPPER = new QueryBuilder.CursorMapper<Category>() {
        @Override
        public Category mapCursor(Cursor input) {

            Category result = new Category();
            result.setId(input.getLong(input.getColumnIndex("_id")));
            // Created holds epoch milliseconds, which are turned into a Date.
            result.setCreated(new Date(input.getLong(input.getColumnIndex("Created"))));
            result.setName(input.getString(input.getColumnIndex("Name")));
            result.setDescription(input.getString(input.getColumnIndex("Description")));

            return result;
        }
    };

    private final DBAdapter dbAdapter;

    public CategoryStorage(DBAdapter dbAdapter) { this.dbAdapter = dbAdapter; }

    @Override
    public final void addCategory(Category category) throws ObjectNotCreatedException {
        // Only Name and Description are written. _id comes from the insert, and this method never
        // sets Created.
        ContentValues values = new ContentValues();
        values.put("Name", category.getName());
        values.put("Description", category.getDescription());

        long insertedId = dbAdapter.getDatabase().insert("BC_Category", null, values);
        if (insertedId == -1)
            throw new ObjectNotCreatedException("Category could not be created");

        // The new row id is written back into the Category that was passed in, so the caller can
        // use it right away.
        category.setId(insertedId);
    }

    @Override
    public final Category getCategory(long categoryId) throws ObjectNotFoundException {
        // The id is bound as a string parameter. first() gives null when no row matches, and that
        // null becomes ObjectNotFoundException.
        Category result = QueryBuilder.create(dbAdapter.getDatabase(), CURSOR_MAPPER).query("BC_Category", COLUMNS, "_id= ?", new String[] {String.valueOf(categoryId)}, null).first();
        if (result == null)
            throw new ObjectNotFoundException("Category was not found");

        return result;
    }

    @Override
    public final void updateCategory(Category category) throws ObjectNotFoundException {
        ContentValues values = new ContentValues();
        values.put("Name", category.getName());
        values.put("Description", category.getDescription());

        // The row is found by category.getId(). An id with no matching row updates zero rows and
        // throws.
        int affected = dbAdapter.getDatabase().update("BC_Category", values, "_id= ?", new String[] {String.valueOf(category.getId())});
        if (affected == 0)
            throw new ObjectNotFoundException("Category was not found");
    }

    @Override
    public final void deleteCategory(long categoryId) throws ObjectNotFoundException {
        // The link rows and the category row are removed in one transaction, with the links
        // removed first so that none is left pointing at the deleted id.
        dbAdapter.getDatabase().beginTransaction();
        try {
            dbAdapter.getDatabase().delete("BC_Exercise_Category", "FK_Category_ID= ?", new String[] {String.valueOf(categoryId)});
            int affected = dbAdapter.getDatabase().delete("BC_Category", "_id= ?", new String[] {String.valueOf(categoryId)});

            // Throwing here skips setTransactionSuccessful, so endTransaction rolls back the link
            // deletions too. A missing category therefore leaves the database unchanged.
            if (affected == 0)
                throw new ObjectNotFoundException("Category was not found");

            dbAdapter.getDatabase().setTransactionSuccessful();
        } finally {
            dbAdapter.getDatabase().endTransaction();
        }
    }

    @Override
    public final List<Category> getAllCategories() {
        return QueryBuilder.create(dbAdapter.getDatabase(), CURSOR_MAPPER).query("BC_Category", COLUMNS, null, null, "Name ASC").toList();
    }

    @Override
    public final List<Category> getCategoriesForExercise(long exerciseId) {
        // The SQL text is looked up by key in the adapter's query map, and the exercise id is its
        // only bound parameter.
        String sql = dbAdapter.getQueries().get("R_BC_GetCategoriesInExercise");
        return QueryBuilder.create(dbAdapter.getDatabase(), CURSOR_MAPPER).rawQuery(sql, new String[] {String.valueOf(exerciseId)}).toList();
    }

}
