package com.altelio.beefcake.common;

import com.altelio.beefcake.dataAccess.AppGraph;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.calendar.CalendarView;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.shared.WorkoutLogExt;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/** Seed objects for the screen tests, stored by the tests through the graph's BL classes. */
public final class TestData {
    private TestData() {
    }

    public static BeefcakeApplication app() {
        return (BeefcakeApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Background loads finish before the main looper next runs, and button clicks are taken again:
     * ButterKnife's debounce flag is static and its re-enabling post is dropped when a test ends.
     */
    public static void prepare() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A time on a day relative to today. */
    public static Date daysFromNow(int days, int hour) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, days);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        return cal.getTime();
    }

    /** A time on a day of this month. */
    public static Date dayOfMonth(int day, int hour) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        return cal.getTime();
    }

    public static WorkoutLogExt log(String name, int color, Date start, Date end, boolean planned) {
        WorkoutLogExt ext = new WorkoutLogExt();
        ext.setWorkoutLog(new WorkoutLog());
        ext.getWorkoutLog().setName(name);
        ext.getWorkoutLog().setColor(color);
        ext.getWorkoutLog().setStart(start);
        ext.getWorkoutLog().setEnd(end);
        ext.getWorkoutLog().setPlanned(planned);
        return ext;
    }

    public static CategoryExt category(String name, String description) {
        CategoryExt ext = new CategoryExt();
        ext.setCategory(new Category());
        ext.getCategory().setName(name);
        ext.getCategory().setDescription(description);
        return ext;
    }

    public static ExerciseExt exercise(String name, long inputType, boolean archived, Category... categories) {
        ExerciseExt ext = new ExerciseExt();
        ext.setExercise(new Exercise());
        ext.getExercise().setName(name);
        ext.getExercise().setExerciseInputTypeId(inputType);
        ext.getExercise().setArchived(archived);
        ext.setCategories(new ArrayList<>(Arrays.asList(categories)));
        return ext;
    }

    /** A weight-and-repetitions exercise log with one set, finished at end. */
    public static ExerciseLogExt exerciseLog(String name, Date start, Date end, float weight, int reps) {
        ExerciseLogExt ext = new ExerciseLogExt();
        ext.setExerciseLog(new ExerciseLog());
        ext.getExerciseLog().setName(name);
        ext.getExerciseLog().setExerciseInputTypeId(3);
        ext.getExerciseLog().setStart(start);
        ext.getExerciseLog().setEnd(end);
        ExerciseSetLog set = new ExerciseSetLog();
        set.setExerciseInputTypeId(3);
        set.setWeight(weight);
        set.setRepetitions(reps);
        set.setUnitWeightId(10);
        set.setFinished(end);
        ext.setExerciseSetLogs(new ArrayList<>(Arrays.asList(set)));
        return ext;
    }

    /** The graph's exercise log BL. */
    public static IExerciseLogBL exerciseLogBL() {
        return AppGraph.get(IExerciseLogBL.class);
    }

    /** The cell of a day of this month: the grid starts on the Monday before the first. */
    public static View cell(CalendarView calendar, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getChildAt((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + day - 1);
    }

    /** How many rectangles of this colour, alpha included, the calendar draws. */
    public static int rects(CalendarView calendar, final int color) {
        final int[] count = {0};
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                count[0] += (paint.getColor() & 0xFFFFFF | paint.getAlpha() << 24) == color ? 1 : 0;
            }
        });
        return count[0];
    }

    /** The day of month of the start-workout dialog on screen, which is then closed. */
    public static int startDialogDay(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(fragments.findFragmentByTag("startWorkout").getArguments().getLong("date"));
        fragments.beginTransaction().remove(fragments.findFragmentByTag("startWorkout")).commitNow();
        return cal.get(Calendar.DAY_OF_MONTH);
    }
}
