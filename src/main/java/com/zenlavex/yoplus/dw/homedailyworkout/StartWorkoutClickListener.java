/*
 * Click handler for the home start button that launches DetailWorkoutWithoutText through an
 * explicit intent built from the fragment's host activity.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.content.Intent;
import android.view.View;

class StartWorkoutClickListener
        implements View.OnClickListener {
    final HomeFragment fragment;

    StartWorkoutClickListener(HomeFragment paramHomeFragment) {
        this.fragment = paramHomeFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), DetailWorkoutWithoutText.class);
        this.fragment.startActivity(intent);
    }
}
