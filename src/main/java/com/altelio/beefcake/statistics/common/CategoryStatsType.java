/*
 * Mutable holder for a category's name, a long id and two int figures; fields start at 0 or null
 * and setters store values unchecked.
 */
package com.altelio.beefcake.statistics.common;

public class CategoryStatsType {
    private long categoryId;

    private String name;

    /**
     * Independent of total; nothing here keeps count at or below it.
     */
    private int count;

    private int total;

    public final void setCategoryId(final long categoryId) {
        this.categoryId = categoryId;
    }

    public final String getName() {
        return name;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(final int count) {
        this.count = count;
    }

    public final int getTotal() {
        return total;
    }

    public final void setTotal(final int total) {
        this.total = total;
    }

}
