/*
 * Shows a grid of picked media ending in an "add" cell, capped at maxCount cells in total. The
 * media list is shared with the caller and changed in place by the add methods and by delete
 * clicks. Each change is followed by the matching notify call, so cell positions stay in step with
 * getItemCount. Every click goes through one debouncing listener that switches on the clicked
 * view's id and reports to MediaOperateListener; a removal asks onBeforeRemove first.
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
import com.zenvirel.ycgov.utils.glide.GlideUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter {

    private List<LocalMedia> media;
    /**
     * Total cell limit, counting media plus the add cell; when media fill it, the add cell is not
     * shown.
     */
    private int maxCount;

    private MediaOperateListener operateListener;

    public MediaAdapter(List<LocalMedia> media, int maxCount, @NonNull MediaOperateListener operateListener) {
        this.media = media;
        this.maxCount = maxCount;
        this.operateListener = operateListener;

    }

    public void addMedia(@NonNull LocalMedia media) {
        this.media.add(media);
        // New media goes just before the add cell. With max 9 and 2 items, the list becomes 3 and
        // the insert is at index 2, pushing the add cell to 3. Reaching the limit instead turns
        // the last cell, the former add cell, into media.
        if (this.media.size() < maxCount) {
            notifyItemInserted(this.media.size() - 1);
        } else {
            notifyItemChanged(maxCount - 1);
        }
    }

    public void addMediaList(@NonNull List<LocalMedia> medias) {
        this.media.addAll(medias);
        if (this.media.size() < maxCount) {
            // The new items start at the old size; for example, 2 existing plus 3 added inserts 3
            // cells from index 2.
            notifyItemRangeInserted(this.media.size() - medias.size(), medias.size());
        } else {
            // The add cell turns into media and cells are inserted before it.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One extra cell holds the add button until the limit is reached: with max 9, 3 media give
        // 4 cells and 9 media give 9 cells.
        return Math.min(media.size() + 1, maxCount);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a media cell and type 1 the add cell; a full list has no add cell, so every
        // position is media.
        if (media.size() == maxCount || position < media.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            MediaHolder holder = new MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_image, parent, false));
            // Both cell types and the delete button share one listener, which tells them apart by
            // view id.
            holder.itemView.setOnClickListener(clickListener);
            holder.ivDelete.setOnClickListener(clickListener);
            return holder;
        } else {
            AddBtnHolder holder = new AddBtnHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_add_image, parent, false));
            holder.itemView.setOnClickListener(clickListener);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add cell has nothing to bind; its look never changes.
        if (holder instanceof AddBtnHolder) {
            return;
        }
        MediaHolder mediaHolder = (MediaHolder) holder;
        // Holders are stored as tags so a click can ask getAdapterPosition at click time, which
        // stays correct after earlier removals.
        mediaHolder.ivDelete.setTag(mediaHolder);
        mediaHolder.itemView.setTag(mediaHolder);
        GlideUtils.getInstance().loadImage(holder.itemView.getContext(), mediaHolder.ivImage, media.get(position).getPath());
    }

    private DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
            switch (view.getId()) {
                case R.id.ivDelete:
                    MediaHolder holder = (MediaHolder) view.getTag();
                    int position = holder.getAdapterPosition();
                    // The listener sees the list before the removal, with index still pointing at
                    // the clicked item.
                    boolean flag = operateListener.onBeforeRemove(media, position);
                    if (!flag) {
                        media.remove(position);
                        notifyItemRemoved(position);
                        // A full grid gets its add cell back at the end.
                        if (media.size() == maxCount - 1) notifyItemInserted(maxCount - 1);
                    }
                    break;
                case R.id.whrImage:
                    holder = (MediaHolder) view.getTag();
                    position = holder.getAdapterPosition();
                    operateListener.onImageClick(media, position);
                    break;
                case R.id.whrAddImage:
                    // Passes the current media count, not the cell count.
                    operateListener.onAddClick(media.size());
                    break;
            }
        }
    };

    public static class MediaHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        MediaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class AddBtnHolder extends RecyclerView.ViewHolder {

        AddBtnHolder(View itemView) {
            super(itemView);
        }
    }

    public interface MediaOperateListener {

        void onAddClick(int exist);

        /**
         * Return true to keep the item at index; the adapter removes it only when this returns
         * false.
         */
        boolean onBeforeRemove(List<LocalMedia> list, int index);

        void onImageClick(List<LocalMedia> medias, int index);
    }
}
