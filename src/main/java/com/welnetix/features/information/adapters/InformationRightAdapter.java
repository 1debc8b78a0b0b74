/*
 * Adapts a ListModel to list rows in a RecyclerView using the right-hand row layout. Binding sets
 * each row's image and localized name from getResults().getShoppening_list() and colours the
 * title. A click looks up the detail page name in SpnConfig under "information_detail_page." plus
 * the item's applayout id and posts it with the item id through StructureEventHelper. Unlike the
 * grid and left adapters, binding here saves no transaction.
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

public class InformationRightAdapter extends FeatureAdapter {

    private final String tag = getClass().getSimpleName();
    protected ListModel listModel;
    protected String pageId;

    public InformationRightAdapter(ListModel listModel, String pageId) {
        super(pageId);
        this.listModel = listModel;
        this.pageId = pageId;
    }

    public ListFeatureViewHolder createRightViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_right_adapter, parent, false);
        return new ListFeatureViewHolder(view);
    }

    public void bindItem(final ListFeatureViewHolder holder, int position) {
        bindItemSize(holder);

        ImageLoader.getInstance().displayImage(listModel.getResults().getShoppening_list().get(position).getImageUrl(), holder.imageView, new ListImageListener(holder));
        holder.titleView.setText(LanguageHelper.getLocalizedName(listModel.getResults().getShoppening_list().get(position).getName()));
        // The int from getH1Color() is passed as the title text color.
        holder.titleView.setTextColor(TextColorHelper.getH1Color());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Reads getResultShoppening() at the holder's current adapter position, so an
                    // id of "7" looks up "information_detail_page.7".
                    StructureEventHelper.postStructureEvent(SpnConfig.getInstance().getString("information_detail_page." + listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id()), listModel.getResultShoppening().get(holder.getAdapterPosition()).getId());
                } catch (Exception e) {
                    // Any exception from the lookup or the post is logged, and that click posts
                    // nothing.
                    Log.e(tag, e.toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from getShoppening_list(), the same list that binding reads by
        // position.
        return listModel.getResults().getShoppening_list().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a ListFeatureViewHolder.
        bindItem((ListFeatureViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createRightViewHolder(viewGroup, viewType);
    }
}
