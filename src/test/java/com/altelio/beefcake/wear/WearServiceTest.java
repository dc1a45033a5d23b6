/*
 * Plays both ends of the link between the phone service and the watch app, one side per test, with
 * static byte arrays passing each message and stored file from one test to the next in place of
 * the real connection. The chain runs: the watch asks for templates, the phone answers, the watch
 * stores and lists them, the watch logs and uploads a workout, the phone stores it and
 * acknowledges, and the restarted watch takes the acknowledgement and clears its log. Each test
 * after the first asserts that its predecessor's output is present, so running a test alone fails
 * at that guard instead of mid-flow.
 */
package com.altelio.beefcake.wear;

import com.altelio.beefcake.calendar.ICalendarDirtyCache;
import com.altelio.beefcake.dataAccess.AppGraph;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.WearExerciseExt;
import com.altelio.beefcake.shared.WearTemplateData;
import com.altelio.beefcake.shared.WearWorkoutExt;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutItem;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;


/**
 * The phone (BeefcakeApplication) and the watch (WearApplication) are two programs, so each runs in
 * its own test; the tests run in name order and hand on what one side sent, as the link would.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WearServiceTest {
    /**
     * Filled in by earlier tests and read by later ones; as statics they carry bytes across test
     * methods, which is why the class fixes name order.
     */
    private static byte[] syncRequest, exampleData, templateData, workoutLog, storedLog, storedTemplates, ack;

    /**
     * Builds an incoming message as the other device would send it; only the path and payload
     * vary, and the sender id is always "peer".
     */
    static MessageEvent fromPeer(final String path, final byte[] data) {
        return new MessageEvent() {
            public String getPath() { return path; }
            public byte[] getData() { return data; }
            public String getSourceNodeId() { return "peer"; }
        };
    }

    /** Takes the message the program under test sent to the path. */
    static byte[] sent(String path) {
        // Returns the payload of the first drained message with this path; other messages drained
        // in the same call are dropped, so drain right before the action whose message is
        // expected.
        for (MessageEvent event : MessageApi.drainOutbox()) {
            if (event.getPath().equals(path)) {
                return event.getData();
            }
        }
        // Fails the test outright when the action sent nothing to that path.
        throw new AssertionError("nothing sent to " + path);
    }

    /** The phone's library: Bench press (Chest), Pull-up, and the phone's settings. */
    static BeefcakeWearService phone() throws Exception {
        // A fresh phone service; every test that calls this starts a new library and registers the
        // Chest category through the app graph before the exercises.
        BeefcakeWearService phone = Robolectric.buildService(BeefcakeWearService.class).create().get();
        Category chest = new Category();
        chest.setName("Chest");
        CategoryExt chestExt = new CategoryExt();
        chestExt.setCategory(chest);
        AppGraph.get(ICategoryBL.class).addCategory(chestExt);
        for (Exercise exercise : Arrays.asList(new Exercise(0, 3, new Date(), "Bench press", "", false, null, 3, false),
                new Exercise(0, 2, new Date(), "Pull-up", "", false, null, 3, false))) {
            ExerciseExt ext = new ExerciseExt();
            ext.setExercise(exercise);
            // Only exercises whose input type id is 3 get Chest, so Bench press has Chest and
            // Pull-up has no category; a2 and b2 assert exactly this.
            ext.setCategories(exercise.getExerciseInputTypeId() == 3 ? Arrays.asList(chest) : new ArrayList<Category>());
            phone.exerciseBL.addExercise(ext);
        }
        // Settings are stored as strings; a2 shows the reps and weight arriving on the watch side
        // as the ints 10 and 40.
        PreferenceManager.getDefaultSharedPreferences(phone).edit()
                .putString("preload_exercise_set", "ls").putString("unit_weight", "lbs")
                .putString("weight_delta", "2.5").putString("default_reps", "10")
                .putString("default_weight", "40").commit();
        // Discards anything sent while the library was built, so a test's first sent() call sees
        // only its own reply.
        MessageApi.drainOutbox();
        return phone;
    }

    /** The routine Push day: every exercise of the library. */
    static void addPushDay(BeefcakeWearService phone) throws Exception {
        // One routine item per exercise the phone offers the watch, in the order getWearExercises
        // returns them, so Push day is Bench press then Pull-up.
        List<WorkoutItem> items = new ArrayList<>();
        for (WearExerciseExt exercise : phone.exerciseBL.getWearExercises()) {
            items.add(new WorkoutItem(new Date(), 0, exercise.getExercise().getId()));
        }
        WorkoutExt push = new WorkoutExt();
        push.setWorkout(new Workout(0, new Date(), "Push day", "", 1, false, false));
        push.setWorkoutItems(items);
        phone.workoutBL.addWorkout(push);
    }

    /**
     * Reads a whole file from the app's files directory; a missing file throws
     * NoSuchFileException, which fails the test.
     */
    static byte[] file(Context context, String name) throws IOException {
        return Files.readAllBytes(new File(context.getFilesDir(), name).toPath());
    }

    @Test
    @Config(application = WearApplication.class)
    public void a1_watchAsksPhoneForTemplates() {
        // AsyncTasks run inline on the calling thread, so their effects are in place before the
        // next line checks them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Empties the outbox first so sent() finds the request made by starting the list.
        MessageApi.drainOutbox();
        Robolectric.buildActivity(WorkoutListActivity.class).setup();

        // Starting the launcher list is what sends the sync request; its bytes are kept for a2.
        syncRequest = sent("/syncRequest");
        assertTrue(DataMap.fromByteArray(syncRequest).getBoolean("sync", false));
    }

    @Test
    public void a2_phoneAnswersWithRoutinesExercisesAndSettings() throws Exception {
        // Guard that a1 already ran and left its request.
        assertNotNull("a1 runs first", syncRequest);
        BeefcakeWearService phone = phone();
        // No routines: one example routine of all exercises.
        phone.onMessageReceived(fromPeer("/syncRequest", syncRequest));
        exampleData = sent("/templatedata");
        WearWorkoutExt example = new WearTemplateData(DataMap.fromByteArray(exampleData)).getWorkoutExts().get(0);
        assertEquals("Example Routine", example.getWorkout().getName());
        assertEquals(1000L, example.getWorkout().getId());
        assertEquals(2, example.getWorkoutItems().size());

        // Once a real routine exists the phone stops generating the example one, so the second
        // answer holds exactly Push day.
        addPushDay(phone);
        phone.onMessageReceived(fromPeer("/syncRequest", syncRequest));
        templateData = sent("/templatedata");
        WearTemplateData data = new WearTemplateData(DataMap.fromByteArray(templateData));
        assertEquals(1, data.getWorkoutExts().size());
        WearWorkoutExt push = data.getWorkoutExts().get(0);
        assertEquals("Push day", push.getWorkout().getName());
        assertEquals("Bench press", push.getWorkoutItems().get(0).getExercise().getExercise().getName());
        assertEquals("Chest", push.getWorkoutItems().get(0).getExercise().getCategories().get(0).getName());
        assertEquals("Pull-up", push.getWorkoutItems().get(1).getExercise().getExercise().getName());
        // The full library travels with the routines, here both exercises.
        assertEquals(2, data.getExerciseExts().size());
        assertEquals("ls", data.getSettings().getPrefillMode());
        assertEquals("lbs", data.getSettings().getWeightUnit());
        assertEquals("2.5", data.getSettings().getWeightIncrement());
        assertEquals(10, data.getSettings().getDefaultReps());
        assertEquals(40, data.getSettings().getDefaultWeight());
        // The rest timer was never set in the preferences, so it arrives off.
        assertFalse(data.getSettings().isRestTimerEnabled());
    }

    @Test
    @Config(application = WearApplication.class)
    public void a3_watchStoresAndListsTemplates() throws Exception {
        // Guard that a2 left both answers.
        assertNotNull("a2 runs first", templateData);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WorkoutListActivity list = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        WearService watch = Robolectric.buildService(WearService.class).create().get();

        // The example payload goes first so the test can check the example toast before the real
        // data replaces it.
        watch.onMessageReceived(fromPeer("/templatedata", exampleData));
        ShadowLooper.idleMainLooper();
        assertEquals("No routines found. Example Routine generated for testing purposes.", ShadowToast.getTextOfLatestToast());

        // The second payload replaces the first; the toast counts the one routine and two library
        // exercises in it.
        watch.onMessageReceived(fromPeer("/templatedata", templateData));
        String screen = ScreenPrinter.print(list);
        assertEquals("Synced 1 routine and 2 exercises from phone", ShadowToast.getTextOfLatestToast());
        assertTrue(screen, screen.contains("- Push day") && !screen.contains("Waiting"));
        // The payload bytes are written to the file unchanged, not re-encoded.
        assertTrue(Arrays.equals(templateData, file(list, "beefcake_template_data")));
    }

    @Test
    @Config(application = WearApplication.class)
    public void b1_watchFinishesWorkout() throws Exception {
        assertNotNull("a2 runs first", templateData);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A new watch receives the real routines before the list row is tapped.
        WorkoutListActivity list = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        Robolectric.buildService(WearService.class).create().get()
                .onMessageReceived(fromPeer("/templatedata", templateData));
        WatchScreens.tapRow(list, R.id.wearable_workout_list, "Push day");
        // The tap only records a start request; the log screen is built here from that intent.
        WorkoutLogActivity log = Robolectric.buildActivity(WorkoutLogActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Two finished sets on row 0, Bench press; with prefill "ls" and no last log they take the
        // defaults, which b3 later shows as 10x40.0 twice.
        log.findViewById(R.id.ivFinishSet).performClick();
        log.findViewById(R.id.ivFinishSet).performClick();

        // Page 2 is row 0, column 2, the page with the finish button.
        WatchScreens.showPage(log, 2);
        // Cleared so the next sent() returns the upload triggered by finishing.
        MessageApi.drainOutbox();
        log.findViewById(R.id.ivFinishWorkout).performClick();
        WatchScreens.confirm(log, true);
        assertEquals("Trying to sync to phone...", ShadowToast.getTextOfLatestToast());

        // Keeps the upload and both watch files so b2 and b3 can replay them.
        workoutLog = sent("/workoutlogs");
        storedLog = file(log, "beefcake_workout_log_data");
        storedTemplates = file(log, "beefcake_template_data");
        // The screen stays open after finishing, waiting for the phone's acknowledgement.
        assertFalse(log.isFinishing());
    }

    @Test
    public void b2_phoneStoresWorkoutLogAndAcknowledges() throws Exception {
        assertNotNull("b1 runs first", workoutLog);
        BeefcakeWearService phone = phone();
        // The new phone needs Push day as well, since the stored log is looked up by that
        // routine's id below.
        addPushDay(phone);
        // The upload goes to a fixed server; here it meets a closed local port, as offline.
        final int closedPort;
        // Port 0 lets the system pick a free port; closing the socket right away leaves a port
        // that almost surely refuses connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ProxySelector system = ProxySelector.getDefault();
        // Every URI is routed through an HTTP proxy on that closed port, so the phone's upload
        // fails as if offline instead of reaching the network.
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closedPort)));
            }
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // The calendar learns of the new log's month.
        Calendar month = Calendar.getInstance();
        ICalendarDirtyCache calendar = AppGraph.get(ICalendarDirtyCache.class);
        // Clearing the flag for the current month first means the check after the message proves
        // the handler set it.
        calendar.setDirty(month.get(Calendar.YEAR), month.get(Calendar.MONTH), false);
        try {
            phone.onMessageReceived(fromPeer("/workoutlogs", workoutLog));
            assertTrue(calendar.isDirty(month.get(Calendar.YEAR), month.get(Calendar.MONTH)));
            ack = sent("/workoutlogs/ack");
            assertTrue(DataMap.fromByteArray(ack).getBoolean("ack", false));
            // The upload fails on another thread, so this polls up to 100 times 50 ms, about five
            // seconds, for its log line under the Utils tag.
            for (int i = 0; i < 100 && ShadowLog.getLogsForTag("Utils").isEmpty(); i++) {
                Thread.sleep(50);
            }
            assertEquals("Can't send json", ShadowLog.getLogsForTag("Utils").get(0).msg);
        } finally {
            // Restored in finally so the fake proxy never outlives this test, even when an
            // assertion fails.
            ProxySelector.setDefault(system);
        }

        // Push day is the only routine, so it is the first one returned.
        long pushDay = phone.workoutBL.getWearWorkouts().get(0).getWorkout().getId();
        List<WorkoutLogExt> logs = phone.workoutLogBL.getWorkoutLogsForWorkout(pushDay, true, false, -1);
        assertEquals(1, logs.size());
        WorkoutLogExt stored = logs.get(0);
        assertEquals("Push day", stored.getWorkoutLog().getName());
        List<ExerciseLogExt> exerciseLogs = AppGraph.get(IExerciseLogBL.class)
                .getExerciseLogs(stored.getWorkoutLog().getId(), true);
        // Only Bench press got sets on the watch, so one exercise log is stored though the routine
        // has two items.
        assertEquals(1, exerciseLogs.size());
        assertEquals("Bench press", exerciseLogs.get(0).getExerciseLog().getName());
        // The category travels as the name copied into the exercise log.
        assertEquals("Chest", exerciseLogs.get(0).getExerciseLog().getCategory());
        assertEquals(2, exerciseLogs.get(0).getExerciseSetLogs().size());
        ExerciseSetLog set = exerciseLogs.get(0).getExerciseSetLogs().get(0);
        assertEquals(10, set.getRepetitions());
        assertEquals(40f, set.getWeight(), 0f);
        assertEquals(3, set.getExerciseInputTypeId());
        assertEquals(20, set.getUnitWeightId());
        assertEquals(10, set.getUnitDistanceId());
    }

    @Test
    @Config(application = WearApplication.class)
    public void b3_watchConfirmsAndClearsStoredLog() throws Exception {
        // Guard that b2 produced the acknowledgement.
        assertNotNull("b2 runs first", ack);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context watch = RuntimeEnvironment.getApplication();
        // Writing the bytes captured in b1 recreates the watch's files as they stood when the
        // workout was finished.
        Files.write(new File(watch.getFilesDir(), "beefcake_template_data").toPath(), storedTemplates);
        Files.write(new File(watch.getFilesDir(), "beefcake_workout_log_data").toPath(), storedLog);
        // Restarted with a stored log, the watch reopens it.
        WorkoutListActivity list = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        // With a stored log the list screen opens the log screen and finishes itself instead of
        // listing routines.
        Intent reopened = shadowOf(list).getNextStartedActivity();
        assertEquals(WorkoutLogActivity.class.getName(), reopened.getComponent().getClassName());
        assertTrue(list.isFinishing());
        WorkoutLogActivity log = Robolectric.buildActivity(WorkoutLogActivity.class, reopened).setup().get();
        String screen = ScreenPrinter.print(log);
        // Sets read reps x weight, joined by " | ", with the set count in parentheses.
        assertTrue(screen, screen.contains("Bench press") && screen.contains("10x40.0 | 10x40.0 (2)"));

        // Delivered through MessageApi, where the open log screen receives it rather than a newly
        // built service.
        MessageApi.deliver(fromPeer("/workoutlogs/ack", ack));
        Intent confirmation = shadowOf(log).getNextStartedActivity();
        assertEquals(android.support.wearable.activity.ConfirmationActivity.class.getName(),
                confirmation.getComponent().getClassName());
        // The confirmation screen gets animation type 1 and the synced message.
        assertEquals(1, confirmation.getIntExtra("animation_type", 0));
        assertEquals(log.getString(R.string.msg_workout_synced), confirmation.getStringExtra("message"));
        assertTrue(log.isFinishing());
        // Both the file and the copy held in memory are gone after the acknowledgement.
        assertFalse(new File(watch.getFilesDir(), "beefcake_workout_log_data").exists());
        assertNull(WearUtils.getWorkoutLogData());
    }
}
