/*
 * Shows one image full screen, with an optional title and a save button. onCreate reads the URL
 * and title from the intent extras and asks the shared ImageLoader for the bitmap.
 * ScaleImageListener receives that bitmap, enlarges it, puts it into the zoomable view and hides
 * the progress bar. The save button starts a second load of the same URL and passes the resulting
 * bitmap to ImageSaver. The URL and the last saved bitmap live in fields that these callbacks
 * share.
 */
package com.welnetix.features.imagepreview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;
import com.welnetix.utilities.ActivityHelper;
import com.welnetix.utilities.ImageSaver;
import com.velvedex.SpnConfig;

import library.com.core23library.utilities.TextViewPlus;

public class SPNImagePreviewActivity extends AppCompatActivity {

    @InjectView(R.id.sample_scale_image)
    SubsamplingScaleImageView sampleScaleImage;

    @InjectView(R.id.image_preview_progressbar)
    ProgressBar imagePreviewProgressbar;

    @InjectView(R.id.title_preview_text)
    TextViewPlus textTitle;

    @InjectView(R.id.save_image)
    TextViewPlus saveImage;

    String imageUrl;
    String imageTitle;

    Bitmap loadedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_image_preview);
        // Injection must follow setContentView because the views are looked up in the inflated
        // layout. Until then every bound field is null.
        ButterKnife.inject(this);
        ActivityHelper.init(this);

        if(getIntent()!=null) {
            // Bundle.getString returns null for a missing key, so an absent title leaves
            // imageTitle null and the title view keeps its layout visibility.
            imageUrl = getIntent().getExtras().getString("extra_image_preview");
            imageTitle = getIntent().getExtras().getString("extra_image_title_pager");
        }
        // The load is asynchronous. ScaleImageListener receives the bitmap later, through the
        // loader's callback.
        ImageLoader.getInstance().loadImage(imageUrl, new ScaleImageListener());
        saveImage.setVisibility(View.VISIBLE);
        if (imageTitle != null) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(imageTitle);
        }

        try
        {
            // Index 6 of the shared config supplies the button's background color. If anything in
            // this block throws, the exception is caught below and only printed, and the click
            // handler may never be attached.
            saveImage.setBackgroundColor(SpnConfig.getInstance().getIntValue(6));
            saveImage.setVisibility(View.VISIBLE);
            saveImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each click starts a fresh load of imageUrl. The bitmap is saved only when
                    // that load completes, so a failed or cancelled load saves nothing.
                    ImageLoader.getInstance().loadImage(imageUrl, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                            // loadedBitmap holds the most recently saved bitmap and is overwritten
                            // on each click.
                            loadedBitmap = bitmap;
                            ImageSaver.saveImage(getApplicationContext(),loadedBitmap);
                        }

                        @Override
                        public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
                }
            });
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Listener for the initial display load. Its started, failed and cancelled callbacks do
     * nothing, so after a failure the progress bar stays visible.
     */
    private class ScaleImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    {
        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            // Skips the update when the view fields are not bound.
            if (sampleScaleImage != null && imagePreviewProgressbar != null) {
                // Scales the bitmap by 1.5 in each direction with filtering, truncating to int. A
                // 400 by 300 image becomes 600 by 450, and a 201 by 101 image becomes 301 by 151.
                Bitmap bm = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 1.5), (int) (bitmap.getHeight() * 1.5), true);
                sampleScaleImage.setImage(com.davemorrissey.labs.subscaleview.ImageSource.bitmap(bm));
                imagePreviewProgressbar.setVisibility(View.GONE);

            }
        }

        @Override
        public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

        }

        @Override
        public void onLoadingCancelled(String s, View view) {

        }
    }

}
