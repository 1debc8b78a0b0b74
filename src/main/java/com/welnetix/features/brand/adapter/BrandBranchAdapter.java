/*
 * Lists a brand's branches as text-only rows showing name and address. A tap looks up the detail
 * page id first under "brand_branch_detail_page." plus the list's page name, and falls back to the
 * global branch detail page from ConfigManager. It then posts a structure event with that page id
 * and the branch id.
 */
package com.welnetix.features.brand.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.adapter.ListFeatureViewHolder;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.global_helper.StructureEventHelper;
import com.torbeza.model.utilities.LocationList;
import com.velvedex.ConfigManager;
import com.velvedex.SpnConfig;

import java.util.List;

/**
 * Rows of a brand_branch_list_page: one branch (location) of the brand per row, name and address;
 * a tap opens the branch's detail page (brand_branch_detail_page of the list's applayout, else the
 * config's global branch detail page).
 */
public class BrandBranchAdapter extends FeatureAdapter {

    private Activity activity;
    private List<LocationList> locations;
    /**
     * The page name the list was opened with. It forms the config key for this list's own branch
     * detail page.
     */
    private String pageName;

    public BrandBranchAdapter(Activity activity, List<LocationList> locations, String pageName, String tag) {
        super(tag);
        this.activity = activity;
        this.locations = locations;
        this.pageName = pageName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_left_adapter, parent, false);
        return new ListFeatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ListFeatureViewHolder holder = (ListFeatureViewHolder) viewHolder;
        // The shared row layout has an image and a progress bar. Both are hidden because branch
        // rows show text only.
        holder.imageView.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.titleView.setText(locations.get(position).getName());
        holder.titleView.setTextColor(TextColorHelper.getH1Color());
        holder.descView.setText(locations.get(position).getAddress());
        holder.descView.setTextColor(TextColorHelper.getH2Color());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A missing key gives null, which switches to the global branch detail page
                    // below.
                    String detailPageId = SpnConfig.getInstance().getString("brand_branch_detail_page." + pageName);
                    if (detailPageId == null) {
                        detailPageId = ConfigManager.getInstance().getBrandBranchDetailPageId(activity);
                    }
                    // The position is read at tap time with getAdapterPosition, so the id matches
                    // the row's current place in the list.
                    StructureEventHelper.postStructureEvent(detailPageId, locations.get(holder.getAdapterPosition()).getId());
                } catch (Exception e) {
                    // Any failure here, including an out-of-range position, is printed and the tap
                    // does nothing.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }
}
