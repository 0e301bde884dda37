/*
 * Drives HomePageActivity through its plan checkboxes and rows with Robolectric. Each tap opens a
 * PlanSelectBottomSheetFragment whose tiles pick tests, and its Proceed button leads to the
 * activity's purchase. No payment completes under the test runner, so every Proceed ends in the
 * purchase_failed alert. The tests then call onProductPurchased directly, which stores the test
 * names for the positions the sheet last handed over. AppPreferences is read under the keys
 * "Purchased test" and "results", the same ones the app uses.
 */
package com.pelvovel.mentalhealthtest;

import static com.pelvovel.mentalhealthtest.Start.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvovel.mentalhealthtest.homepage.HomePageActivity;
import com.pelvovel.mentalhealthtest.homepage.planSelection.PlanSelectBottomSheetFragment;
import com.pelvovel.mentalhealthtest.homepage.proAccount.PlanDetailTabActivity;
import com.pelvovel.mentalhealthtest.response.PurchasedListData;
import com.pelvovel.mentalhealthtest.response.TestResult;
import com.pelvovel.mentalhealthtest.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Choosing and buying a plan, and the pro results that a bought test unlocks. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    @Test
    public void goldPlanPicksThreeTestsAndStoresThemOnlyOncePaid() throws Exception {
        HomePageActivity home = Start.home();
        Start.tab(home, R.id.navigation_pro_plan);
        // Closing the silver sheet with ivClose must remove it, leaving only the tab's own
        // fragment.
        openSheet(home, R.id.rlSilver).findViewById(R.id.ivClose).performClick();
        idle();
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());
        openSheet(home, R.id.cbGoldPlan);
        // Recreating while the gold sheet is open checks that the sheet and the checkbox state
        // come back from saved state.
        home = (HomePageActivity) Start.recreate(home);
        View sheet = shownSheet(home);
        assertFalse(((CheckBox) home.findViewById(R.id.cbSilverPlan)).isChecked());
        assertTrue(((CheckBox) home.findViewById(R.id.cbGoldPlan)).isChecked());
        assertEquals("Gold Plan", text(sheet, R.id.tvPlanName));
        assertEquals(home.getString(R.string.gold_plan_cost), text(sheet, R.id.tvCost));
        assertEquals(home.getString(R.string.select_three), text(sheet, R.id.tvSelection));
        // Only tiles 4 and 1 are tapped, yet the stored list below holds positions 1, 2 and 4 in
        // TEST_NAMES order. So the three picks include position 2 without a tap here, and they
        // reach positionList in ascending order, not in tap order.
        tapTile(sheet, 4);
        tapTile(sheet, 1);
        assertEquals(home.getString(R.string.purchase_failed), proceed(sheet));
        // While the purchase is unpaid, nothing is stored; the picks wait only in the activity's
        // positionList.
        assertNull(AppPreferences.getObject("Purchased test", PurchasedListData.class));
        // Maps the pending positions 1, 2 and 4 through TEST_NAMES and stores the names, as a
        // completed purchase would.
        home.onProductPurchased("Gold Plan", null);
        assertEquals(Arrays.asList("Bipolar disorder", "Sociopathy", "ADHD"), purchased());
    }

    @Test
    public void silverTakesOnePickAndPlatinumAllSixMergedWithEarlierPurchases() throws Exception {
        HomePageActivity home = Start.home();
        Start.tab(home, R.id.navigation_results);
        View sheet = openSheet(home, R.id.cbSilverPlan);
        // Position 5 is Schizophrenia in TEST_NAMES, the single pick a silver plan takes.
        tapTile(sheet, 5);
        proceed(sheet);
        home.onProductPurchased("Silver Plan", null);
        assertEquals(Arrays.asList("Schizophrenia"), purchased());
        // Opening platinum clears the silver checkbox and hides the tile list, because
        // platinumPlan ignores the sheet's picks and buys positions 0 to 5.
        sheet = openSheet(home, R.id.rlPlatinum);
        assertFalse(((CheckBox) home.findViewById(R.id.cbSilverPlan)).isChecked());
        assertEquals(View.GONE, sheet.findViewById(R.id.recylerView).getVisibility());
        proceed(sheet);
        home.onProductPurchased("Platinum Plan", null);
        // Schizophrenia stays first because onProductPurchased appends only names not yet stored,
        // so the earlier purchase is kept and its duplicate skipped.
        assertEquals(Arrays.asList("Schizophrenia", "Depression", "Bipolar disorder", "Sociopathy", "Anxiety", "ADHD"), purchased());
    }

    @Test
    public void proResultsNeedAResultAndItsTestBought() throws Exception {
        HomePageActivity home = Start.home();
        Start.tab(home, R.id.navigation_results);
        // With no stored result, the Pro screen alerts please_take_test and closes.
        assertEquals(home.getString(R.string.please_take_test), openPro(home));
        TestResult result = new TestResult();
        result.setTestType("Depression");
        result.setTreatment("Talk to a doctor.");
        AppPreferences.putObject("results", result);
        // A stored result alone is not enough: its test type must also be among the purchased
        // names.
        assertEquals(home.getString(R.string.please_purchase_one_plan), openPro(home));
        // silverPlan is called directly with position 3, Anxiety. Start.alert dismisses the
        // purchase_failed alert before the purchase is completed by hand.
        home.silverPlan(Arrays.asList(3));
        Start.alert();
        home.onProductPurchased("Silver Plan", null);
        // Buying Anxiety does not unlock a result whose type is Depression.
        assertEquals(home.getString(R.string.please_purchase_one_plan), openPro(home));
        // Position 0 is Depression, which matches the stored result's type, so the next Pro tap
        // opens the tabs.
        home.silverPlan(Arrays.asList(0));
        Start.alert();
        home.onProductPurchased("Silver Plan", null);
        home.findViewById(R.id.lytPro).performClick();
        PlanDetailTabActivity pro = (PlanDetailTabActivity) Start.next(home);
        idle();
        TabLayout tabs = pro.findViewById(R.id.tabLayout);
        assertEquals("Personalized Results", tabs.getTabAt(0).getText());
        assertEquals("Recommended", tabs.getTabAt(1).getText());
        // After recreation, the tabs and their fragments must rebuild from saved state and still
        // show the stored result's treatment.
        pro = (PlanDetailTabActivity) Start.recreate(pro);
        assertEquals("Talk to a doctor.", text(pro.getWindow().getDecorView(), R.id.txtTreatement));
        ((ViewPager) pro.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        RecyclerView images = pro.findViewById(R.id.recyclerView);
        // The second tab's list is read only after setCurrentItem and idle have let the pager
        // create and lay out that page.
        assertEquals(4, images.getAdapter().getItemCount());
    }

    @Test
    public void purchaseCheckIgnoresCase() throws Exception {
        HomePageActivity home = Start.home();
        TestResult result = new TestResult();
        result.setTestType("Bipolar disorder");
        AppPreferences.putObject("results", result);
        PurchasedListData bought = new PurchasedListData();
        // The purchase is stored in upper case while the result says "Bipolar disorder". The Pro
        // screen still shows both tabs, so the match ignores case.
        bought.setPurchasedList(Arrays.asList("BIPOLAR DISORDER"));
        AppPreferences.putObject("Purchased test", bought);
        Start.tab(home, R.id.navigation_results);
        home.findViewById(R.id.lytPro).performClick();
        PlanDetailTabActivity pro = (PlanDetailTabActivity) Start.next(home);
        assertEquals(2, ((TabLayout) pro.findViewById(R.id.tabLayout)).getTabCount());
    }

    /** "Pro" on the Results tab: the alert it shows, which closes the screen. */
    static String openPro(HomePageActivity home) throws Exception {
        home.findViewById(R.id.lytPro).performClick();
        PlanDetailTabActivity pro = (PlanDetailTabActivity) Start.next(home);
        // Start.alert presses OK, and that must also close the Pro screen, as showAlert does when
        // finish is true.
        String message = Start.alert();
        assertTrue(pro.isFinishing());
        return message;
    }

    /** A tap on a plan row or checkbox, and the sheet it opens. */
    static View openSheet(HomePageActivity home, int plan) {
        home.findViewById(plan).performClick();
        // idle lets the sheet's fragment transaction run, so the sheet is in the fragment list
        // before it is looked up.
        idle();
        return shownSheet(home);
    }

    /** The plan sheet on top of the home page. */
    static View shownSheet(HomePageActivity home) {
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        // The sheet is taken to be the last fragment added, on top of the tab's fragment.
        Fragment sheet = fragments.get(fragments.size() - 1);
        assertTrue(sheet instanceof PlanSelectBottomSheetFragment);
        return sheet.getView();
    }

    /** Proceed on the sheet: the alert that the unpaid purchase shows. */
    static String proceed(View sheet) {
        sheet.findViewById(R.id.btnProceed).performClick();
        idle();
        return Start.alert();
    }

    static void tapTile(View sheet, int position) {
        RecyclerView tiles = sheet.findViewById(R.id.recylerView);
        // The click goes to lytDisable inside the tile, not to the tile itself.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen.
        tiles.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lytDisable).performClick();
        idle();
    }

    static List<String> purchased() {
        // Callers need a stored purchase list, since getObject returns null when the key holds
        // nothing.
        return AppPreferences.getObject("Purchased test", PurchasedListData.class).getPurchasedList();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
