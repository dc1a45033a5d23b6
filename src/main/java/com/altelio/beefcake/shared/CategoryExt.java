/*
 * Adapts a Category to the spinner and filter interfaces, where its name serves as both the title
 * and the filter label and no subtitle or detail is given.
 */
package com.altelio.beefcake.shared;

public class CategoryExt implements IFilterItem, ISpinnerItem {
	private Category category;
	
	public final Category getCategory()
	{
		return category;
	}
	public final void setCategory(Category value)
	{
		category = value;
	}
	
	@Override
	public final String getTitle()
	{
		return category.getName();
	}
	@Override
	public final String getSubtitle()
	{
		return null;
	}
	@Override
	public final String getDetail()
	{
		return null;
	}
	@Override
	public final String getFilterLabel()
	{
		return category.getName();
	}
}
