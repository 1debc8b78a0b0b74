/*
 * Lists products from a ListModel using the left-image row layout, square images and localized
 * names. Each bind sizes the image and uses the first thumbnail's URL when the item reports an
 * image URL, or the default image otherwise. It loads the image with a ProductImageListener that
 * hides the row's progress bar. A tap posts a ListItem whose page id comes from SpnConfig for the
 * product's layout. Each bind also calls openDetail, which passes the id and layout id at the
 * holder's adapter position to FeatureAdapter.saveTransaction.
 */
package com.welnetix.features.ecommerce.adapter;

import de.greenrobot.event.EventBus;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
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
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.ImageHolder;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.LayoutSizes;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.velvedex.SpnConfig;

public class ProductAdapter extends FeatureAdapter {

    public ProductAdapter(ListModel list, String cacheKey) {
        super(cacheKey);
        this.list = list;
        this.cacheKey = cacheKey;
    }

    /**
     * Visible to subclasses along with cacheKey and imageSize. getItemCount reads
     * getResults().getShoppening_list(), while taps and openDetail read getResultShoppening().
     */
    protected ListModel list;
    /**
     * Each bind overwrites this before use, so the value set in createHolder is always replaced.
     */
    private String imageUrl;

    protected String cacheKey;
    /**
     * Holds the column width from the latest squareImage call.
     */
    protected int imageSize;

    /**
     * Sets both width and height to the column width, so 300 gives a 300 x 300 image. The cast
     * requires the image's parent to be a FrameLayout.
     */
    private void squareImage(ProductViewHolder holder) {
        imageSize = LayoutSizes.getColumnWidth();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        holder.image.setLayoutParams(layoutParams);
    }

    /**
     * Inflates the shared left-image row layout without attaching it to the parent.
     */
    public ProductViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.default_left_adapter, parent, false);

        imageUrl = ImageHolder.getDefaultImageUrl(parent.getContext());

        return new ProductViewHolder(v);
    }

    /**
     * Finds the row's views once by id; loading is the progress bar that the image listener hides.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView description;
        public ProgressBar loading;

        public ProductViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
            title = (TextView) itemView.findViewById(R.id.title_feature_adapter);
            loading = (ProgressBar) itemView.findViewById(R.id.loadingview);
            description = (TextView) itemView.findViewById(R.id.desc_feature_adapter);
        }
    }

    /**
     * Reads the id and layout id at the holder's current adapter position and passes them to
     * saveTransaction. Any exception, including an index error when the holder has no position, is
     * printed and swallowed, so the bind that called it carries on.
     */
    public void openDetail(final ProductViewHolder holder) {
        try {
            super.saveTransaction(list.getResultShoppening().get(holder.getAdapterPosition()).getId() , list.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindHolder(ProductViewHolder holder, final int position) {
        squareImage(holder);
        imageUrl = ImageHolder.getDefaultImageUrl(holder.itemView.getContext());

        // When the item reports an image URL, the URL of the first entry in its thumb list is
        // shown; otherwise the default image stays.
        if (list.getResults().getShoppening_list().get(position).getImageUrl() != null) {
            imageUrl = list.getResults().getShoppening_list().get(position).getThumb().get(0).getUrl();
        }

        ImageLoader.getInstance().displayImage(imageUrl, holder.image, new ProductImageListener(holder));
        holder.title.setText(LanguageHelper.getLocalizedName(list.getResults().getShoppening_list().get(position).getName()));
        holder.title.setTextColor(TextColorHelper.getH1Color());
        // The description is hidden on every row, so only the image and the title show.
        holder.description.setVisibility(View.GONE);

        // The handler reads the adapter position at tap time, and any exception is printed without
        // posting anything.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The configured page for the product's layout decides where the detail opens
                    String triggerName = "product_detail_page." + list.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id();
                    // For an applayout_id of 12 the key is product_detail_page.12. The product id
                    // is stored as the ListItem's title.
                    String page_id = SpnConfig.getInstance().getString(triggerName);

                    ListItem detail = new ListItem(page_id);
                    detail.setTitle(list.getResultShoppening().get(holder.getAdapterPosition()).getId());
                    EventBus.getDefault().post(detail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // This runs on every bind, after the click listener is set, so a row that scrolls back
        // into view calls saveTransaction again.
        openDetail(holder);
    }


    @Override
    public int getItemCount() {
        // The row count is the size of the results' shopping list.
        return list.getResults().getShoppening_list().size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        bindHolder((ProductViewHolder) viewHolder, index);
    }

    /**
     * Keeps its own holder and hides that holder's progress bar when a load completes, fails or is
     * cancelled; the start callback does nothing.
     */
    private class ProductImageListener implements ImageLoadingListener {
        ProductViewHolder holder;

        private ProductImageListener(ProductViewHolder holder) {
            this.holder = holder;
        }


        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            holder.loading.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            holder.loading.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
            holder.loading.setVisibility(View.GONE);
        }
    }

}
