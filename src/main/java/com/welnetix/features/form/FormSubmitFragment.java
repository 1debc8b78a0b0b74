package com.welnetix.features.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;

/**
 * The form_submit_page: a custom form that is loaded from /form/ for the page and, once filled,
 * posted to /form/received/ (the booking-form path of the dynamic form module).
 */
public class FormSubmitFragment extends FormDynamicCustomModuleVariable {

    /** Builds the page for a page id, passed as the "page_id" argument. */
    public static FormSubmitFragment newInstance(String pageId) {
        FormSubmitFragment fragment = new FormSubmitFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call creates the form controller.
        super.onCreateView(inflater, container, savedInstanceState);
        // The base call may already have set rootView; the layout is inflated only when it left
        // none.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_form_custom_dynamic, container, false);
        }
        // Injection happens after rootView is settled, so the bindings point at the view that is
        // returned.
        ButterKnife.inject(this, rootView);
        getFormController().getModule().initialize();
        // If toolbar or form setup throws, the trace is printed and the view is still returned,
        // without a working form.
        try {
            getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
            setupBookingForm();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }
}
