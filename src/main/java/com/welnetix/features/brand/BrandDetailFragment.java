/*
 * Shows a brand's detail page. On first view creation it reads its ids from the arguments, loads
 * the page config, squares the header image, builds tab titles and pages from the config sections,
 * and requests the brand details. The response callback fills the header and gathers image URLs,
 * Facebook page and HTML. It then shows the content with a tabbed view pager or shows an empty
 * state. The pager and tab strip are built once, and tab taps and swipes are kept in step.
 */
package com.welnetix.features.brand;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.brand.adapter.BrandDetailPageAdapter;
import com.welnetix.features.brand.modules.BrandDetailVariableModule;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.LayoutSizes;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.brand.BrandModel;
import com.torbeza.model.utilities.ImageUrlModel;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailFragment extends BrandDetailVariableModule {

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Sets width and height to the column width, so a width of 320 gives a 320 by 320 image; the
     * image must sit in a FrameLayout or the cast throws.
     */
    private void makeImageSquare(ImageView image){
        int column_width = LayoutSizes.getColumnWidth();
        FrameLayout.LayoutParams rlParams = (FrameLayout.LayoutParams)image.getLayoutParams();
        rlParams.width = column_width;
        rlParams.height = column_width;
        image.setLayoutParams(rlParams);
    }

    /**
     * Appends each URL in list order without clearing, so the response handler clears imageUrls
     * first to avoid duplicates; an empty list adds nothing.
     */
    private void collectImageUrls(List<ImageUrlModel> imageUrlModelList){
        if (imageUrlModelList.size()>0){
            for(int i = 0; i< imageUrlModelList.size(); i++){
                this.imageUrls.add(imageUrlModelList.get(i).getUrl());
            }
        }
    }

    public static BrandDetailFragment newInstance(String pageId){
        BrandDetailFragment brandDetailFragment = new BrandDetailFragment();
        Bundle args = new Bundle();
        args.putString("page_id",pageId);
        brandDetailFragment.setArguments(args);
        return brandDetailFragment;
    }
    /**
     * For each section of the configKey module, adds the section's page module to tabPages and its
     * title to tabTitles, so both lists share indexes and tabCount equals the section count. Any
     * exception is logged, and whatever was added before it is kept.
     */
    private void loadBrandConfig() {
        try{
            this.configPage = SpnConfig.getInstance().getModule(this.configKey);

            this.tabCount = configPage.getMyPageConfig().sectionInfoList.size();
            for (int i = 0; i<tabCount; i++){
                tabPages.add(SpnConfig.getInstance().getModule(configPage.getMyPageConfig().sectionInfoList.get(i).pageId));
                this.tabTitles.add(configPage.getMyPageConfig().sectionInfoList.get(i).title);
            }
        }catch (Exception e){
            Log.e(logTag, e.toString());
        }
    }

    /**
     * setupWithViewPager builds tabs from the pager's adapter, so this runs only from
     * setupViewPager after setAdapter. The tab background image is then requested by its setting
     * id, and errors are logged.
     */
    private void setupTabs(){
        this.pagerTabStrip.setupWithViewPager(this.viewPager);
        this.pagerTabStrip.setOnTabSelectedListener(this.tabSelectedListener);
        this.pagerTabStrip.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_wht));

        try {
            String BRAND_IMAGE_TAB = SpnConfig.getInstance().getSetting(configPage.getMyPageConfig().sectionNavigateBackgroundImageId);
            ImageLoader.getInstance().loadImage(BRAND_IMAGE_TAB, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    try{
                        TabLayout tabLayout = pagerTabStrip;
                    }catch (NullPointerException e){
                        Log.v(this.getClass().getSimpleName(), e.getMessage());
                    }
                }

                @Override
                public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }

    /**
     * Shows the content block and pager and hides the empty-state view; showNoItem does the
     * reverse.
     */
    private void showContent() {
        mContent.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        mRelativeNoItem.setVisibility(View.GONE);
    }

    private void showNoItem() {
        mContent.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        mRelativeNoItem.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a screen view named after the raw brand name plus "_brand", so "Smile" becomes
     * "Smile_brand"; brandModel must already be parsed.
     */
    private void trackBrandView(){
        AnalyticsTracker.sendScreenView(
                getContext(),
                this.brandModel.getBrandList().getName() + "_brand");
    }

    private class BrandDetailCallback implements  HttpCallback{

        @Override
        public void onError(int requestCode, HttpResponse response, Exception exception) {
            // For request code 1002, an error before any brand has loaded hides the spinner and
            // shows the empty state. An error after a brand has loaded keeps the page and posts an
            // update event with false. Other request codes are ignored.
            if (brandModel == null && requestCode == 1002){
                progressBarImage.setVisibility(View.GONE);
                showNoItem();
            }
            else if (requestCode == 1002){
                EventBusHelper.postUpdateEvent(false);
            }
        }

        @Override
        public void onResponse(int requestCode, HttpResponse response, String result) {
            // Parses the whole result into brandModel; an error_code of "0" counts as success, and
            // any other code shows error_msg in an alert along with the empty state.
            brandModel = GsonProvider.getInstance().getGson().create().fromJson(result, BrandModel.class);
            if (brandModel.getError_code().equals("0")) {
                brandDetailHeaderBrandName.setText(LanguageHelper.getLocalizedName(brandModel.getBrandList().getName()));
                //collect image urls
                imageUrls.clear();
                collectImageUrls(brandModel.getBrandList().getImage_list());
                facebookPage = brandModel.getBrandList().getFacebook_page();
                brandHtml = LanguageHelper.getLocalizedName(brandModel.getBrandList().getHtml());
                ImageLoader.getInstance().displayImage(brandModel.getBrandList().getThumb().getUrl(),brandDetailHeaderImage);
                // With no configured tabs, the header content shows without a pager. Otherwise the
                // pager is built, and only the first successful response builds it, because
                // setupViewPager checks for an existing adapter.
                if (tabCount==0){
                    mContent.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                }else {
                    showContent();
                    setupViewPager(tabTitles,tabPages,imageUrls,itemId, facebookPage, brandHtml);
                }
                trackBrandView();
            } else {
                showAlert(brandModel.getError_msg());
                showNoItem();
            }
            progressBarImage.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(HttpResponse request, int responseCode, Exception exception) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the page config loaded there by loadPageConfig is available
        // for the toolbar title.
        getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up once; a later call returns the same rootView without
        // reloading config or refetching details.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_brand_page_detail, container, false);
            ButterKnife.inject(this,rootView);
            this.configKey = getArguments().getString("page_id");
            this.itemId = getArguments().getString("item_id");
            // loadBrandDetails builds its URL from itemIds, so the item id must be added before
            // the request.
            this.itemIds.add(this.itemId);
            loadPageConfig(configKey);
            makeImageSquare(brandDetailHeaderImage);
            loadBrandConfig();
            loadBrandDetails();
        }
        return rootView;
    }

    /**
     * Builds the adapter only if none exists, so later calls keep the first tab data. An offscreen
     * limit of 5 keeps up to five pages on each side of the current one alive, and the page change
     * listener makes swipes select the matching tab.
     */
    public void setupViewPager(ArrayList<String> tabComponentList, ArrayList<ComponentItem> tabPagesList, ArrayList<String> imageUrls, String item_id, String facebook_id, String brandHtml) {
        if (this.pagerAdapter == null) {
            this.pagerAdapter = new BrandDetailPageAdapter(getChildFragmentManager(), tabComponentList,tabPagesList,imageUrls, item_id, facebook_id, brandHtml);
            viewPager.setOffscreenPageLimit(5);
            viewPager.setAdapter(this.pagerAdapter);
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(pagerTabStrip));
            setupTabs();
        }
    }
    public void loadBrandDetails() {
        // Copies itemIds into a new list for the URL builder, then appends is_image=t to the
        // query.
        detailUrl = DetailManager.getDetailItemUrl(getHostActivity(), new ArrayList<>(itemIds));
        detailUrl += "&is_image=t";

        final HttpCallback callback = new BrandDetailCallback();

        HttpResponse request = new com.c.b.request.GetRequest(detailUrl, callback);
        // NETWORK_ONLY skips the cache, so each call fetches fresh details; the request is
        // submitted under this class, and BrandDetailCallback receives the result.
        request.setCachePolicy(HttpResponse.CachePolicy.NETWORK_ONLY);
        request.setEncoding("none");
        request.setPriority(0);

        com.core.net.task.TaskManager.getInstance(getHostActivity()).submit(getClass(), request);
    }
}
