/*
 * Robolectric tests of the main activity and its drawer: the start state and banner, the screen
 * and title each drawer item brings in, the share, rate and feedback intents, and the back-press
 * path through the rate dialog. Items are chosen by calling onNavigationItemSelected directly,
 * then idle() advances the main looper by a second so posted and delayed work finishes. Started
 * activities are read back one by one from Robolectric's queue.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;

import com.zenlavex.yoplus.dw.homedailyworkout.calendar.BmiCalculatorFragmentAlt;
import com.zenlavex.yoplus.dw.homedailyworkout.calendar.CalendarFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application id that the store links carry.
     */
    private static final String PACKAGE = "com.zenlavex.yoplus.dw.homedailyworkout";
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    }

    private static void idle() {
        // idleFor also runs tasks due within the next second of looper time, not only those due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Runs the drawer's slide: its scroller advances only while the window is drawn.
     */
    private void assertDrawerClosed() {
        // Sixty draws 16 ms apart cover about a second; a 1×1 bitmap is enough because only the
        // draw calls matter, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            SystemClock.sleep(16);
            activity.getWindow().getDecorView().draw(canvas);
        }
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private void select(int itemId) {
        NavigationView navigationView = (NavigationView) activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigationView.getMenu().findItem(itemId));
        idle();
    }

    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private Intent nextStarted() {
        // Takes the oldest intent not yet read, so repeated calls walk through the activities in
        // the order they were started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsDrawerHomeScreenAndBannerOnceLoaded() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        View banner = controller.get().findViewById(R.id.main_banner_AdView);
        // After create alone the banner is GONE; it turns VISIBLE only once the activity is
        // resumed and visible and the queued work has run.
        assertEquals(View.GONE, banner.getVisibility());
        controller.start().resume().visible();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        Menu menu = ((NavigationView) controller.get().findViewById(R.id.nav_view)).getMenu();
        // Seven drawer items; the first, nav_work_out, is checked and its HomeFragment fills the
        // content frame with start_ex on screen.
        assertEquals(7, menu.size());
        assertTrue(menu.getItem(0).isChecked());
        assertEquals(R.id.nav_work_out, menu.getItem(0).getItemId());
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        assertTrue(controller.get().findViewById(R.id.start_ex).isShown());
    }

    @Test
    public void drawerItemsSwapScreenSetTitleAndCloseDrawer() {
        // Screens and titles line up with the items by index; the loop ends on nav_work_out, so
        // the last step returns to the home screen.
        int[] items = {R.id.nav_bmi, R.id.nav_calendar, R.id.nav_reminder, R.id.nav_work_out};
        Class<?>[] screens = {BmiCalculatorFragment.class, BmiCalculatorFragmentAlt.class, ReminderFragment.class, HomeFragment.class};
        String[] titles = {"BMI Caculator", "Calendar", "Set Reminder", "Home Workout"};
        for (int i = 0; i < items.length; i++) {
            // Opening without animation puts the drawer open at once, so each close check really
            // sees a change.
            drawer.openDrawer(GravityCompat.START, false);
            select(items[i]);
            assertEquals(screens[i], content().getClass());
            assertEquals(titles[i], activity.getSupportActionBar().getTitle());
            assertDrawerClosed();
        }
    }

    @Test
    public void calendarScreenHoldsCalendarFragment() {
        select(R.id.nav_calendar);
        // The calendar sits as a child fragment inside the content screen, reachable only through
        // that screen's child fragment manager.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .getChildFragmentManager().findFragmentById(R.id.calendar1) instanceof CalendarFragment);
    }

    @Test
    public void shareStartsChooserWithStoreLink() {
        select(R.id.nav_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the link part is pinned; the rest of the shared text may change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + PACKAGE));
    }

    @Test
    public void rateOpensMarketPage() {
        select(R.id.nav_giveus5star);
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + PACKAGE, intent.getDataString());
    }

    @Test
    public void feedbackStartsEmailChooserOrToastsWithoutEmailApp() {
        select(R.id.nav_feedback);
        // Feedback is wrapped in a chooser too: an ACTION_SENDTO with a bare mailto: URI and a
        // fixed subject.
        Intent email = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertEquals("Feedback about Home Daily Workout", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // From here startActivity throws ActivityNotFoundException when nothing resolves the
        // intent, so the second feedback tap takes the toast path.
        shadowOf(activity.getApplication()).checkActivities(true);
        select(R.id.nav_feedback);
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesOpenDrawerWithoutDialog() {
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it; no dialog is ever created, so getLatestDialog
        // stays null.
        activity.onBackPressed();
        assertDrawerClosed();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    private AlertDialog backToRateDialog() {
        // With the drawer closed, back shows the rate dialog rather than finishing at once.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void rateDialogButtons() {
        // Each press starts from a fresh back press and dialog: neutral opens the market page and
        // stays, negative just closes, and only positive finishes the activity.
        press(backToRateDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("market://details?id=" + PACKAGE, nextStarted().getDataString());
        assertFalse(activity.isFinishing());

        press(backToRateDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        press(backToRateDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
