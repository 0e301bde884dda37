/*
 * Reads the last stored test result and turns it into a score screen: a score out of 100, a
 * sentence naming the test, a three-slice pie chart, three progress bars and three labels. init
 * runs from onCreateView right after the binding is inflated, loads the banner ad, picks one of
 * five fixed bands from the raw number obtained, and then passes that band's three values to
 * setPieChartData and the fixed labels to setLabels. Each band's three values add up to 100.
 */
package com.pelvovel.mentalhealthtest.homepage.score;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.gms.ads.AdRequest;
import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.databinding.FragmentLatestScoreBinding;
import com.pelvovel.mentalhealthtest.response.TestResult;
import com.pelvovel.mentalhealthtest.utils.AppPreferences;
import com.pelvovel.mentalhealthtest.utils.Constants;

import java.util.ArrayList;

public class LatestScoreFragment extends Fragment {
    FragmentLatestScoreBinding binding;
    TestResult testResult;

    /**
     * Holds color resource ids, not color ints; setPieChartData resolves them through the
     * activity, in slice order.
     */
    int[] colors;

    String label1, label2, label3;
    /**
     * Slice shares for sadness, hope and confusion, in that order; each band keeps their sum at
     * 100.
     */
    int value1, value2, value3;
    /**
     * Shown score out of 100, taken from the band and not computed from the raw number.
     */
    int calculatedScore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_latest_score, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {

        binding.adView.loadAd(new AdRequest.Builder().build());

        // A result must already be stored under RESULT_SCORE, since the next lines dereference it
        // without a check.
        testResult = AppPreferences.getObject(Constants.RESULT_SCORE, TestResult.class);


        // Must be filled before setPieChartData runs, because that method reads this field.
        colors = new int[]{R.color.graph_color_3, R.color.graph_color_1,
                R.color.graph_color_2};

        int number = testResult.getNumberObtained();
        label1 = getContext().getString(R.string.sadness);
        label2 = getContext().getString(R.string.hope);
        label3 = getContext().getString(R.string.confussion);
        // Bounds are exclusive, so 30 falls in the second band. For example, 52 fails the first
        // two tests and passes number < 60, which gives 30/40/30 and a score of 40. Any value of
        // 70 or more, and any negative value, lands in an end band.
        if (number < 30) {
            value1 = 15;
            value2 = 60;
            value3 = 25;

            calculatedScore = 10;
        } else if (number < 45) {
            value1 = 25;
            value2 = 50;
            value3 = 25;

            calculatedScore = 30;
        } else if (number < 60) {
            value1 = 30;
            value2 = 40;
            value3 = 30;

            calculatedScore = 40;
        } else if (number < 70) {
            value1 = 40;
            value2 = 20;
            value3 = 40;

            calculatedScore = 50;
        } else {
            value1 = 60;
            value2 = 10;
            value3 = 30;
            calculatedScore = 60;
        }
        binding.txtScore.setText(calculatedScore + "/100");
        // The score and the test's display name fill the two arguments of the result_description
        // string; an unknown test type gives an empty name.
        binding.txtResultDescription.setText(getString(R.string.result_description, calculatedScore + "", getName(testResult.getTestType())));
        setPieChartData(value1, value2, value3);
        setLabels(label1, label2, label3);
    }

    /**
     * Maps the stored test type constant to its display string. A type that matches no case
     * returns the empty string, and a null type throws, as any switch on a null String does.
     */
    private String getName(String type) {
        String name = "";
        switch (type) {
            case Constants.SOCIOPATHY:
                name = getContext().getString(R.string.sociopathic);
                break;
            case Constants.BIPOLAR_DISORDER:
                name = getContext().getString(R.string.bipolar_disorder);
                break;
            case Constants.DEPRESSION:
                name = getContext().getString(R.string.depressed);
                break;
            case Constants.ANXIETY:
                name = getContext().getString(R.string.anxious);
                break;
            case Constants.SCHIZOPHRENIA:
                name = getContext().getString(R.string.schizophernic);
                break;
            case Constants.ADHD:
                name = getContext().getString(R.string.adhd_oriented);
                break;
        }
        return name;
    }

    private void setLabels(String label1, String label2, String label3) {
        binding.tvFirstScore.setText(label1);
        binding.tvSecondScore.setText(label2);
        binding.tvThirdScore.setText(label3);
    }

    private void setPieChartData(int value1, int value2, int value3) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        // Entries are added in the same order as colors and the labels, so slice i, color i and
        // label i describe the same value.
        entries.add(new PieEntry(value1, 0));
        entries.add(new PieEntry(value2, 1));
        entries.add(new PieEntry(value3, 2));
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setColors(colors, getActivity());

        pieDataSet.setSliceSpace(5);

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextSize(14);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueFormatter(new PercentFormatter());

        binding.pieChart.setData(pieData);
        binding.pieChart.setDescription(null);
        // Percent mode with PercentFormatter shows each slice as a share of the total; because the
        // total is 100, the shown percentages equal the raw values.
        binding.pieChart.setUsePercentValues(true);
        binding.pieChart.setDrawHoleEnabled(false);
        binding.pieChart.setDrawRoundedSlices(true);
        binding.pieChart.getLegend().setEnabled(false);

        // The bars get the same three values as the slices.
        binding.progressFirst.setProgress(value1);
        binding.progressSecond.setProgress(value2);
        binding.progressThird.setProgress(value3);
    }
}
