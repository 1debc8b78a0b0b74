/*
 * Shows image URLs as ViewPager pages, inflating one image layout per page and loading its bitmap
 * through the shared ImageLoader while that page's spinner is visible. Tapping an image posts an
 * ImagePreviewArgs event on the default EventBus with both URL lists and the tapped position. The
 * page count and the page contents both come from imageUrls, which the constructor keeps by
 * reference.
 */
package com.welnetix.features.news.gallery;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.imagepreview.ImagePreviewArgs;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter
{
    ArrayList<String> imageUrls = new ArrayList<>();
    ArrayList<String> previewUrls = new ArrayList<>();
    Activity activity;
    /**
     * Each instantiateItem call overwrites these, so they hold the views of the most recently
     * created page, not of the page on screen.
     */
    private ImageView imageView;
    private ProgressBar progressBar;

    public ImagePagerAdapter(Activity activity, ArrayList<String> imageUrls)
    {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {
        // No parent is given, so the XML root's layout params are not applied here; addView
        // attaches the page below.
        View view = LayoutInflater.from(activity).inflate(R.layout.viewpager_adapter_image, null);

        imageView = (ImageView) view.findViewById(R.id.image_item);
        progressBar = (ProgressBar) view.findViewById(R.id.item_loadingview);

        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // position is captured for each page, so every page reports its own index however
                // many pages are created later.
                EventBus.getDefault().post(new ImagePreviewArgs(imageUrls, previewUrls, position));
            }
        });
        loadImage(imageView, imageUrls.get(position), progressBar);
        container.addView(view, 0);

        // The view itself is the page key; isViewFromObject matches it by identity and destroyItem
        // removes it directly.
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }


    public void loadImage(ImageView imageView, String imageUrl, final ProgressBar progressBar)
    {
        ImageLoader.getInstance().displayImage(imageUrl, imageView, new ImageLoadingListener()
        {
            @Override
            public void onLoadingStarted(String imageUri, View view)
            {
                progressBar.setVisibility(View.VISIBLE);
            }


            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason)
            {
                // The spinner is hidden on failure as well as on success; onLoadingCancelled
                // leaves it as it is.
                progressBar.setVisibility(View.GONE);
            }


            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
            {
                progressBar.setVisibility(View.GONE);
            }


            @Override
            public void onLoadingCancelled(String imageUri, View view)
            {
            }
        });
    }


    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }


    @Override
    public int getCount()
    {
        return imageUrls.size();
    }
}
