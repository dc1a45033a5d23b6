/*
 * Loads every category from the database as CategoryItem objects, sorted by name, for the category
 * list. The constructor builds a cursor mapper that reads columns by position. provide runs a
 * fixed SQL query through QueryBuilder and maps each row with that mapper into a list.
 */
package com.altelio.beefcake.categoryList;

import android.content.Context;
import android.database.Cursor;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.QueryBuilder;
import com.altelio.beefcake.util.ItemProvider;

import java.util.List;

public class CategoryItemProvider implements ItemProvider<List<CategoryItem>, Long> {

    private Context context;
    private final DBAdapter dbAdapter;
    private final QueryBuilder.CursorMapper<CategoryItem> cursorMapper;

    public CategoryItemProvider(Context context, DBAdapter dbAdapter) {
        this.context = context;
        this.dbAdapter = dbAdapter;
        cursorMapper = new QueryBuilder.CursorMapper<CategoryItem>() {
            @Override
            public CategoryItem mapCursor(Cursor cursor) {
                InternalCategoryItem categoryItem = new InternalCategoryItem();
                // Column indexes follow the SELECT list order: 0 is _id, 1 is Name and 2 is
                // Description. Changing the query's columns means changing these indexes.
                categoryItem.setId(cursor.getLong(0));
                categoryItem.setName(cursor.getString(1));
                categoryItem.setDescription(cursor.getString(2));
                return categoryItem;
            }
        };
    }

    @Override
    public List<CategoryItem> provide(Long unused) {
        // Selection arguments are null because the query has no placeholders; ORDER BY c.Name
        // gives the list its order.
        List<CategoryItem> categoryItems = QueryBuilder.create(dbAdapter.getDatabase(), cursorMapper)
                .rawQuery("SELECT    c._id,   c.Name,   c.Description FROM BC_Category c  ORDER BY c.Name", null).toList();
        return categoryItems;
    }

    /**
     * Mutable implementation kept private, so code outside sees only the read-only CategoryItem
     * getters.
     */
    private class InternalCategoryItem implements CategoryItem {
        private long id;
        private String name;
        private String description;

        @Override
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
