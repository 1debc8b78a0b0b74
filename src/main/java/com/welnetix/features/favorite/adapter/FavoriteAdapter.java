/*
 * Binds the wallet_list of a FavoriteModel to rows. Each bind makes the image square at the
 * current column width, fills in the localized title and HTML description, and loads the image
 * asynchronously. A tap maps the item's type to a detail-page prefix, looks up
 * "prefix.applayout_id" in the config and posts a structure event with the item id. A long press
 * is forwarded to itemListener. setModel only swaps the data, so the caller must still notify the
 * RecyclerView.
 */
package com.welnetix.features.favorite.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.StructureEventHelper;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.LayoutSizes;
import com.velvedex.SpnConfig;
import com.torbeza.model.wallet.FavoriteModel;

public class FavoriteAdapter extends FeatureAdapter {

    protected OnItemLongClickListener itemListener;
    private FavoriteModel model;
    /**
     * Recomputed from LayoutSizes on every bind rather than fixed when the adapter is built.
     */
    protected int imageSize;

    public FavoriteAdapter(FavoriteModel model,String configKey) {
        super(configKey);
        this.model=model;
    }

    /**
     * Width and height are set to the same column width, so each thumbnail is a square.
     */
    private void applyImageSize(FavoriteViewHolder holder) {
        this.imageSize = LayoutSizes.getColumnWidth();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)holder.image.getLayoutParams();
        params.width = this.imageSize;
        params.height = this.imageSize;
        holder.image.setLayoutParams(params);
    }

    // Maps a wallet item type to the config prefix of its detail page.
    private String resolveDetailPage(String type) {
        String detailPageId = null;
        // For example, type "300" gives "product_detail_page". A type not listed returns null, and
        // concatenation at the click turns null into the text "null".
        if (type.equals("1")) {
            detailPageId = "coupon_detail_page";
        }else if(type.equals("16")){
            detailPageId = "information_detail_page";
        }else if(type.equals("17")){
            detailPageId = "news_press_detail_page";
        }else if(type.equals("300")){
            detailPageId = "product_detail_page";
        }else if(type.equals("2")){
            detailPageId = "news_detail_page";
        }else if(type.equals("3")){
            detailPageId = "stamp_card_detail_page";
        }
        return detailPageId;
    }
    private void bindTexts(FavoriteViewHolder holder, int itemPosition) {
        if (model.getResults().getWallet_list().get(itemPosition).getName() != null) {
            holder.title.setText(LanguageHelper.getLocalizedName(model.getResults().getWallet_list().get(itemPosition).getName()));
        }
        if (model.getResults().getWallet_list().get(itemPosition).getDescobj() != null) {
            // The description is localized first and then parsed as HTML, so markup in it is
            // rendered.
            holder.description.setText(Html.fromHtml(LanguageHelper.getLocalizedName(model.getResults().getWallet_list().get(itemPosition).getDescobj())));
        }

        // The load is asynchronous. ImageLoadListener hides this row's progress bar once it ends.
        ImageLoader.getInstance().displayImage(model.getResults().getWallet_list().get(itemPosition).getImageUrl(), holder.image, new ImageLoadListener(holder));
    }
    public FavoriteViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_left_adapter, parent, false);
        return new FavoriteViewHolder(v);
    }

    public void setItemListener(OnItemLongClickListener listener) {
        this.itemListener = listener;
    }

    /**
     * The click handler reads the item at position from whatever model is current when the tap
     * happens, not at bind time.
     */
    public void bindItem(final FavoriteViewHolder holder, final int position) {

        applyImageSize(holder);
        bindTexts(holder, position);
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception from the lookup or the post is printed and swallowed, so a
                        // bad item cannot crash the tap.
                        try {
                            String page=resolveDetailPage(model.getResults().getWallet_list().get(position).getType());
                            // Example: type "1" with applayout_id "5" looks up the key
                            // "coupon_detail_page.5".
                            StructureEventHelper.postStructureEvent(SpnConfig.getInstance().getString(page + "." +
                                    model.getResults().getWallet_list().get(position).getApplayout_id()), model.getResults().getWallet_list().get(position).getId());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // itemListener must be set before a long press or this throws; returning true
                // consumes the press so no click follows.
                itemListener.onItemLongClick(holder.itemView, position);
                return true;
            }
        });
    }

    public void setModel(FavoriteModel model) {
        this.model = model;
    }

    /**
     * The progress bar is hidden whether the load completes, fails or is cancelled; the start of a
     * load changes nothing.
     */
    private class ImageLoadListener  implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
        FavoriteViewHolder holder;
        private ImageLoadListener(FavoriteViewHolder holder) {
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
        public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
            holder.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
            holder.progressBar.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        // Assumes a model with results has been set; the count is the size of its wallet_list.
        return  this.model.getResults().getWallet_list().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FavoriteViewHolder instances.
        bindItem((FavoriteViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FavoriteViewHolder cvh = inflateHolder(parent, viewType);
        return cvh;
    }

    /**
     * Receives the row view and its adapter position; the fragment registers itself through
     * refreshAdapter.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

}
