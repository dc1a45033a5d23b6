/*
 * Describes how an exercise is measured, by an id and a name, and converts it to and from a Wear
 * DataMap. The id is a bit set of weight, repetitions, distance and time, which the has* checks
 * read and encodeFlags builds, and the nested enum names six of the combinations.
 */
package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.io.Serializable;

public class ExerciseInputType implements Serializable {
	private long id;
	private String name;
	
	public ExerciseInputType()
	{
	}
	
	public ExerciseInputType(long id, String name)
	{
		this.id = id;
		this.name = name;
	}
	
	public ExerciseInputType(DataMap dataMap)
	{
		this (
			dataMap.getLong("id"),
			dataMap.getString("name")
			);
	}
	
	public final DataMap toDataMap()
	{
		DataMap dataMap = new DataMap();
		
		dataMap.putLong("id", id);
		dataMap.putString("name", name);
		
		return dataMap;
	}
	
	/**
	 * Each value is the sum of its flags: weight and repetitions is 1 plus 2, giving 3, and
	 * repetitions and time is 2 plus 8, giving 10.
	 */
	public enum ExerciseInputTypeId
    {
        WEIGHT_AND_REPETITIONS(3),
        REPETITIONS(2),
        TIME(8),
        REPETITIONS_AND_TIME(10),
        DISTANCE(4),
        DISTANCE_AND_TIME(12);
        
        private final long value;
        
        private ExerciseInputTypeId(long value)
        {
        	this.value = value;
        }
        
        public final long getValue()
        {
        	return this.value;
        }
    }
	
	public final long getId()
	{
		return id;
	}
	public final void setId(long value)
	{
		id = value;
	}
	public final String getName()
	{
		return name;
	}
	public final void setName(String value)
	{
		name = value;
	}
	
	/**
	 * The has* checks each test a single bit of a flag value: 1 weight, 2 repetitions, 4 distance, 8
	 * time, as the input type ids in the database.
	 */
	public static boolean hasWeight(long value)
	{
		return (value & 1) != 0;
	}
    public static boolean hasRepetitions(long value)
    {
    	return (value & 2) != 0;
    }
    public static boolean hasTime(long value)
    {
    	return (value & 8) != 0;
    }
    public static boolean hasDistance(long value)
    {
    	return (value & 4) != 0;
    }
    
    /**
     * Sets the bit for each true argument; weight and repetitions gives 1 | 2 = 3, equal to
     * WEIGHT_AND_REPETITIONS, and no argument true gives 0.
     */
    public static int encodeFlags(boolean hasWeight, boolean hasTime, boolean hasRepetitions, boolean hasDistance) {
        int flags = 0;
        if (hasWeight) {
            flags = flags | 1;
        }
        if (hasTime) {
            flags = flags | 8;
        }
        if (hasRepetitions) {
            flags = flags | 2;
        }
        if (hasDistance) {
            flags = flags | 4;
        }
        return flags;
    }
}
