/*
 * Binds grid cells through GridAdapter's own binding and then makes each cell container
 * transparent; the count covers every item in the list.
 */
package com.welnetix.features.menu.menustyle.style_grid.simple_box;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.welnetix.features.menu.menustyle.style_grid.GridAdapter;
import com.welnetix.features.menu.menustyle.style_grid.GridViewHolder;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;

public class SimpleBoxGridAdapter extends GridAdapter {

    public SimpleBoxGridAdapter(Context context, ComponentItem menuPage, ArrayList<ComponentItem> menuItems) {
        super(context, menuPage, menuItems);
    }


    @Override
    public void onBindViewHolder(final GridViewHolder holder, final int position) {

        try {
            super.onBindViewHolder(holder, position);
            // Runs after the superclass bind so the transparent background is set last. An
            // exception in either step is printed, and the cell keeps whatever was bound so far.
            holder.container.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
