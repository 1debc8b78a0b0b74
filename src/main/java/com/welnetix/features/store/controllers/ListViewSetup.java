/*
 * Sets up the store RecyclerView and swipe refresh, and creates or updates the list adapter.
 * initialize adds a divider, a vertical linear layout and a refresh listener that forces a reload
 * through ListLoader. updateList builds the adapter on its first call and wires in
 * ListItemActions' listener; later calls pass the current list and the selected index.
 */
package com.welnetix.features.store.controllers;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.welnetix.features.store.a.StoreListAdapter;
import com.welnetix.features.store.modules.StoreBaseVariable;
import com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist.DividerItemDecoration;
import com.welnetix.state2.ContextHolder;

public class ListViewSetup {

    private StoreBaseVariable variables;

    public ListViewSetup(StoreBaseVariable variables) {
        this.variables = variables;
    }

    private void setupSwipeRefresh() {
        variables.getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // true sends the response to the refresh listener, which shows the empty-state
                // layout on an error when the list is empty.
                variables.getPresenter().getListLoader().loadList(true);
            }
        });
    }

    public void initialize() {
        variables.getRecyclerView().addItemDecoration(new DividerItemDecoration(ContextHolder.getInstance().getContext()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ContextHolder.getInstance().getContext());
        variables.getRecyclerView().setLayoutManager(linearLayoutManager);
        setupSwipeRefresh();
    }

    public void updateList() {
        // The first call builds the adapter from the page config, the current list and the title,
        // but not the page index; later calls pass the current list and the index.
        if (variables.getAdapter() == null) {
            variables.setAdapter(new StoreListAdapter(ContextHolder.getInstance().getContext(), variables.getPageConfig(), variables.getStoreList(), variables.getTitle()));
            variables.getAdapter().setListener(variables.getPresenter().getListItemActions().getItemClickListener());
            variables.getRecyclerView().setAdapter(variables.getAdapter());
        } else {
            variables.getAdapter().updateStores(variables.getStoreList(), variables.getPageIndex());
            // A full data-set change makes every row read the new list and selected index again.
            variables.getAdapter().notifyDataSetChanged();
        }
    }
}
