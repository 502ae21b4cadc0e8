/*
 * Runs a guided 14-exercise session on one screen that switches among three layouts: rest, active
 * exercise and finish. onCreate finds the views, starts text-to-speech and the ads, and opens the
 * rest screen, which starts a 16-second countdown; when a tick reports zero, onTick switches to
 * the exercise screen for the exercise at currentIndex. The five parallel arrays (descriptions,
 * htmlFiles, exerciseNames, perSideFlags, repCounts) are all read by currentIndex and must keep
 * the same order and length. The exercising and paused flags, shared with the lifecycle callbacks,
 * decide whether the countdown is started, restarted, paused or resumed. The finish screen records
 * today's date in WorkoutHistory.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.yoplus.dw.homedailyworkout.calendar.WorkoutHistory;
import com.zenlavex.yoplus.dw.homedailyworkout.timer.CountdownTimer;
import com.zenlavex.yoplus.dw.homedailyworkout.timer.LinearTimerView;
import com.zenlavex.yoplus.dw.homedailyworkout.timer.TimerBuilder;
import com.zenlavex.yoplus.dw.homedailyworkout.timer.TimerTickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Implements TimerTickListener so the countdown built in showRestScreen reports back through
 * onTick and onFinish.
 */
@SuppressWarnings("deprecation")
public class DetailWorkoutWithoutText extends AppCompatActivity implements TimerTickListener {
    /**
     * Labelled SKIP while resting and DONE while exercising; both states share the same click
     * listener.
     */
    Button doneButton;
    Button shareButton;
    Button finishButton;
    /**
     * Whole seconds left as computed in onTick, one less than the rounded value; rewritten on
     * every tick.
     */
    int remainingSeconds;
    /**
     * Created in onCreate with a listener that receives this activity and shut down in onDestroy;
     * the spoken countdown and the finish message go through it.
     */
    TextToSpeech textToSpeech;
    private LinearTimerView timerView;
    /**
     * Built once, on the first rest screen, then restarted for each later rest and paused or
     * resumed with the activity, so it is non-null once onCreate has run.
     */
    CountdownTimer countdownTimer;
    //banner Ads
    private AdView bannerAdView;
    /**
     * Holds the latest request; loadBanner and loadPopupAd both overwrite it.
     */
    private AdRequest bannerAdRequest;
    //popup Ads
    private InterstitialAd popupAd;

    TextView countText;
    TextView repetitionsText;
    TextView repsPerSideText;
    TextView countTimerText;
    TextView upNextNameText;
    TextView contentText;
    TextView restTitleText;
    TextView upNextLabel;

    //Customize layout
    LinearLayout activeLayout;
    /**
     * Only one of the three layouts is visible at a time; each screen method sets all three.
     */
    LinearLayout restLayout;
    LinearLayout finishLayout;
    ImageView prevImageView;
    ImageView nextImageView;
    WebView imageWebView;

    //Set boolean variables
    boolean soundEnabled = true;
    /**
     * True while an exercise is on screen, false while resting; onPause and onResume only touch
     * the timer when it is false.
     */
    boolean exercising = false;
    /**
     * Set in onPause and cleared at the end of onResume; while true, showRestScreen neither starts
     * nor restarts the countdown.
     */
    boolean paused = false;

    /**
     * Position in the five parallel arrays, 0 to 13; 0 also selects the "Ready to go" wording and
     * hides the previous arrow.
     */
    int currentIndex = 0;

    /**
     * Instructions shown under the animation, one per exercise in the same order as exerciseNames.
     */
    String[] descriptions = {
            "1. Begin in an athletic position with your knees bent, your feet shoulder-width apart, and your arms bent and at your sides.\n\n2. Flex the hip and bring your right knee up toward your belly button.\n\n3. As the right leg comes down, bring the left knee up.\n\n4. Alternate lifting the knees high as you jog in place.",//High knees

            "1. Standing tall with a tight core and flat back, you will begin the dynamic stretching exercise as if you were running in place. Keep the knees slightly bent at all times. Start slowly and work up to faster speed.\n\n2. Bring your left foot back and all the way up to the glutes. Return your left foot to the ground and repeat on the other side.\n\n3. Continue this back and forth motion, keeping your arms swinging in motion.",//Butt kicker

            "1. Stand straight with your feet together and hands by your sides.\n\n2. Jump up, spread your feet and bring both hands together above your head.\n\n3. Jump again and return to the starting position.\n\n4. Repeat until set is complete.",//jumping jack

            "1. Start by standing with your feet about 6 inches apart with your toes pointed forward.\n\n2. Step forward with one leg and lower your body to 90 degrees at both knees. Don’t step out too far. Keep your weight on your heels and don’t allow your knees to cross the plane of your toes.\n\n3. Push up and back to the starting position.\n\n4. Repeat with the other leg forward.",//Forward Lunge

            "1. Grab the pull-up bar with the palms facing forward using the prescribed grip. Note on grips: For a wide grip, your hands need to be spaced out at a distance wider than your shoulder width. For a medium grip, your hands need to be spaced out at a distance equal to your shoulder width and for a close grip at a distance smaller than your shoulder width.\n\n2. As you have both arms extended in front of you holding the bar at the chosen grip width, bring your torso back around 30 degrees or so while creating a curvature on your lower back and sticking your chest out. This is your starting position.\n\n3. Pull your torso up until the bar touches your upper chest by drawing the shoulders and the upper arms down and back. Exhale as you perform this portion of the movement. Tip: Concentrate on squeezing the back muscles once you reach the full contracted position. The upper torso should remain stationary as it moves through space and only the arms should move. The forearms should do no other work other than hold the bar.\n\n4. After a second on the contracted position, start to inhale and slowly lower your torso back to the starting position when your arms are fully extended and the lats are fully stretched.\n\n5. Repeat this motion for the prescribed amount of repetitions.",//Pull-ups

            "1. Bend your legs, keeping your knees wide apart and your heels in contact with the floor, to drop into a deep squat.\n\n2. Place your hands lightly on the floor and pause for two seconds, then drive up off the floor powerfully, clapping your hands together overhead.\n\n3. The two-second pause removes any rebounding effect to help you build greater strength in the deep squat position.\n\n4. Repeat until set is complete.",//Touch floor

            "1. Lie on the floor face down and place your hands about 36 inches apart while holding your torso up at arms length.\n\n2. Next, lower yourself downward until your chest almost touches the floor as you inhale.\n\n3. Now breathe out and press your upper body back up to the starting position while squeezing your chest.\n\n4. After a brief pause at the top contracted position, you can begin to lower yourself downward again for as many repetitions as needed.",//Push up

            "1. Lie flat on the floor with the lower back pressed into the ground.\n\n2. Place your hands slightly either side of your head, do not lock your fingers or pull the head up.\n\n3. Lift your knees to a 45 degree angle.\n\n4. At first slowly go through a bicycle pedal motion with legs.\n\n5. Alternately touching your elbows to the opposite knee twisting back and forth through the core, keep the elbows back rather than forward to the chest as this could strain the neck.",//Bicycle crunches

            "1. Start with your body in a straight line and your hands slightly wider than shoulder width apart. Keep your toes and balls of the feet touching the floor.\n\n2. Bring one knee up to toward the center of your stomach and then quickly alternate between legs.\n\n3. Continue alternating until set is complete.",//Moutain climber

            "1. Shift onto the outside edge of your left foot, and stack your right foot on top of the left. Now swing your right hand onto your right hip, turn your torso to the right as you do, and support the weight of your body on the outer left foot and left hand.\n\n2. Make sure that the supporting hand isn’t directly below its shoulder; position the hand slightly in front of its shoulder, so the supporting arm is angled a bit relative to the floor. Straighten the arm by firming the triceps muscle, and press the base of the index finger firmly against the floor.\n\n3. Firm the scapulas and sacrum against the back torso. Strengthen the thighs, and press through the heels toward the floor. Align your entire body into one long diagonal line from the heels to the crown.\n\n4. If you’d like you can stretch the top arm toward the ceiling, parallel to the line of the shoulders. Keep the head in a neutral position, or turn it to gaze up at the top hand.\n\n5. Take a few breaths, and repeat to the right side for the same length of time.",//T plank

            "1. Lie on your back with your hands by your sides. Keep your legs straight and slightly raised.\n\n2. Raise your legs until your body is in an L shape. Engage your core by slightly lifting your head.\n\n3. Pause for a second and slowly lower both legs to starting position.\n\n 4. Repeat until set is complete.",//Lying Down Leg Raise

            "1. Stand with your feet hip-width apart, arms at your sides. Quickly lower into a squat position and place your palms on the ground about a foot in front of your feet.\n\n2. Shoot your feet out behind you so you’re balanced on your hands and toes in a plank position, with shoulders directly over your wrists.\n\n3. Maintaining a straight line from head to toe, complete one push-up by lowering your chest to the floor, then press upwards back into plank position.\n\n4. Next, jump your feet forwards so you are in a low squat.\n\n5. To finish of the move, jump straight up, exploding from the heels, while bringing your hands above your head.\n\n6. Land with your hands at your sides in the neutral starting position.\n\n7. Repeat until set is complete.",//Burpee with push up

            "1. Lie on your back with your arms straight out to the sides. Lift your legs and bend the knees at a 90-degree angel.\n\n2. Rotate the hips to one side, without letting the legs touch the floor.\n\n3. Lift your legs and return to the starting position.\n\n4. Rotate the hips to the opposite side and repeat until set is complete.",//Windshield

            "1. Lay flat on your belly with your toes flat on the floor. Reach your arms out to the sides, with your palms flat on the floor — facing down.\n\n2. Scoop your tailbone under slightly and bring your legs together. Inhale, and lift as much of your body off of the mat as you can.\n\n3. Draw your hands down by your hips. On an exhale, raise your thighs and chest high up off of the mat, and press your feet into your hands to open your shoulders.\n\n4. Instead of raising everything up, bring a gentle awareness to the breath. As you extend, take a moment to feel yourself extend, and lift everything up even higher.\n\n5. Hold for 8 breaths, and then lower your body down."//Super man

    };

    /**
     * Asset pages loaded into the WebView, indexed the same way as the other arrays.
     */
    String [] htmlFiles ={
            "high_knee.html",
            "butt_kicker.html",
            "jumping_jack.html",
            "foward_lunge.html",
            "pull_up.html",
            "touchfloor.html",
            "push_up.html",
            "air_bike.html",
            "moutain_climber.html",
            "t_plank.html",
            "lying_down_leg.html",
            "burpee_with_pushup.html",
            "winshield.html",
            "superman.html"
    };

    String [] exerciseNames= {
            "High Knees",
            "Butt Kickers",
            "Jumping Jacks",
            "Forward Lunges",
            "Pull-Ups",
            "Touch Floor Swap Jump",
            "Push Up",
            "Bicycle Crunch",
            "Moutain Climbers",
            "Side Plank",
            "Lying Leg Raise",
            "Burpee With Pushup",
            "Windshield Wipers",
            "Superman"
    };
    /**
     * Marks exercises done alternately on each side; for these, updateRepsLabel shows half the rep
     * count per side.
     */
    boolean[] perSideFlags = {true,true,false,true,false,
            false,false,true,true,true,
            false,false,true,false};

    /**
     * Total reps per exercise, shown as is and halved per side when the matching perSideFlags
     * entry is true.
     */
    int[]  repCounts= {40,30,24,20,20,
            20,20,30,30,30,
            30,20,30,20};

    String alternateStr = "reps on each side";
    /**
     * Starts false; showBanner reveals the banner only once it is true.
     */
    boolean adVisible =false;

    /**
     * Left empty; the change to the exercise screen is driven from onTick when it reports zero.
     */
    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds to whole seconds and subtracts one, e.g. 3400 ms rounds to 3 and gives 2, while
        // the display below truncates 3400 ms to 3.
        int seconds = Math.round(millisUntilFinished / 1000F) -1;
        remainingSeconds=seconds;
        String secondsString = String.format(
                "%d",
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        );
        countTimerText.setText(secondsString);
        if (soundEnabled) {
            // Only 3, 2 and 1 are spoken; 4 to 13 fall into the empty branch and larger values
            // match neither, and QUEUE_FLUSH drops any speech still queued so each number starts
            // at once.
            if ((seconds < 14) && (seconds > 3)) {
                //do nothing
            } else if ((seconds > 0)&&(seconds <4)) {
                textToSpeech.speak("" + seconds, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
        // Only an exact zero reaches here, so the move to the exercise screen depends on the timer
        // delivering a final tick of 0.
        if(millisUntilFinished==0){
            countTimerText.setText("0");
            showExerciseScreen();
        }
    }

    /**
     * position indexes htmlFiles, e.g. 7 loads air_bike.html from the app assets; the transparent
     * background lets the layout behind show through the page.
     */
    public void loadExerciseImage(int position){
        imageWebView.loadUrl("file:///android_asset/" + htmlFiles[position]);
        imageWebView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Integer division halves the total, e.g. 30 reps gives "15 reps on each side"; for other
     * exercises the label is GONE so it takes no space.
     */
    public void updateRepsLabel(int currentPos){
        if (perSideFlags[currentPos]) {
            repsPerSideText.setVisibility(View.VISIBLE);
            repsPerSideText.setText((repCounts[currentPos] / 2) + " " + alternateStr);
        } else {
            repsPerSideText.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the banner only when the view exists and adVisible has been set.
     */
    public void showBanner(){
        if(bannerAdView!=null) {
            if (adVisible){
                bannerAdView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Needs bannerAdView found first, as onCreate does before calling it.
     */
    public void loadBanner(){
        bannerAdRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(bannerAdRequest);
    }

    /**
     * Shows the popup ad only if it has been created.
     */
    public void showPopup(){
        if(popupAd!=null){
            popupAd.show();
        }
    }

    /**
     * Needs popupAd created and given its unit id first; the new request is stored in the same
     * field the banner uses.
     */
    public void loadPopupAd(){
        bannerAdRequest=new AdRequest.Builder().build();
        popupAd.loadAd(bannerAdRequest);
    }

    /**
     * Switches to the rest layout for the exercise at currentIndex and drives the countdown: at
     * index 0 with no pause it builds and starts a new 16 000 ms timer, at a later index it
     * restarts the existing one, and while paused it leaves the timer alone so the resume call in
     * onResume keeps its place.
     */
    public void showRestScreen() {
        Handler handler = new Handler();
        // BreakReminderTask runs 200 ms later on the main looper, after the layout change below
        // has been applied.
        handler.postDelayed(new BreakReminderTask(this), 200);
        exercising = false;
        activeLayout.setVisibility(View.GONE);
        restLayout.setVisibility(View.VISIBLE);
        finishLayout.setVisibility(View.GONE);
        // Index 0 means the session has not begun, so the wording announces the first exercise
        // instead of a break.
        if(currentIndex==0){
            restTitleText.setText("Ready to go");
            upNextLabel.setText("First Exercise: ");
        }else{
            restTitleText.setText("Take a break");
            upNextLabel.setText("Up Next: ");
        }

        upNextNameText.setText(exerciseNames[currentIndex]);
        doneButton.setText("SKIP");
        if(currentIndex==0&&paused==false) {
            countdownTimer = new TimerBuilder()
                    .setTimerView(timerView)
                    .setDuration(1000 * 16)
                    .setListener(this)
                    .setTickRate(3, 1000)
                    .build();
            countdownTimer.start();
        }else if(currentIndex>0&&paused==false){
            // Reuses the timer from the first rest, so every break lasts the same 16 seconds.
            countdownTimer.restart();
        }
        if(getSupportActionBar()!=null)
            getSupportActionBar().setTitle("Home Daily Workout");
    }

    /**
     * Shows the finish layout, speaks a congratulation when sound is on, and saves today's date to
     * the workout history at most once per day.
     */
    public void showFinishScreen(){
        activeLayout.setVisibility(View.GONE);
        restLayout.setVisibility(View.GONE);
        finishLayout.setVisibility(View.VISIBLE);
        if (soundEnabled) {
            textToSpeech.speak("Great job! You just completed this workout", TextToSpeech.QUEUE_FLUSH, null);
        }
        if(getSupportActionBar()!=null)
            getSupportActionBar().setTitle("Home Daily Workout");
        Calendar cal=Calendar.getInstance();
        // Dates are stored as zero-padded month/day/year strings. contains compares against
        // this exact format, so changing it would record the same day twice.
        SimpleDateFormat  sdf = new SimpleDateFormat("MM/dd/yyyy");
        String date=sdf.format(cal.getTime());
        // record today's workout once per date; the stored list is loaded before the check, so
        // save writes back the existing dates plus today.
        WorkoutHistory.load(this);
        if(!WorkoutHistory.contains(date)){
            WorkoutHistory.dates.add(date);
            WorkoutHistory.save(this);
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * The dialog can be dismissed by back or an outside touch; OK hands the exit to
     * ExitDialogListener and CANCEL only closes it.
     */
    public void confirmExit(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage("Do you want exit exercising")
                .setCancelable(true)
                .setPositiveButton("OK",new ExitDialogListener(this))
                .setNegativeButton("CANCEL",null);
        alertDialogBuilder.create().show();
    }

    /**
     * Order matters: every view is looked up before showRestScreen, which writes to the layouts
     * and passes timerView to the timer builder, and showRestScreen also creates the
     * countdownTimer that onPause later uses.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dtworkout);
        //render toolbar
        if (getSupportActionBar()!= null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setElevation(0.0f);
        }
        //get views from the main layout
        activeLayout=(LinearLayout)findViewById(R.id.active_layout);
        restLayout=(LinearLayout)findViewById(R.id.rest_layout);
        finishLayout=(LinearLayout)findViewById(R.id.finish_layout);

        countText = (TextView) findViewById(R.id.set_workout);
        repetitionsText = (TextView) findViewById(R.id.repetitions_workout);
        repsPerSideText = (TextView) findViewById(R.id.repe_each_side);
        prevImageView = (ImageView) findViewById(R.id.pre_iv_workout);
        nextImageView = (ImageView) findViewById(R.id.next_iv_workout);
        imageWebView = (WebView) findViewById(R.id.image_workout);
        contentText = (TextView) findViewById(R.id.content_workout);
        countTimerText = (TextView) findViewById(R.id.countTimer);
        upNextNameText = (TextView) findViewById(R.id.dt_up_next_name);
        doneButton = (Button) findViewById(R.id.done);
        shareButton = (Button) findViewById(R.id.share_with_friends);
        finishButton = (Button) findViewById(R.id.bt_finish);
        restTitleText = (TextView)findViewById(R.id.restText);
        upNextLabel = (TextView)findViewById(R.id.dt_up_next);
        timerView = (LinearTimerView) findViewById(R.id.linearTimer);


        // Created before the first countdown starts so that onTick has an engine to speak through;
        // the listener gets this activity.
        textToSpeech = new TextToSpeech(this,new SpeechInitListener(this));

        showRestScreen();

        //Set up listeners

        prevImageView.setOnClickListener(new PreviousExerciseListener(this));
        nextImageView.setOnClickListener(new NextExerciseListener(this));
        doneButton.setOnClickListener(new PauseClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        finishButton.setOnClickListener(new StopClickListener(this));

        //Ads initialize
        bannerAdView = (AdView) findViewById(R.id.main_banner_AdView);
        // The banner gets InterstitialAdListener and the popup gets PopupAdListener, each given
        // this activity.
        bannerAdView.setAdListener(new InterstitialAdListener(this));
        loadBanner();

        popupAd = new InterstitialAd(this);
        // The popup's ad unit id comes from a string resource and must be set before loadPopupAd
        // requests an ad.
        popupAd.setAdUnitId(getResources().getString(R.string.popup_ad_unit_id));
        popupAd.setAdListener(new PopupAdListener(this));
        loadPopupAd();
    }

    //set menu
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sound, menu);
        return true;
    }

    /**
     * The home arrow goes through the same exit dialog as the back key; the sound item flips
     * soundEnabled, which onTick and showFinishScreen check before speaking, and swaps its icon
     * between mute and speaker.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_settings:
                if(soundEnabled){
                    soundEnabled=false;
                    item.setIcon(R.drawable.mute);
                }else{
                    soundEnabled=true;
                    item.setIcon(R.drawable.speaker);
                }
                break;
            default: break;
        }
        // The sound toggle and unhandled items end here with the superclass result; the home case
        // has already returned true.
        return super.onOptionsItemSelected(item);
}

    protected void onPause() {
        // Set before pausing so that a later onResume knows to resume; the countdown is only
        // paused while resting.
        paused = true;
        if(!exercising){
            countdownTimer.pause();
        }

        super.onPause();
    }

    protected void onResume() {
        // Resumes the rest countdown and redraws the rest screen; paused is still true during
        // showRestScreen, so it neither builds nor restarts the timer, and only afterwards is the
        // flag cleared.
        if (!exercising&&paused) {
            countdownTimer.resume();
            showRestScreen();
        }

        paused = false;
        super.onResume();
    }

    /**
     * Releases the speech engine's connection when the screen goes away.
     */
    protected void onDestroy() {
        textToSpeech.shutdown();
        super.onDestroy();
    }

    /**
     * Switches to the active layout for currentIndex and fills image, instructions, progress, reps
     * and per-side label; e.g. index 4 shows "5/14", 20 reps and no per-side label because
     * perSideFlags[4] is false.
     */
    public void showExerciseScreen(){
        Handler handler = new Handler();
        // SpeakStartTask runs 200 ms later on the main looper.
        handler.postDelayed(new SpeakStartTask(this), 200);
        //exercise screen
        exercising = true;
        if(getSupportActionBar()!=null)
            getSupportActionBar().setTitle(exerciseNames[currentIndex]);

        //display layout
        activeLayout.setVisibility(View.VISIBLE);
        restLayout.setVisibility(View.GONE);
        finishLayout.setVisibility(View.GONE);
        //hide pre arrow on the first exercise
        if(currentIndex>0) prevImageView.setVisibility(View.VISIBLE);
        else prevImageView.setVisibility(View.INVISIBLE);
        //load html images
        loadExerciseImage(currentIndex);
        contentText.setText(descriptions[currentIndex]);
        // The total 14 is fixed text and matches the length of the arrays.
        countText.setText((currentIndex+1)+"/14");
        repetitionsText.setText(repCounts[currentIndex]+"");
        doneButton.setText("DONE");
        updateRepsLabel(currentIndex);
    }
}
