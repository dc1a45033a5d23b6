/*
 * Describes a weight unit by id, name and symbol, with an enum of the two known unit ids and a
 * lookup from a stored id back to its enum.
 */
package com.altelio.beefcake.shared;

import java.util.HashMap;
import java.util.Map;

public class UnitWeight {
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

    public enum UnitWeightId
    {
		KILOGRAM(10),
		POUND(20);
	    
	    private final long value;
	    
	    UnitWeightId(long value)
	    {
	    	this.value = value;
	    }
	    
	    public final long getValue()
	    {
	    	return this.value;
	    }
	    
	    /**
	     * Filled once at class load from every enum value; fromValue(20) gives POUND and an
	     * unlisted id gives null.
	     */
	    private static Map<Long, UnitWeightId> byValue;

	    static {
	    	byValue = new HashMap<Long, UnitWeightId>();
	        for (UnitWeightId type : UnitWeightId.values()) {
	        	byValue.put(type.value, type);
	        }
	    }
	    
	    public static UnitWeightId fromValue(long value)
	    {
	        return byValue.get(value);
	    }
    }


}
