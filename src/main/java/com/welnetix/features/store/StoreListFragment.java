/*
 * Shows the list of stores for a page. The factory puts the page id in the arguments, and onCreate
 * copies it into configKey. The view is inflated, bound and loaded once, then reused. Resuming or
 * becoming visible refreshes the adapter. When the fragment sits on a back stack, resuming also
 * re-checks page access and rebuilds the toolbar title.
 */
package com.welnetix.features.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

/**
* StoreListFragment.
* List of stores
 */
public class StoreListFragment extends com.welnetix.features.store.modules.StoreListFragment {
    /**
     * The page id is stored under "page_id"; onCreate reads it into configKey.
     */
    public static StoreListFragment newInstance(String pageId) {
        StoreListFragment fragment = new StoreListFragment();

        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            configKey = getArguments().getString("page_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across view re-creation, so inflation, binding and onLoadData happen
        // only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_list, container, false);
            ButterKnife.inject(this, rootView);
            onLoadData();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A count above zero means this screen was pushed onto a back stack. Only then are the
        // access check and dynamic toolbar applied.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            checkPageAllowed();
            this.getHelper().getHelper().setupDynamicToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
        }
        // The adapter may not be attached yet on an early resume, so the refresh is skipped in
        // that case.
        if (this.recyclerView.getAdapter() != null) {
            adapter.notifyDataSetChanged();

        }
        // Clears the presenter's loading flag each time the fragment resumes.
        getPresenter().getLoadState().setLoading(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requires rootView because the hint can arrive before onCreateView, when recyclerView is
        // not bound yet.
        if (isVisibleToUser && rootView != null) {
            if (this.recyclerView.getAdapter() != null) adapter.notifyDataSetChanged();

        }
    }
}
