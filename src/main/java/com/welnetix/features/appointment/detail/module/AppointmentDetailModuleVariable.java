package com.welnetix.features.appointment.detail.module;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.InjectView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.detail.presenter.AppointmentDetailPresenters;

import library.com.core23library.utilities.TextViewPlus;

/**
 * Fragment that holds the injected views and map state for the appointment detail screen, exposing
 * them through getters to the presenter.
 */
public class AppointmentDetailModuleVariable extends CouponFragment {

    /**
     * Assigned only through setGoogleMap, so it stays null until that is called.
     */
    private GoogleMap googleMap;
    /**
     * Assigned only through setPageType despite that method's name.
     */
    private String address;
    protected View view;
    protected com.google.android.gms.maps.SupportMapFragment mapView;

    @InjectView(R.id.detail_frame_map)
    protected FrameLayout detailFrameMap;
    @InjectView(R.id.detail_scroll_control)
    protected ScrollView detailScrollControl;
    @InjectView(R.id.detail_place_branch_text)
    protected TextViewPlus detailPlaceBranchText;
    @InjectView(R.id.detail_place_address_text)
    protected TextViewPlus detailPlaceAddressText;
    @InjectView(R.id.appointment_detail_place_control)
    protected RelativeLayout appointmentDetailPlaceControl;
    @InjectView(R.id.img_place)
    protected ImageView imgPlace;
    @InjectView(R.id.img_place_control)
    protected RelativeLayout imgPlaceControl;
    @InjectView(R.id.detail_note_text)
    protected TextViewPlus detailNoteText;
    @InjectView(R.id.detail_note_more_text)
    protected TextViewPlus detailNoteMoreText;
    @InjectView(R.id.readmore_text)
    protected TextViewPlus readmoreText;
    @InjectView(R.id.readmore_control)
    protected RelativeLayout readmoreControl;
    @InjectView(R.id.appointment_detail_note_control)
    protected RelativeLayout appointmentDetailNoteControl;
    @InjectView(R.id.detail_note_text_control)
    protected RelativeLayout detailNoteTextControl;
    @InjectView(R.id.detail_date_text)
    protected TextViewPlus detailDateText;
    @InjectView(R.id.detail_time_text)
    protected TextViewPlus detailTimeText;
    @InjectView(R.id.img_time)
    protected ImageView imgTime;
    @InjectView(R.id.img_time_control)
    protected RelativeLayout imgTimeControl;
    @InjectView(R.id.time_control)
    protected LinearLayout timeControl;
    @InjectView(R.id.appointment_detail_time_control)
    protected RelativeLayout appointmentDetailTimeControl;
    @InjectView(R.id.appointment_detail_name)
    protected TextViewPlus appointmentDetailName;

    /**
     * The field name keeps underscores, and the injector refers to it by this exact name.
     */
    @InjectView(R.id.call_center_control_list)
    protected RelativeLayout call_center_control_list;

    @InjectView(R.id.appointment_course_detail_more_detail)
    protected TextViewPlus detailCourse;
    @InjectView(R.id.appointment_course_name)
    protected TextViewPlus appointmentCourseName;
    @InjectView(R.id.appointment_course_detail)
    protected RelativeLayout appointmentCourseDetail;
    @InjectView(R.id.appointment_detail_control)
    protected ImageView appointmentDetailControl;
    @InjectView(R.id.text_call_list)
    protected TextViewPlus textCallList;
    @InjectView(R.id.call_img_list)
    protected ImageView callImgList;
    @InjectView(R.id.loadingview)
    protected ProgressBar loadingview;

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    /**
     * This method will return the date text view
     */
    public TextViewPlus getDateText() {
        return detailDateText;
    }

    /**
     * This method will return the time text view
     */
    public TextViewPlus getTimeText() {
        return detailTimeText;
    }

    /**
     * This method will return the note text view
     */
    public TextViewPlus getNoteText() {
        return detailNoteText;
    }

    /**
     * This method will return the note more text view
     */
    public TextViewPlus getNoteMoreText() {
        return detailNoteMoreText;
    }

    /**
     * This method will return the readmore control view
     */
    public RelativeLayout getReadmoreControl() {
        return readmoreControl;
    }

    /**
     * This method will return the readmore text view
     */
    public TextViewPlus getReadmoreText() {
        return readmoreText;
    }

    /**
     * This method will return the place branch text view
     */
    public TextViewPlus getPlaceBranchText() {
        return detailPlaceBranchText;
    }

    /**
     * This method will return the place address text view
     */
    public TextViewPlus getPlaceAddressText() {
        return detailPlaceAddressText;
    }

    /**
     * This method will return the frame map view
     */
    public FrameLayout getFrameMap() {
        return detailFrameMap;
    }

    /**
     * This method will return the scroll control view
     */
    public ScrollView getScrollControl() {
        return detailScrollControl;
    }

    /**
     * This method will return the call list text view
     */
    public TextViewPlus getCallListText() {
        return textCallList;
    }

    /**
     * This method will return the mapview
     */
    public com.google.android.gms.maps.SupportMapFragment getMapView() {
        return mapView;
    }

    /**
     * Public and never assigned here, so getPresenter returns null until it is set from outside.
     */
    public AppointmentDetailPresenters presenter;

    /**
     * This method will return the presenter
     */
    public AppointmentDetailPresenters getPresenter() {
        return presenter;
    }

    /**
     * Forwards every tap on a marker's info window to the presenter's binder; a tap that arrives
     * before the presenter is set throws a NullPointerException.
     */
    protected GoogleMap.OnInfoWindowClickListener mapListener = new GoogleMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker latLng) {
            getPresenter().getBinder().onMapClick(latLng);
        }
    };

    /**
     * This method will return the mapListener
     */
    public GoogleMap.OnInfoWindowClickListener getMapListener() {
        return mapListener;
    }

    /**
     * This method will set the googleMap property
     */
    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    /**
     * This method will set the mapView property
     */
    public void setMapView(com.google.android.gms.maps.SupportMapFragment mapType) {
        this.mapView = mapType;
    }

    /**
     * This method will set the address property
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * This method will get the loading view
     */

    public ProgressBar getLoadingView() {
        return loadingview;
    }

    /**
     * This method will get the relativelayout of course detail
     */
    public RelativeLayout getCourseDetail() {
        return appointmentCourseDetail;
    }

    /**
     * This method will return the course name
     */
    public TextViewPlus getCourseName() {
        return appointmentCourseName;
    }

    /**
     * This method will return the details of the course
     */
    public TextViewPlus getDetailCourse() {
        return detailCourse;
    }

    /**
     * This method will return the image of the details
     */
    public ImageView getDetailControl() {
        return appointmentDetailControl;
    }

    /**
     * This method will return the call center list
     */
    public RelativeLayout getCallCenterControlList() {
        return call_center_control_list;
    }

    /**
     * This method will return the address
     */
    public String getAddress() {
        return address;
    }

    /**
     * This method will return the detail name
     */
    public TextViewPlus getDetailName() {
        return appointmentDetailName;
    }
}
