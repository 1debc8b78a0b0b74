/*
 * Feeds a RecyclerView with the widget model's list items, each showing an image, a name and a
 * description. Taps are reported through HomeWidgetsItemListener with the kind "list" and the
 * tapped position. onCreateViewHolder and onBindViewHolder forward to createHolder and bindHolder,
 * which inflate the row and fill it from resultsModel's list. Images load through Universal Image
 * Loader, and a ListImageListener created on each bind hides that row's progress bar when the load
 * ends. bindHolder reads the placeholder and the click handler reads the listener, so each setter
 * affects only binds and taps that happen after it is called.
 */
package com.welnetix.features.home_widgets.adapters;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.home_widgets.HomeWidgetsItemListener;
import com.welnetix.global_helper.TextColorHelper;
import com.torbeza.model.homeWidgets.HomeWidgetsListModel;
import com.torbeza.model.homeWidgets.HomeWidgetsResultsModel;
import com.velvedex.SpnConfig;

public class HomeWidgetsListAdapter extends FeatureAdapter {

    private HomeWidgetsItemListener itemClickListener;
    private HomeWidgetsResultsModel resultsModel;
    /**
     * One URL shared by all holders, overwritten on every bind and passed straight to
     * displayImage, so it only holds the last bound row's URL.
     */
    private String imageUrl;
    /**
     * Stays null until setPlaceholderUrl is called.
     */
    private String placeholderUrl;

    public HomeWidgetsListAdapter(HomeWidgetsResultsModel model, String id) {
        super(id);
        this.resultsModel = model;
    }

    public ListViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_widgets_list,
                parent, false);
        // imageUrl is reset to the placeholder when a new holder is created and on every bind
        // without an image.
        imageUrl = placeholderUrl;
        return new ListViewHolder(v);
    }

    public void bindHolder(final ListViewHolder holder, final int position) {
        // Reads the model's list live; the index stays in range because getItemCount sizes from
        // the same list.
        final HomeWidgetsListModel item = resultsModel.getList().get(position);
        Log.e("size", "" + resultsModel.getList().get(position));

        // When the item's image status is false, the placeholder is used.
        if (item.getImage().isStatus()) {
            // Status true: the item's own image URL is loaded.
            imageUrl = item.getImage().getUrl();
        } else {
            imageUrl = placeholderUrl;
        }

        ImageLoader.getInstance().displayImage(imageUrl, holder.rewardImage, new ListImageListener(holder));
        holder.nameView.setText(item.getName());
        holder.nameView.setTextColor(SpnConfig.getInstance().getIntValue(4));
        holder.descView.setText(item.getDesc());
        holder.descView.setTextColor(TextColorHelper.getH2Color());
        // The handler reads getAdapterPosition at tap time rather than the bound position, so
        // moves and removals since binding are reflected; a listener must have been set by then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick("list", holder.getAdapterPosition());
            }
        });

    }

    public void setItemClickListener(HomeWidgetsItemListener listener) {
        this.itemClickListener = listener;
    }

    public void setPlaceholderUrl(String url) {
        this.placeholderUrl = url;
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so list changes show after the usual
        // RecyclerView notify calls.
        return resultsModel.getList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter makes comes from createHolder.
        bindHolder((ListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Looks up the row's views once per holder, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    protected class ListViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout rewardLayout;
        public ImageView rewardImage;
        public ProgressBar loadingView;
        public TextView nameView;
        public TextView dateView;
        public TextView descView;

        public ListViewHolder(View itemView) {
            super(itemView);

            rewardLayout = (FrameLayout) itemView
                    .findViewById(R.id.itemview_adapter_member_card_reward);
            rewardImage = (ImageView) itemView.findViewById(R.id.member_card_reward_image);
            loadingView = (ProgressBar) itemView.findViewById(R.id.loadingview);
            nameView = (TextView) itemView.findViewById(R.id.member_card_reward_name);
            dateView = (TextView) itemView.findViewById(R.id.member_card_reward_date);
            descView = (TextView) itemView.findViewById(R.id.member_card_reward_desc);

        }
    }

    // Hides the progress bar once the image load ends, whatever the outcome
    private class ListImageListener implements ImageLoadingListener {

        ListViewHolder holder;

        private ListImageListener(ListViewHolder holder) {

            this.holder = holder;
        }

        /**
         * Nothing happens on start, so the progress bar keeps whatever visibility it had; once a
         * load ends, it stays gone for that holder on later binds.
         */
        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {

            holder.loadingView.setVisibility(View.GONE);

        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            holder.loadingView.setVisibility(View.GONE);

        }

        @Override
        public void onLoadingCancelled(String s, View view) {

            holder.loadingView.setVisibility(View.GONE);

        }
    }
}
