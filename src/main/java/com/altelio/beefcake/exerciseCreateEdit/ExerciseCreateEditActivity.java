/*
 * Shows a form that creates a new exercise or edits a stored one; the "exerciseId" intent extra
 * picks the mode, and -1 means create. onCreate binds the views, injects the business-logic
 * services and reads the id. On every resume onResume wires the buttons, and on the first resume
 * only it fills the category and target-set spinners and then, in edit mode, copies the stored
 * exercise into the form via loadExerciseIntoForm. The save handler rebuilds an ExerciseExt from
 * the widgets and passes it to exerciseBL to add or update. exerciseId and picturePath carry
 * values from loading to saving.
 */
package com.altelio.beefcake.exerciseCreateEdit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.common.SpinnerAdapter;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseInputTypeBL;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.ISpinnerItem;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExerciseCreateEditActivity extends BeefcakeActivity {

    @Inject
    ICategoryBL categoryBL;

    @Inject
    IExerciseBL exerciseBL;

    @Inject
    IExerciseInputTypeBL exerciseInputTypeBL;

    private SpinnerAdapter<CategoryExt> categoryAdapter;

    private SpinnerAdapter<TargetSets> targetSetsAdapter;

    /**
     * Backing list of targetSetsAdapter: index 0 is the "not set" entry with count 0, and index i
     * holds count i for 1 to 10.
     */
    private List<TargetSets> targetSetsList;

    @BindView(R.id.et_exercise_name)
    EditText etExerciseName;

    @BindView(R.id.et_exercise_description)
    EditText etExerciseDescription;

    @BindView(R.id.sp_exercise_target_sets)
    Spinner spTargetSets;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.sp_exercise_category)
    Spinner spExerciseCategory;

    @BindView(R.id.cb_exercise_weight)
    CheckBox cbWeight;

    @BindView(R.id.cb_exercise_repetitions)
    CheckBox cbRepetitions;

    @BindView(R.id.cb_exercise_distance)
    CheckBox cbDistance;

    @BindView(R.id.cb_exercise_time)
    CheckBox cbTime;

    /**
     * -1 in create mode; otherwise the id of the edited exercise, written into the saved Exercise
     * so the update hits the same record.
     */
    long exerciseId;

    /**
     * Not editable in this form: it stays null for a new exercise and is copied from the stored
     * exercise in edit mode, so a save writes the path back unchanged.
     */
    String picturePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_create_edit);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflated.
        ButterKnife.bind(this);
        ((BeefcakeApplication) getApplication()).getAppComponent().getUiComponent().injectExerciseCreateEditActivity(this);
        // A missing extra falls back to -1, which selects create mode.
        exerciseId = getIntent().getLongExtra("exerciseId", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listeners are set again on each resume; each call replaces the previous listener.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExerciseCreateEditActivity.this.finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ExerciseExt exerciseExt = new ExerciseExt();
                    // A fresh Exercise is built on each save, so every field it carries comes from
                    // the form or from exerciseId and picturePath; in create mode its id is -1.
                    Exercise e = new Exercise();
                    exerciseExt.setExercise(e);
                    e.setId(exerciseId);
                    e.setName(etExerciseName.getText().toString());
                    e.setDescription(etExerciseDescription.getText().toString());
                    e.setPicturePath(picturePath);
                    List<Category> categoryList = new ArrayList<Category>();
                    CategoryExt selectedCategory = (CategoryExt) spExerciseCategory.getSelectedItem();
                    // The "None" placeholder has id -1, so picking it saves an empty category list
                    // rather than a category.
                    if (selectedCategory.getCategory().getId() != -1) {
                        categoryList.add(selectedCategory.getCategory());
                    }
                    exerciseExt.setCategories(categoryList);
                    // Input type is a bit mask: 1 weight, 2 repetitions, 4 distance, 8 time
                    int inputTypeId = 0;
                    // Example: with weight and time checked the mask is 1 | 8 = 9; with nothing
                    // checked it stays 0.
                    if (cbWeight.isChecked()) {
                        inputTypeId |= 1;
                    }
                    if (cbDistance.isChecked()) {
                        inputTypeId |= 4;
                    }
                    if (cbRepetitions.isChecked()) {
                        inputTypeId |=2;
                    }
                    if (cbTime.isChecked()) {
                        inputTypeId |= 8;
                    }
                    e.setExerciseInputTypeId(inputTypeId);
                    // The input type's description is always "multiple types", whatever bits are
                    // set.
                    exerciseExt.setExerciseInputType(new ExerciseInputType(inputTypeId, "multiple types"));
                    TargetSets s = (TargetSets) spTargetSets.getSelectedItem();
                    // A count of 0 is the "not set" choice.
                    e.setNrOfTargetSets(s.count);
                    // In edit mode no result Intent is set; only a newly added exercise reports
                    // its id back.
                    if (exerciseId != -1) {
                        exerciseBL.updateExercise(exerciseExt, true);
                        Utils.showShortToast(ExerciseCreateEditActivity.this, getString(R.string.exercise_updated));
                    } else {
                        exerciseBL.addExercise(exerciseExt);
                        Utils.showShortToast(ExerciseCreateEditActivity.this, getString(R.string.exercise_added));
                        Intent data = new Intent();
                        // The id is read from the same Exercise object after addExercise returns,
                        // so the caller receives whatever id it holds at that point.
                        data.putExtra("exerciseId", exerciseExt.getExercise().getId());
                        // When the activity is hosted inside a parent activity, the result is set
                        // on the parent instead.
                        if (getParent() == null) {
                            setResult(RESULT_OK, data);
                        } else {
                            getParent().setResult(RESULT_OK, data);
                        }
                    }
                } catch (BeefcakeException be) {
                    Utils.showShortToast(ExerciseCreateEditActivity.this, be.getMessage());
                    // Returning here skips finish, so the form stays open with the user's input
                    // after a failed save.
                    return;
                }
                // Reached only after a successful add or update.
                finish();
            }
        });
        // The spinners and the form are filled on the first resume only, so a later resume keeps
        // the user's unsaved input.
        if (spExerciseCategory.getAdapter() != null) {
            return;
        }
        try {
            List<CategoryExt> categories = categoryBL.getAllCategories();
            CategoryExt default_category = new CategoryExt();
            default_category.setCategory(new Category());
            default_category.getCategory().setId(-1);
            default_category.getCategory().setName(getString(R.string.text_none));
            // The placeholder goes in at index 0, so the category spinner starts on "None" and a
            // new exercise has no category unless the user picks one.
            categories.add(0, default_category);
            categoryAdapter = new SpinnerAdapter<CategoryExt>(this, categories);
            spExerciseCategory.setAdapter(categoryAdapter);
        } catch (ObjectNotFoundException e2) {
            // If the categories can't be loaded, the message is shown and the screen is closed.
            Utils.showShortToast(this, e2.getMessage());
            finish();
        }
        targetSetsList = new ArrayList<TargetSets>();
        TargetSets set = new TargetSets();
        set.count = 0;
        set.setLabel(getString(R.string.not_set));
        targetSetsList.add(set);
        // Adds counts 1 to 10, giving 11 entries in total with the "not set" one.
        for (int i = 1; i <= 10; i++) {
            set = new TargetSets();
            set.count = i;
            set.setLabel(String.valueOf(i));
            targetSetsList.add(set);
        }
        targetSetsAdapter = new SpinnerAdapter<TargetSets>(this, R.layout.spinner_item_two_row, targetSetsList);
        spTargetSets.setAdapter(targetSetsAdapter);
        // Both adapters must be set first, because loadExerciseIntoForm searches their items.
        if (exerciseId != -1) {
            loadExerciseIntoForm();
        }
    }

    /**
     * Selects spinner entries by matching values, not by position. For the category it looks for
     * the exercise's first category id; if the exercise has none, it selects the -1 placeholder.
     * If no item matches, the spinner keeps its current selection.
     */
    private void loadExerciseIntoForm() {
        try {
            ExerciseExt exerciseExt = exerciseBL.getExercise(exerciseId);
            etExerciseName.setText(exerciseExt.getExercise().getName());
            etExerciseDescription.setText(exerciseExt.getExercise().getDescription());
            picturePath = exerciseExt.getExercise().getPicturePath();
            for (int i = 0; i < spExerciseCategory.getCount(); i++) {
                CategoryExt ext = (CategoryExt) spExerciseCategory.getItemAtPosition(i);
                if (exerciseExt.getCategories().size() > 0) {
                    if (ext.getCategory().getId() == exerciseExt.getCategories().get(0).getId()) {
                        spExerciseCategory.setSelection(i);
                        break;
                    }
                } else if (ext.getCategory().getId() == -1){
                    spExerciseCategory.setSelection(i);
                    break;
                }
            }
            // Decodes the bit mask back into the checkboxes: a stored id of 6 checks repetitions
            // (2) and distance (4) and clears weight and time.
            cbWeight.setChecked((exerciseExt.getExerciseInputType().getId() & 1) != 0);
            cbRepetitions.setChecked((exerciseExt.getExerciseInputType().getId() & 2) != 0);
            cbDistance.setChecked((exerciseExt.getExerciseInputType().getId() & 4) != 0);
            cbTime.setChecked((exerciseExt.getExerciseInputType().getId() & 8) != 0);
            // A stored count outside 0 to 10 matches no item, so the target-set spinner stays on
            // its current entry.
            for (int i = 0; i < spTargetSets.getCount(); i++) {
                if (((TargetSets) spTargetSets.getItemAtPosition(i)).count == exerciseExt.getExercise().getNrOfTargetSets()) {
                    spTargetSets.setSelection(i);
                    break;
                }
            }
        } catch (ObjectNotFoundException e) {
            // An exercise id that can't be found shows the message and closes the form.
            Utils.showShortToast(this, e.getMessage());
            finish();
        }
    }

    /**
     * Spinner item that pairs a display label with a number of target sets; the title and the
     * detail both return the label, and there is no subtitle.
     */
    private class TargetSets implements ISpinnerItem {

        private String label;

        int count;

        final void setLabel(String label) {
            this.label = label;
        }

        @Override
        public final String getTitle() {
            return label;
        }

        @Override
        public final String getSubtitle() {
            return null;
        }

        @Override
        public final String getDetail() {
            return label;
        }
    }
}
