/*
 * Shows one Datum and leads into its test, with an interstitial ad in between when one is ready.
 * The Datum comes from the constructor or, after re-creation, from the arguments. init fills the
 * text views, matches the name against Constants to pick an ad unit and banner image, then loads
 * the ad and attaches its listener. The take-test button and the ad listener end the same way:
 * HomePageActivity starts the test for this Datum and the back stack is popped, removing this
 * screen.
 */
package com.pelvovel.mentalhealthtest.homepage.ui.home.disorderDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.databinding.FragmentDisorderDetailBinding;
import com.pelvovel.mentalhealthtest.homepage.HomePageActivity;
import com.pelvovel.mentalhealthtest.response.Datum;
import com.pelvovel.mentalhealthtest.utils.Constants;

public class DisorderDetailFragment extends Fragment {
     FragmentDisorderDetailBinding binding;
     Datum datum;
     InterstitialAd interstitialAd;
     String adId;

    /**
     * Used when the system re-creates the fragment; datum is then read from the arguments in
     * onCreateView.
     */
    public DisorderDetailFragment() {
    }

    /**
     * The datum is kept in the arguments too, so a fragment that the system re-creates reads it
     * back.
     */
    public DisorderDetailFragment(Datum datum) {
        this.datum=datum;
        Bundle arguments=new Bundle();
        arguments.putSerializable("datum",datum);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_disorder_detail, container, false);
        // With no arguments, datum keeps whatever the constructor set.
        if (getArguments()!=null) datum=(Datum) getArguments().getSerializable("datum");
        View root = binding.getRoot();

        // init reads binding and datum, so both must be set first.
        init();
        return root;
    }

    /**
     * Called only when datum is non-null, with the unit id chosen from the datum's name.
     */
    private void loadAd(String adIdfromString) {
        interstitialAd.setAdUnitId(adIdfromString);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void runAdEvents() {
        interstitialAd.setAdListener(new AdListener() {
            // Set by the first of a click and the close that follows it, so the test starts once.
            boolean handled;

            // Reached on a real close and also through onAdClicked; once handled is set, later
            // calls return at once.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (handled) return;
                handled = true;
                ((HomePageActivity)getActivity()).callTestActivtiy(datum);
                getActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // getAdListener returns this same listener, so a click starts the test without
                // waiting for the close.
                interstitialAd.getAdListener().onAdClosed();
            }
        });
    }

    private void init() {
        // Created before the datum check so the button can always call isLoaded; with a null datum
        // no unit id is set and nothing is loaded, so the button goes straight to the test.
        interstitialAd=new InterstitialAd(getContext());

        if (datum!=null){
            binding.tvTitle.setText(datum.getTitle());
            binding.tvDescription.setText(datum.getDescription());
            // Joining with "" hands setText a string, whatever numeric type the getter returns.
            binding.tvLevel.setText(""+datum.getLevel());
            binding.tvNoOfQues.setText(""+datum.getNoOfQuestions());
            binding.tvTime.setText(""+datum.getTimeForTest());
            binding.tvName.setText(datum.getName());

            // A name that matches no case leaves adId and the image unset; the name must not be
            // null, since a switch on a null string throws NullPointerException.
            switch (datum.getName()){
                case Constants.DEPRESSION:
                    adId=getString(R.string.depression_interstitial_id);
                    binding.ivDisorder.setImageDrawable(getActivity().getDrawable(R.drawable.depression_banner));
                    break;
                case Constants.BIPOLAR_DISORDER:
                    adId=getString(R.string.bipolar_disorder_interstitial_id);
                    binding.ivDisorder.setImageDrawable(getActivity().getDrawable(R.drawable.bipolar_disorder_banner));
                    break;
                case Constants.ADHD:
                    adId=getString(R.string.adhd_interstitial_id);
                    binding.ivDisorder.setImageDrawable(getActivity().getDrawable(R.drawable.adhd_banner));
                    break;
                case Constants.ANXIETY:
                    adId=getString(R.string.anxiety_interstitial_id);
                    binding.ivDisorder.setImageDrawable(getActivity().getDrawable(R.drawable.anxiety_banner));
                    break;
                case Constants.SOCIOPATHY:
                    adId=getString(R.string.sociopathic_interstitial_id);
                    binding.ivDisorder.setImageDrawable(getActivity().getDrawable(R.drawable.sociopathy_banner));
                    break;
                case Constants.SCHIZOPHRENIA:
                    adId=getString(R.string.schizophernic_interstitial_id);
                    binding.ivDisorder.setImageDrawable(getActivity().getDrawable(R.drawable.schziophrenia_banner));
                    break;
            }

            loadAd(adId);
            runAdEvents();
        }


        binding.btnTakeTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a loaded ad the test starts at once, through the same two steps the
                // listener runs on close.
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
                else {
                    ((HomePageActivity)getActivity()).callTestActivtiy(datum);
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
    }
}
