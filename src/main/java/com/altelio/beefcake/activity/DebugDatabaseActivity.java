/*
 * Provides a debug screen for the local database. One button fills it with generated categories,
 * exercises, workouts and workout logs through the injected business-logic interfaces, and another
 * calls resetMiscData. After either action, refreshTables lists each table's name and title. The
 * seeding steps must run in this order, because exercises refer to category ids 1 to 10, workouts
 * refer to exercise ids 1 to 100 and logs refer to workout ids 1 to 10. These hard-coded
 * references match the number of rows added just before each step.
 */
package com.altelio.beefcake.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.TableInfo;
import com.altelio.beefcake.common.WorkoutColor;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IMiscBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.UnitDistance;
import com.altelio.beefcake.shared.UnitWeight;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutItem;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class DebugDatabaseActivity extends Activity {

    /**
     * These fields are filled when onCreate calls injectDebugDatabaseActivity and stay null until
     * then.
     */
    @Inject
    IWorkoutLogBL workoutLogBL;
    @Inject
    IExerciseBL exerciseBL;
    @Inject
    ICategoryBL categoryBL;
    @Inject
    IWorkoutBL workoutBL;
    @Inject
    IExerciseLogBL exerciseLogBL;
    @Inject
    IMiscBL miscBL;
    
    /**
     * Receives the table summary text written by refreshTables.
     */
    TextView outputView;
    
    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_debugdatabase);
        ((BeefcakeApplication) getApplication()).getAppComponent().getUiComponent().injectDebugDatabaseActivity(this);
        
        Button buttonSeed = (Button) findViewById(R.id.btn_seed);
        Button buttonReset = (Button) findViewById(R.id.btn_reset);
        outputView = (TextView) findViewById(R.id.output);
        
        // Shows the current table state before any button is pressed; this needs miscBL, so
        // injection must happen first.
        refreshTables();
        
        buttonSeed.setOnClickListener(new View.OnClickListener() {

            /** {@inheritDoc} */
            @Override
            public void onClick(View view) {
                try {

                    // Adds ten categories named with a zero-padded three-digit number, for example
                    // i = 7 gives 'C 007' and i = 10 gives 'C 010'.
                    for (int i = 1; i <= 10; i++) {
                        CategoryExt ce = new CategoryExt();
                        Category c = new Category();
                        c.setId(-1L);
                        String name = "";
                        // Pads by the digit count of i; with i at most 10, the three-digit case is
                        // never reached in this loop.
                        switch (String.valueOf(i).length()) {
                            case 1:
                                name = ("C 00" + i);
                                break;
                            case 2:
                                name = ("C 0" + i);
                                break;
                            case 3:
                                name = ("C " + i);
                                break;
                        }
                        c.setName(name);
                        c.setDescription(name + " Description");
                        ce.setCategory(c);
                        categoryBL.addCategory(ce);
                    }

                    // Adds one hundred exercises; i = 5 gives 'E 005', i = 42 gives 'E 042' and i
                    // = 100 gives 'E 100'.
                    for (int i = 1; i <= 100; i++) {
                        ExerciseExt ee = new ExerciseExt();
                        Exercise e = new Exercise();
                        e.setId(-1L);
                        ee.setExercise(e);
                        String name = "";
                        switch (String.valueOf(i).length()) {
                            case 1:
                                name = ("E 00" + i);
                                break;
                            case 2:
                                name = ("E 0" + i);
                                break;
                            case 3:
                                name = ("E " + i);
                                break;
                        }
                        e.setName(name);
                        e.setDescription(name + " Description");
                        
                        // Rotates the input-type flags over three combinations by i mod 3, so i =
                        // 4 takes the mod-1 combination, i = 5 the mod-2 combination and i = 6 the
                        // mod-0 combination.
                        switch (i % 3) {
                            case 0:
                                e.setExerciseInputTypeId(ExerciseInputType.encodeFlags(false, true, false, true));
                                break;
                            case 1:
                                e.setExerciseInputTypeId(ExerciseInputType.encodeFlags(true, false, true, false));
                                break;
                            case 2:
                                e.setExerciseInputTypeId(ExerciseInputType.encodeFlags(false, false, true, false));
                                break;
                        }

                        List<Category> categories = new ArrayList<Category>();
                        Category c = new Category();
                        // Puts each exercise in one category chosen by its last digit, with 0
                        // mapped to 10; exercise 23 goes to category 3 and exercise 40 to category
                        // 10.
                        int catValue = (i % 10);
                        if (catValue == 0) {
                            catValue = 10;
                        }
                        c.setId(catValue);
                        categories.add(c);

                        ee.setCategories(categories);
                        exerciseBL.addExercise(ee);
                    }

                    // Adds ten workouts named 'R 001' to 'R 010'.
                    for (int i = 1; i <= 10; i++) {
                        Workout w = new Workout();
                        w.setId(-1L);
                        String name = "";
                        switch (String.valueOf(i).length()) {
                            case 1:
                                name = ("R 00" + i);
                                break;
                            case 2:
                                name = ("R 0" + i);
                                break;
                            case 3:
                                name = ("R " + i);
                                break;
                        }
                        w.setName(name);
                        w.setDescription(name + " Description");
                        // Picks a colour by i mod 9, so workout 9 gets BLACK and workout 10 wraps
                        // round to ORANGE like workout 1.
                        switch (i % 9) {
                            case 0:
                                w.setColor(WorkoutColor.BLACK.getValue());
                                break;
                            case 1:
                                w.setColor(WorkoutColor.ORANGE.getValue());
                                break;
                            case 2:
                                w.setColor(WorkoutColor.YELLOW.getValue());
                                break;
                            case 3:
                                w.setColor(WorkoutColor.RED.getValue());
                                break;
                            case 4:
                                w.setColor(WorkoutColor.GREEN.getValue());
                                break;
                            case 5:
                                w.setColor(WorkoutColor.BLUE.getValue());
                                break;
                            case 6:
                                w.setColor(WorkoutColor.PURPLE.getValue());
                                break;
                            case 7:
                                w.setColor(WorkoutColor.LIGHTGREY.getValue());
                                break;
                            case 8:
                                w.setColor(WorkoutColor.GREY.getValue());
                                break;
                        }

                        List<WorkoutItem> items = new ArrayList<WorkoutItem>();
                        // Each workout holds the ten exercises whose id ends in the same digit as
                        // the workout number; workout 3 holds exercises 3, 13 and so on up to 93,
                        // and workout 10 holds 10, 20 and so on up to 100.
                        for (int j = 1; j <= 100; j++) {
                            if (j % 10 == i % 10) {
                                WorkoutItem wi = new WorkoutItem();
                                wi.setWorkoutId(-1L);
                                wi.setExerciseId(j);
                                items.add(wi);
                            }
                        }
                        
                        WorkoutExt we = new WorkoutExt();
                        we.setWorkout(w);
                        we.setWorkoutItems(items);
                        
                        workoutBL.addWorkout(we);
                    }
                    
                    // Create workout logs
                    Date createDate = new Date();
                    // Creates 200 logs that cycle over workouts 1 to 10; each iteration moves
                    // createDate one day further, so the first log is dated a day after the
                    // current time.
                    for (int i = 1; i <= 200; i++) {
                        // Maps multiples of ten to workout 10; for example i = 20 gives 10 and i =
                        // 21 gives 1.
                        int workoutId = (i % 10) == 0 ? 10 : (i % 10);

                        if ((i % 1) == 0) {
                            Calendar c = Calendar.getInstance();
                            c.setTime(createDate);
                            c.add(Calendar.DAY_OF_MONTH, 1);
                            createDate = c.getTime();
                        }

                        // The returned id is used at once to reload the new log together with its
                        // exercise logs.
                        long retVal = workoutBL.createWorkoutLogFromWorkout(workoutId, createDate);
                        WorkoutLogExt wle = workoutLogBL.getWorkoutLog(retVal, true);

                        // Set the workout end time
                        Date dt = wle.getWorkoutLog().getStart();
                        Calendar c = Calendar.getInstance();
                        c.setTime(dt);
                        c.add(Calendar.MINUTE, 60);
                        wle.getWorkoutLog().setEnd(c.getTime());
                        workoutLogBL.updateWorkoutLog(wle, false);

                        // Load exercise items
                        for (ExerciseLog el : wle.getExerciseLogs()) {
                            // Each exercise log is loaded again by id so that its input type and
                            // set list are present before sets are added.
                            ExerciseLogExt ele = exerciseLogBL.getExerciseLog(el.getId());

                            // Set exercise start and end time
                            c = Calendar.getInstance();
                            // Exercises follow one another in five-minute slots from the workout
                            // start; with ten exercises per workout the last one ends 50 minutes
                            // after the start.
                            c.setTime(dt);
                            ele.getExerciseLog().setStart(c.getTime());
                            c.add(Calendar.MINUTE, 5);
                            dt = c.getTime();
                            ele.getExerciseLog().setEnd(c.getTime());
                            
                            // Create 3 sets
                            for (int j = 1; j < 4; j++) {
                                ExerciseSetLog sl = new ExerciseSetLog();
                                // Every set's finished time is the workout start, not a time
                                // inside the exercise's slot.
                                sl.setFinished(wle.getWorkoutLog().getStart());
                                sl.setExerciseLogId(ele.getExerciseLog().getId());
                                sl.setExerciseInputTypeId(ele.getExerciseInputType().getId());
                                sl.setWeight(30);
                                sl.setRepetitions(8);
                                sl.setDistance(1111);
                                sl.setTime(3661); // 01:01:01
                                sl.setUnitDistanceId(UnitDistance.UnitDistanceId.METER.getValue());
                                sl.setUnitWeightId(UnitWeight.UnitWeightId.KILOGRAM.getValue());

                                ele.getExerciseSetLogs().add(sl);
                            }

                            // Saves the exercise log with its new start and end times and the sets
                            // appended above.
                            exerciseLogBL.updateExerciseLog(ele, true);
                        }
                    }

                } catch (BeefcakeException ex) {
                    // Seeding stops at the failing step and its message is shown as a short toast;
                    // the table list is still refreshed afterwards.
                    Utils.showShortToast(DebugDatabaseActivity.this, ex.getMessage());
                }
                refreshTables();
            }
        });

        buttonReset.setOnClickListener(new View.OnClickListener() {

            /** {@inheritDoc} */
            @Override
            public void onClick(View view) {
                // After resetting, the same summary is redrawn so the effect shows at once.
                miscBL.resetMiscData();
                refreshTables();
            }
        });
    }
    
    /**
     * Flattens the groups of TableInfo into one line per table in the form 'name: title', in the
     * order miscBL returns them.
     */
    private void refreshTables() {
        List<TableInfo[]> tableInfo = miscBL.getTableInfo();
        StringBuilder sb = new StringBuilder();
        for (TableInfo[] list1 : tableInfo) {
            for (TableInfo info : list1) {
                sb.append(info.getTableName()).append(": ").append(info.getTitle()).append("\n");
            }
        }
        
        outputView.setText(sb.toString());
    }
}
