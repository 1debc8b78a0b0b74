/*
 * Shows the user's cart and its totals. On the first view creation it reads page_id, loads the
 * page config and background, sets up swipe refresh and the list, and requests checkout data.
 * CheckoutDataListener parses the JSON: error code "0" fills or refreshes the CartAdapter, saves
 * the terms and a payment method, and shows totals, while any other code shows the empty view. A
 * long press asks for confirmation, then sends a negative-count cart change, and a successful
 * change reloads the checkout data. Every request is submitted under this class's key and
 * cancelled in onDestroy.
 */
package com.welnetix.features.ecommerce.product;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.core.net.task.TaskManager;
import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.c.b.request.GetRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.ecommerce.adapter.CartAdapter;
import com.welnetix.features.ecommerce.helper.CheckoutHelper;
import com.welnetix.structure.model.ListItem;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.AppState;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.LineDividerDecoration;
import com.welnetix.utilities.NumberFormatter;
import com.welnetix.applications.GsonProvider;
import com.velvedex.SpnConfig;
import com.torbeza.generateUrl.EcommerceManager;
import com.torbeza.model.product.CheckoutDataProductModel;
import com.torbeza.model.product.checkout.CartProductModel;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Implements the adapter's long-click callback so that a long press on a cart row opens the delete
 * confirmation.
 */
public class ProductMyCartFragment extends CouponFragment implements CartAdapter.CartItemLongClickListener {
	/**
	 * These nine fields are written by ButterKnife.inject in onCreateView, so they cannot be
	 * private.
	 */
	@InjectView(R.id.background_list_fragment)
    ImageView mBackgroundListFragment;
	@InjectView(R.id.relative_no_item)
	RelativeLayout mRelativeNoItem;
	@InjectView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@InjectView(R.id.list_loading)
	ProgressBar listLoading;
	@InjectView(R.id.check_out)
	TextView mCheckOut;
	@InjectView(R.id.quantity_text)
	TextView mQuantityText;
	@InjectView(R.id.price_text)
	TextView mPriceText;
	@InjectView(R.id.price_unit_text)
	TextView mPriceUnitText;
	@InjectView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	

	private RecyclerView.LayoutManager layoutManager;
	/**
	 * The tag comes from the runtime class, so a subclass logs under its own simple name.
	 */
	private final String TAG = getClass().getSimpleName();
	private String pageId;
	private View rootView;
	/**
	 * Stays null until the first successful response; onError uses that to tell the first load
	 * from later ones.
	 */
	private CheckoutDataProductModel checkoutData;
	private String backgroundUrl;
	private CartAdapter adapter;
	/**
	 * The list handed to the adapter; long-click positions index into it.
	 */
	private List<CartProductModel> cartItems;
	
	/**
	 * Only "Yes" deletes; "No", back or a tap outside just closes the dialog.
	 */
	private void confirmDelete(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setTitle(getResources().getString(R.string.app_name));
		builder.setMessage(getResources().getString(R.string.my_cart_delete_question));
		builder.setCancelable(true);
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						deleteCartItem(position);
						dialog.dismiss();
					}
				});
		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.dismiss();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	private View.OnClickListener checkOutClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Checkout proceeds only when data has loaded and the cart holds at least one item;
			// otherwise the tap is silently ignored.
			if (v.equals(mCheckOut)
						&& checkoutData != null
						&& checkoutData.getResults().getOrderdata().getCart().size() > 0) {
				try {
					EventBus.getDefault().post(new ListItem(pageConfig.getMyPageConfig().shippingComponentId));
				} catch (Exception e) {
					Log.e(TAG, e.toString());
				}
				
			}
			
		}
	};
	
	private void deleteCartItem(int position)
	{
		// This progress is hidden by CartChangeListener.onError, or at the end of the checkout
		// reload's callbacks.
		showProgress();

		// position must be a valid index into cartItems. For example, a row with count "3" sends
		// -3, and a non-numeric count throws NumberFormatException before any request is sent.
		CartProductModel product = cartItems.get(position);
		// A negative count removes the item's whole quantity from the cart
		int count = Integer.parseInt(product.getCount()) * -1;
		String atomId = product.getAtom_id();

		String cartUrl = EcommerceManager.getMyCartChanges(getActivity(),
				pageConfig.getApplayoutId(), atomId, count, false);
		HttpResponse request = new GetRequest(cartUrl, new CartChangeListener());
		request.setCachePolicy(HttpResponse.CachePolicy.NETWORK_ONLY);

		// Submitting under this class's key lets onDestroy cancel it along with the checkout
		// requests.
		TaskManager.getInstance(getActivity()).submit(
				ProductMyCartFragment.class, request);
	}

	/**
	 * The id is stored under "page_id", the key onCreateView reads.
	 */
	public static ProductMyCartFragment newInstance(String pageId) {

		ProductMyCartFragment fragment = new ProductMyCartFragment();

		Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);

		return fragment;
	}
	
	/**
	 * Called right after setAdapter, when the adapter exists; with no adapter on the list it does
	 * nothing.
	 */
	private void bindAdapterListener() {
		if (mRecyclerView.getAdapter() != null) {
			adapter.setListener(this);
		}
		
	}
	
	/**
	 * loadPageConfig must run first, since pageConfig is read here and by every later request; any
	 * failure is only logged and leaves the background empty.
	 */
	private void loadHeader() {
		try {
			loadPageConfig(pageId);

			backgroundUrl = SpnConfig.getInstance().getSetting(
					pageConfig.getMyPageConfig().pageBackgroundImageId);
			ImageLoader.getInstance().displayImage(backgroundUrl,
					mBackgroundListFragment);

		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	
	private void setupRecyclerView() {
		layoutManager = new LinearLayoutManager(getActivity());
		
		mRecyclerView.addItemDecoration(new LineDividerDecoration(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(layoutManager);
		
	}
	
	/**
	 * Used for the first load, for each pull-to-refresh and after each successful cart change.
	 */
	private void loadCheckoutData() {
		String getCheckoutUrl = EcommerceManager.getCheckOutData(
				getActivity(), pageConfig.getApplayoutId());
		HttpResponse request = new GetRequest(getCheckoutUrl,
				new CheckoutDataListener());

		request.setCachePolicy(HttpResponse.CachePolicy.NETWORK_ONLY);

		TaskManager.getInstance(getActivity()).submit(
				ProductMyCartFragment.class, request);
	}
	
	/**
	 * The spinner started by a pull is stopped in both the response and error callbacks of
	 * CheckoutDataListener.
	 */
	private void setupRefresh() {
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				loadCheckoutData();
				
			}
		});
		
	}
	
	private void showSummary() {
		// The server sends amounts as strings. For example, price "12.5" is parsed and then
		// formatted by NumberFormatter.format, and a non-numeric price throws here.
		mQuantityText.setText(checkoutData.getResults().getOrderdata().getPrice().getItem_count());
		mPriceText.setText(NumberFormatter.format(Double.parseDouble(checkoutData.getResults().getOrderdata().getPrice().getPrice())));
		mPriceUnitText.setText(checkoutData.getResults().getOrderdata().getFormat().getCurrency().getShort());
	}
	
	/**
	 * Used when the server reports a non-zero error code.
	 */
	private void showEmptySummary() {
		mQuantityText.setText("0");
		mPriceText.setText("0");
		mPriceUnitText.setText("");
	}

	@Override
	public void onItemLongClick(View view, int position) {
		confirmDelete(position);
	}
	
	/**
	 * Any exception leaves a partly filled state, which is still posted.
	 */
	public void postToolbarState(String id) {
		ToolbarState toolbarState = new ToolbarState();
		try {
			toolbarState.setHomeEnabled(true);
			toolbarState.setVisible(true);
			AppState.getInstance().setReady(true);

			toolbarState.setLabel(id);
			toolbarState.setBackgroundColor(SpnConfig.getInstance()
					.getIntValue(0x1));
		} catch (Exception e) {
			Log.e(this.TAG, e.toString());
		}
		EventBus.getDefault().post(toolbarState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// pageConfig is already loaded here, because onCreateView, which calls loadHeader, runs
		// before onActivityCreated.
		if (getPageId() != null) {
			postToolbarState(pageConfig.getMyPageConfig().pageTitleName);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceBundle) {
		// rootView is cached, so setup and the first checkout request run only once per fragment
		// instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_product_mycart,
					container, false);
			ButterKnife.inject(this, rootView);
			
			// pageId must be set before loadHeader, which loads the config from it.
			pageId = getArguments().getString("page_id");
			loadHeader();
			setupRefresh();
			setupRecyclerView();
			loadCheckoutData();
			
			mCheckOut.setOnClickListener(checkOutClickListener);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		TaskManager.getInstance(getActivity()).cancelTasks(
				ProductMyCartFragment.class);
	}
	
	/**
	 * A successful change does not hide the progress; it stays until the checkout reload triggered
	 * here finishes.
	 */
	private class CartChangeListener implements HttpCallback
	{
		@Override
		public void onFailure(HttpResponse request, int code, Exception ex)
		{
		}

		private CartChangeListener()
		{
		}

		@Override
		public void onResponse(int code, HttpResponse request, String response)
		{
			// The response body is ignored, and the cart is refetched in full instead.
			loadCheckoutData();
		}

		@Override
		public void onError(int code, HttpResponse request, Exception ex)
		{
			showAlert(ex.getMessage());
			hideProgress();
		}
	}
	
	private class CheckoutDataListener implements HttpCallback
	{
		@Override
		public void onFailure(HttpResponse request, int code, Exception ex)
		{
		}

		private CheckoutDataListener() {
		}

		@Override
		public void onResponse(int code, HttpResponse request, String response)
		{
			checkoutData = 
					GsonProvider.getInstance().getGson().create().fromJson(response,
							CheckoutDataProductModel.class);
			
			// Only error code "0" counts as a filled cart; any other code, for example "1", shows
			// the empty view and zero totals.
			if (checkoutData.getError_code().equals("0")) {
				
				CheckoutHelper.getInstance().saveTermsOfService(getActivity(), checkoutData.getResults().getOrderdata()
						.getPolicyObj().getType().getTos());
				// Only the first method of the first payment entry is saved.
				CheckoutHelper.getInstance().savePaymentMethod(getActivity(), checkoutData.getResults().getOrderdata()
						.getPayment().get(0).getMethod().get(0).getId());
				
				mRecyclerView.setVisibility(View.VISIBLE);
				mRelativeNoItem.setVisibility(View.GONE);
				listLoading.setVisibility(View.GONE);
				
				cartItems = checkoutData.getResults().getOrderdata().getCart();
				// The adapter is created on the first successful load; later loads swap its
				// products, keeping the currency and ids it was built with.
				if (mRecyclerView.getAdapter() == null) {
					adapter = new CartAdapter(cartItems, checkoutData.getResults().getOrderdata()
							.getFormat().getCurrency().getShort(), pageConfig.getApplayoutId(), pageId);
					
					mRecyclerView.setAdapter(adapter);
					bindAdapterListener();
				} else {
					adapter.setProducts(cartItems);
					adapter.notifyDataSetChanged();
				}
				
				showSummary();
				
			} else {
				mRecyclerView.setVisibility(View.GONE);
				mRelativeNoItem.setVisibility(View.VISIBLE);
				listLoading.setVisibility(View.GONE);
				
				showEmptySummary();
			}

			// The progress is hidden for every success code.
			hideProgress();
			mSwipeRefreshLayout.setRefreshing(false);
		}

		@Override
		public void onError(int code, HttpResponse request, Exception ex) {
			Log.e(TAG,
					"onHttpRequestFail : "
							+ ex.toString());
			// Code 1002 before any data has loaded shows the empty view; after data exists it
			// posts a false update event and keeps the current list.
			if (checkoutData == null && code == 1002) {
				mRelativeNoItem.setVisibility(View.VISIBLE);
				listLoading.setVisibility(View.GONE);
			} else if (code == 1002) {
				EventBusHelper.postUpdateEvent(false);
			}
			hideProgress();
			mSwipeRefreshLayout.setRefreshing(false);
		}

		
	}
	
}
