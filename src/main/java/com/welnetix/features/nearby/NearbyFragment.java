/*
 * Fragment that lists nearby places, built on NearbyLocationModule, which supplies the location
 * client, the page config and the view controller used here. onCreate makes a NearbyControllers.
 * onCreateView inflates and sets up the root view once and reuses it on later calls. Location work
 * starts through buildGoogleApiClient in onActivityCreated, when the fragment becomes visible
 * (deferred through needsRefresh until the view exists) and when the location-service view is
 * tapped. The fragment is registered on the default EventBus between onStart and onStop, and
 * onDestroyView disconnects a connected location client.
 */
package com.welnetix.features.nearby;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.nearby.controllers.NearbyControllers;
import com.welnetix.features.nearby.modules.NearbyLocationModule;

public class NearbyFragment extends NearbyLocationModule {

    /**
     * Config and background load first. The list and refresh are then set up before saved state is
     * restored and the loading indicator is shown.
     */
    private void setupView(Bundle savedInstanceState) {
        checkLocationAvailability();
        getController().getViewController().setupRecyclerView();
        getController().getViewController().setupRefresh();
        getController().getViewController().restoreState(savedInstanceState);
        getController().getViewController().showLoading();
    }

    public static NearbyFragment newInstance(String pageId) {
        NearbyFragment newsFragment = new NearbyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageId);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    private void checkLocationAvailability() {
        // Requires the page_id argument that newInstance sets; the key is kept in configKey for
        // the base module.
        configKey = getArguments().getString("page_id");
        loadPageConfig(configKey);
        getController().getViewController().loadBackground();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Handles a visibility change that arrived before the view existed.
        if (needsRefresh) buildGoogleApiClient();

        // When the back stack has entries, the page is checked, a toolbar titled from its config
        // is set up, and location starts.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            checkPageAllowed();
            getHelper().getHelper().setupDynamicToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
            buildGoogleApiClient();
        }

        mLocationService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildGoogleApiClient();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new NearbyControllers(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives view destruction, so a returning fragment reuses it and only injects
        // the views again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);
            setupView(savedInstanceState);
        }

        ButterKnife.inject(this, rootView);
        return rootView;
    }

    /**
     * Disconnects a location client that is still connected so it does not keep working for a
     * destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) googleApiClient.disconnect();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            if (getView() != null) {
                buildGoogleApiClient();
                needsRefresh = false;
            } else {
                needsRefresh = true;
            }

        }
    }
}
