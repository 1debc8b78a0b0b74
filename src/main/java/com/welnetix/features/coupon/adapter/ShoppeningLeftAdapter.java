/*
 * Binds each shopping-list item of a ListModel into a row inflated from default_left_adapter and
 * held in ListFeatureViewHolder. Each row shows the image URL, the localized name as title and the
 * brand name as description, colored by TextColorHelper's H1 and H2 getters. Counts and display
 * fields come from getResults().getShoppening_list(), and ids and categories come from
 * getResultShoppening(), so the two lists must match by index. Clicks post the detail-page
 * structure event, and every bind also calls saveTransaction for the row.
 */
package com.welnetix.features.coupon.adapter;

import android.support.v7.widget.RecyclerView;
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
import com.welnetix.utilities.ListIdJoiner;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.velvedex.SpnConfig;

public class ShoppeningLeftAdapter extends FeatureAdapter{

    /**
     * Read again on every bind and click, never cached per row.
     */
    protected ListModel model;
    protected String tag;

    public ShoppeningLeftAdapter(ListModel mModel, String mTag) {
        // The tag goes to the base adapter and is also stored locally.
        super(mTag);
        model = mModel;
        tag = mTag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createLeftHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLeftItem((ListFeatureViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null results object would throw here.
        return model.getResults().getShoppening_list().size();
    }

    public ListFeatureViewHolder createLeftHolder(final ViewGroup parent, final int viewType) {
        // The view is not attached to the parent here; RecyclerView adds it later.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_left_adapter, parent, false);

        ListFeatureViewHolder holder = new ListFeatureViewHolder(view);
        return holder;
    }

    public void openCouponDetail(final ListFeatureViewHolder holder) {
        try {
            // Reads the row at the holder's current adapter position, and any failure is printed
            // and skipped so binding goes on.
            super.saveTransaction(model.getResultShoppening().get(holder.getAdapterPosition()).getId(),model.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindLeftItem(final ListFeatureViewHolder holder, int position) {
        bindItemSize(holder);
        // Uses the item's single image URL, not an image list, so there is no first-element lookup
        // to fail.
        ImageLoader.getInstance().displayImage(model.getResults().getShoppening_list().get(position).getImageUrl(), holder.imageView, new ListImageListener(holder));
        holder.titleView.setText(LanguageHelper.getLocalizedName(model.getResults().getShoppening_list().get(position).getName()));
        // The color values come from the text colour getters, so both lines show whatever those
        // helpers currently hold.
        holder.titleView.setTextColor(TextColorHelper.getH1Color());
        holder.descView.setTextColor(TextColorHelper.getH2Color());
        holder.descView.setText(model.getResults().getShoppening_list().get(position).getBrand_name());
        // listLayout gets the item id and defaultLayout the joined categories, while itemView
        // itself is left untagged here.
        holder.listLayout.setTag(model.getResultShoppening().get(position).getId());
        holder.defaultLayout.setTag(ListIdJoiner.joinStrings(model.getResultShoppening().get(position).getCategory()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The position is resolved when the click happens, so the key
                    // coupon_detail_page.<layout id> (for example coupon_detail_page.3) and the
                    // posted id match the row shown at that moment.
                    StructureEventHelper.postStructureEvent(SpnConfig.getInstance().getString("coupon_detail_page." + model.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id()), model.getResultShoppening().get(holder.getAdapterPosition()).getId());
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Called on every bind, so a transaction is saved whenever the row is bound.
        openCouponDetail(holder);
    }
}
