/*
 * Describes a distance unit by id, name and symbol, with an enum of the known unit ids and a
 * lookup from a stored id back to its enum.
 */
package com.altelio.beefcake.shared;

import java.util.HashMap;
import java.util.Map;

public class UnitDistance {
	private long id;
	private String name;
	private String symbol;
	
	public final long getId() {
		return id;
	}
	public final void setId(long id) {
		this.id = id;
	}
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final String getSymbol() {
		return symbol;
	}
	public final void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public enum UnitDistanceId
    {
		/**
		 * The ids go in steps of 10.
		 */
		METER(10),
		KILOMETER(20),
		FEET(30),
		MILES(40);
	    
	    private final long value;
	    
	    private UnitDistanceId(long value)
	    {
	    	this.value = value;
	    }
	    
	    public final long getValue()
	    {
	    	return this.value;
	    }
	    
	    /**
	     * Built once when the enum loads, from every value; fromValue returns null for an id that
	     * is not listed, such as 15.
	     */
	    private static Map<Long, UnitDistanceId> byValue;

	    static {
	    	byValue = new HashMap<Long, UnitDistanceId>();
	        for (UnitDistanceId type : UnitDistanceId.values()) {
	        	byValue.put(type.value, type);
	        }
	    }
	    
	    public static UnitDistanceId fromValue(long value)
	    {
	        return byValue.get(value);
	    }
    }


}
