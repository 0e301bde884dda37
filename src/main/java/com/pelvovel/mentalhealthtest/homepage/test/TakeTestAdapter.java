/*
 * Shows the answer options of one question as rows and highlights the single selected row. The
 * owner supplies a new list and a starting selection through updateAnswers. A tap on a row reports
 * that row's index to the ItemClick callback. The callback is expected to call selectedPostion,
 * which stores the index and rebinds every row so that only that row is drawn as chosen.
 */
package com.pelvovel.mentalhealthtest.homepage.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovel.mentalhealthtest.R;
import com.pelvovel.mentalhealthtest.databinding.ItemAnswerLayoutBinding;
import com.pelvovel.mentalhealthtest.response.Answers;

import java.util.List;

public class TakeTestAdapter extends RecyclerView.Adapter<TakeTestAdapter.Holder> {

    List<Answers> answersList;
    ItemClick itemClick;
    /**
     * Index of the highlighted row; -1 matches no row, so nothing is highlighted.
     */
    int pos = -1;
    Context context;

    public TakeTestAdapter(ItemClick itemClick, Context context) {
        this.itemClick = itemClick;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAnswerLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_answer_layout, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (answersList != null)
            holder.binding.tvOption.setText(answersList.get(position).getOption());

        // Each row is set to one look or the other on every bind, so a recycled view never keeps
        // the highlight of an earlier row.
        if (pos == position) {
            holder.binding.lytOption.setBackgroundColor(context.getResources().getColor(R.color.red));
            holder.binding.tvOption.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.binding.tvOption.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.ic_checklist), null);
        } else {
            holder.binding.lytOption.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            holder.binding.tvOption.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.binding.tvOption.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.circle), null);
        }

        // The index captured here is the row index. It stays correct because every change goes
        // through notifyDataSetChanged, which rebinds all rows.
        holder.binding.lytOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onItemClick(position);
            }
        });
    }

    /**
     * Replaces the options and the selection together and redraws. Passing -1 starts the new
     * question with no option chosen.
     */
    public void updateAnswers(List<Answers> answersList, int selectedAnswer) {
        this.answersList = answersList;
        this.pos = selectedAnswer;
        notifyDataSetChanged();
    }

    public void selectedPostion(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // updateAnswers must run before the list is laid out, since this reads answersList without
        // a null check.
        return answersList.size();
    }

    interface ItemClick {
        void onItemClick(int number);
    }

    public class Holder extends RecyclerView.ViewHolder {

        ItemAnswerLayoutBinding binding;

        public Holder(@NonNull ItemAnswerLayoutBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
