/*
 * A RecyclerView adapter that shows four fixed drawable images, one per row, with no click
 * handling and no way to change its content.
 */
package com.pelvovel.mentalhealthtest.homepage.proAccount.recommended;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.databinding.ItemRecommendedBinding;

public class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.Holder> {

    int []imagesList;
    public RecommendedAdapter() {
        // The array order is the display order and its length, four, is the item count, so adding
        // an image here adds a row.
        this.imagesList=new int[]{R.drawable.item_1, R.drawable.item_2, R.drawable.item_3, R.drawable.item_4};
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecommendedBinding binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recommended,parent,false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // position always lies in 0..3 because the count comes from this same array.
        holder.binding.image.setImageResource(imagesList[position]);
    }




    @Override
    public int getItemCount() {
        return imagesList.length;
    }

    public class Holder extends RecyclerView.ViewHolder {
        ItemRecommendedBinding binding;
        public Holder(ItemRecommendedBinding itemView) {
            super(itemView.getRoot());
            this.binding=itemView;
        }
    }
}
