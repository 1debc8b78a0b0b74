/*
 * Shows one product's detail page. On the first view creation it reads the item id argument, sets
 * up the web view and the click listeners, builds a detail URL from the id list and sends a cached
 * request whose callback comes from the adapter's network helper. setupProductPager then fills the
 * image pager. If the product has atoms it shows the first atom's prices, images, total and stock,
 * and otherwise hides the price, amount and variant views. helpers is created in onCreate, which
 * runs before onCreateView, so it exists for initViews and the click listener.
 */
package com.welnetix.features.ecommerce.product;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.ecommerce.product.modules.ProductDetailVariableModule;
import com.welnetix.features.ecommerce.product.productpage.ProductPageHelpers;
import com.welnetix.features.news.gallery.ImagePagerAdapter;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.generateUrl.DetailManager;

public class ProductDetailFragment extends ProductDetailVariableModule {	
	
	/**
	 * Pager positions are zero-based and the counter is one-based, so selecting page 0 shows 1;
	 * setupProductPager sets the counter to 1 before attaching this listener.
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			getAdapter().getDrawerArrowHelper().updateImageCounter(position + 1);
	    }

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		@Override
		public void onPageScrollStateChanged(int state) {}
	};
	
	View.OnClickListener clickListener = new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
	    	
	    	// While enabled is false, every tap on any of the three views, including the arrows,
	    	// only shows the out-of-stock toast.
	    	if (enabled) {
	    		if (v.equals(mBtAddToCart)) {
	    			helpers.getProductHelper().addToCart();
	    			// Disabling the button right after the add call blocks further taps on it.
	    			mBtAddToCart.setEnabled(false);
	    		} else if (v.equals(mArrowLeft)) {
	    			// Quantity never drops below 1 here: at 2 a left tap gives 1, and at 1 the tap
	    			// does nothing and the total is not recomputed.
	    			if (quantity > 1) {
	    				quantity--;
	    				helpers.getProductHelper().updateTotalPrice();
	    			}
	    		} else if (v.equals(mArrowRight)) {
	    			// No upper bound is applied to the right arrow.
	    			quantity++;
	    			helpers.getProductHelper().updateTotalPrice();
	    		}
	    	} else {
	    		Toast.makeText(getActivity(), 
                		getResources().getString(R.string.product_out_stock), Toast.LENGTH_LONG).show();
	    	}
	    }
	};

	/**
	 * loadArguments must run before loadDetailUrl, because the URL is built from itemIds, which
	 * loadArguments fills.
	 */
	private void initViews() {
		loadArguments();
		
		WebViewHelper.setupWebView(mProductWebviewDetail, 
				getActivity());
		
		setClickListeners();
		
		checkPageAllowed();

		loadDetailUrl();
		postEvent(this);
	}

	private void loadArguments() {
		itemId = getArguments().getString("item_id");
		// The id is added to itemIds before the detail URL is built from that list, and
		// recordTransaction is best effort.
		itemIds.add(itemId);

		try {
			recordTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setClickListeners() {
		mBtAddToCart.setOnClickListener(clickListener);
		mArrowLeft.setOnClickListener(clickListener);
		mArrowRight.setOnClickListener(clickListener);
	}
	
	 /**
	  * The id is stored under "item_id", the key loadArguments reads; a fragment created any other
	  * way has null arguments, and loadArguments would fail.
	  */
	 public static ProductDetailFragment newInstance(String itemId) {

		ProductDetailFragment productDetailFragment = new ProductDetailFragment();

		Bundle args = new Bundle();
		args.putString("item_id", itemId);
		productDetailFragment.setArguments(args);

		return productDetailFragment;
	}
	 
	 /**
	  * The id goes in the argument position where loadDetailUrl passes a full URL, and it is
	  * paired with the network helper's cart callback.
	  */
	 public void sendAddToCartRequest(String id) {
		RequestHelper.sendCachedRequest(getContext(),
				getAdapter().getNetworkHelper().getCartAddCallback(), id, false,
				getClass(), 0, "none");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helpers = new ProductPageHelpers(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceBundle) {
		// rootView is kept across view recreation, so inflation, injection and initViews, and with
		// them the detail request, happen only on the first call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_product_detail,
					container, false);
			ButterKnife.inject(this, rootView);

			initViews();
		}
		return rootView;
	}
	
	public void loadDetailUrl() {
		try {
			// The cast needs itemIds to be an ArrayList at runtime; a ClassCastException, like any
			// failure from the URL builder or the request, is caught below and only logged.
			detailUrl = DetailManager.getDetailItemUrl(getActivity(), (java.util.ArrayList<String>) itemIds);
			RequestHelper.sendCachedRequest(getActivity(),
					getAdapter().getNetworkHelper().getProductLoadCallback(), detailUrl, false,
					getClass(), 0, "none");
		} catch (Exception e) {
			Log.e(className, e.toString());
		}
	}
	
	public void setupProductPager() {
		getAdapter().getDrawerArrowHelper().updateImageCounter(1);
		
		ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), selections);
		mProductViewpager.setAdapter(adapter);
		
		mProductViewpager.addOnPageChangeListener(pageChangeListener);
		
		// Only the first atom is shown at first; with an empty atom list the indicator, amount,
		// variant and price views are hidden instead.
		if (product.getProductList().getAtom().size() > 0) {
			atom = product.getProductList().getAtom().get(0);
			helpers.getProductHelper().showAtomPrices(atom);
			
			variantLabel = product.getProductList().getAtomResult().getId();
			
			// The button displays the image at variantKey, and the image at productCode becomes
			// the amount area's background once it loads; cancelled or failed loads leave that
			// background unchanged.
			ImageLoader.getInstance().displayImage(variantKey, mBtAddToCart);
			ImageLoader.getInstance().loadImage(productCode, new ImageLoadingListener() {
				
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					BitmapDrawable amountBackground = new BitmapDrawable(loadedImage);
					mRelativeAmount.setBackgroundDrawable(amountBackground);
					
				}
				
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				}
			});
			
			helpers.getProductHelper().updateTotalPrice();
			
			helpers.getProductHelper().updateStockStatus();

			// Variant lists are built and atoms are indexed only when the product has at least one
			// variant group.
			if (product.getProductList().getVariant_group().size() > 0) {
				helpers.getProductHelper().buildVariantLists();
				
				helpers.getProductHelper().indexAtomsByVariant();
			}
		} else {
			getLinearProductIndicator().setVisibility(View.GONE);
			getRelativeAmount().setVisibility(View.GONE);
			getLinearVariant().setVisibility(View.GONE);
			getRelativePrice().setVisibility(View.GONE);
		}

	}
	
	public void trackScreen() {
		// The screen name is the page id plus "_product", so page "42" is tracked as "42_product".
		AnalyticsTracker.sendScreenView(getContext(), getPageId() + "_product");
    }

}
