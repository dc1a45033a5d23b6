/*
 * Lists two options, add exercise and delete exercise, and returns the tapped row's index as the
 * "currentValue" extra with RESULT_OK, then closes at once; the summary fragment reads 0 as add
 * and 1 as delete.
 */
package com.altelio.beefcake.wear;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;

import com.altelio.beefcake.R;

/**
 * Displays add and delete exercise options. 
 */
public class WorkoutOptionsListActivity extends Activity implements WearableListView.ClickListener {
	private GenericStringAdapter adapter;
	private String[] items;
	private int selectedValue;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		items = new String[] {"Add exercise", "Delete exercise"};
		WearableListView listView = (WearableListView) findViewById(R.id.wearable_list);
		adapter = new GenericStringAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setClickListener(this);
	}
	
	@Override
	public final void onClick(WearableListView.ViewHolder viewHolder) {
		// The adapter maps the row view's tag back to a position in items.
		selectedValue = GenericStringAdapter.getItemIndex((Integer) viewHolder.itemView.getTag());
		Intent intent = new Intent();
		intent.putExtra("currentValue", selectedValue);
		setResult(RESULT_OK, intent);
		finish();
	}
}
