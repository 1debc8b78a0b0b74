/*
 * Adapter for the flat-list menu. It inflates one row layout per item, wrapped in
 * FlatListViewHolder. Each bind sets the icon, loaded from the URL that SpnConfig maps to the
 * item's normal icon id, and the item's page title. It also installs a click listener that posts a
 * ListItem for the item's page on the default EventBus.
 */
package com.welnetix.features.menu.menustyle.style_list.flat_list;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.structure.model.ListItem;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;

public class FlatListAdapter extends FeatureAdapter  {

    Context context;
    ArrayList<ComponentItem> items;
    ComponentItem menuItem;
    /**
     * Shared ImageLoader singleton, used for asynchronous icon loads into the recycled views.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    public FlatListAdapter(Context context, ComponentItem menuItem, ArrayList<ComponentItem> items) {
        // The base adapter gets the menu's own page id, not any child item's id.
        super(menuItem.pageId);
        this.context = context;
        this.items = items;
        this.menuItem = menuItem;
    }

    public FlatListViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shoppening_flat_list, parent, false);
        return new FlatListViewHolder(itemView, context, menuItem);
    }

    public void bindHolder(FlatListViewHolder holder, final int position) {
        try {
            // The listener reads items at click time using the position captured at bind. If the
            // list changes before the next bind, the click opens whatever item is then at that
            // index.
            holder.controlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ComponentItem item = items.get(position);
                    ListItem listItem;
                    listItem = new ListItem(item.pageId);
                    EventBus.getDefault().post(listItem);

                }
            });

            // Indexes items directly, so an out-of-range position throws and lands in the catch
            // below.
            final String settingId = items.get(position).getOnMenuPageProperties().normalIconImageId;
            String url = SpnConfig.getInstance().getSetting(settingId);
            final String title = items.get(position).getMyPageConfig().pageTitleName;

            imageLoader.displayImage(url, holder.iconView);
            holder.titleView.setText(title);

        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates FlatListViewHolder.
        FlatListViewHolder featureHolder = (FlatListViewHolder) viewHolder;
        bindHolder(featureHolder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
