/*
 * Fills the news image gallery and its page indicator. init appends the model's image URLs to the
 * fragment's previewUrls, or one default image when the list is empty. It then shows "1 / n",
 * wraps the same list in an ImagePagerAdapter and attaches a listener that updates the indicator
 * when the page changes. Callers must clear previewUrls first, as NewsNetworkHelper does.
 */
package com.welnetix.features.news.helper;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.welnetix.features.news.gallery.ImagePagerAdapter;
import com.welnetix.features.news.modules.NewsDetailVariableModule;
import com.welnetix.utilities.ImageHolder;

import java.util.ArrayList;

public class NewsPagerHelper {
    NewsDetailVariableModule fragment;
    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // ViewPager positions start at 0, so the third of four pages shows "3 / 4".
            updateIndicator(position + 1, fragment.getPreviewUrls());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    ImagePagerAdapter pagerAdapter;

    public NewsPagerHelper(NewsDetailVariableModule fragment) {
        this.fragment = fragment;
    }

    private void registerPageListener() {
        fragment.getNewsGallery().addOnPageChangeListener(pageListener);

    }
    private void loadImageUrls() {
        // With no images the gallery still gets one entry, so init always sees a non-empty list.
        int size = fragment.getNewsModel().getNewsList().getImage_list().size();
        if (size == 0) {
            fragment.getPreviewUrls().add(ImageHolder.getDefaultImageUrl(fragment.getContext()));
        } else {
            for (int i = 0; i < size; i++) {
                fragment.getPreviewUrls().add(fragment.getNewsModel().getNewsList().getImage_list().get(i).getUrl());
            }
        }
    }

    public void init(){
        loadImageUrls();
        updateIndicator(1,fragment.getPreviewUrls());
        pagerAdapter = new ImagePagerAdapter(fragment.getHostActivity(), fragment.getPreviewUrls());
        registerPageListener();
        fragment.getNewsGallery().setAdapter(pagerAdapter);
    }
    /**
     * Shows "page / total" when there is at least one URL, and hides the indicator for an empty
     * list.
     */
    public void updateIndicator(int page, ArrayList<String> urls) {
        if(urls.size() > 0){
            fragment.getPagingtxt().setVisibility(View.VISIBLE);
            fragment.getPagingtxt().setText(page + " / " + urls.size());
        } else {
            fragment.getPagingtxt().setVisibility(View.GONE);
        }
    }

}
