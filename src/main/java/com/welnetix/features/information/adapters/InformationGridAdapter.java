/*
 * Adapts a ListModel to grid cells in a RecyclerView. Binding fills each cell's image and
 * localized name from getResults().getShoppening_list() and calls openDetail, which saves a
 * transaction for the item. A click looks up a detail page name in SpnConfig under the item's
 * applayout id and posts a ListItem carrying the item id on the default EventBus. Clicks and
 * transactions read getResultShoppening() by adapter position, while binding and the count read
 * getShoppening_list().
 */
package com.welnetix.features.information.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.adapter.FeatureViewHolder;
import com.welnetix.dentalplanet.R;
import com.welnetix.image.FeatureImageListener;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.velvedex.SpnConfig;

public class InformationGridAdapter extends FeatureAdapter {

    private final String tag = getClass().getSimpleName();
    protected ListModel listModel;
    protected String pageId;

    public InformationGridAdapter(ListModel listModel, String pageId) {
        super(pageId);
        this.listModel = listModel;
        this.pageId = pageId;
    }

    public FeatureViewHolder createGridViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_grid_adapter, parent, false);
        return new FeatureViewHolder(view);
    }

    public void openDetail(final FeatureViewHolder holder) {

        try {
            // Uses the holder's adapter position rather than the bound position; if that lookup
            // throws, the exception is printed and binding carries on.
            super.saveTransaction(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId(),listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id() );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void bindItem(final FeatureViewHolder holder, int position) {
        bindItemSize(holder);

        ImageLoader.getInstance().displayImage(listModel.getResults().getShoppening_list().get(position).getImageUrl(), holder.imageView, new FeatureImageListener(holder));
        holder.titleView.setText(LanguageHelper.getLocalizedName(listModel.getResults().getShoppening_list().get(position).getName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The config key is the prefix plus the applayout id, so an id of "7" reads
                    // "information_detail_page.7".
                    String page = SpnConfig.getInstance().getString("information_detail_page." + listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
                    ListItem listItem = new ListItem(page);

                    // The item id travels to the receiver in the ListItem's title field.
                    listItem.setTitle(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId());
                    EventBus.getDefault().post(listItem);
                } catch (Exception e) {
                    // Any exception from the lookup or the post is only logged, so that click
                    // posts nothing.
                    Log.e(tag, e.toString());
                }
            }
        });
        // Runs on every bind, not on click, so a transaction is saved each time a cell is bound or
        // rebound while scrolling.
        openDetail(holder);

    }

    @Override
    public int getItemCount() {
        return listModel.getResults().getShoppening_list().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a FeatureViewHolder.
        bindItem((FeatureViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createGridViewHolder(viewGroup, viewType);
    }
}
