/*
 * A RecyclerView holder for grid feature items that looks up its image, title, progress bar,
 * highlight section and frame by id. bindItemSize sizes its image through LinearLayout params, and
 * FeatureImageListener hides its progress bar.
 */
package com.welnetix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnetix.dentalplanet.R;

public class FeatureViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public TextView titleView;
    public ProgressBar progressBar;
    public RelativeLayout highlightLayout;
    public FrameLayout frameLayout;


    public FeatureViewHolder(View itemView) {
        super(itemView);
        // Each findViewById result is cast to the field's type; a missing id leaves that field
        // null, and a view of another type throws ClassCastException.
        this.highlightLayout = (RelativeLayout) itemView.findViewById(R.id.item_listview_hightlight_section);
        this.imageView = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
        this.titleView = (TextView) itemView.findViewById(R.id.title_feature_adapter);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.loadingview);
        this.frameLayout = (FrameLayout) itemView.findViewById(R.id.frame_grid_adapter);
    }
}
