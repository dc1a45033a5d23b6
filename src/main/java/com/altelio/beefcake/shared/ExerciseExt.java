/*
 * Pairs an exercise with its input type, categories and a checked flag, and shows it in a spinner
 * with the exercise name as title and a category-and-type subtitle.
 */
package com.altelio.beefcake.shared;

import java.util.List;

public class ExerciseExt implements ISpinnerItem {
	private Exercise exercise;
	private ExerciseInputType exerciseInputType;
	private List<Category> categories;
	private boolean checked;
	
	public final Exercise getExercise()
	{
		return exercise;
	}
	public final void setExercise(Exercise value)
	{
		exercise = value;
	}
	public final ExerciseInputType getExerciseInputType()
	{
		return exerciseInputType;
	}
	public final void setExerciseInputType(ExerciseInputType value)
	{
		exerciseInputType = value;
	}
	public final List<Category> getCategories()
	{
		return categories;
	}
	public final void setCategories(List<Category> value)
	{
		categories = value;
	}
	public final boolean isChecked()
	{
		return checked;
	}
	public final void setChecked(boolean value)
	{
		checked = value;
	}
	
	@Override
	public final String getTitle()
	{
		return exercise.getName();
	}
	@Override
	public final String getSubtitle()
	{
		// Only the first category is shown; with categories Legs and Arms and input type Time the
		// subtitle is "Legs - Time", and with none it is "Uncategorized - Time".
		String category = "Uncategorized";
		
		if (categories.size() > 0)
		{
			category = categories.get(0).getName();
		}
		
		return category + " - " + exerciseInputType.getName();
	}
	@Override
	public final String getDetail()
	{
		return null;
	}
}
