/*
 * Holds the title, image and frame views of one highlight row for a RecyclerView adapter; the
 * constructor fills the three public fields from the item view through ButterKnife, so they are
 * set as soon as the holder exists.
 */
package com.welnetix.features.highlight.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welnetix.dentalplanet.R;

import library.com.core23library.utilities.TextViewPlus;

public class HighLightViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.highlight_title_text)
    public TextViewPlus mTitle;
    @InjectView(R.id.highlight_img)
    public ImageView mImg;
    @InjectView(R.id.highlight_frame_item)
    public FrameLayout mFrameItem;


    public HighLightViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);

    }
}
