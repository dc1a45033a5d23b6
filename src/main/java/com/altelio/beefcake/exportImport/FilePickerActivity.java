/*
 * Activity that lets the user pick a file and returns it as a file URI. onCreate binds the toolbar
 * and makes its navigation click cancel the pick. It adds a FilePickerFragment starting at the
 * beefcake folder on external storage, unless the fragment manager already holds one. When a file
 * is chosen, onFilePicked sets RESULT_OK with the file's URI and finishes.
 */
package com.altelio.beefcake.exportImport;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.R;

import java.io.File;

public class FilePickerActivity extends ActionBarActivity
        implements OnFilePickedListener {

    /**
     * Set by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            throw new IllegalStateException("activity must have an intent!");
        }

        setContentView(R.layout.activity_file_picker);
        // Must follow setContentView, so the toolbar exists when it is looked up.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        FilePickerFragment picker = (FilePickerFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // After recreation the fragment manager restores the picker, so adding another would stack
        // a second one.
        if (picker == null) {
            File startingFolder = new File(Environment.getExternalStorageDirectory(), "beefcake");
            getSupportFragmentManager().beginTransaction()
                                        .add(R.id.frame_content, FilePickerFragment.newInstance(startingFolder.getAbsolutePath()))
                                        .commit();
        }
    }

    @Override
    public final void onFilePicked(File file) {
        Intent resultIntent = new Intent();
        // Uri.fromFile gives a file scheme URI built from the file's path.
        resultIntent.setData(Uri.fromFile(file));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
}
