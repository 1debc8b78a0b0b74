/*
 * Assigns 14 views, looked up by id in source, to the same-named fields of a
 * MyCourseDetailVariableModule and clears them again. inject runs each lookup through
 * findRequiredView and then castView, so a missing id or a view of the wrong type fails at inject
 * time. reset sets the same 14 fields back to null.
 */
package com.welnetix.features.mycourse;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

/**
 * Binds the views of the my-course detail page by id; all of them are required.
 */
public class MyCourseDetailVariableModule$$ViewInjector<T extends MyCourseDetailVariableModule> implements ButterKnife.Injector<T> {
    /**
     * Each line finds the view by id in source, then casts it to the target field's type; the
     * quoted field text names the field in the failure message.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.backgroundDetailFragment = finder.castView((View) finder.findRequiredView(source, R.id.background_detail_fragment, "field 'backgroundDetailFragment'"), R.id.background_detail_fragment, "field 'backgroundDetailFragment'");
        // The field is named scroll_view on the target, not in camel case like the others.
        target.scroll_view = finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'"), R.id.scroll_view, "field 'scroll_view'");
        target.detailLayout = finder.castView((View) finder.findRequiredView(source, R.id.my_course_detail_layout, "field 'detailLayout'"), R.id.my_course_detail_layout, "field 'detailLayout'");
        target.myCourseDetailImag = finder.castView((View) finder.findRequiredView(source, R.id.my_course_detail_imag, "field 'myCourseDetailImag'"), R.id.my_course_detail_imag, "field 'myCourseDetailImag'");
        target.myCourseDetailName = finder.castView((View) finder.findRequiredView(source, R.id.my_course_detail_name, "field 'myCourseDetailName'"), R.id.my_course_detail_name, "field 'myCourseDetailName'");
        // The deal and expiry date values bind to two separate ids; mixing them up would swap the
        // shown dates without any failure.
        target.myCourseDetailDealDateValue = finder.castView((View) finder.findRequiredView(source, R.id.my_course_detail_deal_date_value, "field 'myCourseDetailDealDateValue'"), R.id.my_course_detail_deal_date_value, "field 'myCourseDetailDealDateValue'");
        target.myCourseDetailExpireDateValue = finder.castView((View) finder.findRequiredView(source, R.id.my_course_detail_expire_date_value, "field 'myCourseDetailExpireDateValue'"), R.id.my_course_detail_expire_date_value, "field 'myCourseDetailExpireDateValue'");
        target.myCourseDetailProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.my_course_detail_progress_bar, "field 'myCourseDetailProgressBar'"), R.id.my_course_detail_progress_bar, "field 'myCourseDetailProgressBar'");
        target.myCourseDetailCourseUsed = finder.castView((View) finder.findRequiredView(source, R.id.my_course_detail_course_used, "field 'myCourseDetailCourseUsed'"), R.id.my_course_detail_course_used, "field 'myCourseDetailCourseUsed'");
        target.myCourseDetailNoHistory = finder.castView((View) finder.findRequiredView(source, R.id.my_course_detail_no_history, "field 'myCourseDetailNoHistory'"), R.id.my_course_detail_no_history, "field 'myCourseDetailNoHistory'");
        // The history list's RecyclerView; the page's no-history view is bound just above.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.myCourseDetailNoteValue = finder.castView((View) finder.findRequiredView(source, R.id.my_course_detail_note_value, "field 'myCourseDetailNoteValue'"), R.id.my_course_detail_note_value, "field 'myCourseDetailNoteValue'");
        target.callControl = finder.castView((View) finder.findRequiredView(source, R.id.my_course_call_control, "field 'callControl'"), R.id.my_course_call_control, "field 'callControl'");
        // The spinner is bound last; the order of these lines has no effect, because each lookup
        // is independent.
        target.loadingview = finder.castView((View) finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'"), R.id.loadingview, "field 'loadingview'");
    }

    /**
     * Must null exactly the fields inject sets, so the target keeps no views after its layout goes
     * away. A field added to inject needs a matching line here.
     */
    @Override public void reset(T target) {
        target.backgroundDetailFragment = null;
        target.scroll_view = null;
        target.detailLayout = null;
        target.myCourseDetailImag = null;
        target.myCourseDetailName = null;
        target.myCourseDetailDealDateValue = null;
        target.myCourseDetailExpireDateValue = null;
        target.myCourseDetailProgressBar = null;
        target.myCourseDetailCourseUsed = null;
        target.myCourseDetailNoHistory = null;
        target.recyclerView = null;
        target.myCourseDetailNoteValue = null;
        target.callControl = null;
        // Final cleared field, matching the last binding in inject.
        target.loadingview = null;
    }
}
