/*
 * Holds the shared state of the store list screen and the StorePresenter that works on it. The
 * state covers the injected list views, the map and its fragment, the adapter, the store list, the
 * marker map, a query and a page index. onCreateView creates the presenter before handing off to
 * BaseFragment, so getPresenter returns null until then. Other classes fill this state through the
 * setters and read it back through the getters. Info-window taps on map markers are forwarded to
 * the presenter's data component.
 */
package com.welnetix.features.store.modules;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.store.a.StoreListAdapter;
import com.welnetix.features.store.controllers.StorePresenter;
import com.torbeza.model.storelocation.StoreListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class StoreBaseVariable extends BaseFragment {

	@InjectView(R.id.swipeRefreshLayout)
	protected SwipeRefreshLayout mSwipeRefreshLayout;

	@InjectView(R.id.recycler_view)
	protected RecyclerView recyclerView;

	@InjectView(R.id.background_list_fragment)
	protected ImageView backgroundListFragment;

	@InjectView(R.id.relative_no_item)
	protected RelativeLayout mRelativeNoItem;

	/**
	 * Starts non-null, so getQuery returns a usable string even if setQuery is never called.
	 */
	protected String query = "";

	protected View rootView;
	protected StoreListAdapter adapter;
	protected com.google.android.gms.maps.SupportMapFragment mapView;
	protected GoogleMap map;
	/**
	 * Starts as an empty Stack used only through the List interface. setStoreList replaces the
	 * reference, so the fragment and the caller then share the same list instance.
	 */
	protected List<StoreListModel> storeList = new Stack<StoreListModel>();
	/**
	 * Taken from the runtime class, so a StoreListFragment instance reports "StoreListFragment"
	 * here, not the base class name.
	 */
	protected final String className = getClass().getSimpleName();
	/**
	 * Keyed by marker position; because LatLng compares by value, two markers at identical
	 * coordinates occupy one entry.
	 */
	protected HashMap<LatLng, Marker> markerMap = new HashMap<>();
	/**
	 * Zero until setPageIndex is called.
	 */
	protected int pageIndex = 0;

	protected StorePresenter presenter;

	/**
	 * Built when the fragment is constructed, but the presenter is only looked up when a tap
	 * arrives. Taps therefore need onCreateView to have run first.
	 */
	protected GoogleMap.OnInfoWindowClickListener markerClickListener = new GoogleMap.OnInfoWindowClickListener() {
		@Override
		public void onInfoWindowClick(Marker marker) {
			StoreBaseVariable.this.getPresenter().getDataComponent().onMarkerClick(marker);
		}

	};

	public GoogleMap.OnInfoWindowClickListener getOnMarkerClickListener(){
		return markerClickListener;
	}

	public void setPageIndex(int value) {
		pageIndex = value;
	}

	public void setMap(GoogleMap activityMap) {
		map = activityMap;
	}

	public void setMapView(com.google.android.gms.maps.SupportMapFragment activityMap) {
		mapView = activityMap;
	}

	public void setAdapter(StoreListAdapter value) {
		adapter = value;
	}

	public void setStoreList(List<StoreListModel> value) {
		storeList = value;
	}

	public void setQuery(String value) {
		query = value;
	}

	public RecyclerView getRecyclerView()
	{
		return recyclerView;
	}

	public SwipeRefreshLayout getSwipeRefreshLayout(){
		return  mSwipeRefreshLayout;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The presenter is created before the view and is given this fragment, so it can reach the
		// fields above through the getters. Recreating the view replaces the presenter with a new
		// one.
		presenter = new StorePresenter(this);
		return super.onCreateView(inflater,container,savedInstanceState);
	}

	public ImageView getBackgroundImage() {
		return backgroundListFragment;
	}

	public RelativeLayout getNoItemLayout(){
		return  mRelativeNoItem;
	}

	public String getTitle(){
		// Returns configKey, the field inherited from BaseFragment, not the query set through
		// setQuery.
		return configKey;
	}

	public com.google.android.gms.maps.SupportMapFragment getMapView() {
		return mapView;
	}

	public GoogleMap getMap()
	{
		return map;
	}

	public StoreListAdapter getAdapter()
	{
		return adapter;
	}

	public List<StoreListModel> getStoreList()
	{
		return storeList;
	}

	public HashMap<LatLng,Marker> getMarkerMap() { return markerMap; }

	public int getPageIndex()
	{
		return pageIndex;
	}

	public String getQuery() {
		return query;
	}

	public StorePresenter getPresenter() {
		return presenter;
	}
}
