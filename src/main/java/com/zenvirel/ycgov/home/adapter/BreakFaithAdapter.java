/*
 * Adapts a list of RowsBean records to RecyclerView rows built from item_break_faith. Each row
 * shows three text fields of one record. The list is held by reference, so the owner's changes
 * appear after a notify call.
 */
package com.zenvirel.ycgov.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.home.model.RowsBean;

import java.util.List;

public class BreakFaithAdapter extends RecyclerView.Adapter<BreakFaithAdapter.MyViewHolder> {

    private static final int MAX_COUNT = 100;

    private final Context context;
    private final List<RowsBean> items;

    public BreakFaithAdapter(Context context, List<RowsBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_break_faith, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Shows ztmc, bz and lrsj of the record at this position in the three text views, in that
        // order.
        RowsBean item = items.get(position);
        holder.nameView.setText(item.ztmc);
        holder.numberView.setText(item.bz);
        holder.timeView.setText(item.lrsj);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the three text views found once per inflated row, so binding does not search the view
     * tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView numberView;
        TextView timeView;

        MyViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            numberView = itemView.findViewById(R.id.tv_number);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
