/*
 * Holds the shared state of an image preview pager: the injected views, the list of image URLs,
 * optional captions and a FragmentStatePagerAdapter that builds one SPNImageViewPager page per
 * URL. The page change listener copies the URL of each newly selected page into currentUrl.
 * imageUrls must be set before the adapter or the listener is used. When captions is non-empty, it
 * is read at the same position as imageUrls.
 */
package com.welnetix.features.imagepreview.viewpager.modules;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.imagepreview.viewpager.SPNImageViewPager;
import com.welnetix.utilities.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import library.com.core23library.utilities.TextViewPlus;

public class SPNImagePreviewBaseModule extends ImagePreviewModule {

    @InjectView(R.id.indicator_viewpager_highlight)
    protected CirclePageIndicator indicatorViewpagerHighlight;
    @InjectView(R.id.layout_image)
    protected FrameLayout layoutImage;
    @InjectView(R.id.sample_preview_viewpager)
    protected ViewPager mPagerView;
    @InjectView(R.id.save_image)
    protected TextViewPlus saveImage;
    protected ImagePagerAdapter pagerAdapter;
    protected ArrayList<String> imageUrls;
    protected ArrayList<String> captions;
    protected View rootView;
    protected int currentPosition;
    protected String currentUrl;
    protected ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {

            // The listener does not set currentUrl for the first page shown; it keeps its previous
            // value until a page is selected.
            currentUrl = imageUrls.get(position);
        }
    };

    public class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Returns the page fragment for the given position
        @Override
        public Fragment getItem(int position) {

            // Captions drive two choices: null gives each page an empty caption with the flag
            // true, while a non-empty list gives the caption at the same position with the flag
            // false.
            if (captions != null) {

                if (captions.size() > 0) {

                    return SPNImageViewPager.newInstance(imageUrls.get(position), captions.get(position), false);
                }

            } else {

                return SPNImageViewPager.newInstance(imageUrls.get(position), "", true);
            }

            // Reached only when captions is non-null but empty.
            return null;
        }

        // Returns the number of pages
        @Override
        public int getCount() {
            // The page count comes from imageUrls alone, so with three URLs getItem is asked for
            // positions 0 to 2.
            return imageUrls.size();
        }

    }
}
