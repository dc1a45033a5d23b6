/*
 * Renders a Robolectric activity as plain text for test assertions. print runs pending main-looper
 * work, lays the window out at a fixed 1080 by 1920 size so lists create their rows, then walks
 * the views depth first. append writes toolbar titles and non-empty texts and prefixes the
 * children of list views.
 */
package com.altelio.beefcake;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

/** Writes what a screen shows: its title, then each visible text, list rows marked with "- ". */
public final class ScreenPrinter {
    private ScreenPrinter() {
    }

    public static String print(Activity activity) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Without an explicit measure and layout, RecyclerView and ListView would have no rows to
        // print.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder("Title: ").append(activity.getTitle()).append('\n');
        append(root, out, "");
        return out.toString();
    }

    private static void append(View view, StringBuilder out, String indent) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) {
            out.append(indent).append("Toolbar: ").append(((Toolbar) view).getTitle()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            boolean list = view instanceof RecyclerView || view instanceof AbsListView;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each nested list adds its own prefix, so a row of a list inside a list starts
                // with "- - ".
                append(group.getChildAt(i), out, list ? indent + "- " : indent);
            }
        }
    }
}
