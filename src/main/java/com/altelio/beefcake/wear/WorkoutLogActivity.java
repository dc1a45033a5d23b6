/*
 * Shows the shared workout log as a grid pager, one row per exercise, and keeps the log saved to
 * storage. The activity observes the shared log: each notifyChanged reaches update(), which saves
 * the file and refreshes the pager. Fragment callbacks remove the current exercise, save or
 * cancel. onLogCreated finishes the workout on a worker thread. It drops exercises with no sets,
 * sends the log to the first connected node on "/workoutlogs", copies set logs back into the
 * stored templates where asked, and writes the templates. A "/workoutlogs/ack" message shows a
 * confirmation, deletes the stored log and closes the screen.
 */
package com.altelio.beefcake.wear;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.wearable.activity.ConfirmationActivity;
import android.support.wearable.view.DotsPageIndicator;
import android.support.wearable.view.GridViewPager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.WearExerciseExt;
import com.altelio.beefcake.shared.WearTemplateData;
import com.altelio.beefcake.shared.WearWorkoutLogExt;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

public class WorkoutLogActivity extends Activity implements MessageApi.MessageListener,
    OnWorkoutLogListener, TemplateMediator.OnTemplateStoredListener, Observer {
  private static final String TAG = "BWEAR";

  WorkoutLogGridPagerAdapter pagerAdapter;
  private GridViewPager pager;
  /**
   * Used only to receive messages: connected in onStart, disconnected in onStop. Sending uses a
   * separate client.
   */
  private GoogleApiClient apiClient;
  private WearWorkoutLogExt observedLog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_workout_log);

    pager = (GridViewPager) findViewById(R.id.pager);
    // The adapter holds the same log object as observedLog, so edits made in place show after
    // notifyDataSetChanged.
    pagerAdapter = new WorkoutLogGridPagerAdapter(this,
        getFragmentManager(), WearUtils.getWorkoutLogData());
    pager.setAdapter(pagerAdapter);
    DotsPageIndicator pageIndicator = (DotsPageIndicator) findViewById(R.id.page_indicator);
    pageIndicator.setPager(pager);
    // Makes every change to the shared log go through update(), which saves and redraws. The log
    // is kept, because cancelling or the phone's acknowledgement clears the shared one.
    observedLog = WearUtils.getWorkoutLogData();
    observedLog.addObserver(this);

    apiClient = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
  }

  @Override
  protected void onStart() {
    super.onStart();

    ((WearApplication) getApplication()).getTemplateMediator().addOnTemplateStoredListener(this);
    // The listener is registered before connecting, so no message arriving right after the
    // connection is missed.
    Wearable.MessageApi.addListener(apiClient, this);
    apiClient.connect();
  }

  @Override
  protected void onStop() {
    super.onStop();

    ((WearApplication) getApplication()).getTemplateMediator().removeOnTemplateStoredListener(this);
    Wearable.MessageApi.removeListener(apiClient, this);
    apiClient.disconnect();
  }

  @Override
  protected void onDestroy() {
    // Removed in onDestroy, not onStop, so changes are still saved while the activity is stopped.
    observedLog.deleteObserver(this);
    super.onDestroy();
  }

  /**
   * Reached from onLogCancelled and when the last exercise is removed.
   */
  private void cancelWorkout() {
    WearUtils.deleteWorkoutLog(this);
    WearUtils.showToast(this, "Cancelled workout");
    finish();
  }

  /**
   * A write failure is only logged. The in-memory log stays as it was and callers carry on.
   */
  final void saveWorkoutLog() {
    try {
      WearUtils.saveWorkoutLog(this);
    } catch (IOException e) {
      Log.e(TAG, "There was a problem writing workout log to internal storage");
    }
  }

  @Override
  public final void onLogCreated() {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... input) {
        boolean deletedSomething = false;
        // Removes through the ListIterator so the list can shrink during the loop. For example,
        // exercises with 3, 0 and 2 sets leave the first and third.
        ListIterator<ExerciseLogExt> iter = WearUtils.getWorkoutLogData()
            .getExerciseLogExts().listIterator();
        while (iter.hasNext()) {
          ExerciseLogExt ext = iter.next();
          if (ext.getExerciseSetLogs().size() == 0) {
            Log.d(TAG, "Removing " + ext.getExercise().getName());
            iter.remove();
            deletedSomething = true;
          }
        }

        if (deletedSomething) {
          // The pager reads this list on the main thread, so the refresh is posted there, and the
          // file is then rewritten to match.
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              pagerAdapter.notifyDataSetChanged();
            }
          });
          saveWorkoutLog();
        }

        // A failed connection or a missing node is only logged. The template update below still
        // runs.
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(
            WorkoutLogActivity.this).addApi(Wearable.API).build();
        ConnectionResult connectionResult = googleApiClient.a(
            TimeUnit.SECONDS);
        if (!connectionResult.isSuccess()) {
          Log.e(TAG, "Failed to connect to GoogleApiClient when sending workout to phone");
        } else {
          NodeApi.GetConnectedNodesResult result =
              Wearable.NodeApi.getConnectedNodes(googleApiClient)
                  .await();
          List<Node> nodes = result.getNodes();
          if (nodes.size() == 0) {
            Log.e(TAG, "connected but not any nodes when sending workout to phone?");
          } else {
            String phoneNodeId = nodes.get(0).getId();
            // Serialized after pruning, so the phone receives only exercises that have sets.
            byte[] workoutBytes = WearUtils.getWorkoutLogData().toDataMap().toByteArray();
            Wearable.MessageApi
                .sendMessage(googleApiClient, phoneNodeId, "/workoutlogs", workoutBytes).await();
            Log.d(TAG, "Finish Workout, sent "
                + WearUtils.getWorkoutLogData().getExerciseLogExts().size()
                + " exercises to phone.");
          }
        }
        googleApiClient.disconnect();

        // For each exercise whose log asks for a template update, this finds the first template
        // exercise with the same id that has at least one log. It replaces the set logs of that
        // exercise's first log. An empty set list leaves the template as it was, and the search
        // stops at the first match either way.
        WearTemplateData wearTemplateData = WearUtils.getTemplateData();
        Iterator<ExerciseLogExt> iterWorkoutLogExt = WearUtils.
            getWorkoutLogData().getExerciseLogExts().iterator();
        while (iterWorkoutLogExt.hasNext()) {
          ExerciseLogExt logExt = iterWorkoutLogExt.next();
          if (logExt.getExerciseLog().shouldUpdateTemplate()) {

            Iterator<WearExerciseExt> iterExercises = wearTemplateData.getExerciseExts().iterator();

            while (iterExercises.hasNext()) {
              WearExerciseExt ext = iterExercises.next();
              if (ext.getExerciseLogExts() != null && ext.getExerciseLogExts().size() > 0
                  && ext.getExercise().getId() == logExt.getExercise().getId()) {
                if (logExt.getExerciseSetLogs().size() > 0) {
                  ext.getExerciseLogExts().get(0).setExerciseSetLogs(logExt.getExerciseSetLogs());
                }
                break;
              }
            }
          }
        }
        // The templates are written back even if nothing changed or the send failed.
        try {
          WearUtils.saveTemplateData(WorkoutLogActivity.this, wearTemplateData.toDataMap().toByteArray());
        } catch (IOException e) {
          Log.e(TAG, "Watch: Error writing WearWorkoutExtList to internal storage.");
        }

        return null;
      }

      @Override
      protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs on the main thread after the background work, so the pager shows the pruned rows.
        pagerAdapter.notifyDataSetChanged();
      }

    }.execute();

  }

  @Override
  public final void onLogUpdated() {
    // Removes the exercise on the pager's current row. Removing the last one cancels the whole
    // workout. Otherwise notifyChanged reaches update(), which saves and redraws.
    ExerciseLogExt currentExt = getCurrentExercise();
    String exerciseName = currentExt.getExercise().getName();
    WearUtils.getWorkoutLogData().getExerciseLogExts().remove(currentExt);
    WearUtils.showToast(this, "Deleted " + exerciseName);
    if (WearUtils.getWorkoutLogData().getExerciseLogExts().size() == 0) {
      cancelWorkout();
    } else {
      WearUtils.getWorkoutLogData().notifyChanged();
    }
  }

  @Override
  public final void onLogDeleted() {
    // notifyChanged then reaches update(), which saves again and refreshes the pager.
    saveWorkoutLog();
    WearUtils.getWorkoutLogData().notifyChanged();
  }

  @Override
  public final void onLogSaved() {
    saveWorkoutLog();
    WearUtils.getWorkoutLogData().notifyChanged();
  }

  @Override
  public final void onLogCancelled() {
    // The stored log is deleted and the screen closes.
    cancelWorkout();
  }

  @Override
  public final void onTemplateStored() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        pagerAdapter.notifyDataSetChanged();
      }
    });
  }

  protected final ExerciseLogExt getCurrentExercise() {
    // The pager row is the exercise index; the column is ignored.
    Point pos = pager.getCurrentItem();
    ExerciseLogExt ext = pagerAdapter.getExerciseLog(pos.y);
    return ext;
  }

  @Override
  public final void onMessageReceived(MessageEvent messageEvent) {
    // Messages on any other path are ignored.
    if (messageEvent.getPath().equals("/workoutlogs/ack")) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          Intent intent = new Intent(WorkoutLogActivity.this, ConfirmationActivity.class);
          intent.putExtra("animation_type", 1);
          intent.putExtra("message", getString(R.string.msg_workout_synced));
          startActivity(intent);
          // The stored log is deleted once the confirmation has been started, and then this screen
          // closes.
          WearUtils.deleteWorkoutLog(WorkoutLogActivity.this);
          finish();
        }

      });
    }
  }

  @Override
  public void update(Observable observable, Object data) {
    if (observable instanceof WearWorkoutLogExt) {
      saveWorkoutLog();
    }

    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        pagerAdapter.notifyDataSetChanged();
      }
    });
  }


}
