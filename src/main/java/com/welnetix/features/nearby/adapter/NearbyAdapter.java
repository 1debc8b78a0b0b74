/*
 * Expandable list of nearby malls: each group is a mall with its name and distance, and each child
 * is an entry from that mall's shop list with an image, a localized name and a brand. Groups
 * cannot be toggled by touch. Child text colors come from the module config under configKey, with
 * fallbacks to SpnConfig int values. Images load through ImageLoader, with a listener that hides
 * the progress bar. Tapping a child picks a detail page key from the entry's type, looks up the
 * page type in SpnConfig using the entry's applayout id, and posts a ListItem carrying the entry
 * id on the default EventBus.
 */
package com.welnetix.features.nearby.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.dentalplanet.R;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.LayoutSizes;
import com.velvedex.SpnConfig;
import library.com.core23library.utilities.RgbaColorParser;
import com.torbeza.model.nearby.NearbyListModel;

import java.util.List;

public class NearbyAdapter extends AbstractExpandableItemAdapter {

    /**
     * One entry per group; each entry's shop list supplies that group's children, so both must be
     * non-null.
     */
    protected List<NearbyListModel> items;
    private String configKey;
    /**
     * Set by setPageFromType on each click and read right after it to build the config key; it
     * keeps its last value when the type matches no known code.
     */
    private String pageName;


    public NearbyAdapter(List<NearbyListModel> items, String configKey) {
        this.items = items;
        this.configKey = configKey;
        setHasStableIds(true);
    }

    /**
     * Makes the child image a square as wide as one layout column; the image's layout params must
     * be FrameLayout params or the cast throws.
     */
    private void resizeImage(NearbyChildViewHolder holder) {
        int columnWidth = LayoutSizes.getColumnWidth();

        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
        param.width = columnWidth;
        param.height = columnWidth;
        holder.image.setLayoutParams(param);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // A group's child count is the size of its shop list.
        return items.get(groupPosition).getShoppening_list().size();
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // Groups and children each use a single view type, so each kind has one layout.
        return 0;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int viewType) {
        bindGroup((NearbyGroupViewHolder) holder, groupPosition, viewType);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, final int groupPosition, final int childPosition, int viewType) {

        bindChild((NearbyChildViewHolder) holder, groupPosition, childPosition, viewType);

    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return canExpandOrCollapseGroup((NearbyGroupViewHolder) holder, groupPosition, x, y, expand);
    }

    /**
     * Returning false blocks touch-driven expand and collapse for every group.
     */
    public boolean canExpandOrCollapseGroup(NearbyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return false;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    public NearbyGroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_group_adapter_view, parent, false);
        NearbyGroupViewHolder nearbyGroupViewHolder = new NearbyGroupViewHolder(view);
        return nearbyGroupViewHolder;
    }

    public NearbyChildViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_child_adapter_view, parent, false);
        NearbyChildViewHolder nearbyChildViewHolder = new NearbyChildViewHolder(view);
        return nearbyChildViewHolder;
    }

    public void bindChild(final NearbyChildViewHolder holder, final int groupPosition, final int childPosition, int viewType) {
        resizeImage(holder);
        try {
            // The title takes the H1 color and the description the H2 color. A value of two
            // characters or fewer counts as unset and falls back to an SpnConfig int value. Any
            // exception, such as a missing module, is printed, and the colors stay as they were.
            final String titleColor = SpnConfig.getInstance().getModule(configKey).getMyPageConfig().textColorH1;
            final String descColor = SpnConfig.getInstance().getModule(configKey).getMyPageConfig().textColorH2;

            if (titleColor.length() > 2) {
                holder.title.setTextColor(RgbaColorParser.parseRgbaColor(titleColor));
            } else {
                holder.title.setTextColor(SpnConfig.getInstance().getIntValue(1));
            }

            if (descColor.length() > 2) {
                holder.desc.setTextColor(RgbaColorParser.parseRgbaColor(descColor));
            } else {
                holder.desc.setTextColor(SpnConfig.getInstance().getIntValue(7));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Binding is skipped when the shop list is empty; otherwise the child at childPosition
        // supplies the image, localized name, brand and click target.
        if (items.get(groupPosition).getShoppening_list().size() > 0) {
            ImageLoader.getInstance().displayImage(items.get(groupPosition).getShoppening_list().get(childPosition).getImageUrl().getUrl(), holder.image, new ImageLoadListener(holder));
            holder.title.setText(LanguageHelper.getLocalizedName(items.get(groupPosition).getShoppening_list().get(childPosition).getName()));
            holder.desc.setText(items.get(groupPosition).getShoppening_list().get(childPosition).getBrand_name());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pageType;
                    try {
                        // pageName must be set before the lookup because the key is pageName plus
                        // "." plus the applayout id, e.g. type "2" with applayout id 5 gives
                        // "news_detail_page.5".
                        setPageFromType(items.get(groupPosition).getShoppening_list().get(childPosition).getType());
                        pageType = SpnConfig.getInstance().getString(pageName + "." + items.get(groupPosition).getShoppening_list().get(childPosition).getApplayout_id());
                        ListItem listItem = new ListItem(pageType);
                        listItem.setTitle(items.get(groupPosition).getShoppening_list().get(childPosition).getId());
                        de.greenrobot.event.EventBus.getDefault().post(listItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * The distance gets a " km." suffix, e.g. 1.2 becomes "1.2 km.", and the row is made
     * clickable.
     */
    public void bindGroup(final NearbyGroupViewHolder holder, final int groupPosition, int viewType) {

        holder.mallName.setText(items.get(groupPosition).getName());
        holder.mallDistance.setText(items.get(groupPosition).getDistance() + " km.");
        holder.itemView.setClickable(true);
    }

    /**
     * Replaces the group list without notifying the adapter, so the caller must refresh the view.
     */
    public void setItems(List<NearbyListModel> items) {
        this.items = items;
    }

    // Maps an item type to the config key of its detail page
    private void setPageFromType(String type) {
        // Only types "1", "2", "17" and "3" are recognized; any other type leaves pageName
        // unchanged, and a null type throws, which the click handler catches.
        if (type.equals("1")) {
            pageName = "coupon_detail_page";
        } else if (type.equals("2")) {
            pageName = "news_detail_page";
        } else if (type.equals("17")) {
            pageName = "news_press_detail_page";
        } else if (type.equals("3")) {
            pageName = "stamp_card_detail_page";
        }
    }

    /**
     * Group row views for the mall name and its distance.
     */
    public static class NearbyGroupViewHolder extends AbstractExpandableItemViewHolder {
        protected TextView mallName;
        protected TextView mallDistance;


        public NearbyGroupViewHolder(View itemView) {
            super(itemView);
            mallName = (TextView) itemView.findViewById(R.id.mall_name);
            mallDistance = (TextView) itemView.findViewById(R.id.mall_distance);
        }

    }

    public static class NearbyChildViewHolder extends AbstractExpandableItemViewHolder {
        public ImageView image;
        public ProgressBar progressBar;
        public TextView title;
        public TextView desc;


        public NearbyChildViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
            title = (TextView) itemView.findViewById(R.id.title_feature_adapter);
            desc = (TextView) itemView.findViewById(R.id.desc_feature_adapter);
            progressBar = (ProgressBar) itemView.findViewById(R.id.loadingview);
        }

    }

    /**
     * Hides the child's progress bar once loading completes, fails or is cancelled;
     * onLoadingStarted does nothing.
     */
    private class ImageLoadListener implements ImageLoadingListener {

        NearbyChildViewHolder holder;

        private ImageLoadListener(NearbyChildViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onLoadingStarted(String s, View view) {
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            holder.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            holder.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
            holder.progressBar.setVisibility(View.GONE);
        }
    }
}
