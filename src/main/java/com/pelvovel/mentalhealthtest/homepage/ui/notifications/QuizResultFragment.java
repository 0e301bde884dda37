/*
 * Results screen that shows a banner ad, preloads an interstitial, and offers three plans plus a
 * button to check the latest score. Each plan has a row and a checkbox that behave alike. A tap
 * checks that plan's box, clears the box checked before through the previous field, and opens a
 * bottom sheet for the plan. The check-score button shows the interstitial if it has loaded and
 * otherwise goes on at once. Either way the stored TestResult is read from AppPreferences, and the
 * score screen is pushed if one exists; otherwise an alert asks the user to take a test.
 */
package com.pelvovel.mentalhealthtest.homepage.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.databinding.FragmentQuizResultBinding;
import com.pelvovel.mentalhealthtest.homepage.HomePageActivity;
import com.pelvovel.mentalhealthtest.homepage.planSelection.PlanSelectBottomSheetFragment;
import com.pelvovel.mentalhealthtest.homepage.proAccount.PlanDetailTabActivity;
import com.pelvovel.mentalhealthtest.homepage.score.LatestScoreFragment;
import com.pelvovel.mentalhealthtest.response.TestResult;
import com.pelvovel.mentalhealthtest.utils.AppPreferences;
import com.pelvovel.mentalhealthtest.utils.Constants;

public class QuizResultFragment extends Fragment implements View.OnClickListener {
    FragmentQuizResultBinding binding;
    /**
     * The box this fragment last checked, null before the first pick; clearing it on each click
     * keeps at most one of the three checked by this code.
     */
    CheckBox previous;
    /**
     * Read again from preferences each time the score is requested, and assigned before every use.
     */
    TestResult testResult;
    InterstitialAd interstitialAd;

    public QuizResultFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_result, container, false);
        View root = binding.getRoot();

        init();
        return root;
    }

    private void init() {
        // Must exist before the check-score listener is set, since that listener calls isLoaded on
        // it.
        interstitialAd = new InterstitialAd(getContext());

        binding.adView.loadAd(new AdRequest.Builder().build());
        // The ad unit id is set and the request sent before the listener is attached; show only
        // happens later, from the button.
        loadAd(getString(R.string.score_interstital_ad_id));
        runAdEvents();

        binding.rlGold.setOnClickListener(this);
        binding.rlPlatinum.setOnClickListener(this);
        binding.rlSilver.setOnClickListener(this);
        // Rows and checkboxes share onClick, which treats a row and its own checkbox the same.
        binding.cbSilverPlan.setOnClickListener(this);
        binding.cbPlatinumPlan.setOnClickListener(this);
        binding.cbGoldPlan.setOnClickListener(this);

        binding.lytPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PlanDetailTabActivity.class));
            }
        });

        binding.btnCheckScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // A null result means no score has been stored yet, so an alert is shown
                    // instead of the score screen.
                    testResult = AppPreferences.getObject(Constants.RESULT_SCORE, TestResult.class);
                    if (testResult != null) {
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.layoutInflater, new LatestScoreFragment())
                                .addToBackStack(null)
                                .commit();
                    } else {
                        ((HomePageActivity) getActivity()).showAlert(getContext().getString(R.string.please_take_test), "Alert", false);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {


        // Clearing first means picking the same plan again still ends checked: the box is cleared
        // here and checked again below.
        if (previous != null)
            previous.setChecked(false);

        switch (view.getId()) {


            // Example: with silver checked, a tap on the gold row clears silver, checks gold,
            // stores gold as previous and opens the sheet with GOLD_PLAN.
            case R.id.rlSilver:
                binding.cbSilverPlan.setChecked(true);
                previous = binding.cbSilverPlan;
                openBottomSheet(Constants.SILVER_PLAN);
                break;
            case R.id.rlGold:
                binding.cbGoldPlan.setChecked(true);
                previous = binding.cbGoldPlan;
                openBottomSheet(Constants.GOLD_PLAN);
                break;
            case R.id.rlPlatinum:
                binding.cbPlatinumPlan.setChecked(true);
                previous = binding.cbPlatinumPlan;
                openBottomSheet(Constants.PLATINUM_PLAN);
                break;

            case R.id.cbSilverPlan:
                binding.cbSilverPlan.setChecked(true);
                previous = binding.cbSilverPlan;
                openBottomSheet(Constants.SILVER_PLAN);
                break;
            case R.id.cbGoldPlan:
                binding.cbGoldPlan.setChecked(true);
                previous = binding.cbGoldPlan;
                openBottomSheet(Constants.GOLD_PLAN);
                break;
            case R.id.cbPlatinumPlan:
                binding.cbPlatinumPlan.setChecked(true);
                previous = binding.cbPlatinumPlan;
                openBottomSheet(Constants.PLATINUM_PLAN);
                break;
        }
    }

    private void openBottomSheet(String title) {
        PlanSelectBottomSheetFragment fragment = new PlanSelectBottomSheetFragment(title);
        // Cancelable, so the user can dismiss the sheet without choosing.
        fragment.setCancelable(true);
        fragment.show(getActivity().getSupportFragmentManager(), fragment.getTag());
    }

    private void loadAd(String adIdfromString) {
        interstitialAd.setAdUnitId(adIdfromString);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void runAdEvents() {
        interstitialAd.setAdListener(new AdListener() {
            // Set by the first of a click and the close that follows it, so the score opens once.
            boolean handled;

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Forwards to this same listener's onAdClosed, so a click opens the score without
                // waiting for the close; the handled flag stops the real close from repeating it.
                interstitialAd.getAdListener().onAdClosed();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (handled) return;
                handled = true;
                // Same outcome as the button path when no ad is loaded.
                testResult = AppPreferences.getObject(Constants.RESULT_SCORE, TestResult.class);
                if (testResult != null) {
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.layoutInflater, new LatestScoreFragment())
                            .addToBackStack(null)
                            .commit();
                } else {
                    ((HomePageActivity) getActivity()).showAlert(getContext().getString(R.string.please_take_test), "Alert", false);
                }
            }
        });
    }
}
