/*
 * Screen that creates a new category or edits an existing one, chosen by the "categoryId" extra:
 * -1, the default when the extra is absent, means create. onCreate reads that id and notes whether
 * the activity is being restored. onResume wires the Cancel and Save buttons and, in edit mode,
 * fills the two text fields from the business layer once. Save builds a Category from the fields
 * and passes it to the business layer's update or add call, then closes the screen. A
 * BeefcakeException keeps the screen open and shows its message instead.
 */
package com.altelio.beefcake.categoryCreateEdit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.util.Utils;

public class CategoryCreateEditActivity extends BeefcakeActivity {

    @BindView(R.id.etCategoryName)
    EditText etCategoryName;

    @BindView(R.id.etCategoryDescription)
    EditText etCategoryDescription;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Set by the members injector during onCreate; every load and save on this screen goes through
     * it.
     */
    ICategoryBL categoryBL;

    /**
     * -1 when no id was passed, which selects create mode; otherwise the id of the category being
     * edited, also copied into the Category that Save builds.
     */
    long categoryId;

    /**
     * True once the fields hold data, so a later onResume does not overwrite the user's typing
     * with stored values. A restored instance starts true because the EditText views restore their
     * own text.
     */
    boolean categoryLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903083);
        ButterKnife.bind(this);
        ((BeefcakeApplication) getApplication()).getAppComponent()
                .getUiComponent().injectCategoryCreateEditActivity(this);

        Intent intent = getIntent();
        categoryId = intent.getLongExtra("categoryId", -1L);
        categoryLoaded = savedInstanceState != null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are set again on every resume; setOnClickListener replaces the previous
        // listener, so they do not pile up.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CategoryExt categoryExt = new CategoryExt();
                    Category category = new Category();
                    // In create mode the id stays -1 here, and addCategory receives it that way.
                    category.setId(categoryId);
                    categoryExt.setCategory(category);

                    category.setName(etCategoryName.getText().toString());
                    category.setDescription(etCategoryDescription.getText().toString());
                    if (categoryId != -1L) {
                        categoryBL.updateCategory(categoryExt);
                        Utils.showShortToast(CategoryCreateEditActivity.this,
                                getString(2131165274));
                    }
                    else {
                        categoryBL.addCategory(categoryExt);
                        Utils.showShortToast(CategoryCreateEditActivity.this,
                                getString(2131165265));
                        // Special category names unlock the pro version
                        if (categoryExt.getCategory().getName()
                                .equals("weightgain4000")) {
                            // Only an exact, case-sensitive name match in create mode sets a flag;
                            // renaming an existing category never does. apply writes the
                            // preference asynchronously.
                            SharedPreferences sharedPreferences =
                                    PreferenceManager.getDefaultSharedPreferences(CategoryCreateEditActivity.this);
                            sharedPreferences.edit().putBoolean(
                                    "PRO_TESTER", true).apply();
                            Utils.showShortToast(CategoryCreateEditActivity.this, "Beefcake Pro for testers activated!");
                            Utils.trackCustomEvent(CategoryCreateEditActivity.this, "tester activation");
                        }
                        else if (categoryExt.getCategory().getName()
                                .equals("supporter")) {
                            SharedPreferences sharedPreferences =
                                    PreferenceManager.getDefaultSharedPreferences(CategoryCreateEditActivity.this);
                            sharedPreferences.edit().putBoolean(
                                    "PRO_SUPPORTER", true).apply();
                            Utils.showShortToast(CategoryCreateEditActivity.this, "Beefcake Pro for supporters activated!");
                            Utils.trackCustomEvent(CategoryCreateEditActivity.this, "supporter activation");
                        }
                    }
                } catch (BeefcakeException ex) {
                    // Returning before finish keeps the screen open with the user's input so it
                    // can be corrected.
                    Utils.showShortToast(CategoryCreateEditActivity.this, ex.getMessage());
                    return;
                }
                finish();
            }
        });
        // Loads stored values only in edit mode and only once per instance; a new category has
        // nothing to load.
        if (categoryId != -1L && !categoryLoaded) {
            try {
                CategoryExt categoryExt = categoryBL.getCategory(categoryId);
                etCategoryName.setText(categoryExt.getCategory().getName());
                etCategoryDescription.setText(categoryExt.getCategory().getDescription());
                categoryLoaded = true;
            } catch (ObjectNotFoundException e) {
                // When no category has this id, the screen shows the error and closes instead of
                // editing nothing.
                Utils.showShortToast(this, e.getMessage());
                finish();
            }
        }
    }
}
