/*
 * Shows a swipeable set of images, one SPNImageViewPager fragment per URL, with a "current /
 * total" counter and a save button. onCreate reads the URL list, optional titles and starting
 * index from the intent, lets a saved position override the index, then wires the adapter,
 * listener and counter. The position field is shared. The page listener updates it on each
 * selection, onSaveInstanceState stores it, and the save button uses it to pick which URL to load
 * and pass to ImageSaver.
 */
package com.welnetix.features.imagepreview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.imagepreview.viewpager.SPNImageViewPager;
import com.welnetix.utilities.ActivityHelper;
import com.welnetix.utilities.ImageSaver;
import com.velvedex.SpnConfig;

import java.util.ArrayList;

import library.com.core23library.utilities.TextViewPlus;

public class SPNImagePreviewPagerActivity extends AppCompatActivity {

    @InjectView(R.id.sample_preview_viewpager)
    ViewPager mPagerView;

    @InjectView(R.id.save_image)
    TextView saveImage;

    @InjectView(R.id.image_number_picture)
    TextViewPlus imageNumberPicture;

    private ArrayList<String> imageUrls;
    private ArrayList<String> titles;
    private Bitmap loadedBitmap;

    private int position;
    /**
     * Only onPageSelected acts. It keeps position in step with the visible page, so saving and
     * state restore both use the page the user is on.
     */
    protected ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int pos) {
            position = pos;
            updatePageNumber(pos);
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * Shows a one-based index: page 0 of 5 reads "1 / 5". imageUrls must be set before this is
     * called.
     */
    private void updatePageNumber(int position) {
        imageNumberPicture.setText((position + 1) + " / " + imageUrls.size());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_image_viewpager);
        ButterKnife.inject(this);
        ActivityHelper.init(this);

        // Setup runs on every creation; after a state restore the visible page is taken from the
        // saved state.
        {
            if(getIntent()!=null) {
                // The intent supplies the starting page. getInt yields 0 when the key is absent.
                position = getIntent().getExtras().getInt("extra_position_preview");
                imageUrls = getIntent().getExtras().getStringArrayList("extra_image_preview");
                titles = getIntent().getExtras().getStringArrayList("extra_title_preview");
            }
            if (savedInstanceState != null) {
                // On recreation the saved value wins over the intent's. The intent's position
                // serves as the default when no saved value exists.
                position = savedInstanceState.getInt("state_position_preview", position);
            }

            // The adapter must be set before setCurrentItem, or there are no pages to move to.
            SPNImagePreviewPagerActivity.ImagePagerAdapter pagerAdapter = new SPNImagePreviewPagerActivity.ImagePagerAdapter(getSupportFragmentManager());
            mPagerView.setAdapter(pagerAdapter);
            mPagerView.setCurrentItem(position);
            // The listener is added after the initial setCurrentItem, so that jump never reaches
            // onPageSelected. The counter is therefore set directly on the next line.
            mPagerView.addOnPageChangeListener(pageChangeListener);
            updatePageNumber(position);

            // Index 6 of the shared config gives the button's background color, as in the
            // single-image activity.
            saveImage.setBackgroundColor(SpnConfig.getInstance().getIntValue(6));
            saveImage.setVisibility(View.VISIBLE);
            saveImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is read at click time, not when the listener was created, so the
                    // image loaded is the page on screen when the button is pressed. ImageSaver
                    // gets the bitmap only after the load completes.
                    ImageLoader.getInstance().loadImage(imageUrls.get(position), new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                            loadedBitmap = bitmap;
                            ImageSaver.saveImage(getApplicationContext(), loadedBitmap);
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

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back from savedInstanceState.
        outState.putInt("state_position_preview", position);
    }

    /**
     * Supplies one fragment per URL. FragmentStatePagerAdapter keeps only pages near the current
     * one alive and rebuilds the others through getItem when they are needed again.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from imageUrls alone. Titles are only matched to pages by
            // index.
            return imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {

            // Titles are used only when the list is non-null and non-empty, and are then read at
            // the same index, so that list needs at least as many entries as imageUrls. Otherwise
            // each page gets "", which SPNImageViewPager treats as non-null and shows as an empty
            // title.
            if(titles!=null)
            {
                if(titles.size()>0) {

                    return SPNImageViewPager.newInstance(imageUrls.get(position), titles.get(position));

                }else
                    return SPNImageViewPager.newInstance(imageUrls.get(position), "");

            }else
                return SPNImageViewPager.newInstance(imageUrls.get(position), "");
        }
    }
}
