package com.zenlavex.yoplus.dw.homedailyworkout;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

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
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
