package com.pelvovel.mentalhealthtest.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.base.BaseActivity;
import com.pelvovel.mentalhealthtest.databinding.ActivityHomePageBinding;
import com.pelvovel.mentalhealthtest.homepage.test.TakeTestActivity;
import com.pelvovel.mentalhealthtest.homepage.ui.dashboard.ProPlanFragment;
import com.pelvovel.mentalhealthtest.homepage.ui.home.HomeFragment;
import com.pelvovel.mentalhealthtest.homepage.ui.notifications.QuizResultFragment;
import com.pelvovel.mentalhealthtest.response.Datum;
import com.pelvovel.mentalhealthtest.response.PurchasedListData;
import com.pelvovel.mentalhealthtest.utils.AppPreferences;
import com.pelvovel.mentalhealthtest.utils.Bus;
import com.pelvovel.mentalhealthtest.utils.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home screen: the Home, Pro plan and Results tabs in layoutInflater, the test started for a
 * result, and the plans bought through billing.
 */
public class HomePageActivity extends BaseActivity implements BillingProcessor.IBillingHandler {
    static final int TEST_REQUEST = 1;
    /**
     * Grid position i is the test named here, in HomeFragment's order.
     */
    static final String[] TEST_NAMES = {Constants.DEPRESSION, Constants.BIPOLAR_DISORDER, Constants.SOCIOPATHY,
            Constants.ANXIETY, Constants.ADHD, Constants.SCHIZOPHRENIA};

    ActivityHomePageBinding binding;
    BillingProcessor billingProcessor;
    /**
     * The grid positions of the plan being bought; they are stored only once it is paid.
     */
    List<Integer> positionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_page);
        // No licence key is passed, so purchases are not checked against one.
        billingProcessor = new BillingProcessor(this, null, this);
        binding.navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Fragment fragment = new HomeFragment();
                if (item.getItemId() == R.id.navigation_pro_plan) {
                    fragment = new ProPlanFragment();
                } else if (item.getItemId() == R.id.navigation_results) {
                    fragment = new QuizResultFragment();
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.layoutInflater, fragment).commit();
                return true;
            }
        });
        if (savedInstanceState == null) {
            binding.navView.setSelectedItemId(R.id.navigation_home);
        }
    }

    /**
     * TakeTestActivity reads the Datum from the bus, which replays the last one sent.
     */
    public void callTestActivtiy(Datum datum) {
        Bus.send(datum);
        startActivityForResult(new Intent(this, TakeTestActivity.class), TEST_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
            // A finished test has stored its result: show it.
            if (requestCode == TEST_REQUEST && resultCode == RESULT_OK) {
                binding.navView.setSelectedItemId(R.id.navigation_results);
            }
        }
    }

    public void silverPlan(List<Integer> positionList) {
        purchase(Constants.SILVER_PLAN, positionList);
    }

    public void goldPlan(List<Integer> positionList) {
        purchase(Constants.GOLD_PLAN, positionList);
    }

    /**
     * Platinum buys all six tests; its sheet hands on no picks.
     */
    public void platinumPlan(List<Integer> positionList) {
        purchase(Constants.PLATINUM_PLAN, Arrays.asList(0, 1, 2, 3, 4, 5));
    }

    private void purchase(String plan, List<Integer> positionList) {
        this.positionList = positionList;
        if (!billingProcessor.purchase(this, plan)) {
            showAlert(getString(R.string.purchase_failed), "Alert", false);
        }
    }

    /**
     * Adds the bought tests' names to those stored by earlier purchases.
     */
    @Override
    public void onProductPurchased(@NonNull String productId, TransactionDetails details) {
        PurchasedListData listData = AppPreferences.getObject(Constants.PURCHASED_TEST, PurchasedListData.class);
        if (listData == null) {
            listData = new PurchasedListData();
            listData.setPurchasedList(new ArrayList<String>());
        }
        for (int position : positionList) {
            if (!listData.getPurchasedList().contains(TEST_NAMES[position])) {
                listData.getPurchasedList().add(TEST_NAMES[position]);
            }
        }
        AppPreferences.putObject(Constants.PURCHASED_TEST, listData);
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    protected void onDestroy() {
        billingProcessor.release();
        super.onDestroy();
    }
}
