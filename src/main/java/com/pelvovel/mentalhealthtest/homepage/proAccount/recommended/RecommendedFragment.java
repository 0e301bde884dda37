/*
 * Lists the four recommended images in a vertical RecyclerView backed by RecommendedAdapter, set
 * up once in onCreateView.
 */
package com.pelvovel.mentalhealthtest.homepage.proAccount.recommended;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.databinding.FragmentRecommendedBinding;

public class RecommendedFragment extends Fragment {
    FragmentRecommendedBinding binding;
    RecommendedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_recommended,container,false);
        init();
        return binding.getRoot();
    }

    private void init(){
        // Vertical and not reversed, so item_1 appears at the top.
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not change with adapter content; this
        // adapter has four fixed items and is never updated.
        binding.recyclerView.setHasFixedSize(true);

        adapter=new RecommendedAdapter();
        binding.recyclerView.setAdapter(adapter);
    }
}
