/*
 * Switches the promotion screen between content and the empty state by setting the visibility of
 * the detail layout, the no-item view and the loading spinner. It also loads the page config and
 * background image for the current news. Both states hide the spinner.
 */
package com.welnetix.features.promotion.presenter;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.promotion.modules.PromotionVariableModule;
import com.velvedex.SpnConfig;

/**
 * PromotionStateController
 * Handles the state whether its empty state or content
 */
public class PromotionStateController {
    PromotionVariableModule module;

    public PromotionStateController(PromotionVariableModule module) {
        this.module = module;
    }

    private void loadBackgroundImage() {

        // The background URL is a setting looked up by the page config's background image id, so
        // the page config must be loaded first, as loadPage does.
        String backColorUrl = SpnConfig.getInstance().getSetting(module.getPageConfig().getMyPageConfig().pageBackgroundImageId);
        ImageLoader.getInstance().displayImage(backColorUrl, module.getBackgroundView());
    }

    /**
     * Display the Content. News Detail and Image.
     */
    public void showContent() {
        module.getDetailLayout().setVisibility(View.VISIBLE);
        module.getNoItemView().setVisibility(View.GONE);
        module.getLoadingView().setVisibility(View.GONE);
    }

    /**
     * Hide the Content
     */
    public void showEmptyState() {
        module.getDetailLayout().setVisibility(View.GONE);
        module.getNoItemView().setVisibility(View.VISIBLE);
        module.getLoadingView().setVisibility(View.GONE);
    }

    /**
     * Load the Page Configuration
     */
    public void loadPage() {
        // Any exception, such as one from news not being set yet, is printed and ignored, leaving
        // the background unloaded.
        try {
            module.buildConfigKey("news_page", module.getNews().getNewsList().getApplayout_id());

            module.loadPageConfig(module.getConfigKey());
            loadBackgroundImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
