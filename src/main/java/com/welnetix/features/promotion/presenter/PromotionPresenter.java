/*
 * Creates one content loader and one state controller for a promotion detail fragment, both bound
 * to that fragment, and hands them out; the loader reaches the state controller back through the
 * fragment's presenter.
 */
package com.welnetix.features.promotion.presenter;

import com.welnetix.features.promotion.PromotionDetailFragment;

public class PromotionPresenter {
    PromotionContentLoader loader;
    PromotionStateController stateController;

    public PromotionPresenter(PromotionDetailFragment fragment) {
        this.loader = new PromotionContentLoader(fragment);
        this.stateController = new PromotionStateController(fragment);
    }

    /**
     * @return the loader
     */
    public PromotionContentLoader getLoader() {
        return loader;
    }

    /**
     * @return the stateController
     */
    public PromotionStateController getStateController() {
        return stateController;
    }
}
