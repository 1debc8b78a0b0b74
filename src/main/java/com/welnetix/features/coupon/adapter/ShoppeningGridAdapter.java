/*
 * Adapts the shopping list of a ListModel into grid cells inflated from default_grid_adapter and
 * held in FeatureViewHolder. Binding shows the first image and the localized name, and tags views
 * with the item id and its joined categories. The item count and display fields come from
 * getResults().getShoppening_list(), while ids, categories and layout ids come from
 * getResultShoppening(), so both lists must match index for index. A click posts a structure event
 * for the item's detail page, and every bind also records a transaction for the row.
 */
package com.welnetix.features.coupon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.adapter.FeatureViewHolder;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.StructureEventHelper;
import com.welnetix.image.FeatureImageListener;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.ListIdJoiner;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.velvedex.SpnConfig;

public class ShoppeningGridAdapter extends FeatureAdapter{

    /**
     * Held by reference and read again on every bind and click, so changes to the model show on
     * the next bind.
     */
    protected ListModel model;
    protected String tag;

    public ShoppeningGridAdapter(ListModel mModel, String mTag) {
        // The tag goes to FeatureAdapter and is also kept in this class's own tag field.
        super(mTag);
        model = mModel;
        tag = mTag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createGridHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGridItem((FeatureViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero cells; if getResults() returned null this line would throw.
        return model.getResults().getShoppening_list().size();
    }

    public FeatureViewHolder createGridHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent only
        // supplies layout params.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_grid_adapter, parent, false);

        FeatureViewHolder holder = new FeatureViewHolder(view);
        return holder;
    }

    public void openCouponDetail(final FeatureViewHolder holder) {
        try {
            // Uses the holder's current adapter position rather than the bind argument, and any
            // exception, such as an index out of range, is printed and skipped so the bind still
            // finishes.
            super.saveTransaction(model.getResultShoppening().get(holder.getAdapterPosition()).getId(),model.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindGridItem(final FeatureViewHolder holder, int position) {
        bindItemSize(holder);
        // Only the first entry of the image list is shown, so an empty image list throws here and
        // stops the bind.
        ImageLoader.getInstance().displayImage(model.getResults().getShoppening_list().get(position).getImage_list().get(0).getUrl(), holder.imageView, new FeatureImageListener(holder));
        holder.titleView.setText(LanguageHelper.getLocalizedName(model.getResults().getShoppening_list().get(position).getName()));
        // frameLayout holds the item id, while itemView and highlightLayout both hold the
        // categories joined by ListIdJoiner.
        holder.frameLayout.setTag(model.getResultShoppening().get(position).getId());
        holder.itemView.setTag(ListIdJoiner.joinStrings(model.getResultShoppening().get(position).getCategory()));
        holder.highlightLayout.setTag(ListIdJoiner.joinStrings(model.getResultShoppening().get(position).getCategory()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The position is read at click time, so the right row is used after items
                    // move. The event target is the config string under "coupon_detail_page." plus
                    // the layout id (layout id 7 reads key coupon_detail_page.7), and the payload
                    // is the item id.
                    StructureEventHelper.postStructureEvent(SpnConfig.getInstance().getString("coupon_detail_page." + model.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id()), model.getResultShoppening().get(holder.getAdapterPosition()).getId());
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs on every bind, so saveTransaction is called each time the cell is bound, not only
        // on click.
        openCouponDetail(holder);
    }
}
