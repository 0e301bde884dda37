package com.pelvovel.mentalhealthtest.homepage.proAccount.personalised;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.databinding.FragmentPersonalizedBinding;

/**
 * Displays the treatment text handed in by PlanDetailTabActivity.
 */
public class PersonalizedResultFragment extends Fragment {

    FragmentPersonalizedBinding binding;
    String testTreatement="";
    public PersonalizedResultFragment() {
    }

    /**
     * The text is stored here and in the arguments, from which a fragment that the system
     * re-creates reads it back. It reaches the view in onCreateView, so whatever is passed
     * replaces the "" default.
     */
    public PersonalizedResultFragment(String testTreatement) {
        this.testTreatement=testTreatement;
        Bundle arguments=new Bundle();
        arguments.putString("testTreatement",testTreatement);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_personalized,container,false);
        if(getArguments()!=null) testTreatement=getArguments().getString("testTreatement");
        init();
        return binding.getRoot();
    }

    private void init(){
        binding.txtTreatement.setText(testTreatement);
    }
}
