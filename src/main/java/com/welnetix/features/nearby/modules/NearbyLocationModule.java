/*
 * Gets the device position through Google Play services' fused location API and uses it to request
 * the nearby list. buildGoogleApiClient connects a client. onConnected either asks for
 * fine-location permission with request code 100 or checks availability. If location is available,
 * the check subscribes to updates; if not, it asks the settings API to resolve it. Each
 * onLocationChanged stores the coordinates as strings and calls loadNearbyList, which builds the
 * list URL and sends it with the list loader's callback. The two onEvent overloads react to posted
 * events: a NearbyPosition of 0 or 100 resumes updates or hides the list, and a BooleanHolder
 * removes or shows the permission screen.
 */
package com.welnetix.features.nearby.modules;

import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.nearby.NearbyPosition;
import com.welnetix.global_helper.EntityFieldsConfig;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.support.BooleanHolder;
import com.welnetix.support.RequestPermissionFragment;
import com.torbeza.generateUrl.ListManager;

public class NearbyLocationModule extends NearbyVariableModule implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener
{

    /**
     * This module is the listener, so every fix arrives in onLocationChanged. The client must
     * already be connected.
     */
    private void requestLocationUpdates(LocationRequest locationRequest)
    {
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
                locationRequest, NearbyLocationModule.this);
    }

    private void checkLocationAvailability()
    {
        // Builds the request before the availability check, so that the settings request and a
        // later onEvent resume have a non-null locationRequest. A null availability result does
        // nothing further.
        createLocationRequest();
        LocationAvailability locationAvailability = LocationServices.FusedLocationApi.getLocationAvailability(googleApiClient);

        if (locationAvailability != null)
        {
            if (locationAvailability.isLocationAvailable())
            {
                requestLocationUpdates(locationRequest);
            }
            else
            {
                requestLocationSettings();
            }
        }
    }

    private void createLocationRequest()
    {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void requestLocationSettings()
    {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
                .setResultCallback(new ResultCallback<LocationSettingsResult>(){


            @Override
            public void onResult(LocationSettingsResult result)
            {
                Status status = result.getStatus();

                // SUCCESS subscribes to updates. RESOLUTION_REQUIRED opens the system dialog on
                // the host activity with request code 1000, and a failure to send it is ignored.
                // Any other status code leaves location off.
                switch (status.getStatusCode())
                {
                    case LocationSettingsStatusCodes.SUCCESS:

                        requestLocationUpdates(locationRequest);
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {
                            status.startResolutionForResult(getHostActivity(), 1000);
                        }
                        catch (IntentSender.SendIntentException th)
                        {
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onConnectionSuspended(int i)
    {
        Toast.makeText(getContext(),"Location Service Suspended , Please Try Again!",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLocationChanged(Location location)
    {
        // Coordinates are kept as decimal strings, for example 48.2 becomes "48.2". Every fix
        // triggers a new list request.
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());

        loadNearbyList();
    }

    @Override
    public void onConnected(Bundle bundle)
    {
        // Checks only fine location. When it is missing, the request uses code 100, the same code
        // given to the permission fragment below.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            android.support.v4.app.ActivityCompat.requestPermissions(getHostActivity(),
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION
                    }, 100);
        }
        else
            checkLocationAvailability();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
        Toast.makeText(getContext(),connectionResult.toString(),Toast.LENGTH_SHORT).show();
    }

    /**
     * Synchronized on this fragment instance. The client is built with the host activity, and
     * connecting later triggers onConnected or onConnectionFailed.
     */
    protected synchronized void buildGoogleApiClient()
    {
        googleApiClient = new GoogleApiClient.Builder(getHostActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .build();

        googleApiClient.connect();
    }

    public void loadNearbyList()
    {
        // Skips the request only when both coordinates are empty, as before the first fix.
        if (TextUtils.isEmpty(longitude) && TextUtils.isEmpty(latitude))
            return;

        // mListLoading is null before the views are injected and after the injector's reset, so no
        // request is sent without views.
        if (mListLoading == null )
            return;

        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mRelativeNoItem.setVisibility(View.GONE);

        String url = ListManager.getNearbyListUrl(getContext(),
                getPageConfig().getApplayoutId(), latitude, longitude,
                EntityFieldsConfig.typeEntityFields);

        // The reply is handled by NearbyListLoader's ResponseCallback.
        RequestHelper.sendCachedRequest(getContext(), getController().getListLoader().getCallback(), url, false, getClass(), 0, "none");
    }

    public void onEvent(NearbyPosition nearbyPosition)
    {
        // Position 0 shows loading if no adapter is attached yet, and the existing list otherwise.
        // It then hides the location prompt and resumes updates with the stored request, which was
        // created by an earlier availability check.
        if (nearbyPosition.getPosition() == 0)
        {
            if (getRecyclerView().getAdapter() == null)
                getController().getViewController().showLoading();
            else
                getController().getViewController().showList();

            mLocationService.setVisibility(View.GONE);
            requestLocationUpdates(locationRequest);
        }
        else if (nearbyPosition.getPosition() == 100)
        {
            // Position 100 hides all list views. It then pops the back stack if it has entries,
            // and shows the location prompt otherwise.
            getController().getViewController().hideAll();

            if(getFragmentManager().getBackStackEntryCount() > 0)
                getFragmentManager().popBackStack();
            else
                mLocationService.setVisibility(View.VISIBLE);
        }
    }
    public void onEvent(BooleanHolder booleanHolder)
    {
        // True removes the permission fragment by popping it when it fills the main container, or
        // by removing it from the list frame. It then shows the list and runs the availability
        // check again.
        if(booleanHolder.getValue())
        {
            if (getFragmentManager().findFragmentById(R.id.container) instanceof RequestPermissionFragment)
            {
                if (getFragmentManager().findFragmentById(R.id.container) instanceof RequestPermissionFragment)
                    getFragmentManager().popBackStack();
            }
            else
            {
                if (getFragmentManager().findFragmentById(R.id.list_framelayout) instanceof RequestPermissionFragment)
                    getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentById(R.id.list_framelayout)).commitAllowingStateLoss();
            }

            getController().getViewController().showList();
            checkLocationAvailability();
        }
        else
        {
            // False hides the list views and puts a permission fragment with code 100 into the
            // list frame. commitAllowingStateLoss lets this commit even after the activity state
            // is saved.
            getController().getViewController().hideAll();

            RequestPermissionFragment requestPermissionFragment = RequestPermissionFragment.newInstance(100);

            getFragmentManager().beginTransaction().replace(R.id.list_framelayout, requestPermissionFragment).commitAllowingStateLoss();
        }
    }
}
