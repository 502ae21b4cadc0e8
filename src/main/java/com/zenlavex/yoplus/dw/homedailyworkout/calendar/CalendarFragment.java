/*
 * Caldroid calendar fragment that, on creation, reloads the saved workout dates from
 * WorkoutHistory and marks each one with a blue background and white text. Each stored string is
 * parsed in MM/dd/yyyy form.
 */
package com.zenlavex.yoplus.dw.homedailyworkout.calendar;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.zenlavex.yoplus.dw.homedailyworkout.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarFragment extends com.roomorama.caldroid.CaldroidFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WorkoutHistory.load(getActivity());

        // With no saved dates the loop is skipped and nothing on the calendar is marked.
        if(WorkoutHistory.dates.size() > 0) {
            for (int i=0; i < WorkoutHistory.dates.size(); i++) {
                String temp = (String) WorkoutHistory.dates.get(i);
                SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yyyy");
                Date d = null;
                try {
                    d = dateFormatter.parse(temp);
                } catch (ParseException e) {
                    // On a parse failure the stack trace is printed and d stays null, which is
                    // still passed to both setters below.
                    e.printStackTrace();
                }
                // mark each saved workout date
                setBackgroundDrawableForDate(new ColorDrawable(getResources().getColor(R.color.blue)), d);

                // The text color is passed as a resource id, while the background is first
                // resolved into a ColorDrawable.
                setTextColorForDate(R.color.white, d);
            }
        }
    }
}
