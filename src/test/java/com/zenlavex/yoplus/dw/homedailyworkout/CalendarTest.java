/*
 * Robolectric tests that workout dates saved through WorkoutHistory appear in the calendar
 * screen's month grid as blue cells with white text, and that a month with no saved dates marks
 * none. Each test empties the shared static date list before building the activity. Dates are
 * written as MM/dd/yyyy, saved, and the list is emptied again before the screen opens.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zenlavex.yoplus.dw.homedailyworkout.calendar.WorkoutHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    private MainActivity activity;
    /**
     * Starts as now; setUp moves it to the 1st of the current month, so the saved days fall in the
     * month the calendar shows.
     */
    private final Calendar firstDay = Calendar.getInstance();

    @Before
    public void setUp() {
        firstDay.set(Calendar.DAY_OF_MONTH, 1);
        // dates is static and outlives a single test in the same JVM, so it is emptied before each
        // one.
        WorkoutHistory.dates.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void select(int itemId) {
        NavigationView navigationView = (NavigationView) activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigationView.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The date cells of the month grids under view.
     */
    private static List<TextView> cells(View view, List<TextView> cells) {
        // Only TextViews whose direct parent is a GridView count, so other texts under the view
        // are skipped.
        if (view instanceof TextView && view.getParent() instanceof GridView) {
            cells.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cells(((ViewGroup) view).getChildAt(i), cells);
            }
        }
        return cells;
    }

    /**
     * The day numbers of the cells drawn on blue, each checked to be in white text.
     */
    private Set<String> markedDays() {
        List<TextView> cells = cells(activity.findViewById(R.id.calendar1), new ArrayList<TextView>());
        // Any month has at least 28 days, so a shorter list means the grid was not found or not
        // built.
        assertTrue(cells.size() >= 28);
        Set<String> days = new TreeSet<>();
        for (TextView cell : cells) {
            if (cell.getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) cell.getBackground()).getColor() == activity.getResources().getColor(R.color.blue)) {
                assertEquals(activity.getResources().getColor(R.color.white), cell.getCurrentTextColor());
                days.add(cell.getText().toString());
            }
        }
        return days;
    }

    @Test
    public void savedWorkoutDaysAreMarked() {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        WorkoutHistory.dates.add(format.format(firstDay.getTime()));
        firstDay.set(Calendar.DAY_OF_MONTH, 12);
        WorkoutHistory.dates.add(format.format(firstDay.getTime()));
        WorkoutHistory.save(activity);
        // With the list emptied after save, the marks below can only come from what save wrote.
        WorkoutHistory.dates.clear();

        select(R.id.nav_calendar);
        assertEquals(Set.of("1", "12"), markedDays());

        select(R.id.nav_bmi);
        // the calendar left with its screen
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.calendar1));
        // Coming back builds the screen anew, and it marks the same two days again.
        select(R.id.nav_calendar);
        assertEquals(Set.of("1", "12"), markedDays());
    }

    @Test
    public void plainMonthWithoutWorkouts() {
        select(R.id.nav_calendar);
        // With no saved dates, no cell has the blue background.
        assertTrue(markedDays().isEmpty());
    }
}
