package com.altelio.beefcake.timer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

/**
 * Assigns the fragment's views and routes their events to its handler methods; the bound fields
 * must stay non-private.
 */
public class TimerFragment_ViewBinding<T extends TimerFragment> implements Unbinder {
  protected T target;

  private View timeClickView;

  private View addClickView;

  private View subClickView;

  public TimerFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.a(source, R.id.sub, "field 'sub', method 'onSubClicked', method 'onSubLongClicked', and method 'onSubTouched'");
    // The same steps repeat for each view: look it up, store it on the target, then attach
    // listeners.
    target.sub = finder.a(view, R.id.sub, "field 'sub'", ImageButton.class);
    subClickView = view;
    // Clicks pass through DebouncingOnClickListener; long-click and touch results go back to the
    // view unchanged, so the handlers decide consumption.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void a() {
        target.onSubClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        return target.onSubLongClicked();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onSubTouched(event);
      }
    });
    view = finder.a(source, R.id.add, "field 'add', method 'onAddClicked', method 'onAddLongClicked', and method 'onAddTouched'");
    target.add = finder.a(view, R.id.add, "field 'add'", ImageButton.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void a() {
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
    // The time view gets click and long click, but no touch listener.
    view = finder.a(source, R.id.time, "field 'time', method 'onTimeClicked', and method 'onTimeLongClicked'");
    target.time = finder.a(view, R.id.time, "field 'time'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void a() {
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

}
