/*
 * Lists express items in RecyclerView rows built from item_express. Each row shows the addressee,
 * a status with its colour, the tracking number and the creation date. A tap on the row container
 * hands the item at that position to Navigator to open its detail screen. The list is held by
 * reference, so the owner's changes appear after a notify call.
 */
package com.zenvirel.ycgov.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.home.model.ExpressInfo;

import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.MyViewHolder> {

    private final Context context;
    private final List<ExpressInfo> items;

    public ExpressAdapter(Context context, List<ExpressInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_express, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.addresseeView.setText("收件人：" + items.get(position).getName());
        // Only status "1" shows "未投递" in red; any other value, null included, shows "已投递" in
        // green, since "1".equals(null) is false.
        if ("1".equals(items.get(position).getStatus())) {
            holder.expressStatusView.setText("未投递");
            holder.expressStatusView.setTextColor(ContextCompat.getColor(context, R.color.express_status_red));
        } else {
            holder.expressStatusView.setText("已投递");
            holder.expressStatusView.setTextColor(ContextCompat.getColor(context, R.color.express_status_green));
        }
        holder.expressIdView.setText("快递单号：" + items.get(position).getTxLogisticID());
        holder.expressTimeView.setText(items.get(position).getCreateDate());

        // Set on every bind, replacing the listener a recycled row had before; the lambda keeps
        // the position of this bind.
        holder.expressContainer.setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * Looks the item up again by the given position in the shared list when the tap happens.
     */
    private void onItemClick(int position, View v) {

        Navigator.getInstance().navigateToExpressDetail(items.get(position));
    }

    /**
     * Holds the four text views and the tappable container looked up once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView addresseeView;
        TextView expressStatusView;
        TextView expressIdView;
        TextView expressTimeView;
        LinearLayout expressContainer;

        MyViewHolder(View itemView) {
            super(itemView);
            addresseeView = itemView.findViewById(R.id.tv_addressee);
            expressStatusView = itemView.findViewById(R.id.tv_express_status);
            expressIdView = itemView.findViewById(R.id.tv_express_id);
            expressTimeView = itemView.findViewById(R.id.tv_express_time);
            expressContainer = itemView.findViewById(R.id.ll_express);
        }
    }
}
