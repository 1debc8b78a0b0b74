package com.welnetix.features.stampcard.presenter;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.stampcard.StampCardDetailFragment;
import com.welnetix.features.stampcard.adapter.StampCardPagerAdapter;
import com.welnetix.global_helper.CacheDurationHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.utilities.LanguageHelper;
import com.velvedex.SpnConfig;

/**
 * Fills the fragment's header, pager and detail texts from data the detail presenter has already
 * stored on the view.
 */
public class StampCardPagePresenter {

    StampCardDetailFragment view;

    public StampCardPagePresenter(StampCardDetailFragment view) {
        this.view = view;
    }

    /**
     * A missing config or image failure is logged, so the page still shows without a background.
     */
    private void loadBackground() {
        try {
            String bgImageUrl = SpnConfig.getInstance().getSetting(view.getPageConfig().getSettings().backgroundImageKey);
            ImageLoader.getInstance().displayImage(bgImageUrl, view.getBackgroundImageView());
        } catch (Exception ex) {
            Log.e("background", ex.toString());
        }
    }

    private void showPageCounter() {
        view.getPageCounterView().setVisibility(View.VISIBLE);
    }

    public void setupHeader() {
        view.hideProgress();
        // The counter is 1-based, for example item 0 of 5 cards shows "1 of 5".
        view.getPageCounterView().setText(view.getViewPager().getCurrentItem() + 1 + " of " + view.getCards().size());
        CacheDurationHelper.loadDurations(view.getConfigKey());
        // Both counter and title colors come from values loaded for this config key just above, so
        // the load must come first.
        view.getPageCounterView().setTextColor(CacheDurationHelper.getShortDuration());
        view.getTitleView().setTextColor(CacheDurationHelper.getLongDuration());
        showPageCounter();
    }

    /**
     * Holds the page restored on the last refresh.
     */
    private int pageIndex;

    public void setupPager() {
        view.getViewPager().setVisibility(View.VISIBLE);
        view.getPageCounterView().setVisibility(View.VISIBLE);
        // The tag stores the card count so it can be read from the pager.
        view.getViewPager().setTag(view.getCards().size());
        // The first call creates the adapter; later calls reuse it and restore a position.
        if (view.getPagerAdapter() == null) {
            view.setPagerAdapter(new StampCardPagerAdapter(view.getContext(), view.getCards(), view.getPageConfig(), view.getRedeemCallback()));
            view.getViewPager().setAdapter(view.getPagerAdapter());
        } else {
            view.getPagerAdapter().setItems(view.getCards());
            view.getPagerAdapter().notifyDataSetChanged();
            // Keeps the current page when asked; otherwise jumps to the start position.
            if (view.shouldKeepPosition()) {
                pageIndex = view.getViewPager().getCurrentItem();
            } else {
                pageIndex = view.getStartPosition();
            }
            view.getViewPager().setCurrentItem(pageIndex, true);
        }

        // Adds a new listener each time this runs, so repeated refreshes stack listeners that all
        // rewrite the same counter text.
        view.getViewPager().a(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                view.getPageCounterView().setText(position + 1 + " of " + view.getCards().size());
            }

        });
    }

    /**
     * Needs a non-empty detail list; shows the first entry's title, brand and HTML body.
     */
    public void bindDetail() {
        view.getTitleView().setText(LanguageHelper.getLocalizedName(view.getDetailList().get(0).getName()));
        view.getBrandView().setText(view.getDetailList().get(0).brand_name);
        try {
            // The page style HTML is appended after the body; any failure leaves the web view
            // unchanged.
            view.getWebView().loadData(LanguageHelper.getLocalizedName(view.getDetailList().get(0).html) + WebViewHelper.buildStyleHtml(view.getPageConfig().getSettings().htmlStyle), "text/html; charset=UTF-8", "UTF-8");
        } catch (Exception ignored) {
        }
        loadBackground();
    }
}
