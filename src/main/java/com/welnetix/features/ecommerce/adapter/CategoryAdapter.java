/*
 * Shows shop categories as menu rows. Each bind loads the category image when one exists, tints
 * the arrow and the title with a colour read from SpnConfig, and shows the localized name. A tap
 * builds a ShoppeningListFragment from the adapter's key and the tapped category's id, wraps it in
 * a NotificationPayload and posts it on the default EventBus. A subscriber, not the adapter, then
 * displays it. The colour reads here have no try blocks, so an exception from them propagates out
 * of the bind.
 */
package com.welnetix.features.ecommerce.adapter;

import de.greenrobot.event.EventBus;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.payload.NotificationPayload;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.category.CategoryModel;
import com.torbeza.model.category.CategoryResultModel;
import com.velvedex.SpnConfig;

public class CategoryAdapter extends FeatureAdapter {
    private CategoryModel categories;
    /**
     * Passed both to the superclass and to every ShoppeningListFragment created on a tap.
     */
    private String key;
    private String imageUrl;
    private final String tag = getClass().getSimpleName();

    public CategoryAdapter(CategoryModel categoryModel, String key) {
        super(key);
        this.key = key;
        this.categories = categoryModel;
    }

    /**
     * Because this class is static, a holder keeps no reference to the adapter.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout menu;
        public ImageView icon, arrow;
        public TextView title;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon_menu);
            menu = (RelativeLayout) itemView.findViewById(R.id.menu_control);
            title = (TextView) itemView.findViewById(R.id.title_menu);
            arrow = (ImageView) itemView.findViewById(R.id.arrow_list);
        }
    }

    /**
     * Inflates the menu row layout without attaching it to the parent.
     */
    public CategoryViewHolder createHolder(ViewGroup parent, int i) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_shoppening_list_centetlist_fulllist, parent, false);

        return new CategoryViewHolder(v);
    }

    public void bindHolder(final CategoryViewHolder holder, final int position) {
        // Resetting to null first keeps a row without an image from reusing the URL left by the
        // previously bound row.
        imageUrl = null;
        if (categories.getResults().getCategory_list().get(position).getImageUrl() != null) {
            imageUrl = categories.getResults().getCategory_list().get(position).getImageUrl();
        }
        ImageLoader.getInstance().displayImage(imageUrl, holder.icon);
        // The filter zeroes each pixel's colour by multiplying it with black and then adds the
        // configured colour, so the arrow is drawn in that colour with its alpha kept.
        ColorFilter brightnessFilter = new LightingColorFilter(Color.BLACK, SpnConfig.getInstance().getIntValue(1));
        holder.arrow.setColorFilter(brightnessFilter);
        holder.title.setText(LanguageHelper.getLocalizedName(categories.getCategoryList().get(position).getName()));
        holder.title.setTextColor(SpnConfig.getInstance().getIntValue(1));

        // The handler reads the adapter position at tap time. Any exception, including an index
        // error when the holder has no position, is printed and nothing is posted.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The fragment travels in the payload's icon field, and subscribers for
                    // NotificationPayload receive it.
                    NotificationPayload icon = new NotificationPayload();
                    icon.setIcon(ShoppeningListFragment.newInstance(key, categories.getCategoryList().get(holder.getAdapterPosition()).getId()));
                    EventBus.getDefault().post(icon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from getCategoryList, the same list that the title and the tap read.
        return categories.getCategoryList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        bindHolder((CategoryViewHolder) viewHolder, index);
    }
}
