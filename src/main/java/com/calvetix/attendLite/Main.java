/*
 * The home screen: it loads a banner ad and wires four buttons to listeners for help, about,
 * courses and groups. The ad view is kept in a field so the lifecycle methods can pause it when
 * the activity leaves the foreground, resume it on return and destroy it at the end.
 */
package com.calvetix.attendLite;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Main extends AppCompatActivity
{
    /**
     * Null until onCreate finds it. Every lifecycle method checks for null before using it.
     */
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

    // Create an ad.
        adView = (AdView)this.findViewById(R.id.ad_view);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);


        Button chAtt	= (Button)findViewById(R.id.btnChAttend);
	    Button showGroups= (Button)findViewById(R.id.btnGroups);
	    Button about	= (Button)findViewById(R.id.btnAbout);
	    Button help		= (Button)findViewById(R.id.btnHelp);

        help.setOnClickListener(new HelpClickListener(this));
        about.setOnClickListener(new AboutClickListener(this));
        // The attendance button leads to the course list; attendance is taken from there.
        chAtt.setOnClickListener(new ShowCoursesClickListener(this));
        showGroups.setOnClickListener(new GroupClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed only after super.onResume, so it runs
        // only while the activity is in front.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }
    @Override
    public void onDestroy() {
        // The ad is torn down before the activity's own destroy steps run.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }
}
