/*
 * Robolectric runs both tests on the JVM. Start launches the manifest's launcher activity and
 * clicks through to HomePageActivity. shown reads which fragment currently fills the home page's
 * layoutInflater container.
 */
package com.pelvovel.mentalhealthtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.pelvovel.mentalhealthtest.homepage.HomePageActivity;
import com.pelvovel.mentalhealthtest.homepage.ui.dashboard.ProPlanFragment;
import com.pelvovel.mentalhealthtest.homepage.ui.home.HomeFragment;
import com.pelvovel.mentalhealthtest.homepage.ui.notifications.QuizResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The welcome screen leads home, whose bottom navigation switches the tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void welcomeButtonOpensHomePage() throws Exception {
        // A plain button click must start the home page and finish the welcome screen.
        Activity welcome = Start.launch();
        welcome.findViewById(R.id.btn).performClick();
        assertEquals(HomePageActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // On a fresh welcome screen, tapping and then closing the interstitial must start the home
        // page exactly once. The second getNextStartedActivity returns null because each call
        // removes the intent it returns.
        welcome = Start.launch();
        Start.clickThenCloseAd(welcome);
        assertEquals(HomePageActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void bottomNavigationSwitchesTabs() throws Exception {
        HomePageActivity home = Start.home();
        // onCreate selects the home item when there is no saved state, so HomeFragment appears
        // first.
        assertTrue(shown(home) instanceof HomeFragment);
        Start.tab(home, R.id.navigation_pro_plan);
        assertTrue(shown(home) instanceof ProPlanFragment);
        Start.tab(home, R.id.navigation_results);
        assertTrue(shown(home) instanceof QuizResultFragment);
        Start.tab(home, R.id.navigation_home);
        assertTrue(shown(home) instanceof HomeFragment);
    }

    /**
     * Each tab's replace puts its fragment into this container, so findFragmentById returns the
     * tab now on screen.
     */
    static Object shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layoutInflater);
    }
}
