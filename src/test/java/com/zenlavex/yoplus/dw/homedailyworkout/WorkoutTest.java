/*
 * Drives the workout screens end to end under Robolectric. Setup starts on the home screen, clicks
 * start, and opens the detail workout activity with the intent that click recorded. Each test then
 * steps the main looper's clock through the rest countdown, exercise pages, finish page, exit
 * dialog or sound toggle, and asserts what is shown and spoken. The timing checks depend on the
 * paused choreographer and on idleFor moving time in frame-sized steps.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenlavex.yoplus.dw.homedailyworkout.calendar.WorkoutHistory;
import com.zenlavex.yoplus.dw.homedailyworkout.timer.LinearTimerView;
import com.zenlavex.yoplus.dw.homedailyworkout.timer.TimerAngleAnimation;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    /**
     * Kept beside the activity so tests can drive its lifecycle with pause, resume and destroy.
     */
    private ActivityController<DetailWorkoutWithoutText> controller;
    private DetailWorkoutWithoutText activity;

    @Before
    public void startFromHomeScreen() {
        // frames run only as the clock is moved, so the ring's animation keeps to the test's time
        ShadowChoreographer.setPaused(true);
        // The list is static and one test fills it, so it is emptied to keep tests independent.
        WorkoutHistory.dates.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home screen's posted work run before the start button is clicked.
        idleFor(100);
        main.findViewById(R.id.start_ex).performClick();
        // Robolectric records the start request rather than launching it, so that intent is used
        // to build the next activity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailWorkoutWithoutText.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(DetailWorkoutWithoutText.class, intent).setup();
        activity = controller.get();
        idleFor(100);
    }

    /**
     * Moves the clock a frame at a time, as the display does: a laid-out window holds the timer's
     * messages until its next frame, and the ring is drawn once a frame.
     */
    private static void idleFor(long millis) {
        // Each step is at most one 16 ms frame, so idleFor(40) runs steps of 16, 16 and 8 ms.
        for (long done = 0; done < millis; done += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - done)));
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idleFor(300);
    }

    private List<String> spoken() {
        return shadowOf(activity.textToSpeech).getSpokenTextList();
    }

    private void assertExercise(String name, String position, String reps) {
        assertTrue(shown(R.id.active_layout));
        assertFalse(shown(R.id.rest_layout));
        assertEquals(name, activity.getSupportActionBar().getTitle());
        assertEquals(position, text(R.id.set_workout));
        assertEquals(reps, text(R.id.repetitions_workout));
    }

    @Test
    public void restCountdownThenFirstExercise() {
        assertTrue(shown(R.id.rest_layout));
        assertEquals("Ready to go", text(R.id.restText));
        assertEquals("First Exercise: ", text(R.id.dt_up_next));
        assertEquals("High Knees", text(R.id.dt_up_next_name));
        assertEquals("SKIP", text(R.id.done));
        // The rest countdown begins at 16 seconds.
        assertEquals("16", text(R.id.countTimer));

        // the ring fills over the 16 s countdown
        LinearTimerView ring = (LinearTimerView) activity.findViewById(R.id.linearTimer);
        assertTrue(ring.getAnimation() instanceof TimerAngleAnimation);
        idleFor(7900);
        // 7900 ms is about half of the 16 s countdown, so the ring should be near half of 360
        // degrees, within 20.
        assertEquals(180f, ring.getPreFillAngle(), 20f);

        // the rest screen counts down through 1; the last tick, of exactly 0, shows the exercise
        List<String> seconds = new ArrayList<>();
        // 1000 frames of 16 ms is about 16 s, which bounds the loop if the rest screen never
        // closes.
        for (int frame = 0; frame < 1000 && shown(R.id.rest_layout); frame++) {
            // Records each displayed value once, in the order it first appears.
            if (!seconds.contains(text(R.id.countTimer))) {
                seconds.add(text(R.id.countTimer));
            }
            idleFor(16);
        }
        // "0" is dropped so that the last three entries are the final counts whether or not "0"
        // was caught before the rest screen closed.
        seconds.remove("0");
        assertEquals(List.of("3", "2", "1"), seconds.subList(seconds.size() - 3, seconds.size()));
        assertEquals("0", text(R.id.countTimer));
        assertTrue(spoken().containsAll(List.of("3", "2", "1")));
        // The final 0 is displayed but not spoken.
        assertFalse(spoken().contains("0"));

        assertExercise("High Knees", "1/14", "40");
        assertEquals("20 reps on each side", text(R.id.repe_each_side));
        assertEquals("DONE", text(R.id.done));
        assertTrue(text(R.id.content_workout).startsWith("1. Begin in an athletic position"));
        assertEquals("file:///android_asset/high_knee.html",
                shadowOf((WebView) activity.findViewById(R.id.image_workout)).getLastLoadedUrl());
        // The previous button is hidden on the first exercise.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pre_iv_workout).getVisibility());
    }

    @Test
    public void skipNextRestartsCountdownAndPreviousGoesBack() {
        // While resting, this button reads SKIP and ends the countdown at once.
        click(R.id.done);
        assertExercise("High Knees", "1/14", "40");

        click(R.id.next_iv_workout);
        assertTrue(shown(R.id.rest_layout));
        assertEquals("Take a break", text(R.id.restText));
        assertEquals("Up Next: ", text(R.id.dt_up_next));
        assertEquals("Butt Kickers", text(R.id.dt_up_next_name));
        // The click's 300 ms plus 15300 ms is 15.6 s, still inside the 16 s rest. The next 800 ms
        // brings it to 16.4 s, past the end.
        idleFor(15300);
        assertTrue(shown(R.id.rest_layout));
        idleFor(800);
        assertExercise("Butt Kickers", "2/14", "30");
        assertEquals("15 reps on each side", text(R.id.repe_each_side));

        // Going back lands straight on the exercise page, with no rest screen between.
        click(R.id.pre_iv_workout);
        assertExercise("High Knees", "1/14", "40");
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pre_iv_workout).getVisibility());
    }

    @Test
    public void lastExerciseFinishesAndSavesTodayOnce() {
        // an earlier run of the app saved today; this process starts with an empty list
        String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        WorkoutHistory.dates.add(today);
        WorkoutHistory.save(activity);
        WorkoutHistory.dates.clear();
        // Thirteen rounds of skipping the rest and pressing next reach the rest before the 14th
        // exercise, which the click after the loop skips.
        for (int i = 0; i < 13; i++) {
            click(R.id.done);
            click(R.id.next_iv_workout);
        }
        click(R.id.done);
        assertExercise("Superman", "14/14", "20");
        assertFalse(shown(R.id.repe_each_side));

        click(R.id.next_iv_workout);
        assertTrue(shown(R.id.finish_layout));
        assertFalse(shown(R.id.active_layout));
        assertEquals("Great job! You just completed this workout", shadowOf(activity.textToSpeech).getLastSpokenText());
        // A second press on the finish page must not save again.
        click(R.id.next_iv_workout);

        // Reads back from storage, so the check covers what was persisted, not just memory.
        WorkoutHistory.load(activity);
        assertEquals(List.of(today), WorkoutHistory.dates);

        click(R.id.share_with_friends);
        // Sharing goes through a chooser, so the SEND intent is the chooser's EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());

        click(R.id.bt_finish);
        assertTrue(shadowOf(activity.textToSpeech).isStopped());
        assertTrue(shadowOf(activity.textToSpeech).isShutdown());
        assertTrue(activity.isFinishing());
    }

    private AlertDialog exitDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want exit exercising",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void backAndHomeAskBeforeLeaving() {
        activity.onBackPressed();
        // The negative button closes the dialog and keeps the activity running.
        exitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(100);
        assertFalse(activity.isFinishing());

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertTrue(activity.isFinishing());
        // Destroying the activity is what shuts down text-to-speech.
        controller.destroy();
        assertTrue(shadowOf(activity.textToSpeech).isShutdown());
    }

    @Test
    public void soundItemTogglesIconAndSilencesCountdown() {
        MenuItem sound = new RoboMenuItem(R.id.action_settings);
        activity.onOptionsItemSelected(sound);
        // Muting swaps the item's icon to the mute drawable.
        assertEquals(R.drawable.mute, shadowOf(sound.getIcon()).getCreatedFromResId());
        // Setup's 100 ms plus 16000 ms passes the whole countdown; while muted, none of its counts
        // are spoken.
        idleFor(16000);
        assertTrue(shown(R.id.active_layout));
        assertTrue(spoken().isEmpty());

        activity.onOptionsItemSelected(sound);
        assertEquals(R.drawable.speaker, shadowOf(sound.getIcon()).getCreatedFromResId());
    }

    @Test
    public void pausingDuringRestPausesCountdown() {
        idleFor(4500);
        // About 4.6 s into the 16 s countdown, the display reads 12.
        assertEquals("12", text(R.id.countTimer));
        controller.pause();
        idleFor(30000);
        // While paused, 30 s of clock time leave the count unchanged.
        assertEquals("12", text(R.id.countTimer));
        assertTrue(shown(R.id.rest_layout));

        controller.resume();
        // After resume, 4.6 + 10.8 = 15.4 s stays under 16 s. Another 1.2 s reaches 16.6 s and the
        // exercise.
        idleFor(10800);
        assertTrue(shown(R.id.rest_layout));
        idleFor(1200);
        assertTrue(shown(R.id.active_layout));
    }

    @Test
    public void detailWorkoutShowsChosenAnimation() {
        DetailWorkout detail = Robolectric.buildActivity(DetailWorkout.class,
                new Intent().putExtra("id", 2)).setup().get();
        WebView webView = (WebView) detail.findViewById(R.id.image_workout1);
        assertEquals("file:///android_asset/forward_lunge.gif", shadowOf(webView).getLastLoadedUrl());
        assertTrue(((TextView) detail.findViewById(R.id.content_workout)).getText().toString().startsWith("1. Standing tall"));

        detail = Robolectric.buildActivity(DetailWorkout.class).setup().get();
        webView = (WebView) detail.findViewById(R.id.image_workout1);
        assertEquals("file:///android_asset/butt_kicker.gif", shadowOf(webView).getLastLoadedUrl());
    }
}
