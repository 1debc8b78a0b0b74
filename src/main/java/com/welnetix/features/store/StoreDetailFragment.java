/*
 * Shows the detail page for one store. A newInstance factory stores the page id, and onCreate
 * copies it into the inherited detailId. The layout is inflated and bound only once per fragment
 * instance, and onLoadData starts loading right after. After the activity is created, the toolbar
 * title comes from the page config, but only when a page id is present.
 */
package com.welnetix.features.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

/**
* StoreDetailFragment. Store detail description
 */
public class StoreDetailFragment extends com.welnetix.features.store.modules.StoreDetailFragment {

    /**
     * The id is stored under "page_id", the same key onCreate reads back into detailId.
     */
    public static StoreDetailFragment newInstance(String pageId) {
        StoreDetailFragment fragment = new StoreDetailFragment();

        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With an empty page id the toolbar is left as it is, since the page config title would
        // have nothing to resolve against.
        if (!TextUtils.isEmpty(getPageId())) {
            this.getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            detailId = getArguments().getString("page_id");
            // newInstance never stores "item_id", so detailTitle stays null unless a caller adds
            // that argument itself.
            detailTitle = getArguments().getString("item_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // contentView outlives view re-creation, so returning to the fragment reuses the tree. In
        // that case ButterKnife binding and onLoadData are not repeated.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_store_detail, container, false);
            ButterKnife.inject(this, contentView);
            onLoadData();
        }
        return contentView;
    }

    /**
     * Adds nothing beyond the inherited resume behavior.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
