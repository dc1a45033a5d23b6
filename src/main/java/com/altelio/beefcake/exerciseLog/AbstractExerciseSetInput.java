/*
 * Common base for fragments that collect one exercise set. It holds the ButterKnife binding for
 * the panel's views and reads numbers out of text fields, treating empty text as zero. It also
 * stamps a set log with the current time.
 */
package com.altelio.beefcake.exerciseLog;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.util.Utils;

public abstract class AbstractExerciseSetInput extends Fragment {
    private Unbinder unbinder;

    /**
     * Binds the panel's views; they are released again when the view is destroyed.
     */
    protected final void bindViews(View v) {
        unbinder = ButterKnife.bind(this, v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference after unbinding keeps a later onDestroyView from unbinding the
        // same binding a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected static int readInt(EditText field) {
        // Empty text gives 0 and other text goes to Integer.valueOf, so "12" gives 12, while
        // "12.5" or "abc" throws NumberFormatException.
        return isEmpty(field) ? 0 : Integer.valueOf(field.getText().toString());
    }

    protected static float readFloat(EditText field) {
        return isEmpty(field) ? 0 : Float.valueOf(field.getText().toString());
    }

    /**
     * True when readFloat can read the field.
     */
    protected static boolean isNumber(EditText field) {
        try {
            readFloat(field);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    protected static boolean isEmpty(EditText field) {
        return field.getText().toString().equals("");
    }

    protected void stampLog(ExerciseSetLog exerciseSetLog) {
        // Created and finished each get their own Utils.now() call.
        exerciseSetLog.setCreated(Utils.now());
        exerciseSetLog.setFinished(Utils.now());
    }
}
