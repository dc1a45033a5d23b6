/*
 * Lays out a grid of cells supplied by an Adapter and stores them as children in row-major order
 * at index row * columnCount + col. Columns the adapter marks fixed share whatever width the other
 * columns leave. Every other column takes the widest natural width of its cells, and each row is
 * as tall as its tallest cell. populate rebuilds the children from the adapter, both when the
 * observer reports a change and, in the layout editor, from built-in sample data. Outside edit
 * mode no adapter is set, so both counts stay zero and the table measures to zero height.
 */
package com.altelio.beefcake.views;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DataTableView extends ViewGroup {

	private Adapter adapter;
	private DataSetObserver observer;
	/**
	 * Set by populate. Measure and layout read the child at row * columnCount + col and assume
	 * exactly rowCount * columnCount children.
	 */
	private int rowCount;
	private int columnCount;

	public DataTableView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Only the editor preview gets an adapter here; at runtime adapter stays null and populate
		// returns early.
		if (isInEditMode()) {
			final EditorAdapter adapter = new EditorAdapter();
			if (this.adapter != null) {
				this.adapter.unregisterObserver(observer);
			}
			this.adapter = adapter;
			observer = new DataTableObserver();
			this.adapter.registerObserver(observer);
			populate();
		}
	}

	public DataTableView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * All public add and remove calls throw, so children enter only through addViewInLayout in
	 * populate, which keeps child order tied to the grid indices.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		throw new UnsupportedOperationException("method not supported");
	}

	@Override
	public void addView(View view, int index) {
		throw new UnsupportedOperationException("method not supported");
	}

	@Override
	public void addView(View child, int width, int height) {
		throw new UnsupportedOperationException("method not supported");
	}

	@Override
	public void addView(View view, ViewGroup.LayoutParams params) {
		throw new UnsupportedOperationException("method not supported");
	}

	@Override
	public void addView(View view) {
		throw new UnsupportedOperationException("method not supported");
	}

	@Override
	public void removeView(View view) {
		throw new UnsupportedOperationException("method not supported");
	}

	@Override
	public void removeViewAt(int index) {
		throw new UnsupportedOperationException("method not supported");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Measure all non fixed columns
		for (int col = 0; col < columnCount; col++) {
			final boolean isFixedColumn = adapter.isFixedColumn(col);
			for (int row = 0; row < rowCount; row++) {
				final int index = row * columnCount + col;
				final View child = getChildAt(index);
				if (!isFixedColumn) {
					// Non-fixed cells are measured unconstrained so that their natural width
					// decides the column width.
					child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				}
			}
		}

		// Measurement
		final int dW = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// This reads the measured widths of the non-fixed cells, so it must run after the loop
		// above.
		final int w = computeFlexibleWidth(dW);
		// fixed columns after predecessors are measured
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < columnCount; col++) {
				final int index = row * columnCount + col;
				final View child = getChildAt(index);
				if (adapter.isFixedColumn(col)) {
					// Every cell of a fixed column gets exactly the shared leftover width w and a
					// free height, so wrapped text decides how tall it is.
					child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				}
			}
		}

		// Heights are read only after both passes, because a fixed cell's height depends on the
		// width it was given.
		final int[] rowHeights = measureRowHeights();
		int dH = 0;
		for (int row = 0; row < rowCount; row++) {
			dH += rowHeights[row];
		}

		// Width comes from the parent's spec via getDefaultSize; height is the sum of the row
		// heights, e.g. rows of 40, 60 and 40 give 140.
		setMeasuredDimension(dW, dH);
	}

	/**
	 * Splits the width left after all non-fixed columns evenly among the fixed columns. Example:
	 * dW 1000, non-fixed widths 100, 120, 80 and 90, and one fixed column give (1000 - 390) / 1 =
	 * 610. Fixed columns add 0 to the sum. With no fixed column the divisor is clamped to 1 and
	 * the result goes unused.
	 */
	private int computeFlexibleWidth(int dW) {
		final int[] columnWidths = measureColumnWidths();
		int sum = 0;
		for (int col = 0; col < columnCount; col++) {
			sum += columnWidths[col];
		}
		int nonFlxibleCols = 0;
		for (int col = 0; col < columnCount; col++) {
			if (adapter.isFixedColumn(col)) {
				nonFlxibleCols++;
			}
		}
		final int w = (dW - sum) / Math.max(nonFlxibleCols, 1);
		return w;
	}

	private int[] measureColumnWidths() {
		final int[] columnWidths = new int[columnCount];
		for (int col = 0; col < columnCount; col++) {
			columnWidths[col] = 0;
			final boolean isFixedColumn = adapter.isFixedColumn(col);
			if (!isFixedColumn) {
				for (int row = 0; row < rowCount; row++) {
					final int index = row * columnCount + col;
					final View child = getChildAt(index);
					// Uses the width from the last measure pass, so measure must have run first.
					final int childW = child.getMeasuredWidth();
					if (columnWidths[col] == -1 || childW > columnWidths[col]) {
						columnWidths[col] = childW;
					}
				}
			}
		}
		return columnWidths;
	}

	private int[] measureRowHeights() {
		final int[] rowHeights = new int[rowCount];

		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < columnCount; col++) {
				final int index = row * columnCount + col;
				final View child = getChildAt(index);
				final int childH = child.getMeasuredHeight();
				// Each row starts at 0, so a row whose cells all measured 0 stays 0 high.
				if (childH > rowHeights[row]) {
					rowHeights[row] = childH;
				}
			}
		}

		return rowHeights;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		// Recomputed from the actual width rather than kept from onMeasure, so layout matches the
		// size the parent granted.
		final int w = computeFlexibleWidth(getWidth());

		final int[] columnWidths = measureColumnWidths();
		final int[] rowHeights = measureRowHeights();

		// layout
		int y = 0;
		for (int row = 0; row < rowCount; row++) {
			int x = 0;
			for (int col = 0; col < columnCount; col++) {
				final int index = row * columnCount + col;
				final View child = getChildAt(index);

				final int columnWidth;
				if (adapter.isFixedColumn(col)) {
					columnWidth = w;
				} else {
					columnWidth = columnWidths[col];
				}
				// Each cell fills the full row height and the full column width, whatever its own
				// measured size. Cells run left to right from x 0 with no gaps.
				child.layout(x, y, x + columnWidth, y + rowHeights[row]);
				x += columnWidth;
			}
			y += rowHeights[row];
		}
	}

	/**
	 * populates the Dataview with data
	 */
	private void populate() {
		if (adapter == null) {
			return;
		}
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		// The in-layout variants bypass the overridden add and remove methods, which throw, and do
		// not trigger a layout pass per child.
		removeAllViewsInLayout();

		// Fixed grid of 3 rows by 5 columns, matching the EditorAdapter sample data; getView is
		// called for every cell within it.
		rowCount = 3;
		columnCount = 5;
		
		
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < columnCount; col++) {

				View view = adapter.getView(col, row);
				final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				
				// Placed at row * columnCount + col, e.g. row 1, column 2 goes to index 7, which
				// measure and layout rely on.
				addViewInLayout(view, row * columnCount + col, params, false);
			}
		}
		// A single layout request after all cells are added.
		requestLayout();
	}

	/**
	 * shows sample data in android studio
	 */
	private class EditorAdapter extends DataTableView.Adapter {

		/**
		 * Indexed [row][col]. Three rows of five entries cover the grid that populate builds, with
		 * column 0 holding labels.
		 */
		private final String[][] sampleData = { 
				{ "", "W", "D", "T", "R" }, 
				{ "asl\u00f6kdjalsdjl alskd", "123", "232", "111", "11" },
				{ "Total", "123", "1", "111", "11" } };
		
		/**
		 * Screen density used to turn 4dp of padding into pixels, e.g. density 2 gives 8px per
		 * side.
		 */
		private float density;

		public EditorAdapter() {
			density = getContext().getResources().getDisplayMetrics().density;
		}

		@Override
		public final boolean isFixedColumn(int col) {
			// Only the first, label column is fixed, so it takes up the leftover width.
			return col == 0;
		}

		@Override
		public final View getView(int col, int row) {
			final TextView view = new TextView(getContext());
			
			// align the text to the end
			
			view.setGravity(Gravity.END|Gravity.RIGHT);
			view.setText(sampleData[row][col]);
			view.setPadding((int)(4 * density), (int)(4 * density), (int)(4 * density), (int)(4 * density));
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(lp);
			return view;
		}

	}

	/**
	 * Supplies the cell views and tells which columns are fixed; its observable lets the table
	 * rebuild when an observer is notified.
	 */
	public static abstract class Adapter {

		private final DataSetObservable observable = new DataSetObservable();

		public final void registerObserver(DataSetObserver observer) {
			// DataSetObservable rejects a null or already registered observer with an exception.
			observable.registerObserver(observer);
		}

		public final void unregisterObserver(DataSetObserver observer) {
			observable.unregisterObserver(observer);
		}

		public abstract boolean isFixedColumn(int col);

		public abstract View getView(int col, int row);

	}

	/**
	 * Rebuilds every cell on any data change and discards the previous children.
	 */
	private class DataTableObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			populate();
		}
	}

}
