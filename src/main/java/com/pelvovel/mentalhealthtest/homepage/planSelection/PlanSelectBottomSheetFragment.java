/*
 * A bottom sheet that shows one plan's name, price, prompt text and background, and for silver and
 * gold plans a three-column grid of disorder items to pick from. The plan name, read from the
 * arguments in onCreateView, picks the branch both in planNameChanges and in the proceed handler.
 * positionList holds the selection: it is seeded per plan and shared by reference with the adapter
 * through updateView. onItemClick rotates it, and on proceed it is handed to the matching
 * HomePageActivity method before the sheet dismisses.
 */
package com.pelvovel.mentalhealthtest.homepage.planSelection;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.databinding.FragmentBottomPlanSelectionBinding;
import com.pelvovel.mentalhealthtest.homepage.HomePageActivity;
import com.pelvovel.mentalhealthtest.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class PlanSelectBottomSheetFragment extends BottomSheetDialogFragment implements PlanSelectionAdapter.ItemClick {
    /**
     * With the no-argument constructor there are no arguments, so this stays "" and both plan
     * checks fall through to the platinum case.
     */
    String planName="";
    FragmentBottomPlanSelectionBinding binding;
    PlanSelectionAdapter adapter;
    /**
     * Selected grid positions, oldest first; its size is the number of picks the plan allows.
     */
    List<Integer> positionList;
    int selectionColor;
    HomePageActivity activity;
    public PlanSelectBottomSheetFragment() {
    }

    /**
     * planName decides every branch below. It is matched case-insensitively against "Silver Plan"
     * and "Gold Plan" only. It is kept in the arguments too, so a sheet that the system re-creates
     * reads it back.
     */
    public PlanSelectBottomSheetFragment(String planName) {
        this.planName=planName;
        Bundle arguments=new Bundle();
        arguments.putString("planName",planName);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_bottom_plan_selection,container,false);
        if(getArguments()!=null) planName=getArguments().getString("planName");
        init();
        return binding.getRoot();
    }

    private void init(){
        positionList=new ArrayList<>();
        // The cast requires the sheet to be shown from a HomePageActivity, whose plan methods the
        // proceed handler calls.
        activity=(HomePageActivity) getActivity();
        adapter=new PlanSelectionAdapter(this,getContext());
        // Three columns over the adapter's six items give two rows.
        RecyclerView.LayoutManager layoutManager=new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
        binding.recylerView.setLayoutManager(layoutManager);
        binding.recylerView.setAdapter(adapter);

        // Runs after the adapter is created because it ends by pushing the seeded list into it.
        planNameChanges();

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same checks as planNameChanges, so the list sent is the one seeded
                // there and edited by clicks; for platinum it is empty.
                if(planName.equalsIgnoreCase(Constants.SILVER_PLAN)){
                    activity.silverPlan(positionList);
                }else if(planName.equalsIgnoreCase(Constants.GOLD_PLAN)){
                    activity.goldPlan(positionList);
                }else{
                    activity.platinumPlan(positionList);
                }
                dismiss();
            }
        });
    }


    private void planNameChanges(){
        Drawable background;
        String selection="";
        String price="";

        if(planName.equalsIgnoreCase(Constants.SILVER_PLAN)){
            price=getString(R.string.silver_plan_cost);
            selection=getString(R.string.select_one);
            background=getActivity().getDrawable(R.drawable.silver_plan_background);
            // Silver allows one pick, seeded with the first item; gold below allows three, seeded
            // with the first three.
            positionList.add(0);
            selectionColor=getActivity().getResources().getColor(R.color.silver_plan_color);
        }else if(planName.equalsIgnoreCase(Constants.GOLD_PLAN)){
            price=getString(R.string.gold_plan_cost);
            selection=getString(R.string.select_three);
            background=getActivity().getDrawable(R.drawable.gold_plan_background);
            positionList.add(0);
            positionList.add(1);
            positionList.add(2);
            selectionColor=getActivity().getResources().getColor(R.color.gold_plan_color);
        }else{
            // Platinum has no picks, so the grid is hidden and the list stays empty.
            binding.recylerView.setVisibility(View.GONE);
            price=getString(R.string.platinum_plan_cost);
            selection=getString(R.string.platinum_plan_description);
            background=getActivity().getDrawable(R.drawable.platinum_plan_background);
            selectionColor=getActivity().getResources().getColor(R.color.platinu_plan_color);
        }
        binding.tvSelection.setText(selection);
        binding.tvPlanName.setText(planName);
        binding.tvCost.setText(price);

        binding.lytPlan.setBackground(background);
        // The adapter keeps this same list object, so edits made in onItemClick show after the
        // next updateView call.
        adapter.updateView(positionList,selectionColor);

    }

    @Override
    public void onItemClick(int position) {
            // Replace the oldest selection with the newly clicked item
            if(!positionList.contains(position)){
                // Clicking an already-picked item does nothing. remove(0) needs a non-empty list,
                // which only the silver and gold branches provide, and the platinum branch hides
                // the grid. Example for gold: [0, 1, 2] and a click on 4 give [1, 2, 4], still
                // three picks.
                positionList.remove(0);
                positionList.add(position);
                adapter.updateView(positionList,selectionColor);

            }
    }
}
