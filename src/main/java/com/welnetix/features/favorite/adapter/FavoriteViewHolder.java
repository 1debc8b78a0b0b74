/*
 * Holds one row's image, title, description and progress bar. Each is looked up once by id in the
 * constructor, so every bind in FavoriteAdapter reuses the same views.
 */
package com.welnetix.features.favorite.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welnetix.dentalplanet.R;

public class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public ImageView image;
    public TextView title;
    public TextView description;

    public FavoriteViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
        title = (TextView) itemView.findViewById(R.id.title_feature_adapter);
        description = (TextView) itemView.findViewById(R.id.desc_feature_adapter);
        progressBar = (ProgressBar) itemView.findViewById(R.id.loadingview);
    }
}
