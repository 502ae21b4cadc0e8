/*
 * Home screen fragment that inflates the home layout and wires its start button to
 * StartWorkoutClickListener, which launches the workout activity.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class HomeFragment extends Fragment {
    View view;
    Button startButton;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup rv, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflate.inflate(R.layout.home_workout, rv, false);

        startButton = (Button) view.findViewById(R.id.start_ex);
        startButton.setOnClickListener(new StartWorkoutClickListener(this));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
