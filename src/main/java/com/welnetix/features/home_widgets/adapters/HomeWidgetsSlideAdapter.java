/*
 * Feeds a RecyclerView with the widget model's items as slides, each an image with a name. Taps on
 * the slide layout are reported through HomeWidgetsItemListener with the kind "slide". The
 * RecyclerView callbacks forward to createHolder and bindHolder, which inflate the slide row and
 * fill it from resultsModel's list. A SlideImageListener created on each bind hides the slide's
 * progress bar when its image load ends. It matches HomeWidgetsListAdapter except that it has no
 * description, the name takes the H1 colour, and the tap target is slideLayout rather than the
 * whole row.
 */
package com.welnetix.features.home_widgets.adapters;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class HomeWidgetsSlideAdapter extends FeatureAdapter {

    private HomeWidgetsItemListener itemClickListener;
    private HomeWidgetsResultsModel resultsModel;
    /**
     * Shared by every holder and overwritten on each bind just before it reaches displayImage, so
     * it carries no per-slide state.
     */
    private String imageUrl;
    private String placeholderUrl;

    public HomeWidgetsSlideAdapter(HomeWidgetsResultsModel model, String id) {
        super(id);
        this.resultsModel = model;
    }

    public SlideViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_widgets_slide,
                parent, false);
        // Same as the list adapter: the placeholder is also set on holder creation.
        imageUrl = placeholderUrl;
        return new SlideViewHolder(v);
    }

    /**
     * position is not final here because the click handler reads getAdapterPosition at tap time
     * instead.
     */
    public void bindHolder(final SlideViewHolder holder, int position) {
        final HomeWidgetsListModel item = resultsModel.getList().get(position);

        // When the item's image status is false, the placeholder URL is used instead.
        if (item.getImage().isStatus()) {
            // Status true loads the item's own URL; the placeholder used otherwise is null until
            // setPlaceholderUrl is called.
            imageUrl = item.getImage().getUrl();
        } else {
            imageUrl = placeholderUrl;
        }

        ImageLoader.getInstance().displayImage(imageUrl, holder.slideImage, new SlideImageListener(holder));
        holder.nameView.setText(item.getName());
        holder.nameView.setTextColor(TextColorHelper.getH1Color());
        holder.slideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getAdapterPosition reflects moves since binding and can be
                // RecyclerView.NO_POSITION while the adapter is mid-update; itemClickListener must
                // be set before the first tap.
                itemClickListener.onItemClick("slide", holder.getAdapterPosition());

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
        // Sized from the same list that bindHolder indexes, so bound positions stay in range.
        return resultsModel.getList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SlideViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Views are looked up once per holder and reused on every rebind.
     */
    protected class SlideViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout slideLayout;
        public ImageView slideImage;
        public ProgressBar loadingView;
        public TextView nameView;

        public SlideViewHolder(View itemView) {
            super(itemView);

            slideLayout = (LinearLayout) itemView
                    .findViewById(R.id.adapter_home_widgets_slide_item);
            slideImage = (ImageView) itemView.findViewById(R.id.adapter_home_widgets_slide_image);
            loadingView = (ProgressBar) itemView.findViewById(R.id.loadingview);
            nameView = (TextView) itemView.findViewById(R.id.adapter_home_widgets_slide_name);

        }
    }

    // Hides the progress bar once the image load ends, whatever the outcome
    private class SlideImageListener implements ImageLoadingListener {

        SlideViewHolder holder;

        private SlideImageListener(SlideViewHolder holder) {

            this.holder = holder;
        }

        /**
         * No action on start, so the bar's visibility is left as the layout or an earlier load set
         * it.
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
