/*
 * Backs a RecyclerView of highlight cards built from a list of HighLightResultModel items.
 * onCreateViewHolder inflates adapter_highlight_card into a ViewHolder whose views Butter Knife
 * injects. onBindViewHolder sets the title, sizes the image and starts an asynchronous image load.
 * It also applies the light or dark color scheme, wires the card click to the listener and records
 * the item through FeatureAdapter.saveTransaction. The image height set at bind time is replaced
 * once the bitmap arrives.
 */
package com.welnetix.features.highlight.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.highlight.listener.HighlightItemClickListener;
import com.welnetix.utilities.LayoutSizes;
import com.joooonho.SelectableRoundedImageView;
import com.torbeza.model.highlight.HighLightResultModel;

import java.util.List;

import library.com.core23library.display.ScreenMetrics;
import library.com.core23library.utilities.TextViewPlus;

public class HighlightCardAdapter extends FeatureAdapter {
    /**
     * Kept by reference; setItems swaps it without notifying the RecyclerView, so callers must
     * trigger a refresh themselves.
     */
    private List<HighLightResultModel> items;
    String pageId;
    /**
     * When true, cards get the white gradient with black titles; otherwise they get the dark
     * gradient with white titles.
     */
    boolean whiteTheme;

    public HighlightCardAdapter(List<HighLightResultModel> items, String pageId, boolean whiteTheme) {
        super(pageId);
        this.items = items;
        this.pageId = pageId;
        this.whiteTheme = whiteTheme;
    }

    /**
     * Gives the image a placeholder height equal to the side menu width while its bitmap is
     * loading; onLoadingComplete later overrides it.
     */
    private void bindItemSize(ViewHolder holder) {
        int height = LayoutSizes.getSideMenuWidth();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mImage.getLayoutParams();
        params.height = height;
        holder.mImage.setLayoutParams(params);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_highlight_card, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    /**
     * Must be set before any card is clicked, since the click handler calls it without a null
     * check.
     */
    HighlightItemClickListener clickListener;

    public void setClickListener(HighlightItemClickListener mClickListener) {
        this.clickListener = mClickListener;
    }

    public void bindItem(final ViewHolder holder, int position) {

        HighLightResultModel item = items.get(position);

        bindItemSize(holder);
        holder.mHighlight.setText(item.getName());
        // The image listener is replaced on every bind; the view is tagged with the current url so
        // a recycled holder's earlier load that finishes late is ignored.
        final String imageUrl = item.getImage().getUrl();
        holder.mImage.setTag(imageUrl);
        ImageLoader.getInstance().loadImage(imageUrl, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // The comparison is by reference, which matches because the tag was set to this
                // very imageUrl string instance.
                if (holder.mImage.getTag() != imageUrl) {
                    return;
                }
                holder.mImage.setImageBitmap(bitmap);
                // The loaded image takes 35% of screen height; for example, a 1920 px screen gives
                // (int) 672.0 = 672 px.
                int height = (int) (ScreenMetrics.screenHeight * 0.35);
                holder.mImage.getLayoutParams().height = height;
                // The progress bar is hidden only here, so it stays visible after a failed or
                // cancelled load.
                holder.mProgressCard.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
        if (!whiteTheme) {
            holder.mCardBottomView.setBackgroundResource(R.drawable.highlight_card_gradiant);
            holder.mHighlight.setTextColor(Color.WHITE);
        } else {
            holder.mCardBottomView.setBackgroundResource(R.drawable.highlight_card_gradiant_white);
            holder.mHighlight.setTextColor(Color.BLACK);
        }
        holder.mRelativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition reports the holder's current position rather than the one at
                // bind time, and can be RecyclerView.NO_POSITION while a layout update is pending.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        // Runs on every bind, so a card scrolled back into view is recorded again.
        trackItem(holder, item);

    }

    public void trackItem(ViewHolder holder, HighLightResultModel item) {
        // A failed transaction is printed and swallowed, so tracking never stops a card from
        // binding.
        try {
            super.saveTransaction(item.getId(), item.getApplayout_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setItems(List<HighLightResultModel> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return inflateViewHolder(viewGroup, position);
    }

    /**
     * The field names match those the generated injector reads and writes directly, so they must
     * stay accessible to it and keep these names.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.card_bottom_view)
        public RelativeLayout mCardBottomView;
        @InjectView(R.id.image_highlight)
        public SelectableRoundedImageView mImage;
        @InjectView(R.id.highlight_card_title)
        public TextViewPlus mHighlight;
        @InjectView(R.id.progressbar_highlight_card)
        public ProgressBar mProgressCard;
        @InjectView(R.id.card_detail_highlight)
        public RelativeLayout mRelativeView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }
    }
}
