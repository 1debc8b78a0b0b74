/*
 * SearchView for the toolbar, configured in getInstanceSearchView, which ToolbarMenuBuilder calls
 * right after construction. Submitting a query shows it as a toast and posts a ToolbarState
 * carrying the query as its subtitle.
 */
package com.welnetix.structure.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

@SuppressLint("NewApi")
public class ToolbarSearchView extends SearchView {

    Context context;
    public ToolbarSearchView(Context context) {
        super(context);
        this.context = context;

    }

    public void getInstanceSearchView() {
        setQueryHint("SearchView");
        setOnQueryTextFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Toast.makeText(context, query, Toast.LENGTH_SHORT).show();
                ToolbarState state = new ToolbarState();
                state.setSubtitle(query);
                EventBus.getDefault().post(state);
                // Returning false lets the SearchView also run its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Returning false keeps the default handling, such as showing suggestions, on each
                // text change.
                return false;
            }
        });

    }

}
