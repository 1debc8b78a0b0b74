/*
 * Reuses ShoppeningLeftAdapter's brand row and replaces only its tap. The tap opens a brand detail
 * page picked by the config for the brand's applayout id and passes the brand's id.
 */
package com.welnetix.features.brand.adapter;

import android.view.View;

import com.welnetix.adapter.ListFeatureViewHolder;
import com.welnetix.features.coupon.adapter.ShoppeningLeftAdapter;
import com.welnetix.global_helper.StructureEventHelper;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.SpnConfig;

/**
 * Default style (brand_page_style_default) of a brand_page list: the ShoppeningLeftAdapter row,
 * whose tap opens the brand's brand_detail_page.
 */
public class BrandDefaultAdapter extends ShoppeningLeftAdapter {

    public BrandDefaultAdapter(ListModel mModel, String mTag) {
        super(mModel, mTag);
    }

    @Override
    public void bindLeftItem(final ListFeatureViewHolder holder, int position) {
        // The parent binds the row content first. The listener set below then replaces any click
        // listener it may have set.
        super.bindLeftItem(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The detail page id is the config value for "brand_detail_page." plus the
                    // tapped item's applayout id, and the item's id is sent with it. Any
                    // exception, such as a stale position, is printed and the tap is ignored.
                    StructureEventHelper.postStructureEvent(SpnConfig.getInstance().getString("brand_detail_page." + model.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id()), model.getResultShoppening().get(holder.getAdapterPosition()).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
