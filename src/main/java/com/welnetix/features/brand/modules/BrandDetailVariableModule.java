package com.welnetix.features.brand.modules;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.brand.adapter.BrandDetailPageAdapter;
import com.torbeza.model.brand.BrandModel;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;

import library.com.core23library.utilities.TextViewPlus;

/**
 * Views and state of the brand detail page: the brand header, the tab strip and pager of the
 * configured tab pages, and the loaded brand.
 */
public class BrandDetailVariableModule extends CouponFragment {

    /**
     * Filled by the generated injector when ButterKnife.inject runs on this fragment, and nulled
     * again by its reset. Null outside that span.
     */
    @InjectView(R.id.brand_detail_content)
    protected LinearLayout mContent;

    @InjectView(R.id.brand_detail_header_image)
    protected ImageView brandDetailHeaderImage;

    @InjectView(R.id.brand_detail_header_brand_name)
    protected TextViewPlus brandDetailHeaderBrandName;

    @InjectView(R.id.brand_detail_tabs)
    protected TabLayout pagerTabStrip;

    @InjectView(R.id.brand_detail_viewpager)
    protected ViewPager viewPager;

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;

    @InjectView(R.id.brand_detail_progressbar)
    protected ProgressBar progressBarImage;

    protected BrandModel brandModel;

    /** The page config of this brand page; its tab pages come from its section list. */
    protected ComponentItem configPage;

    protected int tabCount;

    /**
     * These lists start empty rather than null, so code may add to or read them before any load.
     */
    protected ArrayList<ComponentItem> tabPages = new ArrayList<>();

    protected ArrayList<String> tabTitles = new ArrayList<>();

    protected ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Both null until something assigns them.
     */
    protected String facebookPage, brandHtml;

    /**
     * Null until an adapter is created and assigned.
     */
    protected BrandDetailPageAdapter pagerAdapter;
}
