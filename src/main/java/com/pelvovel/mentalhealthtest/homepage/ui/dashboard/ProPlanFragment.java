/*
 * Lets the user pick one of three plans, each of which can be tapped either on its row or on its
 * checkbox. All six views send clicks to one onClick. That method unchecks the box chosen before,
 * checks the box for the tapped plan, remembers it, and opens a bottom sheet for that plan's
 * constant. Because of this, at most one box stays checked.
 */
package com.pelvovel.mentalhealthtest.homepage.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.databinding.FragmentProPlanBinding;
import com.pelvovel.mentalhealthtest.homepage.planSelection.PlanSelectBottomSheetFragment;
import com.pelvovel.mentalhealthtest.utils.Constants;

public class ProPlanFragment extends Fragment implements View.OnClickListener {

    FragmentProPlanBinding binding;
    /**
     * The box checked by the last click, or null before any click; used to keep the three boxes
     * exclusive.
     */
    CheckBox previous;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_plan, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        binding.rlGold.setOnClickListener(this);
        binding.rlPlatinum.setOnClickListener(this);
        binding.rlSilver.setOnClickListener(this);
        binding.cbSilverPlan.setOnClickListener(this);
        binding.cbPlatinumPlan.setOnClickListener(this);
        binding.cbGoldPlan.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Unchecking first and then checking the tapped plan lets a repeat tap on the same plan
        // end checked. For example, if gold is checked, a tap on gold unchecks it here and then
        // the gold case checks it again.
        if (previous != null)
            previous.setChecked(false);

        switch (view.getId()) {
            case R.id.cbGoldPlan:
            case R.id.rlGold:
                binding.cbGoldPlan.setChecked(true);
                previous = binding.cbGoldPlan;
                openBottomSheet(Constants.GOLD_PLAN);
                break;
            case R.id.cbPlatinumPlan:
            case R.id.rlPlatinum:
                binding.cbPlatinumPlan.setChecked(true);
                previous = binding.cbPlatinumPlan;
                openBottomSheet(Constants.PLATINUM_PLAN);
                break;
            case R.id.cbSilverPlan:
            case R.id.rlSilver:
                binding.cbSilverPlan.setChecked(true);
                previous = binding.cbSilverPlan;
                openBottomSheet(Constants.SILVER_PLAN);
                break;

        }
    }

    private void openBottomSheet(String name) {
        // A new sheet is created on every click, so each tap, including a repeat tap on the same
        // plan, shows another sheet. Its tag is read before it is added, which for a Fragment
        // gives null.
        PlanSelectBottomSheetFragment planSelectBottomSheetFragment = new PlanSelectBottomSheetFragment(name);
        planSelectBottomSheetFragment.setCancelable(true);
        planSelectBottomSheetFragment.show(getActivity().getSupportFragmentManager(), planSelectBottomSheetFragment.getTag());
    }
}
