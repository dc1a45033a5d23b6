/*
 * Wires the fragment's three views. Each view is looked up by id, stored in the matching fragment
 * field, and given listeners that forward clicks and long clicks to the fragment's handlers; add
 * and sub also forward touches. The views are kept here as well so that unbind can clear them.
 * Unbind nulls the fragment fields and the target and may be called only once.
 */
package com.altelio.beefcake.timer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class TimerFragment_ViewBinding<T extends TimerFragment> implements Unbinder {
  protected T target;

  private View timeClickView;

  private View addClickView;

  private View subClickView;

  public TimerFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description text names the field and methods that need this view and appears in the
    // error if the view is absent.
    view = finder.findRequiredView(source, R.id.sub, "field 'sub', method 'onSubClicked', method 'onSubLongClicked', and method 'onSubTouched'");
    target.sub = finder.findRequiredViewAsType(view, R.id.sub, "field 'sub'", ImageButton.class);
    subClickView = view;
    // Uses a debounced click listener, so rapid repeat clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onSubClicked();
      }
    });
    // The handler's return value decides whether the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        return target.onSubLongClicked();
      }
    });
    // The touch handler returns false, so the click and long-click listeners above still fire.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onSubTouched(event);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "field 'add', method 'onAddClicked', method 'onAddLongClicked', and method 'onAddTouched'");
    target.add = finder.findRequiredViewAsType(view, R.id.add, "field 'add'", ImageButton.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onAddClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        return target.onAddLongClicked();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onAddTouched(event);
      }
    });
    // The time view gets only click and long-click listeners, no touch listener.
    view = finder.findRequiredView(source, R.id.time, "field 'time', method 'onTimeClicked', and method 'onTimeLongClicked'");
    target.time = finder.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onTimeClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        return target.onTimeLongClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.sub = null;
    target.add = null;
    target.time = null;
    timeClickView = null;
    addClickView = null;
    subClickView = null;
    this.target = null;
  }
}
