/*
 * Grid adapter for the vertical slide menu. It keeps the base GridAdapter binding and, after it,
 * tags each cell's title view with a menu key built from the item at that position. The tag
 * changes whenever a recycled cell is bound to a new item.
 */
package com.welnetix.features.menu.menustyle.style_grid.slide_vertical;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.welnetix.features.menu.menustyle.style_grid.GridAdapter;
import com.welnetix.features.menu.menustyle.style_grid.GridViewHolder;
import com.welnetix.utilities.ListIdJoiner;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;

public class SlideVerticalMenuAdapter extends GridAdapter {

    public SlideVerticalMenuAdapter(Context context, ComponentItem menuItem, ArrayList<ComponentItem> listItems) {
        super(context, menuItem, listItems);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {

        // Any exception from the base binding or from building the key is logged and swallowed. A
        // bad item leaves its cell partly bound and does not break the list.
        try {
            super.onBindViewHolder(holder, position);
            // Runs after the base bind, so the tag describes the item this holder now shows.
            holder.title.setTag(ListIdJoiner.menuKey(items.get(position)));
        }
        catch (Exception e){ Log.e(getClass().getSimpleName(), e.toString()); }
    }
}
