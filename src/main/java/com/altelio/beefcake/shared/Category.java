/*
 * Holds a category and moves lists of categories to and from Wear DataMaps: toDataMapList wraps
 * each item's fields in a map under the key "category", and fromDataMapList unwraps the same shape
 * back into new objects.
 */
package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Category {	
	private long id;
	private Date created;
	private String name;
	private String description;	
	
	/**
	 * Each category becomes its own root map holding one nested map, so a list of three gives
	 * three roots; created must be set, since its time in milliseconds is read.
	 */
	public static ArrayList<DataMap> toDataMapList(List<Category> list) {
		ArrayList<DataMap> listDataMap = new ArrayList<DataMap>();			
		
		for (Category item : list)
		{
			DataMap root = new DataMap();
			DataMap data = new DataMap();
			
			data.putLong("id", item.id);
			data.putLong("created", item.created.getTime());
			data.putString("name", item.name);
			data.putString("description", item.description);
			
			root.putDataMap("category", data);
			
			listDataMap.add(root);
		}
		
		return listDataMap;
	}

	/**
	 * Reads the list toDataMapList writes. Order is kept.
	 */
	public static List<Category> fromDataMapList(ArrayList<DataMap> dataMaps) {
		List<Category> list = new ArrayList<Category>();

		for (DataMap root : dataMaps)
		{
			DataMap data = root.getDataMap("category");
			Category item = new Category();
			item.id = data.getLong("id");
			// The date is rebuilt from the stored milliseconds, so it equals the written time.
			item.created = new Date(data.getLong("created"));
			item.name = data.getString("name");
			item.description = data.getString("description");
			list.add(item);
		}

		return list;
	}
	
	public final long getId()
	{
		return id;
	}
	public final void setId(long value)
	{
		id = value;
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
}
