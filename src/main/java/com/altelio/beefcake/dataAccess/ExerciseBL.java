/*
 * Applies the business rules for exercises. Writes that touch several tables run inside one SQLite
 * transaction taken from the shared DBAdapter. The exercise row, its category links and, on a
 * synchronized update, the fields copied into existing exercise logs therefore commit or roll back
 * together. getExercise assembles the full view, which getExercisesFiltered reuses for each
 * exercise, while getExercisesByCategory wraps only the bare Exercise. getWearExercises adds the
 * latest completed log, taken from IExerciseLogBL, to each non-archived exercise.
 */
package com.altelio.beefcake.dataAccess;

import android.database.sqlite.SQLiteDatabase;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.interfaces.ICategoryStorage;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseInputTypeStorage;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IExerciseLogStorage;
import com.altelio.beefcake.interfaces.IExerciseStorage;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.WearExerciseExt;

import java.util.ArrayList;
import java.util.List;

/**
 * Assembles ExerciseExt views that carry an exercise, its input type and its categories, drawing
 * on several storages.
 */
public class ExerciseBL implements IExerciseBL {

    /**
     * Supplies the SQLiteDatabase whose transaction groups the storage calls in addExercise and
     * updateExercise.
     */
    private final DBAdapter dbAdapter;
    private final IExerciseStorage exerciseStorage;
    private final ICategoryStorage categoryStorage;
    private final IExerciseInputTypeStorage inputTypeStorage;
    private final IExerciseLogStorage exerciseLogStorage;
    private final IExerciseLogBL exerciseLogBL;

    public ExerciseBL(DBAdapter dbAdapter, IExerciseStorage exerciseStorage, ICategoryStorage categoryStorage, IExerciseInputTypeStorage inputTypeStorage, IExerciseLogStorage exerciseLogStorage, IExerciseLogBL exerciseLogBL) {
        this.dbAdapter = dbAdapter;
        this.exerciseStorage = exerciseStorage;
        this.categoryStorage = categoryStorage;
        this.inputTypeStorage = inputTypeStorage;
        this.exerciseLogStorage = exerciseLogStorage;
        this.exerciseLogBL = exerciseLogBL;
    }

    @Override
    public final void addExercise(ExerciseExt exerciseExt) throws ObjectNotCreatedException, ObjectNotFoundException {
        // Validation Checks
        if (exerciseExt.getExercise().getName().equals(""))
            throw new ObjectNotCreatedException("Exercise name cannot be empty");
        // An input type id of 0 counts as no input type chosen. Both checks run before any
        // transaction opens, so a rejected exercise writes nothing.
        if (exerciseExt.getExercise().getExerciseInputTypeId() == 0)
            throw new ObjectNotCreatedException("Must select at least one input type");

        // Add Exercise and Exercise ID
        SQLiteDatabase db = dbAdapter.getDatabase();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. Any exception in the loop therefore rolls back the exercise insert as well.
        db.beginTransaction();
        try {
            // The category links below use the exercise's id as read after this call, so that id
            // must be set by the time the loop runs.
            exerciseStorage.addExercise(exerciseExt.getExercise());

            // Add records to map table
            for (Category curCat : exerciseExt.getCategories()) {
                // Make sure the category exists
                categoryStorage.getCategory(curCat.getId());
                // The category lookup just above keeps no result; its only role is to throw for an
                // unknown id, which aborts and rolls back the whole add before a link to that id
                // is written.
                exerciseStorage.addExerciseToCategory(curCat.getId(), exerciseExt.getExercise().getId());
            }
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public final ExerciseExt getExercise(long exerciseId) throws ObjectNotFoundException {
        ExerciseExt exerciseExt = new ExerciseExt();

        Exercise ex = exerciseStorage.getExercise(exerciseId);

        exerciseExt.setExercise(ex);
        // An exception from the input-type or category lookup propagates, so getExercise returns
        // either the complete view or nothing.
        ExerciseInputType inputType = inputTypeStorage.getExerciseInputType(ex.getExerciseInputTypeId());
        List<Category> catList = categoryStorage.getCategoriesForExercise(ex.getId());

        exerciseExt.setExerciseInputType(inputType);
        exerciseExt.setCategories(catList);

        return exerciseExt;
    }

    @Override
    public final void updateExercise(ExerciseExt exerciseExt, boolean synchronize) throws ObjectNotFoundException, ObjectNotUpdatedException, ObjectNotDeletedException, ObjectNotCreatedException {
        // Validation Checks
        if (exerciseExt.getExercise().getName().equals(""))
            throw new ObjectNotUpdatedException("Exercise name cannot be empty");

        // Update Exercise
        SQLiteDatabase db = dbAdapter.getDatabase();
        db.beginTransaction();
        try {
            exerciseStorage.updateExercise(exerciseExt.getExercise());

            // With synchronize false, only the exercise row changes; category links and existing
            // logs stay as they were.
            if (synchronize) {
                // The category links are rebuilt from exerciseExt.getCategories() after
                // purgeExercise, inside the same transaction. A failure on any category therefore
                // rolls back the purge too.
                exerciseStorage.purgeExercise(exerciseExt.getExercise().getId());

                // Add records to map table
                for (Category curCat : exerciseExt.getCategories()) {
                    // Make sure the category exists
                    categoryStorage.getCategory(curCat.getId());
                    exerciseStorage.addExerciseToCategory(curCat.getId(), exerciseExt.getExercise().getId());
                }

                // Each log of this exercise has its name, category name, input type id and
                // description overwritten from the edited exercise, so the copies stored in logs
                // match it.
                List<ExerciseLog> relatedLogs = exerciseLogStorage.getExerciseLogsByExerciseId(exerciseExt.getExercise().getId());

                for (ExerciseLog log : relatedLogs) {
                    log.setName(exerciseExt.getExercise().getName());
                    // Only the first category's name is copied. For categories [Legs, Cardio]
                    // every log gets Legs; with no categories the log's category becomes null.
                    if (exerciseExt.getCategories().size() > 0) {
                        log.setCategory(exerciseExt.getCategories().get(0).getName());
                    }
                    else {
                        log.setCategory(null);
                    }
                    // getExerciseInputType() must be non-null whenever related logs exist.
                    // Otherwise this throws NullPointerException and the whole update rolls back.
                    log.setExerciseInputTypeId(exerciseExt.getExerciseInputType().getId());
                    log.setDescription(exerciseExt.getExercise().getDescription());
                    exerciseLogStorage.updateExerciseLog(log);
                }

            }
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    public final void delete(long exerciseId) throws ObjectNotFoundException {
        exerciseStorage.deleteExercise(exerciseId);
    }

    @Override
    public final List<ExerciseExt> getExercisesFiltered(ExerciseFilter exerciseFilter) throws ObjectNotFoundException {
        List<ExerciseExt> exerciseExtList = new ArrayList<ExerciseExt>();

        // Each exercise is reloaded through getExercise, which costs three storage reads per
        // exercise, before the archived flag is checked.
        for (Exercise exercise : exerciseStorage.getAllExercises()) {
            ExerciseExt exerciseExt = this.getExercise(exercise.getId());

            // Both flags true keeps every exercise. Archived only keeps archived ones, active only
            // keeps non-archived ones, and both false keeps none. new ExerciseFilter(false)
            // therefore yields only non-archived exercises.
            if (exerciseFilter.getArchived() && exerciseFilter.getActive()) {
                exerciseExtList.add(exerciseExt);
            }
            else if (exerciseFilter.getArchived()) {
                if (exerciseExt.getExercise().isArchived()) {
                    exerciseExtList.add(exerciseExt);
                }
            }
            else if (exerciseFilter.getActive() && !exerciseExt.getExercise().isArchived()) {
                exerciseExtList.add(exerciseExt);
            }
        }

        return exerciseExtList;
    }

    @Override
    public final List<ExerciseExt> getExercisesByCategory(long categoryId) throws ObjectNotFoundException {
        List<ExerciseExt> exerciseExtList = new ArrayList<ExerciseExt>();

        // Unlike getExercisesFiltered, these ExerciseExt objects get only the Exercise; input type
        // and categories are not filled in here, and archived exercises are dropped.
        for (Exercise exercise : exerciseStorage.getExercisesByCategory(categoryId)) {
            ExerciseExt exerciseExt = new ExerciseExt();
            exerciseExt.setExercise(exercise);
            if (!exerciseExt.getExercise().isArchived()) {
                exerciseExtList.add(exerciseExt);
            }

        }

        return exerciseExtList;
    }

    @Override
    public final List<WearExerciseExt> getWearExercises() throws ObjectNotFoundException {
        List<WearExerciseExt> wearExerciseExtList = new ArrayList<WearExerciseExt>();

        // ExerciseFilter(false) gives archived=false and active=true, so only non-archived
        // exercises reach the wear list, each with its input type and categories already loaded.
        for (ExerciseExt ex : this.getExercisesFiltered(new ExerciseFilter(false))) {
            WearExerciseExt wearExerciseExt = new WearExerciseExt();
            // The object is added before its setters run; the list holds the same reference, so
            // the returned entries carry every field set below.
            wearExerciseExtList.add(wearExerciseExt);
            wearExerciseExt.setExercise(ex.getExercise());
            wearExerciseExt.setExerciseInputType(ex.getExerciseInputType());
            wearExerciseExt.setCategories(ex.getCategories());
            wearExerciseExt.setChecked(ex.isChecked());

            // A null result leaves this exercise with an empty log list rather than a null one, so
            // at most one log is attached per exercise.
            ExerciseLogExt exLog = exerciseLogBL.getLatestCompletedExerciseLog(ex.getExercise().getId(), -1L);
            List<ExerciseLogExt> exLogList = new ArrayList<ExerciseLogExt>();

            if (exLog != null)
                exLogList.add(exLog);

            wearExerciseExt.setExerciseLogExts(exLogList);
        }
        return wearExerciseExtList;
    }
}
