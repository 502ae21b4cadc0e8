package com.zenlavex.yoplus.dw.homedailyworkout;

import android.content.DialogInterface;

/**
 * The rate dialog's Rate now button: opens the app's store page, as the drawer's rate item does.
 */
class RateNowClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateNowClickListener(MainActivity v) {
        activity = v;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openStorePage();
    }
}
