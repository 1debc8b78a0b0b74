/*
 * Fills a RecyclerView with one tile per child menu entry. The fragment builds the adapter with
 * its own menu entry and the list of children. onCreateViewHolder and onBindViewHolder forward to
 * createHolder and bindHolder. Those inflate the tile layout, set each title from the entry's page
 * config, load the icon through Universal Image Loader and attach a click listener. A click posts
 * a ListItem carrying the clicked entry's page id on the default EventBus, for subscribers
 * elsewhere to handle.
 */
package com.welnetix.features.menu.menustyle.style_others.metro_ribbon;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.structure.model.ListItem;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import de.greenrobot.event.EventBus;

import library.com.core23library.display.ScreenMetrics;

import java.util.ArrayList;

public class MetroRibbonAdapter extends FeatureAdapter
{
    /**
     * Handed to every view holder this adapter creates.
     */
    private Context context;

    private ComponentItem menuItem;
    private ArrayList<ComponentItem> items;

    public MetroRibbonAdapter(Context context, ComponentItem menuItem, ArrayList<ComponentItem> items)
    {
        super(menuItem.pageId);
        this.context = context;

        // Keeps the caller's list itself rather than a copy, so changes made to that same list
        // appear after notifyDataSetChanged.
        this.items = items;
        this.menuItem = menuItem;
    }

    /**
     * The listener reads the list at click time, using the position captured at bind time. A
     * recycled holder is bound again, and that replaces its listener.
     */
    private void setItemClick(MetroRibbonViewHolder holder, final int position)
    {
        holder.controlLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ComponentItem item = items.get(position);
                EventBus.getDefault().post(new ListItem(item.pageId));
            }
        });
    }

    /**
     * The icon URL is looked up in SpnConfig by the entry's normal icon image id. Any exception
     * while resolving it, such as a null menu page properties object, is printed and the icon view
     * is left as it was.
     */
    private void loadIcon(final MetroRibbonViewHolder viewHolder, int position)
    {
        try
        {
            String imageKey = items.get(position).getOnMenuPageProperties().normalIconImageId;
            String tag = SpnConfig.getInstance().getSetting(imageKey);

            ImageLoader.getInstance().displayImage(tag, viewHolder.iconView, new ImageLoadingListener()
            {
                @Override
                public void onLoadingStarted(String s, View view)
                {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap)
                {
                    // Icon takes a tenth of the display width, height keeps the bitmap's aspect ratio
                    view.getLayoutParams().width = (int) (ScreenMetrics.screenWidth * 0.1);
                    // Multiplies before dividing, so only the final result is truncated. On a 1080
                    // px wide screen the width is 108, and a 200x100 bitmap gets a height of
                    // 108*100/200 = 54.
                    int height = (int) (ScreenMetrics.screenWidth * 0.1) * bitmap.getHeight() / bitmap.getWidth();
                    view.getLayoutParams().height = height;
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason)
                {

                }

                @Override
                public void onLoadingCancelled(String s, View view)
                {

                }
            });
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Every tile uses the same layout; viewType is not used.
     */
    public MetroRibbonViewHolder createHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shoppening_grid_simplebox, parent, false);
        return new MetroRibbonViewHolder(view, context, menuItem);
    }

    public void bindHolder(MetroRibbonViewHolder holder, final int position)
    {
        // The click listener is set first. If reading the title then throws, the row keeps its
        // listener but its icon is not loaded for this bind.
        try
        {
            setItemClick(holder, position);

            String title = items.get(position).getMyPageConfig().pageTitleName;
            holder.titleView.setText(title);

            loadIcon(holder, position);
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because every holder comes from createHolder.
        bindHolder((MetroRibbonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }
}
