/*
 * Shows the list of workout routines on the watch and starts a workout from one of them. On each
 * resume, a background task reads any saved workout log and the stored template data from internal
 * storage. If a log was read, it opens the log screen at once. Otherwise it shows the stored
 * routines and asks the phone to sync by messaging the first connected node. While started, it
 * listens to the template mediator and rebuilds the list when new templates are stored. A tap
 * builds a new log from the routine's id, publishes it as the shared log and hands over to
 * WorkoutLogActivity.
 */
package com.altelio.beefcake.wear;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.WearWorkoutLogExt;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WorkoutListActivity extends Activity
    implements WearableListView.ClickListener, TemplateMediator.OnTemplateStoredListener {

  ImageView logoView;
  TextView waitingView;
  WearableListView workoutList;
  WorkoutListAdapter adapter;
  /**
   * Starts at 0 and is not reassigned in this class. It is used for the first scroll and passed to
   * each new adapter.
   */
  private int scrollPosition = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_workout_list);
    logoView = (ImageView) findViewById(R.id.beefcake_logo);
    waitingView = (TextView) findViewById((R.id.waiting_for_sync));
    workoutList = (WearableListView) findViewById(R.id.wearable_workout_list);
    workoutList.smoothScrollToPosition(scrollPosition);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Taps are only handled between onResume and onPause.
    workoutList.setClickListener(null);
  }

  @Override
  protected void onResume() {
    super.onResume();
    workoutList.setClickListener(this);

    // Runs the file reads and the blocking Play services calls off the main thread. Every view
    // change below is posted back through runOnUiThread.
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... voids) {
        boolean hasTemplates = false;
        WearWorkoutLogExt currentWorkout = null;

        // If the log file exists but can't be read, currentWorkout stays null and the flow goes on
        // as if there were no log.
        if (WearUtils.hasWorkoutLogFile(WorkoutListActivity.this)) {
          try {
            currentWorkout = WearUtils.readWorkoutLog(WorkoutListActivity.this);
            // This becomes the shared log that WorkoutLogActivity reads in onCreate.
            WearUtils.setWorkoutLogData(currentWorkout);
            Log.d("BWear", "We already have a workout log, let's use it!");
          } catch (IOException e) {
            Log.d("BWear", "Problem reading workout log from internal storage", e);
          }
        }

        // A missing templates file is normal before the first sync and is ignored. Any other read
        // error ends the task with nothing shown and no sync request sent, unless a log was loaded.
        try {
          byte[] bytes = WearUtils.readTemplateBytes(WorkoutListActivity.this);
          Log.d("BWear", "after read, fileLength: " + String.valueOf(bytes.length));
          WearUtils.loadTemplateData(bytes);
          hasTemplates = true;
        } catch (FileNotFoundException e) {
          // no templates stored on the watch yet
        } catch (IOException e) {
          Log.d("BWear", "Problem reading template data from internal storage", e);
          if (currentWorkout == null) {
            return null;
          }
        }

        // A loaded log wins, so no routine list is shown and no sync is requested.
        if (currentWorkout != null) {
          openWorkoutLog();
        } else {
          if (hasTemplates) {
            showTemplates(TemplateDataSource.Watch);
          }

          // Builds a fresh client here and connects it synchronously, since this runs on a worker
          // thread. It is disconnected before each return below.
          final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(
              WorkoutListActivity.this).addApi(Wearable.API).build();
          ConnectionResult connectionResult = googleApiClient.a(
              TimeUnit.SECONDS);
          // If the connection fails, the user sees a toast and no sync request is sent.
          if (!connectionResult.isSuccess()) {
            showMessage("Could not connect to phone");
            Log.e("WorkoutListActivity", "Failed to connect to GoogleApiClient when requesting template data");
            googleApiClient.disconnect();
            return null;
          }

          NodeApi.GetConnectedNodesResult result =
              Wearable.NodeApi.getConnectedNodes(googleApiClient)
                  .await();
          List<Node> nodes = result.getNodes();
          if (nodes.size() == 0) {
            Log.e("WorkoutListActivity", "connected but not any nodes when requesting template data");
            showMessage("Could not connect to phone");
            googleApiClient.disconnect();
            return null;
          }

          // A node that is not nearby still gets the request; the user only sees a warning toast.
          if (nodes.get(0) != null && !nodes.get(0).isNearby()) {
            showMessage("Could not sync with phone");
          }

          // Only the first node returned is treated as the phone.
          String phoneNodeId = nodes.get(0).getId();
          DataMap requestTemplateMap = new DataMap();
          requestTemplateMap.putBoolean("sync", true);
          Wearable.MessageApi
              .sendMessage(googleApiClient, phoneNodeId, "/syncRequest",
                  requestTemplateMap.toByteArray()).await();
          googleApiClient.disconnect();
        }
        return null;
      }
    }.execute();
  }

  @Override
  protected void onStart() {
    super.onStart();
    ((WearApplication) getApplication()).getTemplateMediator().addOnTemplateStoredListener(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    ((WearApplication) getApplication()).getTemplateMediator().removeOnTemplateStoredListener(this);
  }

  /**
   * Builds the adapter on the calling thread from the shared template data's workouts. Then, on
   * the UI thread, it hides the logo and waiting text and shows the list. Only the Phone source
   * adds a toast; stored (Watch) data appears silently.
   */
  private void showTemplates(final TemplateDataSource source) {
    adapter = new WorkoutListAdapter(this,
        WearUtils.getTemplateData().getWorkoutExts(), scrollPosition);

    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        logoView.setVisibility(View.GONE);
        waitingView.setVisibility(View.GONE);

        workoutList.setVisibility(View.VISIBLE);
        workoutList.setAdapter(adapter);

        if (source == TemplateDataSource.Phone) {
          StringBuilder sb = new StringBuilder();
          int numOfWorkouts = WearUtils.getTemplateData().getWorkoutExts().size();
          int numOfExercises = WearUtils.getTemplateData().getExerciseExts().size();

          // A single routine named "Example Routine" gets its own notice instead of counts.
          // Otherwise, for example, 3 routines and 1 exercise produce "Synced 3 routines and 1
          // exercise from phone".
          if (numOfWorkouts == 1
              && WearUtils.getTemplateData().getWorkoutExts().get(0).getWorkout()
              .getName().equals("Example Routine")) {
            WearUtils.showToast(WorkoutListActivity.this, "No routines found. Example Routine generated for testing purposes.");
          } else {
            sb.append("Synced ")
                .append(WearUtils.getTemplateData().getWorkoutExts().size())
                .append(" routine").append(numOfWorkouts != 1 ? "s" : "")
                .append(" and ").append(numOfExercises).append(" exercise")
                .append(numOfExercises != 1 ? "s" : "").append(" from phone");
            WearUtils.showToast(WorkoutListActivity.this, sb.toString());
          }
        }
      }
    });

  }

  private void showMessage(final String message) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        WearUtils.showToast(WorkoutListActivity.this, message);
      }
    });
  }

  @Override
  public final void onClick(WearableListView.ViewHolder viewHolder) {
    // The tag holds the routine's id, set by WorkoutListAdapter when the row was bound.
    long id = (Long) viewHolder.itemView.getTag();
    WearWorkoutLogExt workout = WearUtils.createWorkoutLogFromRoutine(id);
    WearUtils.setWorkoutLogData(workout);
    openWorkoutLog();
  }

  /**
   * The shared log must already be set, because WorkoutLogActivity reads it in onCreate. Finishing
   * keeps this list out of the back stack.
   */
  final void openWorkoutLog() {
    Intent intent = new Intent(this, WorkoutLogActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  public final void onTemplateStored() {
    // Posted to the main thread. showTemplates then posts its own view changes again.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        showTemplates(TemplateDataSource.Phone);
      }
    });
  }

  /**
   * Tells showTemplates whether to announce a sync from the phone with a toast.
   */
  enum TemplateDataSource {
    Phone,
    Watch
  }
}
