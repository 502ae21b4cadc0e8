/*
 * Shows one workout's animated image and its instructions: onCreate reads the integer extra "id"
 * (0 if absent), loads the asset GIF at that position in workoutGifs into a WebView, and puts the
 * instruction text into a TextView.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

public class DetailWorkout extends AppCompatActivity {
    int workoutIndex;
    String [] workoutTexts ={
            "1. Standing tall with a tight core and flat back, you will begin the dynamic stretching exercise as if you were running in place. Keep the knees slightly bent at all times. Start slowly and work up to a faster speed. \n 2. Bring your left foot back and all the way up the glutes. Return your left foot to the ground and repeat on the other side. \n 3. Continue this back and forth motion, keeping your arms swinging in motion.",
    };

    String [] workoutGifs ={
            "butt_kicker.gif",
            "jumping_jack.gif",
            "forward_lunge.gif",
            "squat_knee.gif",
            "push_up.gif",
            "burpee_pushup.gif",
            "lying_down_leg.gif",
            "winshield.gif",
            "t_plank.gif",
            "superman.gif"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dtworkout1);
        // The id picks a GIF by position, so it must be 0 to 9 for the ten entries; a missing
        // extra falls back to the first GIF.
        workoutIndex = getIntent().getIntExtra("id", 0);
        WebView webView = (WebView) findViewById(R.id.image_workout1);
        TextView contentText=(TextView)findViewById(R.id.content_workout);
        String pathStart ="file:///android_asset/";
        // Assets packaged with the app are reached through this prefix, e.g. id 2 loads
        // forward_lunge.gif.
        webView.loadUrl(pathStart + workoutGifs[workoutIndex]);
        // Shows the first instruction entry whatever id was passed.
        contentText.setText(workoutTexts[0]);
    }

}
