/*
 * Creates the detail and page presenters for one StampCardDetailFragment, handing both that same
 * view, and exposes each through its own getter so callers reach the pair from one place.
 */
package com.welnetix.features.stampcard.presenter;

import com.welnetix.features.stampcard.StampCardDetailFragment;

public class PresenterHolder {

    StampCardPagePresenter pagePresenter;
    StampCardDetailPresenter detailPresenter;

    public PresenterHolder(StampCardDetailFragment view) {
        detailPresenter = new StampCardDetailPresenter(view);
        pagePresenter = new StampCardPagePresenter(view);
    }

    public StampCardPagePresenter getPagePresenter() {
        return pagePresenter;
    }

    public StampCardDetailPresenter getDetailPresenter() {
        return detailPresenter;
    }
}
