/*
 * Binds each shopping-list item of a ListModel into a row inflated from default_right_adapter and
 * held in ListFeatureViewHolder. Each row shows the image, the localized title and the brand name
 * as description, with text colors from TextColorHelper. Display data and the count come from
 * getResults().getShoppening_list(), while ids and categories come from getResultShoppening(), so
 * the two must line up by position. A click posts a structure event for the coupon detail page,
 * and each bind saves a transaction for the row.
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

public class ShoppeningRightAdapter extends FeatureAdapter{

    /**
     * Shared model, read on every bind and click, so it must stay in step with notifications sent
     * to the RecyclerView.
     */
    protected ListModel model;
    protected String tag;

    public ShoppeningRightAdapter(ListModel mModel, String mTag) {
        // Forwards the tag to FeatureAdapter and also keeps it in this class's tag field.
        super(mTag);
        model = mModel;
        tag = mTag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createRightHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRightItem((ListFeatureViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Zero items shows an empty list; a null results object would throw here.
        return model.getResults().getShoppening_list().size();
    }

    public ListFeatureViewHolder createRightHolder(final ViewGroup parent, final int viewType) {
        // Inflated without attaching, so RecyclerView controls when the row joins the parent.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_right_adapter, parent, false);

        ListFeatureViewHolder holder = new ListFeatureViewHolder(view);
        return holder;
    }

    public void openCouponDetail(final ListFeatureViewHolder holder) {
        try {
            // The id and layout id come from the holder's current adapter position, and any
            // exception is printed and skipped.
            super.saveTransaction(model.getResultShoppening().get(holder.getAdapterPosition()).getId(),model.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindRightItem(final ListFeatureViewHolder holder, int position) {
        bindItemSize(holder);
        // Loads the item's single image URL with a ListImageListener bound to this holder.
        ImageLoader.getInstance().displayImage(model.getResults().getShoppening_list().get(position).getImageUrl(), holder.imageView, new ListImageListener(holder));
        holder.titleView.setText(LanguageHelper.getLocalizedName(model.getResults().getShoppening_list().get(position).getName()));
        holder.descView.setText(model.getResults().getShoppening_list().get(position).getBrand_name());
        // Colors come from the text colour getters, so they reflect whatever was last loaded into
        // that helper.
        holder.titleView.setTextColor(TextColorHelper.getH1Color());
        holder.descView.setTextColor(TextColorHelper.getH2Color());
        // listLayout carries the item id, and both itemView and defaultLayout carry the categories
        // joined by ListIdJoiner.
        holder.listLayout.setTag(model.getResultShoppening().get(position).getId());
        holder.itemView.setTag(ListIdJoiner.joinStrings(model.getResultShoppening().get(position).getCategory()));
        holder.defaultLayout.setTag(ListIdJoiner.joinStrings(model.getResultShoppening().get(position).getCategory()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both values are looked up at click time; the detail page comes from the
                    // config key "coupon_detail_page." plus the layout id, for example
                    // coupon_detail_page.12 for layout id 12, and the item id is sent with it.
                    StructureEventHelper.postStructureEvent(SpnConfig.getInstance().getString("coupon_detail_page." + model.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id()), model.getResultShoppening().get(holder.getAdapterPosition()).getId());
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs on every bind, so saveTransaction fires whenever the row is bound, whether or not
        // it is clicked.
        openCouponDetail(holder);
    }
}
