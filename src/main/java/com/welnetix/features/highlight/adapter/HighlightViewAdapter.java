/*
 * Backs a RecyclerView of highlight tiles whose image size depends on the page style string. Each
 * bind sizes the image and sets the title text and tag. It then lets ImageLoader display the
 * picture straight into the view, attaches a click handler that reports the bound position, and
 * records the item through FeatureAdapter.saveTransaction.
 */
package com.welnetix.features.highlight.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.highlight.listener.HighlightItemClickListener;
import com.welnetix.features.highlight.viewholder.HighLightViewHolder;
import com.torbeza.model.highlight.HighLightResultModel;

import java.util.List;

import library.com.core23library.display.ScreenMetrics;

public class HighlightViewAdapter extends FeatureAdapter {
    private List<HighLightResultModel> items;
    HighlightItemClickListener clickListener;
    String pageId;
    private String pageStyle;
    private Activity activity;

    public HighlightViewAdapter(Activity activity, List<HighLightResultModel> items, String pageStyle, String pageId) {
        super(pageId);
        this.activity = activity;
        this.items = items;
        this.pageStyle = pageStyle;
        this.pageId = pageId;
    }

    public HighLightViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_highlight_view, parent, false);
        HighLightViewHolder holder = new HighLightViewHolder(view);

        return holder;
    }

    public void setClickListener(HighlightItemClickListener mClickListener) {
        this.clickListener = mClickListener;
    }

    public void bindItem(HighLightViewHolder holder, final int position) {
        // pageStyle must not be null. On a 1080x1920 screen, horizontal style makes the first item
        // 1080x806 and each later one 1080x384.
        if (pageStyle.contains("_style_horizontal")){
            if (isFirstItem(position) || position == 0) {
                holder.mImg.getLayoutParams().width = ScreenMetrics.screenWidth;
                holder.mImg.getLayoutParams().height = (int) (ScreenMetrics.screenHeight * 0.42);
            } else {
                holder.mImg.getLayoutParams().width = ScreenMetrics.screenWidth;
                holder.mImg.getLayoutParams().height = (int) (ScreenMetrics.screenHeight * 0.2);

            }
        }else if (pageStyle.contains("_style_grid")){
            // Grid style makes every item a square one third of the screen width after spacing;
            // with a spacing of 30 on a 1080 px screen that is (1080 - 30) / 3 = 350 px. The 8
            // padding values are raw pixels, not dp.
            holder.mImg.getLayoutParams().width = (ScreenMetrics.screenWidth - activity.getResources().getInteger(R.integer.highlight_item_spacing)) / 3;
            holder.mImg.getLayoutParams().height = holder.mImg.getLayoutParams().width;
            holder.mFrameItem.setPadding(8,8,8,8);
        } else {
            // Any other style shows the first item at full width and 42% of screen height, and
            // lays out later items as grid-sized squares.
            if (isFirstItem(position) || position == 0) {
                holder.mImg.getLayoutParams().width = ScreenMetrics.screenWidth;
                holder.mImg.getLayoutParams().height = (int) (ScreenMetrics.screenHeight * 0.42);
            } else {
                holder.mImg.getLayoutParams().width = (ScreenMetrics.screenWidth - activity.getResources().getInteger(R.integer.highlight_item_spacing)) / 3;
                holder.mImg.getLayoutParams().height = holder.mImg.getLayoutParams().width;
            }
        }

        HighLightResultModel item = items.get(position);
        holder.mTitle.setText(item.getName());
        holder.mTitle.setTag(item.getName());
        ImageLoader imageLoader = ImageLoader.getInstance();
        // ImageLoader is given the view itself, so it tracks which URL that view should show when
        // holders are recycled.
        imageLoader.displayImage(item.getImage().getUrl(), holder.mImg);
        holder.mFrameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is reported, so if items move without a
                // rebind, the click reports the old index.
                clickListener.onItemClick(position);
            }
        });
        // Tracked on every bind, as in the card adapter, with exceptions printed rather than
        // thrown.
        trackItem(item);
    }

    public void trackItem(HighLightResultModel item) {
        try {
            super.saveTransaction(item.getId(), item.getApplayout_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the list without notifying the RecyclerView.
     */
    public void setItems(List<HighLightResultModel> items) {
        this.items = items;
    }

    public boolean isFirstItem(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((HighLightViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return inflateViewHolder(viewGroup, position);
    }
}
