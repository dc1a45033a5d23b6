/*
 * Handles messages from a watch node through the Wearable message API. Each message gets its own
 * GoogleApiClient, which is disconnected before the handler returns. A "/workoutlogs" message
 * carries a DataMap that is stored as a workout log; its first set is forwarded via
 * Utils.sendWorkoutAsync, and an ack is sent back. A "/syncRequest" message is answered on
 * "/templatedata" with routines, exercises and timer and unit settings read from shared
 * preferences.
 */
package com.altelio.beefcake.wear;

import android.accounts.AccountManager;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.WorkoutColor;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.Settings;
import com.altelio.beefcake.shared.WearExerciseExt;
import com.altelio.beefcake.shared.WearTemplateData;
import com.altelio.beefcake.shared.WearWorkoutExt;
import com.altelio.beefcake.shared.WearWorkoutItemExt;
import com.altelio.beefcake.shared.WearWorkoutLogExt;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutItem;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The service responsible for receiving messages from the smartwatch.
 */
public class BeefcakeWearService extends WearableListenerService {

    /**
     * Filled by the service component injection in onCreate and null before that runs.
     */
    @Inject
	IWorkoutLogBL workoutLogBL;

	@Inject
	IWorkoutBL workoutBL;

	@Inject
	IExerciseBL exerciseBL;

    @Override
    public void onCreate() {
        // The injection that follows must happen here, because onMessageReceived uses the three
        // business-layer fields.
        super.onCreate();
        ((BeefcakeApplication) getApplication()).getAppComponent().getServiceComponent().inject(this);
    }

	@Override
	public final void onMessageReceived(final MessageEvent messageEvent) {
		super.onMessageReceived(messageEvent);

        // A new client is built for each message and disconnected on every exit path.
        GoogleApiClient client = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API).build();

        // If the result of a is not a success, the message is dropped. This return sits outside
        // the try, so the client is disconnected here explicitly.
        if (!client.a(TimeUnit.SECONDS).isSuccess()) {
            Log.e("BeefcakeWearService", "Failed to connect to GoogleApiClient.");
            client.disconnect();
            return;
        }

        try {
        if (messageEvent.getPath().equals("/workoutlogs")) {
			// The payload is a serialized DataMap, which WearWorkoutLogExt reads into a workout
			// log and its exercise logs.
			final DataMap map = DataMap.fromByteArray(messageEvent.getData());

			WearWorkoutLogExt wearWorkoutLogExt = new WearWorkoutLogExt(map);

			try {
				// If storing throws ObjectNotCreatedException, the forwarding and the ack are
				// skipped, so the watch gets no ack.
				workoutLogBL.addWearWorkoutLog(wearWorkoutLogExt);

                // Forwarding is best effort. Any failure here, including get(0) on a log with no
                // exercises or sets, is printed and the ack is still sent.
                try {

                    WorkoutLog phoneWorkoutLog = wearWorkoutLogExt.getWorkoutLog();
                    // The prefix marks the forwarded log as coming from the watch, e.g. "Legs"
                    // becomes "WEAR: Legs".
                    phoneWorkoutLog.setName("WEAR: " + phoneWorkoutLog.getName());

                    ExerciseLog phoneExerciseLog = wearWorkoutLogExt.getExerciseLogExts().get(0).getExerciseLog();
                    ExerciseSetLog phoneExerciseSetLog = wearWorkoutLogExt.getExerciseLogExts().get(0).getExerciseSetLogs().get(0);

                    // Only the first set of the first exercise is sent, its weight and repetitions
                    // passed as strings together with two zero values.
                    Utils.sendWorkoutAsync((AccountManager) getApplicationContext().getSystemService(ACCOUNT_SERVICE),
                            phoneWorkoutLog, phoneExerciseLog, Float.toString(phoneExerciseSetLog.getWeight()),
                            Integer.toString(phoneExerciseSetLog.getRepetitions()), Integer.toString(0), Float.toString(0f));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                String nodeId = messageEvent.getSourceNodeId();
                DataMap data = new DataMap();
                data.putBoolean("ack", true);
                // The ack goes back only to the node that sent the log.
                sendMessage(client, "/workoutlogs/ack", nodeId, data);

				String toastText = "Received 1 workout with " + wearWorkoutLogExt.getExerciseLogExts().size() + " exercise logs from watch";
                Log.d(Utils.logTag, toastText);
			} catch (ObjectNotCreatedException e) {
                Log.e(Utils.logTag, "The workout received from watch could not be saved.");
			}
		} else if (messageEvent.getPath().equals("/syncRequest")) {
            String nodeId = messageEvent.getSourceNodeId();

            try {
                WearTemplateData wearData = new WearTemplateData();
                // With no routines on the phone, the watch gets an example routine that holds
                // every exercise, so it has something to show.
                if (workoutBL.getWearWorkouts().size() == 0) {
                    wearData.setWorkoutExts(createExampleRoutine(exerciseBL.getWearExercises()));
                } else {
                    wearData.setWorkoutExts(workoutBL.getWearWorkouts());
                }
                wearData.setExerciseExts(exerciseBL.getWearExercises());

                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
                boolean enableTimer =  sharedPref.getBoolean("enable_timer", false);
                // These preferences are stored as strings and parsed here; the defaults apply when
                // a key was never set, e.g. 60 for the rest time.
                int defaultRestTime = Integer.parseInt(sharedPref.getString("default_rest_time", "60"));
                int timerDelta = Integer.parseInt(sharedPref.getString("timer_delta", "1"));
                boolean timerVibrate =  sharedPref.getBoolean("timer_vibrate", true);
                boolean timerAutostart =  sharedPref.getBoolean("timer_autostart", true);
                boolean timerCountdown =  sharedPref.getBoolean("timer_countdown", true);
                boolean timerResetAtGoal =  sharedPref.getBoolean("timer_reset_at_goal", true);
                boolean timerStopOnFinishExercise =  sharedPref.getBoolean("timer_stop_on_finish_exercise", false);
                String backgroundMusic = sharedPref.getString("timer_background_music", "stop");
                String preloadExerciseSet = sharedPref.getString("preload_exercise_set", "fl");
                int defaultReps = Integer.parseInt(sharedPref.getString("default_reps", "8"));
                int defaultWeight = Integer.parseInt(sharedPref.getString("default_weight", "30"));
                String weightUnit = sharedPref.getString("unit_weight", getString(R.string.text_weight_unit));
                String distanceUnit = sharedPref.getString("unit_distance", getString(R.string.text_distance_unit));
                String weightDelta = sharedPref.getString("weight_delta", "1.0");

                Settings settings = new Settings(enableTimer, defaultRestTime, timerDelta, timerVibrate, timerAutostart,
                        timerCountdown, timerResetAtGoal, timerStopOnFinishExercise, backgroundMusic, preloadExerciseSet,
                        defaultReps, defaultWeight, weightUnit, distanceUnit, weightDelta);
                wearData.setSettings(settings);

                // The reply goes to the requesting node on a different path from the request.
                sendMessage(client, "/templatedata", nodeId, wearData.toDataMap());

                Log.d("BeefcakeWearService", wearData.getWorkoutExts().size() + " routines and " +
                        wearData.getExerciseExts().size() + " exercises sent to watch");


            } catch (ObjectNotFoundException e) {
                Log.e("BeefcakeWearService", "Could not find template", e);
            }
            // The finally block still disconnects the client after this return.
            return;
		} else {
			Log.e(Utils.logTag, "Received unknown data from watch");
		}
        } finally {
            client.disconnect();
        }
	}

    /**
     * Blocks on await until the send completes, and a null map sends an empty payload. Failures
     * are only logged and not reported to the caller.
     */
    private static void sendMessage(GoogleApiClient googleApiClient, String path, String nodeId, DataMap dataMap) {
        byte [] rawData = dataMap != null ? dataMap.toByteArray() : new byte[0];

        MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(googleApiClient, nodeId, path, rawData).await();

        if (result.getStatus().isSuccess()) {
            Log.d("BeefcakeWearService", "Sent message to path " + path + " on node " + nodeId + " successfully");
        } else {
            Log.e("BeefcakeWearService", "Error sending message to path " + path + " on node " + nodeId + ": " + result.getStatus());
        }
    }

    /**
     * Builds one routine with id 1000 that holds one item per exercise in list order, numbered
     * from 1: three exercises give items 1, 2 and 3. An empty list gives a routine with no items.
     */
    private static List<WearWorkoutExt> createExampleRoutine(List<WearExerciseExt> wearExercises) throws ObjectNotFoundException {
        List<WearWorkoutExt> wearWorkouts = new ArrayList<>();
        WearWorkoutExt workoutExt = new WearWorkoutExt();
        wearWorkouts.add(workoutExt);

        Workout workout = new Workout(1000L, new Date(), "Example Routine",
                "This workout, named Example Routine, was created to be able to show something on your Android watch since you had no routines on your phone.",
                WorkoutColor.ORANGE.getValue(), false, false);
        workoutExt.setWorkout(workout);
        List<WearWorkoutItemExt> workoutItems = new ArrayList<>();
        workoutExt.setWorkoutItems(workoutItems);

        int sequenceNumber = 1;
        for (WearExerciseExt exercise : wearExercises) {
            WearWorkoutItemExt workoutItemExt = new WearWorkoutItemExt();
            workoutItems.add(workoutItemExt);

            WorkoutItem workoutItem = new WorkoutItem(new Date(), sequenceNumber, exercise.getExercise().getId());
            workoutItemExt.setWorkoutItem(workoutItem);
            workoutItemExt.setExercise(exercise);

            sequenceNumber++;
        }

        return  wearWorkouts;
    }
}
