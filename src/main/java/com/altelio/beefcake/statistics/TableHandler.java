package com.altelio.beefcake.statistics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.exception.BeefcakeException;

import java.lang.reflect.Array;
import java.util.List;

/**
 * Builds a GridLayout table and keeps every cell so a column can be restyled later. Each instance
 * holds the state of the last table it built.
 */
public class TableHandler {
	private Context context;

	private int visibleRowCount = 0;

	private TextView[][] cells;

	private OnColumnClickedListener columnClickListener;
	private int[] columnGravities;
	private int[] headerColors;
	private boolean[] selectedColumns;
	private boolean[] clickableColumns;

	public TableHandler() {
	}

	/**
	 * @param headers
	 * @param headerColors set to null if you don't want color to change on click
	 * @param rows
	 * @param selectedColumns
	 * @param clickableColumns
	 * @param columnClickListener
	 * @param columnGravities
	 * @param rowLimit
	 * @return
	 * @throws BeefcakeException
	 */
	public final TableView createTable(final Context context,
	                                   String[] headers, int[] headerColors,
	                                   List<String[]> rows,
	                                   boolean[] selectedColumns,
	                                   boolean[] clickableColumns,
	                                   OnColumnClickedListener columnClickListener,
	                                   int[] columnGravities,
	                                   int rowLimit) throws BeefcakeException {
		// Lengths are compared only for non-null arrays. columnGravities and every row must still
		// have at least headers.length entries.
		if ((headerColors != null && headers.length != headerColors.length) ||
			 (clickableColumns != null && headers.length != clickableColumns.length) ||
			 (headerColors != null && clickableColumns != null && headerColors.length != clickableColumns.length)) {
			throw new BeefcakeException("Table array sizes don't match");
		}

		this.context = context;
		this.headerColors = headerColors;
		this.selectedColumns = selectedColumns;
		this.clickableColumns = clickableColumns;
		this.columnClickListener = columnClickListener;
		this.columnGravities = columnGravities;

		// row limit of -1 means show all
		if (rowLimit == -1 || rows.size() < rowLimit) {
			this.visibleRowCount = rows.size();
		} else {
			this.visibleRowCount = rowLimit;
		}

		// create a Tableview that fits width of device, whatever number of columns you deliver
		final TableView tableView = new TableView(context);

		GridLayout tableLayout = new GridLayout(context);
		tableView.addView(tableLayout);

		// cells is indexed [column][row], with row 0 as the header. It is sized for all rows, so
		// cells past the row limit stay null, and highlightColumn stops at visibleRowCount.
		int[] dim = new int[] {headers.length + 1, rows.size() + 1};
		cells = (TextView[][])Array.newInstance(TextView.class, dim); // Data

		// set layout params here to enforce parent layout size
		LinearLayout.LayoutParams tableLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		tableLayout.setLayoutParams(tableLayoutParams);

		// we use one more column than headers.length so we can add a spacer column
		// to the right to prevent too much stretching
		tableLayout.setColumnCount(headers.length + 1);

		// create the header
		for (int i = 0; i < headers.length + 1; i++) {
			if (i < headers.length) {
				TextView tvHeader = createHeaderCell(i, headers[i], columnGravities[i]);
				cells[i][0] = tvHeader;
				tableLayout.addView(tvHeader);
			} else {
				TextView tvHeader = createHeaderCell(headers.length, "", Gravity.CENTER);
				cells[headers.length][0] = tvHeader;
				tableLayout.addView(tvHeader);
			}
		}

		// create the rows
		for (int i = 0; i < rows.size(); i++) {
			for (int col = 0; col < headers.length + 1; col++) {
				if (col < headers.length) {
					TextView tvCell = createCell(i, col, rows.get(i)[col], columnGravities[col]);
					cells[col][i + 1] = tvCell;
					tableLayout.addView(tvCell);
				} else {
					TextView tvCell = createCell(i, col, "", Gravity.CENTER);
					cells[col][i + 1] = tvCell;
					tableLayout.addView(tvCell);
				}
			}

			// if row limit is -1 it means unlimited
			if (rowLimit != -1 && i >= rowLimit-1) {
				break;
			}
		}

		if (selectedColumns != null) {
			for (int i=0; i<selectedColumns.length; i++) {
				if (selectedColumns[i]) {
					highlightColumn(i, true);
				}
			}
		}

		return tableView;
	}

	private TextView createHeaderCell(int col, String text, int gravity) {
		final TextView tvCell = createCell(0, col, text, gravity);
		tvCell.setTypeface(null, Typeface.BOLD);
		tvCell.setTextColor(context.getResources().getColor(R.color.BlackPearl));

		return tvCell;
	}

	private TextView createCell(int row, int col, String text, int gravity) {
		final TextView tvCell = new TextView(context);

		// need layout params to specify grid rows
		GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
		layoutParams.rowSpec = GridLayout.spec(row);
		layoutParams.setGravity(Gravity.FILL_HORIZONTAL);
		tvCell.setLayoutParams(layoutParams);

		// highlight alternate row backgrounds
		if (row % 2 != 0) {
			tvCell.setBackgroundColor(context.getResources().getColor(R.color.LightGray));
		}

		// set padding in dp rather than px
		// getDimension already returns pixels, which is what setPadding expects.
		int padding = (int)context.getResources().getDimension(R.dimen.small_padding);

		// use dp for text sizes
		float dp = context.getResources().getDimension(R.dimen.text_medium);
		float scaledDp = context.getResources().getDisplayMetrics().scaledDensity;
		// setTextSize takes sp, so the pixel dimension is divided by scaledDensity to avoid
		// scaling the text twice.
		float textSize = dp / scaledDp;

		tvCell.setPadding(padding, 0, padding, 0);
		tvCell.setTextSize(textSize);
		tvCell.setGravity(gravity);

		// set tag so that column coordinate can be retrieved
		tvCell.setTag(col);
		tvCell.setText(text);
		tvCell.setTextColor(context.getResources().getColor(R.color.BlackPearl));

		// add listener to clickable columns to toggle selection
		if (clickableColumns != null && col < clickableColumns.length && columnClickListener != null
				&& selectedColumns != null && clickableColumns[col]) {
			tvCell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int column = (int) view.getTag();
					// This toggles the caller's selectedColumns array in place. The listener is
					// told before the column is restyled.
					selectedColumns[column] = !selectedColumns[column];
					columnClickListener.onColumnClicked(column, selectedColumns[column]);
					highlightColumn(column, selectedColumns[column]);
				}
			});
		}

		return tvCell;
	}

	private void highlightColumn(int column, boolean selected) {
		// With null headerColors, columns are never highlighted: neither the header background nor
		// the bold text changes.
		if (headerColors != null) {
			// The bound is inclusive: the header row plus visibleRowCount data rows.
			for (int rowIndex = 0; rowIndex <= visibleRowCount; rowIndex++) {
				if (rowIndex == 0) {
					if (selected) {
						cells[column][rowIndex].setBackgroundColor(headerColors[column]);
					} else {
						cells[column][rowIndex].setBackgroundColor(Color.TRANSPARENT);
					}
				} else {
					if (selected) {
						cells[column][rowIndex].setTypeface(null, Typeface.BOLD);
					} else {
						cells[column][rowIndex].setTypeface(null, Typeface.NORMAL);
					}
				}

			}
		}
	}

	/**
	 * Inner class to wrap GridLayout to guarantee parent layout width
	 */
	public class TableView extends LinearLayout {
		public TableView(Context context) {
			super(context);
			LayoutParams tableParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			setLayoutParams(tableParams);
		}
	}

	/**
	 * Interace to capture column clicked
	 */
	public interface OnColumnClickedListener {
		void onColumnClicked(int column, boolean selected);
	}
}
