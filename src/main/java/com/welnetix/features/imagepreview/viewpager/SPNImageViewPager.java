/*
 * Shows one pager page: a zoomable image loaded from a URL, an optional title, and a background
 * that changes for brand images. Both newInstance overloads store the URL, title and flag in the
 * arguments. onCreateView reads them into fields and binds the views. onActivityCreated, which
 * runs after it, starts the load and shows the title. ViewPagerImageListener puts the loaded
 * bitmap into the image view, and onDestroyView clears the bindings so that late callbacks find
 * null views.
 */
package com.welnetix.features.imagepreview.viewpager;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;

import library.com.core23library.utilities.TextViewPlus;

public class SPNImageViewPager extends Fragment {

    @InjectView(R.id.sample_scale_image)
    SubsamplingScaleImageView sampleScaleImage;

    @InjectView(R.id.image_preview_progressbar)
    ProgressBar imagePreviewProgressbar;

    @InjectView(R.id.title_preview_text)
    TextViewPlus textTitle;

    @InjectView(R.id.save_image)
    TextViewPlus saveImage;

    @InjectView(R.id.layout_image)
    FrameLayout layoutImage;

    /**
     * Same as the three-argument form, with isBrand set to false.
     */
    public static SPNImageViewPager newInstance(String _imageUrl, String _title) {
        SPNImageViewPager fragment = new SPNImageViewPager();
        Bundle args = new Bundle();
        args.putString("extra_image_preview_pager", _imageUrl);
        args.putString("extra_image_title_pager", _title);
        args.putBoolean("isBrand", false);
        fragment.setArguments(args);

        return fragment;
    }

    public static SPNImageViewPager newInstance(String _imageUrl, String _title, boolean isBrand) {
        SPNImageViewPager fragment = new SPNImageViewPager();
        Bundle args = new Bundle();
        args.putString("extra_image_preview_pager", _imageUrl);
        args.putString("extra_image_title_pager", _title);
        args.putBoolean("isBrand", isBrand);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * These fields are filled from the arguments in onCreateView and read in onActivityCreated,
     * which depends on that call order.
     */
    String imageUrl;
    String title;
    boolean isBrand;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load is asynchronous. Its result reaches ViewPagerImageListener, possibly after this
        // page's view has been destroyed.
        ImageLoader.getInstance().loadImage(imageUrl, new ViewPagerImageListener());
        // A null title leaves the title view alone. An empty string, as the pager activity passes
        // when it has no titles, still shows the view with no text.
        if (title != null) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(title);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_preview, container, false);
        ButterKnife.inject(this, view);
        imageUrl = getArguments().getString("extra_image_preview_pager");
        title = getArguments().getString("extra_image_title_pager");
        // getBoolean yields false when the key is absent.
        isBrand = getArguments().getBoolean("isBrand");
        if(isBrand)
        {
            layoutImage.setBackgroundColor(getResources().getColor(R.color.metro_ribbon_bg_light));
        }
        // The save button is hidden on each page. SPNImagePreviewPagerActivity shows its own save
        // button instead.
        saveImage.setVisibility(View.GONE);
        return view;
    }

    private class ViewPagerImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            try {
                // sampleScaleImage is null once onDestroyView has reset the bindings, so a load
                // that finishes after the page is gone is dropped.
                if (sampleScaleImage != null) {

                    // Scaling to the bitmap's own width and height leaves its size unchanged,
                    // unlike the single-image activity's factor of 1.5.
                    Bitmap bm = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                    sampleScaleImage.setImage(com.davemorrissey.labs.subscaleview.ImageSource.bitmap(bm));
                    imagePreviewProgressbar.setVisibility(View.GONE);

                }
            } catch (NullPointerException e) {

                // The tag is the simple name of this listener class, ViewPagerImageListener, not
                // of the fragment. A null pointer during the update is logged at verbose level
                // instead of ending the callback with an exception.
                Log.v(getClass().getSimpleName(),e.getMessage());
            }
        }

        @Override
        public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

        }

        @Override
        public void onLoadingCancelled(String s, View view) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the five bound fields through the view injector, so callbacks that arrive later
        // see null views.
        ButterKnife.reset(this);
    }


}
