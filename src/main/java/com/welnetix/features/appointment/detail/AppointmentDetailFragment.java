/*
 * Builds the appointment detail page and hands its work to an AppointmentDetailPresenters made in
 * onCreate. onCreateView runs its setup once: it loads the page config, embeds a map, registers
 * the presenter's binder for the map-ready callback, binds the click handlers and then asks for
 * the appointment. The map and the reply can arrive in either order. onActivityCreated then titles
 * the toolbar from the loaded config.
 */
package com.welnetix.features.appointment.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.detail.module.AppointmentDetailModuleVariable;
import com.welnetix.features.appointment.detail.presenter.AppointmentDetailPresenters;

/**
 * One appointment ("appointment_detail_page"): its service, date, time, note and branch, with the
 * branch on a map. A detail page, so BaseActivity passes the appointment id as "item_id".
 */
public class AppointmentDetailFragment extends AppointmentDetailModuleVariable {

    /**
     * The page id travels in the arguments bundle under "page_id", so it is still there when the
     * system recreates the fragment.
     */
    public static AppointmentDetailFragment newInstance(String pageId) {
        AppointmentDetailFragment fragment = new AppointmentDetailFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AppointmentDetailPresenters(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so later onCreateView calls (for example coming
        // back from the back stack) return it without a second inflation, map setup or request.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_appointment_detail, container, false);
            ButterKnife.inject(this, view);
            loadPageConfig(getPageId());

            // The map fragment goes into detail_frame_map as a child fragment. getMapAsync later
            // calls the binder's onMapReady once the map can be drawn on.
            setMapView(new SupportMapFragment());
            getChildFragmentManager().beginTransaction().replace(R.id.detail_frame_map, getMapView()).commit();
            getMapView().getMapAsync(getPresenter().getBinder());

            getPresenter().getBinder().bindClicks();
            getPresenter().getLoader().loadDetail();
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The config comes from loadPageConfig in onCreateView, which runs before this. If it is
        // still null, the toolbar keeps its current title.
        if (pageConfig != null) {
            getHelper().getHelper().setupToolbar(pageConfig.getMyPageConfig().pageTitleName, false);
        }
    }
}
