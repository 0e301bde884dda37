/*
 * Turns a tap on one of six disorder views into a detail screen. onClick maps the tapped view to
 * an index from 0 to 5. getJsonFileFromLocally then reads data.json from the app assets on every
 * tap, takes that entry of its "data" array and converts it to a Datum with Gson. The Datum goes
 * to a new DisorderDetailFragment, which replaces the content of R.id.layoutInflater and is added
 * to the back stack.
 */
package com.pelvovel.mentalhealthtest.homepage.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.databinding.FragmentHomeBinding;
import com.pelvovel.mentalhealthtest.homepage.ui.home.disorderDetail.DisorderDetailFragment;
import com.pelvovel.mentalhealthtest.response.Datum;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView before init runs, and init needs it to reach the views.
     */
    private FragmentHomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        View root = binding.getRoot();


        init();
        return root;
    }

    private void init() {
        binding.adhd.setOnClickListener(this);
        binding.anxiety.setOnClickListener(this);
        binding.bipolarDisorder.setOnClickListener(this);
        binding.schizophrenia.setOnClickListener(this);
        binding.sociopathy.setOnClickListener(this);
        binding.depression.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The numbers index the "data" array of data.json, so each case must match that array's
        // order; any other view id keeps the start value 0.
        int position = 0;

        switch (view.getId()) {
            case R.id.depression:
                position = 0;
                break;
            case R.id.bipolarDisorder:
                position = 1;
                break;
            case R.id.sociopathy:
                position = 2;
                break;
            case R.id.anxiety:
                position = 3;
                break;
            case R.id.adhd:
                position = 4;
                break;
            case R.id.schizophrenia:
                position = 5;
                break;
        }


        // If parsing fails, the new fragment gets null and leaves its views unfilled;
        // addToBackStack lets Back return to this screen.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.layoutInflater, new DisorderDetailFragment(getJsonFileFromLocally(position)))
                .addToBackStack(null)
                .commit();
    }


    //Method to load a json file stored in project
    public static String getAssetJsonData(Context context) {
        // Stays null until the whole asset has been read and decoded; the catch returns null when
        // opening or reading throws.
        String json = null;
        try {
            // Opening data.json file
            InputStream is = context.getAssets().open("data.json");
            // initializing to read file into the bytes array
            int size = is.available();
            // The buffer is sized from available() and filled by a single read call.
            byte[] buffer = new byte[size];
            // reading file in buffer
            is.read(buffer);
            is.close();
            // specifying the decoding format of text in json as UTF-8
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        Log.e("data", json);
        return json;
    }

    /**
     * Returns null when the JSON is invalid or position has no entry in the array, since both
     * raise JSONException.
     */
    private Datum getJsonFileFromLocally(int position) {
        try {
            JSONObject jsonObject = new JSONObject(getAssetJsonData(getContext()));
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            JSONObject jsonObjectFromArray = jsonArray.getJSONObject(position);
            // The entry is turned back into text so Gson can map its fields onto Datum.
            return new Gson().fromJson(jsonObjectFromArray.toString(), Datum.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
