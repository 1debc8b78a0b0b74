/*
 * Shows either every menu item or a single page of them in a grid, depending on pageSize. With the
 * three-argument constructor, pageSize stays 0 and positions map straight to items. With the paged
 * constructor, getItemCount caps the count at one page and onBindViewHolder offsets each position
 * by pageSize times pageIndex. Each bind sets the icon, the title, the title's tag and a click
 * that posts the item's pageId to the default EventBus.
 */
package com.welnetix.features.menu.menustyle.style_grid.simple_box;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnetix.features.menu.menustyle.style_grid.GridAdapter;
import com.welnetix.features.menu.menustyle.style_grid.GridViewHolder;
import com.welnetix.features.menu.menustyle.style_slide_menu.SlideMenuAdapter;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.ListIdJoiner;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;

public class PagedSimpleBoxAdapter extends GridAdapter {

    protected int pageSize = 0;
    protected int pageIndex;
    /**
     * Scratch values that every bind overwrites before use, so they carry nothing from one cell to
     * the next.
     */
    private String title;
    private String imageUrl;

    public PagedSimpleBoxAdapter(Context context, ComponentItem menuPage, ArrayList<ComponentItem> menuItems) {
        super(context, menuPage, menuItems);
    }

    public PagedSimpleBoxAdapter(Context context, ComponentItem menuPage, ArrayList<ComponentItem> menuItems, int pageSize, int pageIndex) {
        super(context, menuPage, menuItems);
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onBindViewHolder(final GridViewHolder holder, final int position) {

        try {
            // Page 0 needs no offset, since pageSize times 0 is 0, so it indexes by position
            // directly.
            if (pageIndex > 0) {
                SlideMenuAdapter.instanceCount++;
                // position within the whole item list for this page
                final int index = pageSize * pageIndex + position;
                // For pageSize 6 and pageIndex 2, position 1 reads item 13.
                imageUrl = SpnConfig.getInstance()
                        .getSetting(items.get(index).getOnMenuPageProperties().normalIconImageId);
                title = items.get(index).getMyPageConfig().pageTitleName;
                holder.title.setTag(ListIdJoiner.menuKey(items.get(index)));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the captured absolute index, so a tap resolves against the same
                        // item that was bound, not the page-local position.
                        ComponentItem item = items.get(index);
                        EventBus.getDefault().post(new ListItem(item.pageId));
                    }
                });

            } else {
                imageUrl = SpnConfig.getInstance()
                        .getSetting(items.get(position).getOnMenuPageProperties().normalIconImageId);
                title = items.get(position).getMyPageConfig().pageTitleName;
                holder.title.setTag(ListIdJoiner.menuKey(items.get(position)));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ComponentItem item = items.get(position);
                        EventBus.getDefault().post(new ListItem(item.pageId));
                    }
                });
            }
            loadImage(imageUrl, holder.icon);
            holder.title.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (pageSize > 0) {
            // items left from this page on, at most one page
            int itemCount = items.size() - pageIndex * pageSize;
            if (itemCount >= pageSize) {
                itemCount = pageSize;
            }
            return itemCount;
        }
        // A pageSize of 0 means unpaged, so the whole list is shown.
        return items.size();
    }
}
