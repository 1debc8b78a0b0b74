package com.welnetix.features.brand.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welnetix.features.imagepreview.viewpager.ImagePreviewPagerFragment;
import com.welnetix.structure.model.PageFragmentFactory;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;

/**
 * The tabs of a brand detail page: one page per configured tab page, built by the page factory
 * and handed the brand's data (its Facebook page URL and description HTML for the brand web view
 * tabs, the brand id for the branch list tab); a gallery tab shows the brand's images.
 */
public class BrandDetailPageAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> titles;
    private ArrayList<ComponentItem> pages;
    private ArrayList<String> imageUrls;
    private String itemId, facebookPage, brandHtml;

    public BrandDetailPageAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<ComponentItem> pages,
                                  ArrayList<String> imageUrls, String itemId, String facebookPage, String brandHtml) {
        // FragmentStatePagerAdapter drops off-screen tabs and can call getItem again, which then
        // builds a new fragment.
        super(fm);
        this.titles = titles;
        this.pages = pages;
        this.imageUrls = imageUrls;
        this.itemId = itemId;
        this.facebookPage = facebookPage;
        this.brandHtml = brandHtml;
    }

    @Override
    public Fragment getItem(int position) {
        ComponentItem page = pages.get(position);
        // Any component id containing "gallery" shows the brand images from the first one. Such a
        // tab gets none of the brand arguments.
        if (page.getComponentId().contains("gallery")) {
            return ImagePreviewPagerFragment.newInstance(imageUrls, 0);
        }
        Fragment fragment = PageFragmentFactory.getInstance().createFragment(page.pageId);
        // Arguments the factory already set are kept. Only the keys below are added or
        // overwritten.
        Bundle args = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        args.putString("page_id", page.pageId);
        // The brand id, which the branch list tab uses.
        args.putString("brand_detail_id", itemId);
        args.putString("extra_brand_html", facebookPage);
        args.putString("extra_brand_desc", brandHtml);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must match pages position for position, and be at least as long, or this throws.
        return titles.get(position);
    }
}
