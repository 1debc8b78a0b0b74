/*
 * Adapts a ListModel to list rows in a RecyclerView using the left-hand row layout. Binding sets
 * each row's image and localized name from getResults().getShoppening_list(), colours the title
 * and calls openDetail, which saves a transaction for the item. A click looks up the detail page
 * name in SpnConfig under "information_detail_page." plus the item's applayout id and passes it
 * with the item id to StructureEventHelper.postStructureEvent. Clicks and transactions read
 * getResultShoppening() at the holder's adapter position, while binding and getItemCount read
 * getShoppening_list().
 */
package com.welnetix.features.information.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.adapter.ListFeatureViewHolder;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.global_helper.StructureEventHelper;
import com.welnetix.image.ListImageListener;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.velvedex.SpnConfig;

public class InformationLeftAdapter extends FeatureAdapter {

    private final String tag = getClass().getSimpleName();
    protected ListModel listModel;
    protected String pageId;

    public InformationLeftAdapter(ListModel listModel, String pageId) {
        super(pageId);
        this.listModel = listModel;
        this.pageId = pageId;
    }

    public ListFeatureViewHolder createLeftViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_left_adapter, parent, false);
        return new ListFeatureViewHolder(view);
    }
    public void openDetail(final ListFeatureViewHolder holder) {
        try {
            // If the adapter position lookup or the save throws, the exception is printed and
            // binding is not interrupted.
            super.saveTransaction(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId(),listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id() );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void bindItem(final ListFeatureViewHolder holder, int position) {
        bindItemSize(holder);

        ImageLoader.getInstance().displayImage(listModel.getResults().getShoppening_list().get(position).getImageUrl(), holder.imageView, new ListImageListener(holder));
        holder.titleView.setText(LanguageHelper.getLocalizedName(listModel.getResults().getShoppening_list().get(position).getName()));
        // The title color comes from TextColorHelper.getH1Color(), so that int is used
        // as the color value.
        holder.titleView.setTextColor(TextColorHelper.getH1Color());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // For an applayout id of "7" the page name is read from
                    // "information_detail_page.7", and the item id is passed alongside it.
                    StructureEventHelper.postStructureEvent(SpnConfig.getInstance().getString("information_detail_page." + listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id()), listModel.getResultShoppening().get(holder.getAdapterPosition()).getId());
                } catch (Exception e) {
                    // Any exception from the lookup or the event post is logged, and that click
                    // has no further effect.
                    Log.e(tag, e.toString());
                }
            }
        });
        // Runs on every bind rather than on click, so rebinding a row while scrolling saves
        // another transaction.
        openDetail(holder);
    }

    @Override
    public int getItemCount() {
        return listModel.getResults().getShoppening_list().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a ListFeatureViewHolder.
        bindItem((ListFeatureViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createLeftViewHolder(viewGroup, viewType);
    }
}
