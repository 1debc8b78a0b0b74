/*
 * Wires each view field of the appointment detail screen to the layout view with the matching id,
 * and later clears those fields again. Butter Knife calls inject with a finder and a source that
 * holds the inflated layout, and calls reset when the views are released. The same 28 fields are
 * set in one method and nulled in the other, so adding or removing a bound view means editing both
 * methods and the target class together. Bounding T by the target class lets subclasses of the
 * fragment be injected through this same code.
 */
package com.welnetix.features.appointment.detail.module;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class AppointmentDetailModuleVariable$$ViewInjector<T extends AppointmentDetailModuleVariable> implements ButterKnife.Injector<T> {
	/**
	 * Each pair looks up a required view by id in source, then casts it to the field's declared
	 * type. The quoted string only names the field in the exception raised when the id is missing
	 * or the view has the wrong type. Because every lookup is required, a layout lacking any one
	 * of these ids makes injection fail instead of leaving that field null.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; its value matters only between a find and the cast
		// that immediately follows it.
		View view;
		view = finder.findRequiredView(source, R.id.appointment_detail_name, "field 'appointmentDetailName'");
		// castView returns whatever type the assignment expects, for example TextViewPlus for this
		// name field, so changing a field's view type in the target class needs no edit here.
		target.appointmentDetailName = finder.castView(view, R.id.appointment_detail_name, "field 'appointmentDetailName'");
		view = finder.findRequiredView(source, R.id.img_time, "field 'imgTime'");
		target.imgTime = finder.castView(view, R.id.img_time, "field 'imgTime'");
		view = finder.findRequiredView(source, R.id.detail_date_text, "field 'detailDateText'");
		target.detailDateText = finder.castView(view, R.id.detail_date_text, "field 'detailDateText'");
		view = finder.findRequiredView(source, R.id.detail_time_text, "field 'detailTimeText'");
		target.detailTimeText = finder.castView(view, R.id.detail_time_text, "field 'detailTimeText'");
		view = finder.findRequiredView(source, R.id.time_control, "field 'timeControl'");
		target.timeControl = finder.castView(view, R.id.time_control, "field 'timeControl'");
		view = finder.findRequiredView(source, R.id.appointment_detail_time_control, "field 'appointmentDetailTimeControl'");
		target.appointmentDetailTimeControl = finder.castView(view, R.id.appointment_detail_time_control, "field 'appointmentDetailTimeControl'");
		view = finder.findRequiredView(source, R.id.detail_note_text, "field 'detailNoteText'");
		target.detailNoteText = finder.castView(view, R.id.detail_note_text, "field 'detailNoteText'");
		view = finder.findRequiredView(source, R.id.detail_note_more_text, "field 'detailNoteMoreText'");
		target.detailNoteMoreText = finder.castView(view, R.id.detail_note_more_text, "field 'detailNoteMoreText'");
		view = finder.findRequiredView(source, R.id.readmore_control, "field 'readmoreControl'");
		target.readmoreControl = finder.castView(view, R.id.readmore_control, "field 'readmoreControl'");
		view = finder.findRequiredView(source, R.id.appointment_detail_note_control, "field 'appointmentDetailNoteControl'");
		target.appointmentDetailNoteControl = finder.castView(view, R.id.appointment_detail_note_control, "field 'appointmentDetailNoteControl'");
		view = finder.findRequiredView(source, R.id.readmore_text, "field 'readmoreText'");
		target.readmoreText = finder.castView(view, R.id.readmore_text, "field 'readmoreText'");
		view = finder.findRequiredView(source, R.id.img_time_control, "field 'imgTimeControl'");
		target.imgTimeControl = finder.castView(view, R.id.img_time_control, "field 'imgTimeControl'");
		view = finder.findRequiredView(source, R.id.detail_note_text_control, "field 'detailNoteTextControl'");
		target.detailNoteTextControl = finder.castView(view, R.id.detail_note_text_control, "field 'detailNoteTextControl'");
		view = finder.findRequiredView(source, R.id.img_place, "field 'imgPlace'");
		target.imgPlace = finder.castView(view, R.id.img_place, "field 'imgPlace'");
		view = finder.findRequiredView(source, R.id.img_place_control, "field 'imgPlaceControl'");
		target.imgPlaceControl = finder.castView(view, R.id.img_place_control, "field 'imgPlaceControl'");
		view = finder.findRequiredView(source, R.id.detail_place_branch_text, "field 'detailPlaceBranchText'");
		target.detailPlaceBranchText = finder.castView(view, R.id.detail_place_branch_text, "field 'detailPlaceBranchText'");
		view = finder.findRequiredView(source, R.id.detail_place_address_text, "field 'detailPlaceAddressText'");
		target.detailPlaceAddressText = finder.castView(view, R.id.detail_place_address_text, "field 'detailPlaceAddressText'");
		view = finder.findRequiredView(source, R.id.appointment_detail_place_control, "field 'appointmentDetailPlaceControl'");
		target.appointmentDetailPlaceControl = finder.castView(view, R.id.appointment_detail_place_control, "field 'appointmentDetailPlaceControl'");
		view = finder.findRequiredView(source, R.id.detail_scroll_control, "field 'detailScrollControl'");
		target.detailScrollControl = finder.castView(view, R.id.detail_scroll_control, "field 'detailScrollControl'");
		view = finder.findRequiredView(source, R.id.detail_frame_map, "field 'detailFrameMap'");
		target.detailFrameMap = finder.castView(view, R.id.detail_frame_map, "field 'detailFrameMap'");
		// The field keeps its underscore name, and the description string repeats it so that an
		// error points at the right field.
		view = finder.findRequiredView(source, R.id.call_center_control_list, "field 'call_center_control_list'");
		target.call_center_control_list = finder.castView(view, R.id.call_center_control_list, "field 'call_center_control_list'");
		// The description names detailCourse rather than anything derived from the id, because it
		// reports the target field, and here the field name and the id name differ.
		view = finder.findRequiredView(source, R.id.appointment_course_detail_more_detail, "field 'detailCourse'");
		target.detailCourse = finder.castView(view, R.id.appointment_course_detail_more_detail, "field 'detailCourse'");
		view = finder.findRequiredView(source, R.id.appointment_course_name, "field 'appointmentCourseName'");
		target.appointmentCourseName = finder.castView(view, R.id.appointment_course_name, "field 'appointmentCourseName'");
		view = finder.findRequiredView(source, R.id.appointment_course_detail, "field 'appointmentCourseDetail'");
		target.appointmentCourseDetail = finder.castView(view, R.id.appointment_course_detail, "field 'appointmentCourseDetail'");
		view = finder.findRequiredView(source, R.id.appointment_detail_control, "field 'appointmentDetailControl'");
		target.appointmentDetailControl = finder.castView(view, R.id.appointment_detail_control, "field 'appointmentDetailControl'");
		view = finder.findRequiredView(source, R.id.text_call_list, "field 'textCallList'");
		target.textCallList = finder.castView(view, R.id.text_call_list, "field 'textCallList'");
		view = finder.findRequiredView(source, R.id.call_img_list, "field 'callImgList'");
		target.callImgList = finder.castView(view, R.id.call_img_list, "field 'callImgList'");
		// This is the last binding; any view added after it needs a matching null assignment in
		// reset below.
		view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
		target.loadingview = finder.castView(view, R.id.loadingview, "field 'loadingview'");
	}

	/**
	 * Drops every reference set by inject so the target no longer holds the views after release;
	 * calling it on a target that was never injected just stores nulls.
	 */
	@Override public void reset(T target) {
		// The order here mirrors inject but carries no meaning, since each line is an independent
		// null assignment.
		target.appointmentDetailName = null;
		target.imgTime = null;
		target.detailDateText = null;
		target.detailTimeText = null;
		target.timeControl = null;
		target.appointmentDetailTimeControl = null;
		target.detailNoteText = null;
		target.detailNoteMoreText = null;
		target.readmoreControl = null;
		target.appointmentDetailNoteControl = null;
		target.readmoreText = null;
		target.imgTimeControl = null;
		target.detailNoteTextControl = null;
		target.imgPlace = null;
		target.imgPlaceControl = null;
		target.detailPlaceBranchText = null;
		target.detailPlaceAddressText = null;
		target.appointmentDetailPlaceControl = null;
		target.detailScrollControl = null;
		// Clearing the map frame reference leaves the target's googleMap and mapView untouched,
		// because inject never sets those fields.
		target.detailFrameMap = null;
		target.call_center_control_list = null;
		target.detailCourse = null;
		target.appointmentCourseName = null;
		target.appointmentCourseDetail = null;
		target.appointmentDetailControl = null;
		target.textCallList = null;
		target.callImgList = null;
		// The last field cleared; together with the lines above, all 28 fields that inject assigns
		// are nulled here.
		target.loadingview = null;
	}
}
