/*
 * Holds the basic fields of a workout and converts them to and from a DataMap, storing created as
 * epoch milliseconds and the flags as booleans. toDataMap is not final, so a subclass such as
 * WorkoutLog can call it and add its own keys to the same map. This matches how the subclass's
 * DataMap constructor reads through this one.
 */
package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.io.Serializable;
import java.util.Date;

/**
 * A workout consists of one or more WorkoutItems. This class simply holds basic details about a
 * Workout.
 */
public class Workout implements Serializable {

    private long id;
    private Date created;
    private String name;
    private String description;
    private int color;
    private boolean archived;
    /**
     * selected has no setter here. It is set only through the constructors and carried through
     * toDataMap.
     */
    private boolean selected;

    public Workout() {

    }

    /**
     * Stores the given references as they are. created may be null here and is only replaced when
     * toDataMap writes it.
     */
    public Workout(long id, Date created, String name, String description,
                    int color, boolean archived, boolean selected) {

        this.id = id;
        this.created = created;
        this.name = name;
        this.description = description;
        this.color = color;
        this.archived = archived;
        this.selected = selected;

    }

    /**
     * @param dataMap DataMap to parse into a Workout object.
     */
    public Workout(DataMap dataMap) {
        // archived and selected fall back to false when their keys are absent. created is always
        // wrapped in a new Date, so a parsed Workout never has a null created.
        this(dataMap.getLong("id"), new Date(dataMap.getLong("created")),
                dataMap.getString("name"), dataMap.getString("description"), dataMap.getInt("color"),
                    dataMap.getBoolean("archived", false), dataMap.getBoolean("selected", false));
    }

    /**
     * @return DataMap representation of the Workout object.
     */
    public DataMap toDataMap() {

        DataMap dataMap = new DataMap();

        dataMap.putLong("id", id);

        // A null created is written as the current time, so a later parse gets a real date rather
        // than a missing key.
        if (created == null) {
            dataMap.putLong("created", new Date().getTime());
        } else {
            dataMap.putLong("created", created.getTime());
        }

        dataMap.putString("name", name);
        dataMap.putString("description", description);
        dataMap.putInt("color", color);
        // Both flags are always written, so the false defaults on reading apply only to maps built
        // elsewhere.
        dataMap.putBoolean("archived", archived);
        dataMap.putBoolean("selected", selected);

        return dataMap;

    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final Date getCreated() {
        return created;
    }

    public final void setCreated(Date created) {
        this.created = created;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final boolean isArchived() {
        return archived;
    }

    public final void setArchived(boolean archived) {
        this.archived = archived;
    }

    public final boolean isSelected() {
        return selected;
    }

}
