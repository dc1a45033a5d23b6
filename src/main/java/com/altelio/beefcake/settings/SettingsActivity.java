package com.altelio.beefcake.settings;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;

/**
 * Hosts PrefsFragment in R.id.settings_container under its own toolbar, with an Up button that
 * closes the screen.
 */
public class SettingsActivity extends BeefcakeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        ((BeefcakeApplication) getApplication()).getAppComponent().getUiComponent().injectSettingsActivity(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_settings_toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar() is non-null here only because the toolbar was installed just
        // above. The fragment is replaced on every onCreate, including after recreate().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Display the fragment as the main content
        getFragmentManager().beginTransaction().replace(
                R.id.settings_container, new PrefsFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // This ID represents the Home or Up button. In the case of this
                // activity, the Up button is shown.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
