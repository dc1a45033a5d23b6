/*
 * Hosts a navigation drawer whose entries either switch the fragment in R.id.fragment_container or
 * start another activity. All fragment switching goes through showFragment, which reattaches a
 * fragment found by tag instead of creating a new one. selectedItemId tracks the checked entry: it
 * is saved with the instance state, restored in onCreate and read by onBackPressed. On a fresh
 * start onCreate also stores the device language and shows the main fragment.
 */
package com.altelio.beefcake.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.activity.AboutActivity;
import com.altelio.beefcake.activity.FeedbackActivity;
import com.altelio.beefcake.categoryList.CategoryListFragment;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.exerciseList.ExerciseListFragment;
import com.altelio.beefcake.settings.SettingsActivity;
import com.altelio.beefcake.statistics.StatisticsWorkoutActivity;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.workoutList.WorkoutListFragment;

import java.util.Locale;

import sheetrock.panda.changelog.ChangeLog;

public class MainActivity extends BeefcakeActivity implements DrawerOpener {

    /**
     * Package-private so MainActivity_ViewBinding can assign it; binding fails if the layout lacks
     * this id.
     */
    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.left_drawer) NavigationView leftDrawer;

    /**
     * Menu id of the checked drawer entry; settings, feedback and about leave it unchanged.
     */
    int selectedItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the views are found in the inflated layout.
        ButterKnife.bind(this);

        ((BeefcakeApplication) getApplication()).getAppComponent().getUiComponent().injectMainActivity(this);
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);

        // Only on a fresh start, not on recreation, is the locale's language code written under
        // app_language_device.
        if (savedInstanceState == null) {
            // get device language and store it
            Log.d(Utils.logTag, "Device language: " + Locale.getDefault().toString());
            settings.edit().putString("app_language_device", Locale.getDefault().getLanguage()).apply();
        }

        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        if (savedInstanceState == null) {
            selectedItemId = R.id.nav_item_current_workout;
        } else {
            // Reads the key onSaveInstanceState writes, falling back to the current-workout entry.
            selectedItemId = savedInstanceState.getInt("lastCheckedId",  R.id.nav_item_current_workout);
        }
        MenuItem menuItem = leftDrawer.getMenu().findItem(selectedItemId);
        // If the id isn't in the menu, findItem returns null and nothing gets checked.
        if (menuItem != null) {
            menuItem.setChecked(true);
        }

        leftDrawer.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {

                    // This method will trigger on item Click of navigation menu
                    @Override
                    public boolean onNavigationItemSelected(final MenuItem menuItem) {

                        // Each fragment entry uses its own tag, since showFragment reuses whatever
                        // it finds under that tag.
                        switch (menuItem.getItemId()) {
                            case R.id.nav_item_current_workout:
                                showMainFragment();
                                menuItem.setChecked(true);
                                selectedItemId = menuItem.getItemId();

                                drawerLayout.closeDrawer(leftDrawer);
                                break;
                            case R.id.nav_item_workouts:
                                showFragment("workoutListFragment", new FragmentFactory() {
                                    @Override
                                    public final Fragment createFragment() {
                                        return new WorkoutListFragment();
                                    }
                                });
                                menuItem.setChecked(true);
                                selectedItemId = menuItem.getItemId();

                                // Closing drawer on item click
                                drawerLayout.closeDrawer(leftDrawer);
                                break;
                            case R.id.nav_item_exercises:
                                showFragment("exerciseListFragment", new FragmentFactory() {
                                    @Override
                                    public final Fragment createFragment() {
                                        return new ExerciseListFragment();
                                    }
                                });
                                menuItem.setChecked(true);
                                selectedItemId = menuItem.getItemId();

                                // Closing drawer on item click
                                drawerLayout.closeDrawer(leftDrawer);
                                break;
                            case R.id.nav_item_categories:
                                showFragment("categoryListFragment", new FragmentFactory() {
                                    @Override
                                    public final Fragment createFragment() {
                                        return new CategoryListFragment();
                                    }
                                });
                                menuItem.setChecked(true);
                                selectedItemId = menuItem.getItemId();

                                // Closing drawer on item click
                                drawerLayout.closeDrawer(leftDrawer);
                                break;
                            case R.id.nav_item_statistics:

                                Intent intent = new Intent(MainActivity.this, StatisticsWorkoutActivity.class);
                                // workoutId is passed as 0L; the entry still becomes checked, so a
                                // later back press in this activity first returns to the main
                                // fragment.
                                intent.putExtra("workoutId", 0L);
                                startActivity(intent);
                                menuItem.setChecked(true);
                                selectedItemId = menuItem.getItemId();

                                // Closing drawer on item click
                                drawerLayout.closeDrawer(leftDrawer);
                                break;
                            // These three start activities without checking the item or closing
                            // the drawer.
                            case R.id.nav_item_settings:
                                Intent intentSettings = new Intent(MainActivity.this,
                                        SettingsActivity.class);
                                startActivity(intentSettings);
                                break;
                            case R.id.nav_item_send:
                                Intent intentFeedback = new Intent(MainActivity.this,
                                        FeedbackActivity.class);
                                startActivity(intentFeedback);
                                break;
                            case R.id.nav_item_about:
                                Intent intentAbout = new Intent(MainActivity.this,
                                        AboutActivity.class);
                                startActivity(intentAbout);
                                break;
                        }
                        // Returning false stops NavigationView from marking the item itself; the
                        // cases that want a check call setChecked.
                        return false;
                    }
                });

        ChangeLog cl = new ChangeLog(MainActivity.this);
        if (cl.firstRun() && !cl.firstRunEver())
            cl.getLogDialog().show();

        // After recreation the fragment manager restores fragments itself, so the main fragment is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            showMainFragment();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle state) {
        super.onSaveInstanceState(state);
        state.putInt("lastCheckedId", selectedItemId);
    }

    final void showMainFragment() {
        showFragment("mainFragment", new FragmentFactory() {
            @Override
            public final Fragment createFragment() {
                return new MainFragment();
            }
        });
    }

    @Override
    public final void openDrawer() {
        drawerLayout.openDrawer(leftDrawer);
    }

    @Override
    public void onBackPressed() {
        // Back from any other entry returns to the main fragment and checks current-workout; only
        // from that entry does default back handling run.
        if (selectedItemId != R.id.nav_item_current_workout) {
            showFragment("mainFragment", new FragmentFactory() {
                @Override
                public final Fragment createFragment() {
                    return new MainFragment();
                }
            });
            leftDrawer.getMenu().findItem(R.id.nav_item_current_workout).setChecked(true);
            selectedItemId = R.id.nav_item_current_workout;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Does nothing when the tagged fragment is already active. Example: main is active and
     * workouts is picked for the first time, so main is detached and a new WorkoutListFragment is
     * added under workoutListFragment. Picking main later finds it by tag and attaches it again.
     */
    final void showFragment(final String tag, final FragmentFactory factory) {
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(tag);
        Fragment activeFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (fragmentByTag == null || fragmentByTag != activeFragment) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (activeFragment != null) {
                // Detaching keeps the fragment instance in the manager and drops only its view, so
                // a later attach restores it.
                ft.detach(activeFragment);
            }
            if (fragmentByTag != null) {
                ft.attach(fragmentByTag);
            } else {
                ft.add(R.id.fragment_container, factory.createFragment(), tag);
            }
            ft.commit();
        }
    }
}
