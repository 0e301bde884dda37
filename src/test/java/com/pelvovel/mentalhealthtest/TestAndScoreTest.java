/*
 * Walks a disorder from its home tile through DisorderDetailFragment and TakeTestActivity to the
 * score on the Results tab, using Robolectric. TakeTestActivity is built by hand from the intent
 * that HomePageActivity started for a result. The tests read the stored TestResult under "results"
 * through AppPreferences. score writes a TestResult directly and taps Check score, so the score
 * bands can be checked from raw sums without answering a test.
 */
package com.pelvovel.mentalhealthtest;

import static com.pelvovel.mentalhealthtest.Start.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvovel.mentalhealthtest.homepage.HomePageActivity;
import com.pelvovel.mentalhealthtest.homepage.score.LatestScoreFragment;
import com.pelvovel.mentalhealthtest.homepage.test.TakeTestActivity;
import com.pelvovel.mentalhealthtest.homepage.ui.home.HomeFragment;
import com.pelvovel.mentalhealthtest.homepage.ui.home.disorderDetail.DisorderDetailFragment;
import com.pelvovel.mentalhealthtest.homepage.ui.notifications.QuizResultFragment;
import com.pelvovel.mentalhealthtest.response.TestResult;
import com.pelvovel.mentalhealthtest.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A disorder's detail, taking its test, and the score. */
@RunWith(RobolectricTestRunner.class)
public class TestAndScoreTest {

    @Test
    public void eachTileOpensItsOwnDetail() throws Exception {
        HomePageActivity home = Start.home();
        int[] tiles = {R.id.depression, R.id.bipolarDisorder, R.id.sociopathy, R.id.anxiety, R.id.adhd, R.id.schizophrenia};
        String[] names = {"Depression", "Bipolar disorder", "Sociopathy", "Anxiety", "ADHD", "Schizophrenia"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            idle();
            // Each detail is recreated before it is checked, so what it shows must come back from
            // saved state.
            home = (HomePageActivity) Start.recreate(home);
            assertTrue(HomeTest.shown(home) instanceof DisorderDetailFragment);
            assertEquals(names[i], text(home, R.id.tvName));
            assertEquals(names[i] + " self-test", text(home, R.id.tvTitle));
            assertEquals("12", text(home, R.id.tvNoOfQues));
            assertNotNull(((ImageView) home.findViewById(R.id.ivDisorder)).getDrawable());
            // Back pops the detail off the back stack and returns to HomeFragment before the next
            // tile is tapped.
            home.onBackPressed();
            idle();
            assertTrue(HomeTest.shown(home) instanceof HomeFragment);
        }
    }

    @Test
    public void takingATestStoresTheSumOfItsAnswersAndShowsResults() throws Exception {
        HomePageActivity home = Start.home();
        TakeTestActivity test = startTest(home, R.id.anxiety);
        assertEquals("Question 1/12", text(test, R.id.tvNumber));
        RecyclerView answers = test.findViewById(R.id.recyclerView);
        // Each answer counts as its list position here, so picking position 3 adds 3; the picked
        // row turns red.
        pick(test, 3);
        int red = test.getColor(R.color.red);
        assertEquals(red, ((ColorDrawable) answers.findViewHolderForAdapterPosition(3).itemView.getBackground()).getColor());
        test.findViewById(R.id.btnNext).performClick();
        // Questions 2 to 11 take position 1 and question 12 takes position 6, so the sum is 3 + 10
        // × 1 + 6 = 19.
        for (int question = 2; question <= 12; question++) {
            answer(test, question == 12 ? 6 : 1);
        }
        TestResult result = AppPreferences.getObject("results", TestResult.class);
        assertEquals("Anxiety", result.getTestType());
        assertEquals(3 + 10 + 6, result.getNumberObtained());
        // After question 12, the test stores the result and finishes by itself.
        assertTrue(test.isFinishing());
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // Robolectric does not pass results between activities, so the test's result code is
        // handed back by hand. receiveResult pairs the intent with TEST_REQUEST, and RESULT_OK
        // makes onActivityResult switch to Results.
        shadowOf(home).receiveResult(started.intent, shadowOf(test).getResultCode(), null);
        idle();
        assertTrue(HomeTest.shown(home) instanceof QuizResultFragment);
    }

    @Test
    public void aFinishedTestIgnoresTheNextTest() throws Exception {
        HomePageActivity home = Start.home();
        TakeTestActivity first = startTest(home, R.id.adhd);
        for (int question = 1; question <= 12; question++) {
            answer(first, 2);
        }
        // Opening a second test without answering it must not overwrite the stored ADHD result: 12
        // answers at position 2 sum to 24.
        startTest(home, R.id.depression);
        TestResult result = AppPreferences.getObject("results", TestResult.class);
        assertEquals("ADHD", result.getTestType());
        assertEquals(24, result.getNumberObtained());
    }

    @Test
    public void anAdTappedThenClosedStartsTheTestAndOpensTheScoreOnce() throws Exception {
        HomePageActivity home = Start.home();
        home.findViewById(R.id.adhd).performClick();
        idle();
        // The ad listener belongs to the detail fragment. Tapping and then closing the ad must
        // start TakeTestActivity exactly once, so the second getNextStartedActivity finds nothing.
        Start.clickThenCloseAd(HomeTest.shown(home));
        assertEquals(TakeTestActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(home).getNextStartedActivity());
        score(home, "ADHD", 30);
        home.onBackPressed();
        idle();
        Start.clickThenCloseAd(HomeTest.shown(home));
        // Closing the ad a second time must not push another screen, so the back stack stays at
        // one entry.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void checkScoreAlertsWithoutAResultAndShowsTheScoreWithOne() throws Exception {
        HomePageActivity home = Start.home();
        Start.tab(home, R.id.navigation_results);
        home.findViewById(R.id.btnCheckScore).performClick();
        idle();
        // Without a stored result, Check score shows please_take_test.
        assertEquals(home.getString(R.string.please_take_test), Start.alert());
        // A raw sum of 50 falls in the band starting at 45, so it shows 40/100.
        assertEquals("40/100", score(home, "Depression", 50));
        assertTrue(HomeTest.shown(home) instanceof LatestScoreFragment);
        // The description quotes the band's score, 40, and the disorder's word.
        assertEquals(home.getString(R.string.result_description, "40", "depressed"), text(home, R.id.txtResultDescription));
        int[] bars = {R.id.progressFirst, R.id.progressSecond, R.id.progressThird};
        int[] values = {30, 40, 30};
        for (int i = 0; i < bars.length; i++) {
            assertEquals(values[i], ((ProgressBar) home.findViewById(bars[i])).getProgress());
        }
    }

    @Test
    public void eachBandStartsAtItsEdge() throws Exception {
        HomePageActivity home = Start.home();
        // Each pair is a raw sum and its shown score at a band's lower edge. 29 still shows 10, 30
        // starts 30, 45 gives 40, 60 gives 50 and 70 gives 60.
        int[][] rawToBand = {{29, 10}, {30, 30}, {45, 40}, {60, 50}, {70, 60}};
        for (int[] edge : rawToBand) {
            // Each call overwrites "results" and taps Check score again, so all edges run in turn
            // on one home page.
            assertEquals(edge[1] + "/100", score(home, "Schizophrenia", edge[0]));
        }
    }

    /** "Take test" on a tile's detail, then the test it starts for a result. */
    static TakeTestActivity startTest(HomePageActivity home, int tile) {
        home.findViewById(tile).performClick();
        idle();
        home.findViewById(R.id.btnTakeTest).performClick();
        idle();
        // peek leaves the intent queued on the home page, so a later
        // getNextStartedActivityForResult can still find it.
        ShadowActivity.IntentForResult started = shadowOf(home).peekNextStartedActivityForResult();
        // The test screen is built from that same intent, as Android would start it.
        return Robolectric.buildActivity(TakeTestActivity.class, started.intent).setup().get();
    }

    static void pick(TakeTestActivity test, int position) {
        RecyclerView answers = test.findViewById(R.id.recyclerView);
        // Scrolling first lays out the row; otherwise findViewHolderForAdapterPosition could
        // return null for it.
        answers.scrollToPosition(position);
        idle();
        answers.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static void answer(TakeTestActivity test, int position) {
        pick(test, position);
        // Next moves to the following question; after the last one, it stores the result and
        // finishes.
        test.findViewById(R.id.btnNext).performClick();
    }

    /** The score shown for a stored result, opened from "Check score" on the Results tab. */
    static String score(HomePageActivity home, String type, int raw) {
        TestResult result = new TestResult();
        result.setTestType(type);
        result.setNumberObtained(raw);
        // A stored TestResult is all that Check score needs, so no test is taken.
        AppPreferences.putObject("results", result);
        Start.tab(home, R.id.navigation_results);
        home.findViewById(R.id.btnCheckScore).performClick();
        idle();
        return text(home, R.id.txtScore);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
