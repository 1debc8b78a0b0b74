/*
 * Holds the shared state of the single-store detail screen and the DetailComponents presenter that
 * acts on it. The state covers the injected name, brand, description, map frame and background
 * views, the map with its fragment and marker, the StoreDetailModel, a query, and a detail id and
 * title. onCreateView creates the presenter before BaseFragment builds the view, passing it this
 * fragment so it can use the getters. Marker info-window taps go to the presenter's direction
 * dialog. Nothing in this class assigns detailId or detailTitle.
 */
package com.welnetix.features.store.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.store.controllers.DetailComponents;
import com.torbeza.model.storelocation.StoreDetailModel;

public class StoreDetailBaseVariable extends BaseFragment {

	@InjectView(R.id.location_name)
	protected TextView locationNameTextView = null;

	@InjectView(R.id.brand_name)
	protected TextView brandNameTextView = null;

	@InjectView(R.id.brand_branch_scrollview)
	protected ScrollView branchDescriptionScrollview;

	@InjectView(R.id.frame_map)
	protected FrameLayout frame_map;

	@InjectView(R.id.detail_web_desc)
	protected WebView descriptionWebview;

	@InjectView(R.id.background_detail_fragment)
	protected ImageView mBackgroundDetailFragment;

	/**
	 * Null until setDetailModel is called, so readers of getDetailModel must handle null.
	 */
	protected StoreDetailModel detailModel = null;
	protected com.google.android.gms.maps.SupportMapFragment mapView;
	protected GoogleMap map;
	protected Marker marker;
	/**
	 * Starts non-null, so getQuery never returns null unless setQuery is given null.
	 */
	protected String query = "";
	/**
	 * Read by StoreDetailFragment.onLoadData and passed to showDetail. This class has no setter
	 * for it.
	 */
	protected String detailId;
	protected String detailTitle;

	/**
	 * Resolves to the subclass name at runtime, for example "StoreDetailFragment".
	 */
	protected final String className = getClass().getSimpleName();
	protected View contentView;

	/**
	 * Null until onCreateView runs; the marker listener and StoreDetailFragment.onLoadData both
	 * dereference it.
	 */
	protected DetailComponents presenter;

	public String getDetailId() {
		return detailId;
	}

	public String getDetailTitle() {
		return detailTitle;
	}

	/**
	 * Routes marker taps to the presenter's direction dialog; this needs onCreateView to have run
	 * first.
	 */
	protected GoogleMap.OnInfoWindowClickListener markerClickListener = new GoogleMap.OnInfoWindowClickListener() {
		@Override
		public void onInfoWindowClick(Marker marker) {
			StoreDetailBaseVariable.this.getPresenter().getDetailUiHelper().showDirectionDialog(marker);
		}

	};

	public GoogleMap.OnInfoWindowClickListener getOnMarkerClickListener(){
		return markerClickListener;
	}

	public void setMap(GoogleMap activityMap) {
		map = activityMap;
	}

	public void setMapView(com.google.android.gms.maps.SupportMapFragment activityMap) {
		mapView = activityMap;
	}

	public void setMarker(Marker value) {
		marker = value;
	}

	public void setDetailModel(StoreDetailModel value){
		detailModel = value;
	}

	public void setQuery(String value) {
		query = value;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The presenter exists before the base view is created, and a fresh one replaces the old
		// one whenever the view is recreated.
		presenter = new DetailComponents(this);
		return super.onCreateView(inflater,container,savedInstanceState);
	}

	public com.google.android.gms.maps.SupportMapFragment getMapView() {
		return mapView;
	}

	public GoogleMap getMap()
	{
		return map;
	}

	public Marker getMarker()
	{
		return marker;
	}

	public StoreDetailModel getDetailModel()
	{
		return detailModel;
	}

	public String getQuery() {
		return query;
	}

	public TextView getLocationNameTextView() {
		return locationNameTextView;
	}

	public TextView getBrandNameTextView() {
		return brandNameTextView;
	}

	public FrameLayout getMapFrame() {
		return frame_map;
	}

	public WebView getDescriptionWebview() {
		return descriptionWebview;
	}

	public ImageView getBackgroundImage() {
		return mBackgroundDetailFragment;
	}

	public DetailComponents getPresenter() {
		return presenter;
	}

}
