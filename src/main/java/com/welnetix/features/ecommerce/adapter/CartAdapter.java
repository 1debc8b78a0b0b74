/*
 * Lists cart products in a RecyclerView, with one row for each element of the products list. Each
 * bind makes the product image square at the column width and loads the full image through
 * ImageLoader. A CartImageListener hides the row's progress bar when loading ends. The bind then
 * writes the name, the count and the price followed by the currency. A long press is forwarded,
 * with the row view and its bound position, to the CartItemLongClickListener given through
 * setListener. setProducts swaps the list without notifying the RecyclerView.
 */
package com.welnetix.features.ecommerce.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.utilities.LayoutSizes;
import com.torbeza.model.product.checkout.CartProductModel;

import java.util.List;

import library.com.core23library.utilities.TextViewPlus;

public class CartAdapter extends FeatureAdapter {
    private List<CartProductModel> products;
    /**
     * Appended after a space to every price shown.
     */
    private String currency;
    private String imageUrl;
    private String extra;
    private String cacheKey;
    /**
     * Holds the column width used by the most recent squareImage call, which recomputes it on
     * every bind.
     */
    private int imageSize;
    /**
     * Receives long presses. It must be set before any row is long-pressed, because the handler
     * calls it directly.
     */
    protected CartItemLongClickListener listener;
    private final String tag = getClass().getSimpleName();

    public CartAdapter(List<CartProductModel> products, String currency, String extra, String cacheKey) {
        super(cacheKey);
        this.currency = currency;
        this.extra = extra;
        this.products = products;
        this.cacheKey = cacheKey;
    }

    /**
     * Receives the long-pressed row's item view and the position that row was bound with.
     */
    public interface CartItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Sets both width and height to the column width, so 240 gives a 240 x 240 image. The cast
     * requires the image to sit inside a FrameLayout.
     */
    private void squareImage(CartViewHolder holder) {
        imageSize = LayoutSizes.getColumnWidth();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        holder.image.setLayoutParams(layoutParams);
    }

    /**
     * Looks up the row's views once; all of them are TextViewPlus from the library except the
     * image and the progress bar.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextViewPlus title;
        public TextViewPlus quantity;
        public TextViewPlus price;
        public ProgressBar loading;

        public CartViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_mycart_adapter);
            title = (TextViewPlus) itemView.findViewById(R.id.title_mycart_adapter);
            quantity = (TextViewPlus) itemView.findViewById(R.id.quantity_mycart_adapter);
            price = (TextViewPlus) itemView.findViewById(R.id.price_mycart_adapter);
            loading = (ProgressBar) itemView.findViewById(R.id.loadingview);
        }
    }

    /**
     * Inflates the cart row layout without attaching it, because RecyclerView attaches the view
     * itself.
     */
    public CartViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_product_mycart, parent, false);

        return new CartViewHolder(v);
    }

    public void setListener(CartItemLongClickListener listener) {
        this.listener = listener;
    }


    /**
     * Both parameters are final so that the long-click handler created below can use them.
     */
    public void bindHolder(final CartViewHolder holder, final int position) {
        squareImage(holder);

        // A null full image URL leaves imageUrl null for this row.
        if (products.get(position).getDefault_info().getImage_full() != null) {
            imageUrl = products.get(position).getDefault_info().getImage_full();
        } else {
            imageUrl = null;
        }

        // The listener hides this row's progress bar once the load completes, fails or is
        // cancelled.
        ImageLoader.getInstance().displayImage(imageUrl, holder.image, new CartImageListener(holder));
        holder.title.setText(products.get(position).getName());
        holder.quantity.setText(products.get(position).getCount());
        // For example, a price of 12.50 with the currency EUR shows "12.50 EUR".
        holder.price.setText(products.get(position).getPrice() + " " + currency);
        // Title and quantity take their colours from TextColorHelper; the price keeps its colour
        // from the layout.
        holder.title.setTextColor(TextColorHelper.getH1Color());
        holder.quantity.setTextColor(TextColorHelper.getH2Color());

        // The handler returns false, so the long press is not consumed, and it reports the
        // position captured at this bind.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(holder.itemView, position);
                return false;
            }
        });
    }

    /**
     * Replaces the list that getItemCount and bindHolder read. Rows already bound keep their
     * content until the adapter is notified.
     */
    public void setProducts(List<CartProductModel> products) {
        this.products = products;
    }


    @Override
    public int getItemCount() {
        // There is one row for each product in the current list.
        return products.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        bindHolder((CartViewHolder) viewHolder, index);
    }

    /**
     * Keeps the holder it was created for, so each callback hides that row's progress bar;
     * onLoadingStarted does nothing.
     */
    private class CartImageListener implements ImageLoadingListener {
        CartViewHolder holder;

        private CartImageListener(CartViewHolder holder) {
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
