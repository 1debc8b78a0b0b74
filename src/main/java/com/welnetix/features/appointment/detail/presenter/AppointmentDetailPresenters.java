/*
 * Fetches one appointment and shows it, with its branch marked on a Google map. Loader sends the
 * detail request for the fragment's item id. On a reply that has data, it stores the appointment
 * in the shared detail field and calls Binder.bindDetail. The Binder fills the views and calls
 * showBranch, which onMapReady also calls. That method returns early until both the map and an
 * appointment with a location exist, so whichever comes last draws the marker. The click handlers
 * read detail when tapped, so they do nothing until a reply has been bound.
 */
package com.welnetix.features.appointment.detail.presenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.datetime.AppointmentDateFormatter;
import com.welnetix.features.appointment.detail.model.AppointmentDetail;
import com.welnetix.features.appointment.detail.model.AppointmentDetailResponse;
import com.welnetix.features.appointment.detail.module.AppointmentDetailModuleVariable;
import com.welnetix.global_helper.RequestHelper;
import com.torbeza.generateUrl.AppointmentManager;

/**
 * What the appointment detail page does: the Loader asks /appointment/detail/ for the appointment,
 * the Binder shows it in the views and puts its branch on the map.
 */
public class AppointmentDetailPresenters {

    private final AppointmentDetailModuleVariable view;
    private final Loader loader = new Loader();
    private final Binder binder = new Binder();
    /**
     * Null until a reply with data arrives. The call row and showBranch both check it.
     */
    private AppointmentDetail detail;

    public AppointmentDetailPresenters(AppointmentDetailModuleVariable view) {
        this.view = view;
    }

    public Loader getLoader() {
        return loader;
    }

    public Binder getBinder() {
        return binder;
    }

    public class Loader implements HttpCallback {

        /**
         * The request is for view.getItemId(). Its result comes back to this Loader's onResponse
         * or onError.
         */
        public void loadDetail() {
            RequestHelper.sendCachedRequest(view.getContext(), this,
                    AppointmentManager.getDetail(view.getContext(), view.getItemId()), false, view.getClass(), 0, "none");
        }

        @Override
        public void onResponse(int state, HttpResponse call, String response) {
            // The loading view is hidden before the body is read, so it disappears for the
            // not-found case as well.
            view.getLoadingView().setVisibility(View.GONE);
            AppointmentDetailResponse reply = GsonProvider.getInstance().getGson().create()
                    .fromJson(response, AppointmentDetailResponse.class);
            // A reply without a data object only shows the not-found alert. detail and the views
            // keep what they had.
            if (reply.data == null) {
                view.showAlert(view.getString(R.string.appointment_detail_not_found));
                return;
            }
            detail = reply.data;
            binder.bindDetail();
        }

        @Override
        public void onError(int state, HttpResponse call, Exception e) {
            view.getLoadingView().setVisibility(View.GONE);
            view.showAlert(e.getMessage());
        }

        @Override
        public void onFailure(HttpResponse call, int state, Exception e) {
        }
    }

    public class Binder implements OnMapReadyCallback {

        /** "Read more" shows the whole note; the call row dials the branch. */
        public void bindClicks() {
            view.getReadmoreControl().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Integer.MAX_VALUE lifts the note's line limit. The read-more control is then
                    // hidden because there is nothing more to reveal.
                    view.getNoteText().setMaxLines(Integer.MAX_VALUE);
                    view.getReadmoreControl().setVisibility(View.GONE);
                }
            });
            view.getCallCenterControlList().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before a reply, or for an appointment with no branch, the tap does nothing.
                    // ACTION_DIAL opens the dialer with "tel:" plus the branch number but does not
                    // place the call.
                    if (detail != null && detail.location != null) {
                        view.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.location.tel)));
                    }
                }
            });
        }

        /** Times arrive as "yyyy-MM-dd HH:mm:ss" in UTC and are shown in the device's zone. */
        void bindDetail() {
            AppointmentDateFormatter formatter = new AppointmentDateFormatter();
            view.getDetailName().setText(detail.service);
            view.getCourseName().setText(detail.courseName);
            // The course detail block is shown only when the appointment has a course name.
            view.getCourseDetail().setVisibility(detail.courseName == null ? View.GONE : View.VISIBLE);

            String start = formatter.formatUtcToLocal(detail.timeStart);
            // The date is the part before the first space of the local "yyyy-MM-dd HH:mm:ss"
            // string. It is shown after its weekday name, separated by one space.
            String date = start.split(" ")[0];
            view.getDateText().setText(formatter.getDayOfWeek(date) + " " + date);
            // allDay equal to 1 shows the server's all-day message instead of a range. Any other
            // value shows start and end times.
            if (detail.allDay == 1) {
                view.getTimeText().setText(detail.allDayTimeMessageDisplay);
            } else {
                String from = formatter.getHourMinute(start);
                String to = formatter.getHourMinute(formatter.formatUtcToLocal(detail.timeEnd));
                // Start and end each get their own AM/PM marker, giving "<from> <marker> - <to>
                // <marker>". The end time goes through the same UTC-to-local conversion as the
                // start.
                view.getTimeText().setText(from + " " + formatter.getAmPm(from) + " - " + to + " " + formatter.getAmPm(to));
            }

            view.getNoteText().setText(detail.message);
            if (detail.location != null) {
                // The branch name is kept on the view because showBranch uses view.getAddress() as
                // the marker title.
                view.setAddress(detail.location.name);
                view.getPlaceBranchText().setText(detail.location.name);
                view.getPlaceAddressText().setText(detail.location.tel);
                view.getCallListText().setText(detail.location.tel);
            }
            // The scroll content becomes visible only after every field above has been set.
            view.getScrollControl().setVisibility(View.VISIBLE);
            // Covers the case where the map was ready before the reply came in.
            showBranch();
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // The map is stored on the view so showBranch can test for it. Taps on the info window
            // go to the view's map listener.
            view.setGoogleMap(googleMap);
            googleMap.setOnInfoWindowClickListener(view.getMapListener());
            // Covers the case where the reply was bound before the map was ready.
            showBranch();
        }

        /** Marks the branch once both the map and the appointment are there. */
        private void showBranch() {
            if (view.getGoogleMap() == null || detail == null || detail.location == null) {
                return;
            }
            // Latitude and longitude arrive as strings and are parsed to doubles here.
            LatLng branch = new LatLng(Double.parseDouble(detail.location.lat), Double.parseDouble(detail.location.lng));
            // Clearing first means that calling showBranch from both paths still leaves a single
            // marker.
            view.getGoogleMap().clear();
            view.getGoogleMap().addMarker(new MarkerOptions().position(branch).title(view.getAddress())).showInfoWindow();
            // Zoom level 15 centres the branch at street level. moveCamera jumps there without
            // animating.
            view.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(branch, 15));
        }

        /** A tap on the branch's marker opens the branch in a maps app. */
        public void onMapClick(Marker marker) {
            LatLng position = marker.getPosition();
            // Builds a geo URI with the point as both the centre and the query, plus the encoded
            // title in brackets. For example, 1.5,2.5 titled "A B" gives
            // geo:1.5,2.5?q=1.5,2.5(A%20B).
            view.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + position.latitude + ","
                    + position.longitude + "?q=" + position.latitude + "," + position.longitude
                    + "(" + Uri.encode(marker.getTitle()) + ")")));
        }
    }
}
