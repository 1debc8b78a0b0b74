/*
 * Fills each grid cell with one menu item's icon and page title. A tap posts a ListItem carrying
 * that item's pageId to the default EventBus. The icon URL is looked up in SpnConfig settings by
 * the item's normal icon id, and the cell count is the full item list.
 */
package com.welnetix.features.menu.menustyle.style_grid.double_column_box;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnetix.features.menu.menustyle.style_grid.GridAdapter;
import com.welnetix.features.menu.menustyle.style_grid.GridViewHolder;
import com.welnetix.structure.model.ListItem;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;

public class DoubleColumnBoxAdapter extends GridAdapter {

    public DoubleColumnBoxAdapter(Context context, ComponentItem menuPage, ArrayList<ComponentItem> menuItems) {
        super(context, menuPage, menuItems);
    }


    @Override
    public void onBindViewHolder(final GridViewHolder holder, final int position) {

        try {

            String imageUrl = SpnConfig.getInstance().getSetting(items.get(position).getOnMenuPageProperties().normalIconImageId);
            String title = items.get(position).getMyPageConfig().pageTitleName;
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is read at click time using the position captured at bind, so the
                    // list content at that moment decides which pageId is posted.
                    ComponentItem item = items.get(position);
                    EventBus.getDefault().post(new ListItem(item.pageId));
                }
            });
            loadImage(imageUrl, holder.icon);
            holder.title.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
