/*
 * Fills StampCardDetailFragment's widgets from data the detail presenter has already stored on the
 * view. bindDetail writes the first detail record's name, brand and html and then loads the page
 * background. setupHeader and setupPager show the stamp card pager with an "n of total" counter.
 * The detail callback calls bindDetail after setting the detail list and loading the page config,
 * and the status callback calls setupHeader then setupPager after setting the status list.
 */
package com.welnetix.features.stampcard.presenter;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.stampcard.StampCardDetailFragment;
import com.welnetix.features.stampcard.adapter.StampCardPagerAdapter;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.utilities.LanguageHelper;
import com.velvedex.SpnConfig;

public class StampCardPagePresenter {

    StampCardDetailFragment view;

    public StampCardPagePresenter(StampCardDetailFragment view) {
        this.view = view;
    }

    /**
     * Any exception while reading the page config or loading the image is logged and leaves the
     * background as it was.
     */
    private void loadBackground() {
        try {
            String bgImageUrl = SpnConfig.getInstance().getSetting(view.getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(bgImageUrl, view.getBackground());
        } catch (Exception ex) {
            Log.e("background", ex.toString());
        }
    }

    private void showPageCounter() {
        view.getTextCard().setVisibility(View.VISIBLE);
    }

    public void setupHeader() {
        view.hideProgress();
        // Integer addition happens before string joining, so on item 0 of three cards this reads
        // "1 of 3".
        view.getTextCard().setText(view.getStampcardAction().getCurrentItem() + 1 + " of " + view.getStatusList().size());
        TextColorHelper.loadColors(view.getConfigKey());
        view.getTextCard().setTextColor(TextColorHelper.getH1Color());
        view.getNameStampDetail().setTextColor(TextColorHelper.getH2Color());
        showPageCounter();
    }

    /**
     * Page to select when the pager already has an adapter, kept as a field between calls.
     */
    private int pageIndex;

    public void setupPager() {
        view.getStampcardAction().setVisibility(View.VISIBLE);
        view.getTextCard().setVisibility(View.VISIBLE);
        view.getStampcardAction().setTag(view.getStatusList().size());
        // The first call creates the adapter and attaches it. Later calls swap its cards and
        // select a page: the current page once the view reports it is loaded, otherwise the view's
        // stamp count.
        if (view.getCollectModel() == null) {
            view.setCollectModel(new StampCardPagerAdapter(view.getContext(), view.getStatusList(), view.getPageConfig(), view.getListener()));
            view.getStampcardAction().setAdapter(view.getCollectModel());
        } else {
            view.getCollectModel().setCards(view.getStatusList());
            view.getCollectModel().notifyDataSetChanged();
            if (view.isLoaded()) {
                pageIndex = view.getStampcardAction().getCurrentItem();
            } else {
                pageIndex = view.getStampCount();
            }
            view.getStampcardAction().setCurrentItem(pageIndex, true);
        }

        // A new listener is added on each call, so after repeated calls several listeners each set
        // the same counter text.
        view.getStampcardAction().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting the second page shows "2 of n".
                view.getTextCard().setText(position + 1 + " of " + view.getStatusList().size());
            }

        });
    }

    public void bindDetail() {
        view.getNameStampDetail().setText(LanguageHelper.getLocalizedName(view.getDetailList().get(0).getName()));
        view.getTextSubStampDetail().setText(view.getDetailList().get(0).brand_name);
        try {
            // The page html is loaded with the style html built from the body text color appended;
            // any exception here is swallowed so loadBackground still runs.
            view.getWebviewStamp().loadData(LanguageHelper.getLocalizedName(view.getDetailList().get(0).html) + WebViewHelper.buildStyleHtml(view.getPageConfig().getMyPageConfig().textColorBody), "text/html; charset=UTF-8", "UTF-8");
        } catch (Exception ignored) {
        }
        loadBackground();
    }
}
