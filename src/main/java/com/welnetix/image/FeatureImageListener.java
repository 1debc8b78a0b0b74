/*
 * An image loader listener for a grid holder that hides the holder's progress bar once loading
 * ends, whether it succeeds, fails or is cancelled. Loading start leaves the bar as it is.
 */
package com.welnetix.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.adapter.FeatureViewHolder;

public class FeatureImageListener implements ImageLoadingListener {

    FeatureViewHolder holder;

    public FeatureImageListener(FeatureViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The bitmap argument is not used; this listener changes only the progress bar.
        this.holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        this.holder.progressBar.setVisibility(View.GONE);
    }
}
