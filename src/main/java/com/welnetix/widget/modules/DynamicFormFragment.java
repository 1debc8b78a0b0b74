/*
 * Builds the dynamic form screen on top of the shared form base class. It reuses the inflated
 * layout, injects the views, initializes the form controller's module, sets the toolbar title when
 * the fragment is not the first entry on the back stack, and loads the background image. It then
 * branches on the config key to load or parse the form and attach the shared submit listener.
 */
package com.welnetix.widget.modules;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;
import com.velvedex.SpnConfig;

/**
 * Form screen that chooses its behavior from the config key: contact, booking and shipping forms are loaded,
 * and any other key is treated as a signup form.
 */
public class DynamicFormFragment extends FormDynamicCustomModuleVariable {


    /**
     * Only sets the toolbar when at least one back-stack entry exists; with an empty back stack
     * the title is left as it is.
     */
    private void handleBackStack() {
        int backStackEntries = getFragmentManager().getBackStackEntryCount();
        if (backStackEntries > 0) {
            showFormPage();


        }
    }

    // Loads the configured background image into the form's background view.
    private void trackScreen() {
        // Any failure while reading the setting or showing the image is logged and swallowed, so
        // view creation continues without a background.
        try {
            ImageLoader.getInstance().displayImage(SpnConfig.getInstance().getSetting(pageConfig.getMyPageConfig().pageBackgroundImageId), getBackgroundImage());
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }


    /**
     * The bundle is attached unchanged, so the caller decides which keys it holds.
     */
    public static DynamicFormFragment newInstance(Bundle args) {
        DynamicFormFragment fragment = new DynamicFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns a new fragment with the key stored under "page_id".
     */
    public static DynamicFormFragment newInstance(String configKey) {
        DynamicFormFragment fragment = new DynamicFormFragment();
        Bundle args = new Bundle();
        args.putString("page_id", configKey);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Exceptions from the helper chain or the page config are printed and ignored, so a missing
     * config leaves the toolbar unchanged.
     */
    public void showFormPage(){
        try {
            getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass call must come first because it creates the form controller and loads the
        // pixel sizes that the steps below use.
        super.onCreateView(inflater, container, savedInstanceState);

        final Activity formActivity = getHostActivity();
        formActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The layout is inflated only once per fragment instance; later calls reuse the same root
        // view.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_form_custom_dynamic, container, false);
        }

        ButterKnife.inject(this, rootView);

        getFormController()
                .getModule()
                .initialize();


        handleBackStack();
        trackScreen();

        // The checks run in order, so a key containing both "contact" and "booking" is treated as
        // contact, and a key such as "page_shipping" falls into the booking branch.
        if (getConfigKey().contains("contact")) {
            setFormType("contact");
            getFormController().getFormLoader().load(pageConfig);
            formCustomSubmitBtn.setOnClickListener(submitClickListener);
        } else if (getConfigKey().contains("booking") || getConfigKey().contains("shipping")) {
            setFormType("booking");
            getFormController().getFormLoader().load(pageConfig);
            formCustomSubmitBtn.setOnClickListener(submitClickListener);
        } else {
            setFormType("signup");
            getFormController().getFormParser().parse();
            getFormController().getNumberFieldBuilder().build(pageConfig);

            formCustomSubmitBtn.setOnClickListener(submitClickListener);
        }


        return rootView;
    }

}
