/*
 * Holds the views of one store row, looked up once by id from the inflated adapter_store_list
 * layout. Construction also colors the name from SpnConfig. StoreListAdapter.bindItem later sets
 * the name color again with TextColorHelper, so after each bind that color wins over the one set
 * here.
 */
package com.welnetix.features.store.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnetix.dentalplanet.R;
import com.velvedex.model.ComponentItem;
import com.velvedex.SpnConfig;

/**
* StoreListViewHolder.
* <br>views  holder of store list
* <br>1. Branch Name -(TextView)
* <br>2. Telephone numbers-(LinearLayout)
* <br>3. Pin icon-(ImageView)
 */
public class StoreListViewHolder extends RecyclerView.ViewHolder {
    Context context;
    ComponentItem config;
    public RelativeLayout container;
    public ImageView pinImage;
    public TextView nameText;
    public LinearLayout telLayout;
    /**
     * The casts assume the layout defines these ids with these view types; a mismatch fails when
     * the holder is constructed.
     */
    public StoreListViewHolder(View view, Context context, ComponentItem config) {
        super(view);
        this.context = context;
        this.config = config;
        this.container = (RelativeLayout) view.findViewById(R.id.adapter_container);
        this.pinImage = (ImageView) view.findViewById(R.id.pin_image);
        this.nameText = (TextView) view.findViewById(R.id.name);
        this.telLayout = (LinearLayout) view.findViewById(R.id.tel_layout);
        applyTextColor();
    }

    /**
     * A failed lookup of the config color is printed and ignored, leaving the layout's default
     * text color.
     */
    public void applyTextColor() {
        try {
            nameText.setTextColor(SpnConfig.getInstance().getIntValue(1));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
