/*
 * Lists ReportInfo.ReportListBean entries in a RecyclerView using the item_report layout, showing
 * the title, content, time label and reply state of each. The constructor keeps the list by
 * reference, so getItemCount and binding follow its current contents. The framework callbacks only
 * delegate to the public inflate and bind helpers. Tapping a row's check text hands that report's
 * id to the ReportListener given at construction.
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
import com.zenvirel.ycgov.home.listener.ReportListener;
import com.zenvirel.ycgov.home.model.ReportInfo;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<ReportInfo.ReportListBean> reports;
    /**
     * Receives the id of a report whose check text was tapped.
     */
    private ReportListener listener;

    public ReportAdapter(Context context, List<ReportInfo.ReportListBean> reports, ReportListener listener) {
        this.context = context;
        this.reports = reports;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return inflateItemHolder(viewGroup, position);
    }

    @NonNull
    public MyViewHolder inflateItemHolder(@NonNull ViewGroup viewGroup, int position) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindReportItem((MyViewHolder) viewHolder, position);
    }

    public void bindReportItem(@NonNull MyViewHolder viewHolder, int position) {
        ReportInfo.ReportListBean bean = reports.get(position);
        viewHolder.titleText.setText(bean.getReportTitle());
        viewHolder.contentText.setText(bean.getReportContent());
        viewHolder.dateText.setText(bean.getReportTimeLabel());
        // A replyFlag of 0 shows the first label, and any other value, such as 1 or 2, shows the
        // second.
        String replay = bean.getReplyFlag() == 0 ? "未答复" : "已答复";
        viewHolder.stateText.setText(replay);
        // Only checkText is clickable. The lambda captures the bean bound here, and a recycled
        // holder gets a fresh listener on every bind.
        viewHolder.checkText.setOnClickListener(v -> onReportClick(bean, v));
    }

    @SuppressWarnings("ALL")
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, contentText, dateText, stateText, checkText;

        MyViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
            dateText = itemView.findViewById(R.id.tv_date);
            stateText = itemView.findViewById(R.id.tv_state);
            checkText = itemView.findViewById(R.id.tv_check);
        }
    }

    /**
     * Forwards only the report id to the listener.
     */
    private void onReportClick(ReportInfo.ReportListBean bean, View view) {
        listener.onClick(bean.getReportID());
    }
}
