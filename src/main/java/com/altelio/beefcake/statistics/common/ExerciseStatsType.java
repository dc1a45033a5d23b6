package com.altelio.beefcake.statistics.common;

/**
 * Stats for one exercise type, plus its name, category and sort position.
 */
public class ExerciseStatsType extends ExerciseStats {

    private long typeId;

    private String name;

    private long lastUsedTime;

    private String category;

    private long sortOrder;

    public final void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final long getLastUsedTime() {
        return lastUsedTime;
    }

    /**
     * -1 marks the type as unused. There is no setter, so within this class the value is only ever
     * 0 or -1.
     */
    public final void resetLastUsedTime() {
        this.lastUsedTime = -1;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final long getSortOrder() {
        return sortOrder;
    }

    public final void setSortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }

}
