/*
 * Shows one certificate record passed in through the router: four text fields and a three-column
 * grid of its images, each of which opens a full-screen preview when tapped. initView injects the
 * routed argument first, because every later step reads from info.
 */
package com.zenvirel.ycgov.my.view.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.BaseActivity;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.my.model.CertImg;
import com.zenvirel.ycgov.my.model.PapersInfo;
import com.zenvirel.ycgov.utils.CommonUtils;
import com.zenvirel.ycgov.utils.glide.GlideUtils;
import com.zenvirel.ycgov.widget.image.Image;
import com.zenvirel.ycgov.widget.recyclerview.GridDividerItemDecoration;
import com.zenvirel.ycgov.widget.recyclerview.layout_manager.FullyGridLayoutManager;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

@Route(path = "/my/papers_details")
public class PapersDetailsActivity extends BaseActivity {

    /**
     * Set by ARouter's inject from the "info" intent extra, and null until initView has run it.
     */
    @Autowired
    PapersInfo info;

    @BindView(R.id.tvCertsNumValue)
    TextView tvCertsNumValue;
    @BindView(R.id.tvCompanyNameValue)
    TextView tvCompanyNameValue;
    @BindView(R.id.tvCertsNameValue)
    TextView tvCertsNameValue;
    @BindView(R.id.tvRegDateValue)
    TextView tvRegDateValue;

    @BindView(R.id.gvImages)
    RecyclerView gvImages;
    private MultiTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_papers_details;
    }

    @Override
    protected void initView() {
        // Must come before the lines below, which read info and would fail while it is still null.
        ARouter.getInstance().inject(this);
        setupToolbar("证照详情", true);
        // Each text goes through CommonUtils.defaultIfEmpty with null as the default.
        tvCertsNumValue.setText(CommonUtils.defaultIfEmpty(info.certNo, null));
        tvCompanyNameValue.setText(CommonUtils.defaultIfEmpty(info.regOffice, null));
        tvCertsNameValue.setText(CommonUtils.defaultIfEmpty(info.certTypeName, null));
        tvRegDateValue.setText(CommonUtils.defaultIfEmpty(info.regDate, null));

        // Three images per row, separated by a 6dp gap converted to pixels for this screen.
        gvImages.setLayoutManager(new FullyGridLayoutManager(this, 3));
        gvImages.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dp2px(this, 6.0F), 0));
        // The adapter shows the record's image list as it is; only CertImg entries have a
        // registered binder.
        adapter = new MultiTypeAdapter(info.certImgList);
        adapter.register(CertImg.class, new PicViewBinder());
        gvImages.setAdapter(adapter);
    }

    class PicViewBinder extends ItemViewBinder<CertImg, PicViewBinder.ViewHolder> {

        @NonNull
        @Override
        protected PicViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new PicViewBinder.ViewHolder(inflater.inflate(R.layout.item_pic, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull PicViewBinder.ViewHolder holder, @NonNull CertImg item) {
            // Loads certPath into the cell. The click listener is set on every bind, so a recycled
            // cell previews the image it currently shows.
            GlideUtils.getInstance().loadImage((Context) PapersDetailsActivity.this, holder.ivImage, item.certPath);

            holder.ivImage.setOnClickListener(view -> previewImage(item, view));
        }

        /**
         * Builds a one-image list whose full path is certPath and whose thumbnail is
         * certWaterPath, then opens the preview at index 0, the only entry.
         */
        private void previewImage(@NonNull CertImg item, View view) {
            ArrayList<Image> images = new ArrayList<>(1);
            Image image = new Image(item.certPath);
            image.thumbnailPath = item.certWaterPath;
            images.add(image);
            Navigator.getInstance().navigateToImagePreview(images, 0);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView ivImage;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.ivImage);
            }
        }
    }

}
