/*
 * A RecyclerView adapter that shows one row per album in a GalleryListModel. Binding a row loads
 * its thumbnail through the image loader, shows the album name with its image count, and attaches
 * a click listener that posts a gallery detail ListItem on the default EventBus. It also records a
 * transaction for the album through the base adapter. The loader callback hides the row's progress
 * bar when the load ends, fails or is cancelled.
 */
package com.welnetix.features.gallery.adapter;

import de.greenrobot.event.EventBus;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.structure.model.ListItem;
import com.torbeza.model.gallery.GalleryListArrayModel;
import com.torbeza.model.gallery.GalleryListModel;

import library.com.core23library.utilities.TextViewPlus;

public class AlbumListAdapter extends FeatureAdapter {
    /**
     * The album list is read from this model on every call rather than copied, so changes to the
     * model's list show on the next bind or count.
     */
    private GalleryListModel galleryList;
    private String pageTitle,pageId;

    /**
     * Gallery Adapter, you can use this for loading image thumbnails
     */
    public AlbumListAdapter(GalleryListModel galleryList,String pageId,String pageTitle) {
        super(pageTitle);
        this.galleryList = galleryList;
        this.pageId = pageId;
        this.pageTitle = pageTitle;
    }

    public AlbumViewHolder createAlbumViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_list_adapter, parent, false);
        return new AlbumViewHolder(view);
    }

    /**
     * The album is looked up by the holder's adapter position. Any exception, such as an index
     * outside the list, is printed and the bind continues.
     */
    public void openAlbum(AlbumViewHolder holder) {
        try {
            super.saveTransaction(galleryList.getGalleryList().get(holder.getAdapterPosition()).getId(), pageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindAlbum(AlbumViewHolder holder, final int position) {

        // Each row hands its own listener instance to the image loader so the callback hides the
        // progress bar of this holder, not of another row.
        String thumbLink = galleryList.getGalleryList().get(position).getThumb();
        ImageLoader.getInstance().displayImage(thumbLink, holder.image, new AlbumImageLoadListener(holder));

        // The label is the name followed by the count in brackets, for example an album "Summer"
        // with 12 images reads "Summer ( 12 ) ".
        holder.title.setText(galleryList.getGalleryList().get(position).getName()+" ( "+galleryList.getGalleryList().get(position).getCount()+" ) ");
        holder.title.setTextColor(Color.WHITE);
        // The album id is stored as the image view's tag, so code holding only the view can find
        // which album it shows.
        holder.image.setTag(galleryList.getGalleryList().get(position).getId());

        // The click handler captures the position passed to bind, not the holder's current
        // position, so it refers to the item index at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The ListItem carries the album id as its title and the page id as its
                    // subtitle under the "is_gallery_detail_page" type. Exceptions while building
                    // or posting it are printed and the click is dropped.
                    ListItem listItemObject = new ListItem("is_gallery_detail_page");
                    listItemObject.setTitle(galleryList.getGalleryList().get(position).getId());
                    listItemObject.setSubtitle(pageId);
                    EventBus.getDefault().post(listItemObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // openAlbum runs on every bind, so the base adapter's saveTransaction is called each time
        // a row is bound, not only on a click.
        openAlbum(holder);
    }

    /**
     * The holder is static and keeps no reference to the adapter; its three views come from
     * category_list_adapter, so those ids must exist in that layout.
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextViewPlus title;
        public ImageView image;
        public ProgressBar progress;

        public AlbumViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.adapter_product_image);
            title = (TextViewPlus) itemView.findViewById(R.id.adapter_product_name);
            progress = (ProgressBar) itemView.findViewById(R.id.adapter_product_progress_bar);
        }
    }

    @Override
    public int getItemCount() {
        return galleryList.getGalleryList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is sound because onCreateViewHolder only ever returns an AlbumViewHolder,
        // whatever the view type.
        bindAlbum((AlbumViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlbumViewHolder(parent,viewType);
    }

    private class AlbumImageLoadListener implements ImageLoadingListener {
        AlbumViewHolder viewHolder;
        private AlbumImageLoadListener(AlbumViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        /**
         * Nothing happens when a load starts, so the progress bar keeps whatever visibility it had
         * when the holder was bound.
         */
        @Override public void onLoadingStarted(String imageUri, View view) {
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
