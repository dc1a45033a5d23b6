/*
 * Shows one category's name and description from the id passed in the launching intent, and offers
 * edit and delete from the options menu. The category is read again on every resume, so changes
 * made in the edit screen show up on return. Delete first loads the category's exercises to build
 * a warning listing them, and only the dialog's Yes button deletes. After a delete, a category
 * with one of two fixed names also turns off a matching boolean preference. Any lookup that throws
 * ObjectNotFoundException shows its message and closes the screen.
 */
package com.altelio.beefcake.category;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.categoryCreateEdit.CategoryCreateEditActivity;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class CategoryDetailsActivity extends BeefcakeActivity {
    @Inject ICategoryBL categoryBL;
    @Inject IExerciseBL exerciseBL;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tvCategoryName) TextView tvCategoryName;
    @BindView(R.id.tvCategoryDescription) TextView tvCategoryDescription;

    /**
     * Holds -1 when the intent gave no id; onResume then skips loading and leaves the text views
     * empty.
     */
    private long categoryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_details);
        // Views are bound and business-layer fields injected here, before anything below or in
        // onResume uses them.
        ButterKnife.bind(this);
        ((BeefcakeApplication) getApplication()).getAppComponent().getUiComponent().injectCategoryDetailsActivity(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow this enables arrives as android.R.id.home and just finishes the activity.
        actionBar.setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        categoryId = extras.getLong("categoryId", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is read on each resume, not once in onCreate, so edits made in the edit screen
        // appear on return.
        if (categoryId != -1) {
            try {
                CategoryExt categoryExt = categoryBL.getCategory(categoryId);
                tvCategoryName.setText(categoryExt.getCategory().getName());
                tvCategoryDescription.setText(categoryExt.getCategory().getDescription());
            } catch (ObjectNotFoundException e) {
                Utils.showShortToast(this, e.getMessage());
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_category_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu tap is reported before dispatch, including ones passed on to the superclass.
        Utils.trackMenuItemClick(this, getClass(), item);

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.mi_edit:
                Intent intent = new Intent(this, CategoryCreateEditActivity.class);
                // The edit screen gets the same id, so it works on the category shown here.
                intent.putExtra("categoryId", categoryId);
                startActivity(intent);
                return true;
            case R.id.mi_delete:
                confirmDelete();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void confirmDelete() {
        try {
            // With no exercises the message is the plain deletion prompt; otherwise the longer
            // warning is followed by one line per exercise, so two exercises give the warning, a
            // blank line, then two lines each starting with a dash.
            List<ExerciseExt> exerciseExtList = exerciseBL.getExercisesByCategory(categoryId);
            StringBuilder message = new StringBuilder();

            if (exerciseExtList.size() == 0) {
                message.append(getString(R.string.txtCategoryDeletion));
            } else {
                message.append(getString(R.string.txtCategoryDeletionHasExercises) + "\n");
                for (ExerciseExt exerciseExt : exerciseExtList) {
                    message.append("\n - " + exerciseExt.getExercise().getName());
                }
            }

            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // A custom title-and-message layout replaces the builder's own title and message.
            View view = getLayoutInflater().inflate(R.layout.dialog_alert_dialog, null);
            ((TextView) view.findViewById(R.id.tvDialogTitle)).setText(R.string.category_remove_warning_title);
            ((TextView) view.findViewById(R.id.tvDialogMessage)).setText(message);

            alertDialogBuilder.setView(view)
                    .setPositiveButton(R.string.txtYes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        // The category is read before it is deleted, because its
                                        // name is still needed afterwards to decide whether to
                                        // reset a preference.
                                        CategoryExt category = categoryBL.getCategory(categoryId);
                                        categoryBL.deleteCategory(categoryId);

                                        // Deleting a category with this exact name sets the
                                        // PRO_TESTER preference to false, shows a toast and logs
                                        // an event; the supporter name below does the same for
                                        // PRO_SUPPORTER.
                                        if (category.getCategory().getName().equals("weightgain4000")) {
                                            PreferenceManager.getDefaultSharedPreferences(CategoryDetailsActivity.this).edit().putBoolean("PRO_TESTER", false).apply();
                                            Utils.showShortToast(CategoryDetailsActivity.this, "Beefcake Pro for testers deactivated.");
                                            Utils.trackCustomEvent(CategoryDetailsActivity.this, "tester deactivation");
                                        } else if (category.getCategory().getName().equals("supporter")) {
                                            PreferenceManager.getDefaultSharedPreferences(CategoryDetailsActivity.this).edit().putBoolean("PRO_SUPPORTER", false).apply();
                                            Utils.showShortToast(CategoryDetailsActivity.this, "Beefcake Pro for supporters deactivated.");
                                            Utils.trackCustomEvent(CategoryDetailsActivity.this, "supporter deactivation");
                                        }
                                    } catch (ObjectNotFoundException e) {
                                        Utils.showShortToast(CategoryDetailsActivity.this, e.getMessage());
                                    } finally {
                                        // The screen closes whether deletion worked or the
                                        // category was already gone, since there is nothing left
                                        // to show.
                                        finish();
                                    }
                                }
                            })
                    .setNegativeButton(R.string.txtNo,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Deletion cancelled; the dialog just closes.
                                }
                            });

            alertDialogBuilder.show();
        } catch (ObjectNotFoundException e) {
            Utils.showShortToast(this, e.getMessage());
            finish();
        }
    }
}
