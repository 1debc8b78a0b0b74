/*
 * Adds brand navigation to the shared right-image list row. The parent binds the row's content,
 * and then this subclass sets the row's click listener. A tap posts a structure event for the page
 * that SpnConfig names under "brand_detail_page." plus the row's applayout id, with the row's id
 * as the item.
 */
package com.welnetix.features.brand.adapter;

import android.view.View;

import com.welnetix.adapter.ListFeatureViewHolder;
import com.welnetix.features.coupon.adapter.ShoppeningRightAdapter;
import com.welnetix.global_helper.StructureEventHelper;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.SpnConfig;

/**
 * Right-image list style (_style_list_right) of a brand_page list: the ShoppeningRightAdapter row,
 * whose tap opens the brand's brand_detail_page.
 */
public class BrandListRightAdapter extends ShoppeningRightAdapter {

    public BrandListRightAdapter(ListModel mModel, String mTag) {
        super(mModel, mTag);
    }

    @Override
    public void bindRightItem(final ListFeatureViewHolder holder, int position) {
        // The parent binds first, so this listener replaces any click listener the parent set on
        // the row.
        super.bindRightItem(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The row is read through getAdapterPosition when the tap happens, not from
                    // the bound position, so a row that has moved since binding still opens its
                    // own entry. Any exception from the lookup or the post is caught and printed,
                    // and the tap then has no effect.
                    StructureEventHelper.postStructureEvent(SpnConfig.getInstance().getString("brand_detail_page." + model.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id()), model.getResultShoppening().get(holder.getAdapterPosition()).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
