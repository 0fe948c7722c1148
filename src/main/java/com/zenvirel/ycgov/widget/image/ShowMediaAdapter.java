/*
 * Read-only list of android.media.Image items, one cell each, that reports a click with the whole
 * list and the tapped index. The index travels as the item view's tag: onBindViewHolder writes it
 * and the one shared debouncing listener reads it back.
 */
package com.zenvirel.ycgov.widget.image;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvirel.ycgov.R;

import java.util.List;

public class ShowMediaAdapter extends RecyclerView.Adapter {

    private List<android.media.Image> images;
    private MediaClickListener listener;

    public ShowMediaAdapter(@NonNull List<android.media.Image> images, @NonNull MediaClickListener listener) {
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MediaHolder holder = new MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_image, parent, false));
        holder.itemView.setOnClickListener(clickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaHolder mediaHolder = (MediaHolder) holder;
        // The tag is the position at bind time, so after the list changes the adapter must be
        // notified so the tags are rebound before clicks rely on them.
        mediaHolder.itemView.setTag(position);
    }

    private DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
            // Debouncing ignores a quick second tap, so one tap yields one callback.
            listener.onItemClick(images, (Integer) view.getTag());
        }
    };

    public static class MediaHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;

        MediaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MediaClickListener {

        void onItemClick(List<android.media.Image> list, int index);
    }
}
