/*
 * A RecyclerView adapter over six fixed disorder images that marks the positions in a
 * caller-supplied list as selected. updateView stores the list and tint colour and redraws every
 * row. Each bind paints its row as disabled, then clears that for selected positions, and row
 * clicks are reported back through ItemClick.
 */
package com.pelvovel.mentalhealthtest.homepage.planSelection;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.databinding.PlanSelectionItemBinding;

import java.util.ArrayList;
import java.util.List;

public class PlanSelectionAdapter extends RecyclerView.Adapter<PlanSelectionAdapter.Holder> {

    ItemClick itemClick;
    List<Integer> positionList;
    Context context;
    int color;
    int[] imagesArray;

    public PlanSelectionAdapter(ItemClick itemClick, Context context) {
        this.itemClick = itemClick;
        this.context=context;
        this.positionList=new ArrayList<>();
        // The array length is the item count and position indexes it directly, so the order here
        // is the grid order.
        imagesArray= new int[]{R.drawable.depression,R.drawable.bipolar_disorders,R.drawable.sociopathy,R.drawable.anxiety,R.drawable.adhd,R.drawable.schizophrenia};
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PlanSelectionItemBinding binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.plan_selection_item,parent,false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Every bind first resets the row to the unselected look because holders are recycled;
        // without this, a row once selected would keep its tint after leaving the list.
        holder.binding.lytDisable.setBackground(context.getDrawable(R.drawable.disable_background));
        holder.binding.ivSelection.setImageTintList(null);
        holder.binding.ivDisorder.setImageResource(imagesArray[position]);
        for(int i=0; i<positionList.size();i++){
            if(positionList.get(i)==position){
                holder.binding.lytDisable.setBackground(null);
                // Selected rows lose the disabled overlay and take the plan colour as the
                // selection-icon tint.
                holder.binding.ivSelection.setImageTintList(ColorStateList.valueOf(color));
            }
        }

        holder.binding.lytDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on the position captured at bind time; the listener decides whether the
                // list changes and then calls updateView.
                itemClick.onItemClick(position);
            }
        });
    }


    public void updateView(List<Integer> positionList,int color){
        // Keeps the caller's list by reference rather than copying it.
        this.positionList=positionList;
        this.color=color;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imagesArray.length;
    }

    interface ItemClick{
        void onItemClick(int position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        PlanSelectionItemBinding binding;
        public Holder(PlanSelectionItemBinding itemView) {
            super(itemView.getRoot());
            this.binding=itemView;
        }
    }
}
