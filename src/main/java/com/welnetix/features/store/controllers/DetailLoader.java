/*
 * Fetches one store's detail record with a cached request and uses the response to fill the detail
 * screen: a map marker with the camera centred on it, the name and brand text with configured
 * colours, the HTML description, and an analytics screen view. loadDetail is started by
 * DetailMapController once the map is ready, because the handler adds the marker to
 * variables.getMap(). The shared query string acts as a duplicate check, so a body that is
 * identical to the last one handled is ignored.
 */
package com.welnetix.features.store.controllers;

import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.store.modules.StoreDetailBaseVariable;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.storelocation.StoreDetailResponseModel;
import com.velvedex.SpnConfig;
import library.com.core23library.utilities.RgbaColorParser;

import java.util.ArrayList;
import java.util.Collections;

public class DetailLoader {

    private StoreDetailBaseVariable variables;
    private DetailResponseListener responseListener;

    public DetailLoader(StoreDetailBaseVariable variables) {
        this.variables = variables;
        responseListener = new DetailResponseListener();
    }

    public void loadDetail() {
        // The URL is built from a list with one item, the detail title. Wrapping singletonList in
        // an ArrayList gives the builder a list it can change.
        String url = DetailManager.getDetailItemUrl(variables.getContext(), new ArrayList<>(Collections.singletonList(variables.getDetailTitle())));
        // The only listener is DetailResponseListener, whose failure and error callbacks do
        // nothing, so if the request fails the screen simply stays empty.
        RequestHelper.sendCachedRequest(variables.getContext(), responseListener, url, true, variables.getClass(), 0, "none");
    }

    private class DetailResponseListener implements HttpCallback {
        @Override
        public void onFailure(HttpResponse response, int requestType, Exception e) {

        }

        @Override
        public void onResponse(int responseCode, HttpResponse response, String body) {
            // A body equal to the stored query is skipped. Any other body is stored as the query
            // before parsing.
            if (!variables.getQuery().equals(body)) {
                variables.setQuery(body);
                // A Gson instance is built from the shared provider and turns the body into a
                // StoreDetailResponseModel.
                StoreDetailResponseModel responseModel = GsonProvider.getInstance().getGson().create().fromJson(body, StoreDetailResponseModel.class);
                // If there are no results, the user sees a "No data" toast and no view changes. If
                // there are several, only the first one is shown.
                if (responseModel.getResults().size() > 0) {
                    variables.setDetailModel(responseModel.getResults().get(0));

                    // The marker and camera move happen only when both coordinates are present.
                    // The strings are parsed as doubles, so "3.14" and "101.69" become
                    // LatLng(3.14, 101.69).
                    if (variables.getDetailModel().getLat() != null && variables.getDetailModel().getLng() != null) {
                        LatLng location = new LatLng(Double.parseDouble(variables.getDetailModel().getLat()), Double.parseDouble(variables.getDetailModel().getLng()));

                        MarkerOptions options = new MarkerOptions()
                                .position(location)
                                .title(LanguageHelper.getLocalizedName(variables.getDetailModel().getName()))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_red));

                        // The marker is kept in the shared variables so other helpers can use it.
                        // The camera jumps to zoom 15 without animation, and the info window opens
                        // showing the localized name.
                        Marker marker = variables.getMap().addMarker(options);
                        variables.setMarker(marker);
                        variables.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
                        variables.getMarker().showInfoWindow();
                    }
                    variables.getLocationNameTextView().setText(LanguageHelper.getLocalizedName(variables.getDetailModel().getName()));
                    variables.getBrandNameTextView().setText(variables.getDetailModel().getBrand_name());
                    try {
                        // Both colours are read from the module config for the detail id:
                        // textColorH1 for the location name and textColorH2 for the brand.
                        String locationTitleColor =SpnConfig.getInstance().getModule(variables.getDetailId()).getMyPageConfig().textColorH1;
                        String brandTitleColor = SpnConfig.getInstance().getModule(variables.getDetailId()).getMyPageConfig().textColorH2;
                        // A colour string longer than two characters is parsed as RGBA. A shorter
                        // one, including an empty string, falls back to SpnConfig integer value 1
                        // for the location and 7 for the brand.
                        if (locationTitleColor.length() > 2) {
                            variables.getLocationNameTextView().setTextColor(RgbaColorParser.parseRgbaColor(locationTitleColor));
                        } else {
                            variables.getLocationNameTextView().setTextColor(SpnConfig.getInstance().getIntValue(1));
                        }
                        if (brandTitleColor.length() > 2) {
                            variables.getBrandNameTextView().setTextColor(RgbaColorParser.parseRgbaColor(brandTitleColor));
                        } else {
                            variables.getBrandNameTextView().setTextColor(SpnConfig.getInstance().getIntValue(7));
                        }

                    } catch (Exception e) {
                        // Any exception here is printed and the remaining colour steps are
                        // skipped. The name and brand texts stay set because setText ran before
                        // this block.
                        e.printStackTrace();
                    }
                    // The web view is set up before content is loaded into it. The localized HTML
                    // is then loaded with no base URL and no history URL.
                    WebViewHelper.setupWebView(variables.getDescriptionWebview(), variables.getHostActivity());
                    variables.getDescriptionWebview().loadDataWithBaseURL(null, LanguageHelper.getLocalizedName(variables.getDetailModel().getHtml()), "text/html", "UTF-8", null);

                    // The screen name uses the raw name with "_branch" appended, not the localized
                    // name shown in the views.
                    AnalyticsTracker.sendScreenView(ContextHolder.getInstance().getContext(), variables.getDetailModel().getName() + "_branch");

                } else {
                    Toast.makeText(ContextHolder.getInstance().getContext(), "No data", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(int responseCode, HttpResponse response, Exception e) {

        }
    }
}
