/*
 * Serves as the base fragment for dynamic forms, holding the injected form views, the form's state
 * and pixel sizes used by a FormComponents controller. onAttach keeps the context, and
 * onCreateView builds the controller around this fragment and converts the dimension resources to
 * pixels before the base class builds its view. The controller and subclasses read and change the
 * state through the getters and setters here, and the shared submit listener hands submission to
 * the controller's number-field builder.
 */
package com.welnetix.widget.modules;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.InjectView;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.utilities.DimensionUtils;
import com.welnetix.widget.form.FormComponents;
import com.torbeza.model.formcustom.FormItemObject;
import com.torbeza.model.login.FormProfileObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.com.core23library.utilities.TextViewPlus;

import org.json.JSONException;
import org.json.JSONObject;

public class FormDynamicCustomModuleVariable extends BaseFragment {

    /**
     * Pixel sizes filled by loadDimensions on each onCreateView; they stay 0 until then.
     */
    protected int size70Px;
    protected int size122Px;
    protected int size96Px;
    protected int size425Px;
    protected int size32Px;
    protected Context appContext;
    /**
     * Created in onCreateView, so getFormController returns null before the view is first created.
     */
    private FormComponents formController;
    @InjectView(R.id.form_custom_title)
    protected TextViewPlus formCustomTitle;
    @InjectView(R.id.form_webview)
    protected WebView formWebview;
    @InjectView(R.id.form_dynamic_control)
    protected LinearLayout formDynamicControl;
    @InjectView(R.id.scroll_form_custom_control)
    protected ScrollView scrollFormCustomControl;
    @InjectView(R.id.dynamic_relative_control)
    RelativeLayout dynamicRelativeControl;
    @InjectView(R.id.form_custom_submit_btn)
    RelativeLayout formCustomSubmitBtn;
    @InjectView(R.id.submit_title)
    TextViewPlus submitTitle;
    @InjectView(R.id.background_image)
    ImageView backgroundImage;
    protected View rootView;
    protected String formType = "";
    /**
     * Starts empty and is not reset here, so the same instance keeps its entries across view
     * recreation.
     */
    protected HashMap<String, String> fieldValues = new HashMap<String, String>();
    protected boolean formValid = false;
    protected boolean submitEnabled = false;
    protected JSONObject formJson = new JSONObject();

    protected String formTitle = "";
    protected String subtitle = "";

    protected List<FormItemObject> formItems = new ArrayList<>();
    protected String description;
    protected boolean required;
    protected boolean enabled;
    protected String headerText;
    protected String footerText;

    protected List<String> selectedValues = new ArrayList<>();
    protected String pageKey;

    /**
     * A JSONException from submit is printed and not rethrown, so a failed submit leaves the
     * screen as it was without notice to the user.
     */
    protected View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                getFormController().getNumberFieldBuilder().submit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    protected FormProfileObject profileObject = new FormProfileObject();

    public RelativeLayout getSubmitButton(){
        return formCustomSubmitBtn;
    }

    public View getRootView(){
        return rootView;
    }

    public ImageView getBackgroundImage(){
        return backgroundImage;
    }
    public String getFormTitle() {
        return formTitle;
    }

    /**
     * Returns the same object as getFormJsonData, so changes made through either are seen by both.
     */
    public JSONObject getFormJson() {
        return formJson;
    }

    public boolean isSubmitEnabled() {
        return submitEnabled;
    }

    /**
     * Reads each dimension resource in dp and converts it to pixels; the float result is truncated
     * by the int cast, so 37.9 becomes 37.
     */
    public void loadDimensions(){
        size70Px = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.getDimensionDp(getContext(), R.dimen.form_custom_70_px));
        size122Px = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.getDimensionDp(getContext(), R.dimen.form_custom_122_px));
        size96Px = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.getDimensionDp(getContext(), R.dimen.form_custom_96_px));
        size425Px = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.getDimensionDp(getContext(), R.dimen.form_custom_425_px));
        size32Px = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.getDimensionDp(getContext(), R.dimen.form_custom_32_px));
    }

    public int getSize32Px() {
        return size32Px;
    }

    public int getSize70Px() {
        return size70Px;
    }

    public int getSize122Px() {
        return size122Px;
    }

    public int getSize425Px() {
        return size425Px;
    }

    public Context getAppContext() {
        return appContext;
    }
    public String getFormType(){
        return formType;
    }

    public JSONObject getFormJsonData(){
        return formJson;
    }

    /**
     * Runs the same steps as the booking branch of the subclass's onCreateView and needs the
     * controller and submit button to exist already.
     */
    public void setupBookingForm(){
        setFormType("booking");
        getFormController().getFormLoader().load(pageConfig);
        formCustomSubmitBtn.setOnClickListener(submitClickListener);
    }
    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here; setFormItems behaves the same way.
     */
    public void setSelectedValues(List<String> selectedValues) {
        this.selectedValues = selectedValues;
    }

    public void setFormValid(boolean formValid) {
        this.formValid = formValid;
    }

    public void setFormItems(List<FormItemObject> formItems) {
        this.formItems = formItems;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Returns pageKey, which is null until setPageKey is called.
     */
    @Override
    public String getConfigKey() {
        return pageKey;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormTitle(String formTitle){
        this.formTitle=formTitle;
    }

    public void setFormType(String formType){this.formType=formType;}

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isFormValid() {
        return formValid;
    }

    @Override
    public void onAttach(Context activity) {
        appContext = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        formController = new FormComponents(this);
        loadDimensions();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public List<String> getSelectedValues() {
        return selectedValues;
    }

    public List<FormItemObject> getFormItems() {
        return formItems;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public TextViewPlus getFormCustomTitle() {
        return formCustomTitle;
    }

    public WebView getFormWebview() {
        return formWebview;
    }

    public LinearLayout getFormDynamicControl() {
        return formDynamicControl;
    }

    public FormComponents getFormController() {
        return formController;
    }

    public TextViewPlus getSubmitTitle() {
        return submitTitle;
    }

}
