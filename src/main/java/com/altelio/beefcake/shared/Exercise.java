/*
 * Holds one exercise and converts it to and from a flat Wear DataMap whose keys match the field
 * names. The DataMap constructor passes each read value to the full constructor, and toDataMap
 * writes the same keys back, so a map written by one side is read by the other.
 */
package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.io.Serializable;
import java.util.Date;

public class Exercise implements Serializable {
	private long id;
	private long exerciseInputTypeId;
	private Date created;
	private String name;
	private String description;
	private boolean archived;
	private String picturePath;
	private int nrOfTargetSets;
	private boolean selected;
	
	public Exercise()
	{
	}
	
	/**
	 * Takes every field in declaration order; both the DataMap constructor and ExerciseLog's
	 * constructor route through it.
	 */
	public Exercise(long id, long exerciseInputTypeId, Date created, String name, String description, boolean archived, String picturePath, int nrOfTargetSets, boolean selected)
	{
		this.id = id;
		this.exerciseInputTypeId = exerciseInputTypeId;
		this.created = created;
		this.name = name;
		this.description = description;
		this.archived = archived;
		this.picturePath = picturePath;
		this.nrOfTargetSets = nrOfTargetSets;
		this.selected = selected;
	}
	
	/**
	 * Archived and selected fall back to false when their keys are absent, and the created date is
	 * rebuilt from its stored milliseconds.
	 */
	public Exercise(DataMap dataMap)
	{
		this (
			dataMap.getLong("id"),
			dataMap.getLong("exerciseInputTypeId"),
			new Date(dataMap.getLong("created")),
			dataMap.getString("name"),
			dataMap.getString("description"),
			dataMap.getBoolean("archived", false),
			dataMap.getString("picturePath"),
			dataMap.getInt("nrOfTargetSets"),
			dataMap.getBoolean("selected", false)
			);
	}
	
	public DataMap toDataMap()
	{
		DataMap dataMap = new DataMap();
		
		dataMap.putLong("id", id);
		dataMap.putLong("exerciseInputTypeId", exerciseInputTypeId);
		// A null created date is written as the current time, so reading the map back gives a set
		// date rather than null; an exercise saved with no date gets the moment it was sent.
		if (created == null)
			dataMap.putLong("created", new Date().getTime());
		else
			dataMap.putLong("created", created.getTime());
		dataMap.putString("name", name);
		dataMap.putString("description", description);
		dataMap.putBoolean("archived", archived);
		dataMap.putString("picturePath", picturePath);
		dataMap.putInt("nrOfTargetSets", nrOfTargetSets);
		dataMap.putBoolean("selected", selected);
		
		return dataMap;
	}
	
	public final long getId()
	{
		return id;
	}
	public final void setId(long value)
	{
		id = value;
	}
	public final long getExerciseInputTypeId()
	{
		return exerciseInputTypeId;
	}
	public final void setExerciseInputTypeId(long value)
	{
		exerciseInputTypeId = value;
	}
	public final Date getCreated()
	{
		return created;
	}
	public final void setCreated(Date value)
	{
		created = value;
	}
	public final String getName()
	{
		return name;
	}
	public final void setName(String value)
	{
		name = value;
	}
	public final String getDescription()
	{
		return description;
	}
	public final void setDescription(String value)
	{
		description = value;
	}
	public final boolean isArchived()
	{
		return archived;
	}
	public final void setArchived(boolean value)
	{
		archived = value;
	}
	public final String getPicturePath()
	{
		return picturePath;
	}
	public final void setPicturePath(String value)
	{
		picturePath = value;
	}
	public final int getNrOfTargetSets()
	{
		return nrOfTargetSets;
	}
	public final void setNrOfTargetSets(int value)
	{
		nrOfTargetSets = value;
	}
	/**
	 * Selected is set only through the constructors.
	 */
	public boolean isSelected() {
		return selected;
	}
}
