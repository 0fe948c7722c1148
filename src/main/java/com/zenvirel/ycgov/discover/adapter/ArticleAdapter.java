/*
 * Shows a list of news items in a RecyclerView, one title per row, and passes each row click to a
 * listener as a position. The adapter keeps the caller's list reference rather than a copy, so the
 * caller must notify the adapter after changing that list.
 */
package com.zenvirel.ycgov.discover.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.discover.listener.OnItemListener;
import com.zenvirel.ycgov.discover.model.NewsInfo;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.MyViewHolder> {
    private final List<NewsInfo.NewsConsultListBean> items;
    private final Context context;
    private OnItemListener listener;

    public ArticleAdapter(Context context, List<NewsInfo.NewsConsultListBean> items, OnItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the size on every call, so a null list passed to the constructor fails here.
        return items.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.contentText.setText(items.get(position).getTitle());
        // The click handler captures the position at bind time and reports that index. The
        // listener must not be null, because it is called directly when a row is tapped.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;

        MyViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);

        }
    }
}
