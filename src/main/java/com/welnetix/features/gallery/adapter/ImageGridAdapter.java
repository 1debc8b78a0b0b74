/*
 * A RecyclerView adapter that shows a gallery album's images as a square-cell grid of three
 * columns. The constructor copies every image URL and description into two parallel lists, in feed
 * order. A cell's click posts those lists and the cell's position on the default EventBus as
 * ImagePreviewArgs. Each bind sizes the cell, loads the thumbnail while a progress bar shows, and
 * shows the description strip only when the text is not empty. The grid's cells and count come
 * from galleryModel, while the preview lists come from the constructor's copy.
 */
package com.welnetix.features.gallery.adapter;

import de.greenrobot.event.EventBus;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.imagepreview.ImagePreviewArgs;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.LayoutSizes;
import com.torbeza.model.gallery.GalleryImageListObjectModel;
import com.torbeza.model.gallery.GalleryImageModel;

import java.util.ArrayList;

public class ImageGridAdapter extends FeatureAdapter {

    protected GalleryImageModel galleryModel;
    /**
     * Index i in images and in descriptions belongs to the same feed item i, which lets the
     * preview match a picture to its text by one position.
     */
    ArrayList<String> images = new ArrayList<String>(), descriptions = new ArrayList<String>();
    /**
     * spanCount is used only to size cells. With 3 columns each cell gets the width that
     * LayoutSizes.getColumnWidthDivided(3) returns, for both sides.
     */
    protected int itemSize, spanCount = 3;

    /**
     * Gallery Adapter, you can use this for loading image thumbnails
     */
    public ImageGridAdapter(GalleryImageModel galleryModel,String pageTitle) {
        super(pageTitle);
        this.galleryModel = galleryModel;
        // The feed's image list must be non-null, since it is iterated directly; an empty list
        // simply leaves both lists empty.
        for (GalleryImageListObjectModel gallery : this.galleryModel.getResults().getImage_list()) {
            this.descriptions.add(gallery.getDesc());
            this.images.add(gallery.getImage());
        }
    }

    private void applyItemSize(GridViewHolder holder) {
        itemSize = LayoutSizes.getColumnWidthDivided(spanCount);
        // The cast requires the image's parent in default_grid_adapter to be a LinearLayout; a
        // different parent type throws ClassCastException here. Setting width and height to the
        // same value makes each cell square.
        LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) holder.image.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        holder.image.setLayoutParams(layoutParams);
    }

    public GridViewHolder createGridViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.default_grid_adapter, parent, false);
        return new GridViewHolder(view);
    }

    /**
     * The size is applied on every bind because recycled holders keep their old layout params
     * until they are set again.
     */
    public void bindImage(GridViewHolder holder, final int position) {
        applyItemSize(holder);
        holder.image.setTag(galleryModel.getResults().getImage_list().get(position).getId());
        ImageLoader.getInstance().displayImage(galleryModel.getResults().getImage_list().get(position).getThumb(), holder.image, new GridImageLoadListener(holder));
        // getDesc must not return null, since length() is called on it; an empty string hides the
        // strip with GONE, so it takes no space in the cell.
        if (galleryModel.getResults().getImage_list().get(position).getDesc().length() > 0) {
            holder.highlightSection.setVisibility(View.VISIBLE);
            holder.description.setText(galleryModel.getResults().getImage_list().get(position).getDesc());
            holder.description.setTextColor(ContextHolder.getInstance().getContext().getResources().getColor(R.color.bg_menu_color));
        } else {
            holder.highlightSection.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The click passes the whole parallel lists plus this cell's position, so the
                    // preview can open at the tapped image and page through the rest.
                    EventBus.getDefault().post(new ImagePreviewArgs(images, descriptions, position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only galleryModel is replaced; images and descriptions keep the constructor's contents, so
     * previews read those lists while the grid reads the new model.
     */
    public void setGalleryModel(GalleryImageModel galleryModel) {
        this.galleryModel = galleryModel;
    }

    /**
     * GridViewHolder is a non-static inner class, so each holder keeps a reference to this adapter
     * instance.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout highlightSection;
        public ProgressBar progress;
        public TextView description;

        public GridViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
            description = (TextView) itemView.findViewById(R.id.title_feature_adapter);
            progress = (ProgressBar) itemView.findViewById(R.id.loadingview);
            highlightSection = (RelativeLayout) itemView.findViewById(R.id.item_listview_hightlight_section);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the model each time, so it matches the list bindImage indexes
        // into, whether or not the model has been swapped.
        return galleryModel.getResults().getImage_list().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always creates a GridViewHolder.
        bindImage((GridViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGridViewHolder(parent,viewType);
    }

    private class GridImageLoadListener implements ImageLoadingListener {
        GridViewHolder viewHolder;
        private GridImageLoadListener(GridViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        /**
         * Unlike the album list, this listener shows the progress bar when a load starts, so a
         * recycled cell shows it again for its new image.
         */
        @Override public void onLoadingStarted(String imageUri, View view) {
            viewHolder.progress.setVisibility(View.VISIBLE);
        }
        @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            viewHolder.progress.setVisibility(View.GONE);
        }
        @Override public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            viewHolder.progress.setVisibility(View.GONE);
        }
        @Override public void onLoadingCancelled(String imageUri, View view) {
            viewHolder.progress.setVisibility(View.GONE);
        }
    }
}
