/*
 * A RecyclerView holder for list feature items that finds a default layout, a list layout, an
 * image, a title, a description and a progress bar by id. It shares the image, title and progress
 * ids with the grid holder.
 */
package com.welnetix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnetix.dentalplanet.R;

public class ListFeatureViewHolder extends RecyclerView.ViewHolder{

    public ImageView imageView;
    public TextView titleView, descView;
    public ProgressBar progressBar;
    public LinearLayout defaultLayout;
    public RelativeLayout listLayout;

    public ListFeatureViewHolder(View itemView) {
        super(itemView);
        this.defaultLayout = (LinearLayout) itemView.findViewById(R.id.default_layout);
        this.listLayout = (RelativeLayout) itemView.findViewById(R.id.list_relative_layout);
        // bindItemSize treats this image's layout params as FrameLayout params, so in the list
        // item layout the image must sit directly inside a FrameLayout.
        this.imageView = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
        this.titleView = (TextView) itemView.findViewById(R.id.title_feature_adapter);
        this.descView = (TextView) itemView.findViewById(R.id.desc_feature_adapter);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.loadingview);
    }
}
