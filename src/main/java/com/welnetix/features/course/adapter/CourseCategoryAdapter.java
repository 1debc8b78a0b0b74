/*
 * Shows course categories as menu rows in a RecyclerView. Each bind loads the category image or a
 * default one, then tints the arrow and the title with a colour read from SpnConfig. A tap reads a
 * page id from SpnConfig for the category's layout and posts a ListItem carrying the category id
 * on the default EventBus. Every row reads from the shared categoryModel, and imageUrl is a field
 * that each bind overwrites.
 */
package com.welnetix.features.course.adapter;

import de.greenrobot.event.EventBus;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.ImageHolder;
import com.torbeza.model.course.CourseCategoryModel;
import com.torbeza.model.course.CourseCategoryResultModel;
import com.velvedex.SpnConfig;

public class CourseCategoryAdapter extends FeatureAdapter {
    /**
     * Visible to subclasses. getItemCount and every bind go through
     * getResults().getCourse_category_list(), so the model must be set with its results before the
     * list is shown.
     */
    protected  CourseCategoryModel categoryModel;
    private String imageUrl;
    /**
     * The tag comes from the runtime class, so a subclass logs under its own name.
     */
    private final String tag = getClass().getSimpleName();

    public CourseCategoryAdapter(CourseCategoryModel categoryModel, String cacheKey) {
        super(cacheKey);
        this.categoryModel = categoryModel;
    }

    /**
     * Looks up the menu row's views once, when the holder is created, so binds reuse them.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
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
     * Inflates the menu row layout without attaching it. The default URL stored in imageUrl here
     * is replaced on every bind.
     */
    public CategoryViewHolder createHolder(ViewGroup parent, int i) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_shoppening_list_centetlist_fulllist, parent, false);

        imageUrl = ImageHolder.getDefaultImageUrl(parent.getContext());

        return new CategoryViewHolder(v);
    }

    public void bindHolder(CategoryViewHolder holder, final int position) {
        bindItemSize(holder);

        // An image with its status set supplies imageUrl; otherwise the default image is used.
        if (categoryModel.getResults().getCourse_category_list().get(position).getImage().isStatus()) {
            imageUrl = categoryModel.getResults().getCourse_category_list().get(position).getImage().getUrl();
        } else {
            imageUrl = ImageHolder.getDefaultImageUrl(holder.itemView.getContext());
        }
        // The filter multiplies each pixel's colour channels by black, which zeroes them, and then
        // adds the configured colour. Any pixel therefore becomes that colour while keeping its
        // alpha. If reading the colour throws, the error is logged and the arrow keeps its
        // previous tint.
        try {
            ColorFilter brightnessFilter = new LightingColorFilter(Color.BLACK, SpnConfig.getInstance().getIntValue(1));
            holder.arrow.setColorFilter(brightnessFilter);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }

        ImageLoader.getInstance().displayImage(imageUrl, holder.icon);
        holder.title.setText(categoryModel.getResults().getCourse_category_list().get(position).getName());
        // The title uses the same configured colour. If reading it fails, the error is logged and
        // the title keeps the colour it already had.
        try {
            holder.title.setTextColor(SpnConfig.getInstance().getIntValue(1));
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }

        // For an applayout_id of 3 the key is course_page.3, and the page id it maps to names the
        // ListItem. The category id is stored as its title. Any exception is printed and nothing
        // is posted.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The configured page for the category's layout decides where the list opens
                    String triggerName = "course_page." + categoryModel.getResults().getCourse_category_list().get(position).getApplayout_id();
                    String page_id = SpnConfig.getInstance().getString(triggerName);

                    ListItem detail = new ListItem(page_id);
                    detail.setTitle(categoryModel.getResults().getCourse_category_list().get(holder.getAdapterPosition()).getId());
                    EventBus.getDefault().post(detail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the length of the category list, read through the model on each call.
     */
    @Override
    public int getItemCount() {
        return categoryModel.getResults().getCourse_category_list().size();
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
