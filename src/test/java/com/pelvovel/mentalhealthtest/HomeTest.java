package com.pelvovel.mentalhealthtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvovel.mentalhealthtest.homepage.HomePageActivity;
import com.pelvovel.mentalhealthtest.homepage.ui.dashboard.ProPlanFragment;
import com.pelvovel.mentalhealthtest.homepage.ui.home.HomeFragment;
import com.pelvovel.mentalhealthtest.homepage.ui.notifications.QuizResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 and 2: the welcome screen leads home, whose bottom navigation switches the tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void welcomeButtonOpensHomePage() throws Exception {
        Activity welcome = Start.launch();
        welcome.findViewById(R.id.btn).performClick();
        assertEquals(HomePageActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void bottomNavigationSwitchesTabs() throws Exception {
        HomePageActivity home = Start.home();
        assertTrue(shown(home) instanceof HomeFragment);
        BottomNavigationView navigation = home.findViewById(R.id.navView);
        navigation.setSelectedItemId(R.id.navigation_pro_plan);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof ProPlanFragment);
        navigation.setSelectedItemId(R.id.navigation_results);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof QuizResultFragment);
        navigation.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof HomeFragment);
    }

    static Object shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layoutInflater);
    }
}
