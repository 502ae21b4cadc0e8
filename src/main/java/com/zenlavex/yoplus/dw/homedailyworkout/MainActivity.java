/*
 * Hosts the main drawer screen: onCreate installs the toolbar, shows HomeFragment in
 * content_frame, tints the recent-apps header on Lollipop and later, wires the navigation drawer
 * and loads a banner ad. Drawer items either swap the content through runnables posted to a
 * main-thread handler or open share, store and email intents, and every selection closes the
 * drawer. Back closes an open drawer first and otherwise shows a rate dialog whose buttons lead to
 * the store page or to listeners given this activity.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Reassigned each time showRateDialog runs.
     */
    LayoutInflater layoutInflater;
    //banner ad
    private AdView bannerAd;
    private AdRequest bannerAdRequest;
    /**
     * Starts false; showBanner only reveals the banner once it is true.
     */
    boolean bannerVisible = false;
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

//set default view
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replaces whatever is in content_frame, so the home fragment is the screen shown at
        // launch.
        fragmentTransaction.replace(R.id.content_frame, new HomeFragment());
        fragmentTransaction.commit();
        //recent apps header color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue typedValue = new TypedValue();
            // Reads the theme's colorPrimaryDark; the null label and icon leave the defaults in
            // the task description.
            getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            int color = typedValue.data;
            setTaskDescription(new ActivityManager.TaskDescription(null, null, color));
        }
        //navagationbar
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Matches the toolbar icon to the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        //this will avoid the item  to be gray scale
        navigationView.setItemIconTintList(null);
        //check defualt item
        navigationView.getMenu().getItem(0).setChecked(true);

        //Ads initialize

        //banner ad initialize
        bannerAd=(AdView)findViewById(R.id.main_banner_AdView);
        // The listener is given this activity; loadBanner then requests the first ad.
        bannerAd.setAdListener(new MainAdListener(this));
        loadBanner();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back only closes an open drawer; the rate dialog appears when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showRateDialog();
        }
    }

    /**
     * Every selection, matched or not, closes the drawer and returns true so the item shows as
     * selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_work_out) {
            if(getSupportActionBar()!=null)
                getSupportActionBar().setTitle("Home Workout");
            Handler handler = new Handler();
            // Posting with zero delay runs the fragment switch on a later pass of the main looper,
            // after this method returns and the drawer has begun closing.
            handler.postDelayed(new ShowHomeFragmentRunnable(this), 0);
        } else if (id == R.id.nav_bmi) {
            if(getSupportActionBar()!=null)
                getSupportActionBar().setTitle("BMI Caculator");
            Handler handler = new Handler();
            handler.postDelayed(new ShowBmiFragmentRunnable(this), 0);
        } else if (id == R.id.nav_calendar) {
            if(getSupportActionBar()!=null)
                getSupportActionBar().setTitle("Calendar");
            Handler handler = new Handler();
            // The calendar item posts ShowLegacyBmiFragmentRunnable under the title Calendar.
            handler.postDelayed(new ShowLegacyBmiFragmentRunnable(this),0);
        } else if (id == R.id.nav_reminder) {
            if(getSupportActionBar()!=null)
                getSupportActionBar().setTitle("Set Reminder");
            Handler handler = new Handler();
            handler.postDelayed(new ShowReminderScreenRunnable(this), 0);
        }
        else if (id == R.id.nav_share) {
            try
            {
                // Plain-text share whose message carries a store link built from the package name;
                // any exception is ignored, leaving the user on this screen.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Home Daily Workout 2017");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                        "\nI'm using the Home Daily Workout 2017 app and it's quite cool. I think you should try it too!\n\n" +
                        "https://play.google.com/store/apps/details?id=" +
                                getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(sharingIntent, "choose one"));
            }
            catch(Exception e) {}
        } else if (id == R.id.nav_giveus5star) {
            openStorePage();
        }
        else if (id == R.id.nav_feedback) {
             // SENDTO with a mailto: URI limits the choice to email apps; when no activity can
             // handle it, a toast says so.
             Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
              emailIntent.setType("text/email");
              emailIntent.setData(Uri.parse("mailto:"));
              emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{"feedback@app.example"});
              emailIntent.putExtra(Intent.EXTRA_SUBJECT,"Feedback about Home Daily Workout");
              emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                      startActivity(Intent.createChooser(emailIntent, "Send Feedback:"));
                      Log.i("Finished sending email", "");
                  }
                  catch (ActivityNotFoundException ex) {
                      Toast.makeText(MainActivity .this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                  }
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Opens the app's store page; the drawer's rate item and the rate dialog's Rate now both use it.
     */
    void openStorePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The market: scheme opens the store app on the page for this package.
        intent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void showBanner(){
        if(bannerAd!=null) {
            if (bannerVisible){
                bannerAd.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Must run after bannerAd is found in onCreate.
     */
    public void loadBanner(){
        bannerAdRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(bannerAdRequest);
    }

    /**
     * Builds the dialog anew on each back press: Rate now calls RateNowClickListener, Cancel only
     * closes it, and No thanks calls MainDialogClickListener; back or an outside touch also
     * dismisses it.
     */
    public void showRateDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        layoutInflater = LayoutInflater.from(this);

        alertDialogBuilder.setView(layoutInflater.inflate(R.layout.rate_dialog, null));
        alertDialogBuilder.setTitle(R.string.rate_dlg_title);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setNeutralButton(R.string.rate_dlg_rate_now, new RateNowClickListener(this));
        alertDialogBuilder.setNegativeButton(R.string.cancel,null);
        alertDialogBuilder.setPositiveButton(R.string.btn_no_thanks,new MainDialogClickListener(this));

        alertDialogBuilder.create().show();
    }

}
