/*
 * A picker for one number. It builds candidate values from the caller's "inputType",
 * "currentValue" and "delta" extras, preselects the entry equal to the current value, and returns
 * the tapped value as a float "currentValue" with RESULT_OK. Reps offer 0 to 499. Weight offers
 * steps of delta from 0.0 up to just under 500.
 */
package com.altelio.beefcake.wear;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;

import com.altelio.beefcake.R;

public class ExerciseLogInputListActivity extends Activity implements
        WearableListView.ClickListener {

    private GenericAdapter adapter;
    private float selectedValue;
    private String[] values;

    @Override
    public final void onClick(WearableListView.ViewHolder holder) {
        // The row tag must be an Integer; it is handed to the adapter to look up the row's value.
        Integer tag = (Integer) holder.itemView.getTag();

        selectedValue = adapter.getItemValue(tag);

        Intent result = new Intent();
        result.putExtra("currentValue", selectedValue);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);

        // get data from caller
        float passedValue = getIntent().getExtras().getFloat("currentValue");
        float delta = getIntent().getExtras().getFloat("delta");
        String inputType = getIntent().getExtras().getString("inputType");

        int selectedPosition = 0;

        if (inputType.equals("reps")) {
            // There are 500 entries, "0" to "499"; a current value outside that range leaves the
            // selection at 0.
            String[] values = new String[500];
            for (int i = 0; i < 500; i++) {
                values[i] = String.valueOf(i);
            }

            this.values = values;

            for (int i = 0; i < this.values.length; i++) {
                if (Integer.parseInt(this.values[i]) == (int) passedValue) {
                    selectedPosition = i;
                    break;
                }
            }
        } else if (inputType.equals("weight")) {
            float maxWeight = 500f;
            // The count is 500 divided by delta and rounded, e.g. delta 2.5 gives 200 values: 0.0,
            // 2.5, up to 497.5. The values are built by repeated float addition.
            int valueCount = Math.round(maxWeight / delta);
            String[] values = new String[valueCount];
            values[0] = "0.0";
            float nextValue = 0f;
            for (int i = 1; i < valueCount; i++) {
                nextValue += delta;
                values[i] = String.valueOf(nextValue);
            }

            this.values = values;

            for (int i = 0; i < this.values.length; i++) {
                // The match uses exact float equality, so a current value that is not on the
                // generated grid leaves the selection at 0.
                if (Float.parseFloat(this.values[i]) == passedValue) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        WearableListView listView =
                (WearableListView) findViewById(R.id.wearable_list);

        // manually set the selected position
        adapter = new GenericAdapter(this, this.values, selectedPosition);
        listView.setAdapter(adapter);
        listView.setClickListener(this);

        // Jumps straight to 10 rows before the target and smooth-scrolls the rest, e.g. for
        // position 40 it jumps to 30 and animates to 40, which keeps the animation short.
        int scrollTo = selectedPosition > 10 ? selectedPosition - 10 : selectedPosition;
        listView.scrollToPosition(scrollTo);
        listView.smoothScrollToPosition(selectedPosition);
    }
}
