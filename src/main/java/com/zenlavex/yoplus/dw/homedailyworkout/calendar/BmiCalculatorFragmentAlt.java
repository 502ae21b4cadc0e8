package com.zenlavex.yoplus.dw.homedailyworkout.calendar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavex.yoplus.dw.homedailyworkout.R;

public class BmiCalculatorFragmentAlt extends Fragment {

    View rootView;
    private CalendarFragment calendarFragment;
    public BmiCalculatorFragmentAlt() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //init views
        rootView = inflater.inflate(R.layout.activity_main1, container, false);

        //setup calendar fragment
        calendarFragment = new CalendarFragment();
        // A new CalendarFragment replaces the one in the calendar1 container every time this view
        // is inflated; as a child fragment it goes away with this one.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // activity_main1 must contain calendar1, or the transaction has no container for the
        // calendar.
        transaction.replace(R.id.calendar1, calendarFragment);
        transaction.commit();

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
