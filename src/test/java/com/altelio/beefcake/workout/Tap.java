/*
 * Finds a visible text view by its exact text, searching the view tree after a fixed layout pass,
 * and clicks it as a user would. Every public method runs the main looper before searching, so
 * pending work has posted its results. It runs the looper again after clicking, so handlers and
 * started activities have taken effect before the test asserts.
 */
package com.altelio.beefcake.workout;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Taps what a user sees by its text, on a screen or on the dialog shown last. */
public final class Tap {
    private Tap() {
    }

    public static void text(Activity activity, String text) {
        text(activity.getWindow().getDecorView(), text);
    }

    public static void dialogText(String text) {
        // Uses the dialog shown most recently; that dialog must already be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        text(dialog.getWindow().getDecorView(), text);
    }

    /** Clicks the view with this id in the row that shows the text. */
    public static void inRow(Activity activity, String text, int id) {
        View view = shown(activity.getWindow().getDecorView(), text);
        // Climbs from the text's view until an ancestor, or the view itself, contains the id, so
        // the view clicked is the one in the same row as the text. The id must exist in some
        // ancestor.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the nearest clickable view holding the text, or its row when it sits in a list. */
    public static void text(View root, String text) {
        View view = shown(root, text);
        View child = view;
        // Walks upward from the match. A view with a click listener is clicked first, even inside
        // a list row. Otherwise, when the parent is an AdapterView, the child is clicked as a list
        // item with its position and id. Reaching a parent that is not a View fails the test.
        for (ViewParent parent = view.getParent(); ; child = (View) parent, parent = parent.getParent()) {
            if (child.hasOnClickListeners()) {
                child.performClick();
                break;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                break;
            }
            if (!(parent instanceof View)) {
                throw new AssertionError(text + " is not clickable");
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static View shown(View root, String text) {
        ShadowLooper.idleMainLooper();
        // An AdapterView creates its rows only during layout, so the tree is measured and laid out
        // at 1080 by 1920 pixels before the search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        return view;
    }

    private static View find(View view, String text) {
        // Views that are INVISIBLE or GONE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the whole text, not a part of it, so "Add exercise" does not match "Add
        // exercises"; the first match in depth-first child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
