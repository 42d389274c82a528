/*
 * Tests that launching Main shows the ad text and four buttons, and that the help and about
 * buttons open screens whose first content view holds the expected wording.
 */
package com.calvetix.attendLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;

public class MainTest extends AppTest {
    @Test
    public void launcherStartsMainWithItsButtonsAndTheAd() {
        Main main = launch();
        // AdView.loadAd sets this text, so the check passes only once the ad view has been asked
        // to load.
        assertEquals("Ad", text(main, R.id.ad_view));
        for (int id : new int[] {R.id.btnGroups, R.id.btnChAttend, R.id.btnHelp, R.id.btnAbout})
            assertTrue(main.findViewById(id) instanceof Button);
    }

    /**
     * Expects a TextView as the first child of the content root; any other view makes the cast
     * throw and fails the test.
     */
    static String shown(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void helpShowsHowToUseTheApp() {
        Activity help = clickTo(launch(), R.id.btnHelp);
        assertTrue(help instanceof Help);
        assertTrue(shown(help).contains("take attendance"));
    }

    @Test
    public void aboutShowsTheAppsNameAndWhatItIs() {
        Activity about = clickTo(launch(), R.id.btnAbout);
        assertTrue(about instanceof About);
        assertTrue(shown(about).startsWith("Attend Lite, version 1.0"));
        assertTrue(shown(about).contains("attendance register"));
    }
}
