package com.welnetix.widget.form;

import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.CustomFormManager;
import com.torbeza.model.formcustom.FormItemObject;
import com.torbeza.model.login.LoginModel;
import com.velvedex.model.ComponentItem;
import com.velvedex.model.SectionInfo;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.events.LoginState;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.state.LoginEvent;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.widget.EditTextPlus;
import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.RgbaColorParser;
import library.com.core23library.utilities.TextViewPlus;

/**
 * Controller of the dynamic form pages: reads the page arguments into the module, loads a form
 * from /form/, parses the reply ({results: {title, html, form_item_list}}) into FormItemObject
 * rows, builds one field per row and posts the filled form (contact and booking forms to
 * /form/received/, the signup form to /signup2/).
 */
public class FormComponents {

    private FormDynamicCustomModuleVariable module;

    /** The input view of each form item, by position; null for a multi-select item. */
    private List<View> fieldViews = new ArrayList<>();

    public FormComponents(FormDynamicCustomModuleVariable module) {
        this.module = module;
    }

    /**
     * These four getters all return this same object. Module, loader, parser and number-field
     * builder are one instance.
     */
    public FormComponents getModule() {
        return this;
    }

    public FormComponents getFormLoader() {
        return this;
    }

    public FormComponents getFormParser() {
        return this;
    }

    public FormComponents getNumberFieldBuilder() {
        return this;
    }

    /** Copies the page arguments into the module and loads its page config. */
    public void initialize() {
        new FormArgumentsLoader(module).loadArguments();
    }

    /** GET /form/ for the page's applayout id, then parses and builds the form it returns. */
    public void load(final ComponentItem pageConfig) {
        module.showProgress();
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResponse(int state, HttpResponse call, String body) {
                module.hideProgress();
                // If the page's view is gone by the time the reply arrives, nothing is parsed or
                // built.
                if (module.getView() == null) {
                    return;
                }
                // The reply is stored as the description, so parseFeed reads it exactly like a
                // feed passed in the arguments.
                module.setDescription(body);
                parseFeed();
                build(pageConfig);
            }

            @Override
            public void onError(int state, HttpResponse call, Exception e) {
                module.hideProgress();
            }

            @Override
            public void onFailure(HttpResponse call, int state, Exception e) {
                module.hideProgress();
            }
        };
        RequestHelper.sendCachedRequest(module.getContext(), callback,
                CustomFormManager.getFormUrl(module.getContext(), pageConfig.getApplayoutId()), false, module.getClass(), 0, "none");
    }

    /**
     * Parses the form feed that came with the page's arguments; a page opened without one (the
     * signup page from the menu) loads its form from /form/ instead.
     */
    public void parse() {
        // Only an empty feed with a page config triggers a load. An empty feed without a config
        // goes to parseFeed, which fails and logs.
        if (TextUtils.isEmpty(module.getDescription()) && module.getPageConfig() != null) {
            load(module.getPageConfig());
            return;
        }
        parseFeed();
    }

    /** Parses the form feed held by the module into its form items, and shows the form's title and html. */
    private void parseFeed() {
        // Any failure here, such as bad JSON, a missing "results" or a null form, is only logged.
        // Steps done before it, like setFormItems, stay applied.
        try {
            Gson gson = GsonProvider.getInstance().getGson().create();
            JsonObject feed = gson.fromJson(module.getDescription(), JsonObject.class);
            SectionInfo form = gson.fromJson(feed.get("results"), SectionInfo.class);
            module.setFormItems(form.formItems);
            module.getFormCustomTitle().setText(form.title);
            if (TextUtils.isEmpty(form.html)) {
                module.getFormWebview().setVisibility(View.GONE);
            } else {
                module.getFormWebview().loadDataWithBaseURL(null, form.html, "text/html", "utf-8", null);
            }
        } catch (Exception e) {
            Log.e("FormComponents", e.toString());
        }
    }

    /** Adds a title and an input for each form item: a picker for items with options, else a text field typed by the item's type. */
    public void build(ComponentItem pageConfig) {
        // Both are cleared together so that fieldViews index i always matches getFormItems index
        // i.
        module.getFormDynamicControl().removeAllViews();
        fieldViews.clear();
        int textColor = Color.BLACK;
        try {
            // A missing or unreadable H1 colour leaves the labels black.
            textColor = RgbaColorParser.parseRgbaColor(pageConfig.getMyPageConfig().textColorH1);
        } catch (Exception e) {
            Log.e("FormComponents", e.toString());
        }
        List<FormItemObject> items = module.getFormItems();
        for (int position = 0; position < items.size(); position++) {
            FormItemObject item = items.get(position);
            String title = LanguageHelper.getLocalizedName(item.param_display_name);
            // Checkbox items get a null slot to keep positions aligned. submit reads their value
            // from module.getSelectedValues.
            if (item.type.equals("checkbox")) {
                new MultiSelectFormItem(module).addField(title, item.param_api_key, position, item.default_name.getDefault_ArrayValue());
                fieldViews.add(null);
                continue;
            }
            TextViewPlus label = new TextViewPlus(module.getActivity());
            // An item is required when required is "1", compared ignoring case. Its label gets a
            // trailing " *".
            label.setText(item.required.equalsIgnoreCase("1") ? title + " *" : title);
            label.setTextColor(textColor);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, module.getResources().getDimension(R.dimen.text_size_m));
            module.getFormDynamicControl().addView(label);

            View input;
            if (item.options.size() > 0) {
                Spinner spinner = new Spinner(module.getActivity());
                ArrayAdapter<String> adapter = new ArrayAdapter<>(module.getActivity(), R.layout.simple_spinner_item, item.options);
                adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                int selected = item.options.indexOf(item.default_name.getDefault_string());
                // A default that is not among the options gives indexOf -1, so the first option is
                // selected.
                spinner.setSelection(Math.max(selected, 0));
                input = spinner;
            } else {
                EditText field = new EditTextPlus(module.getActivity());
                field.setHint(item.place_holder_display);
                field.setText(item.default_name.getDefault_string());
                // A Facebook signup brings the address Facebook gave.
                if (item.param_api_key.equals("email") && !TextUtils.isEmpty(module.getSubtitle())) {
                    field.setText(module.getSubtitle());
                }
                if (item.type.equals("email")) {
                    field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                } else if (item.type.equals("password")) {
                    field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else if (item.type.equals("number")) {
                    field.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (item.type.equals("tel")) {
                    field.setInputType(InputType.TYPE_CLASS_PHONE);
                }
                input = field;
            }
            // Non-editable items still show, but cannot be changed.
            input.setEnabled(item.editable);
            input.setBackgroundResource(R.drawable.border_form_custom);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, module.getSize122Px());
            params.setMargins(0, module.getSize32Px(), 0, module.getSize70Px());
            module.getFormDynamicControl().addView(input, params);
            fieldViews.add(input);
        }
        // The submit button reads "signup" only for the signup form type.
        module.getSubmitTitle().setText(module.getFormType().equals("signup") ? R.string.form_signup_button : R.string.form_submit_button);
    }

    /** Checks the required items, then posts the values (keyed by param_api_key) with the API key. */
    public void submit() throws JSONException {
        JSONObject formJson = module.getFormJsonData();
        Map<String, String> params = new HashMap<>();
        List<FormItemObject> items = module.getFormItems();
        // The loop walks fieldViews and reads the item at the same index, so build must have run
        // for the current form items.
        for (int position = 0; position < fieldViews.size(); position++) {
            FormItemObject item = items.get(position);
            View input = fieldViews.get(position);
            String value;
            if (input == null) {
                // The selected values are joined with commas, e.g. ["a", "b"] becomes "a,b".
                value = TextUtils.join(",", module.getSelectedValues());
            } else if (input instanceof Spinner) {
                value = String.valueOf(((Spinner) input).getSelectedItem());
            } else {
                value = ((EditText) input).getText().toString();
            }
            // The first required item that is empty or only whitespace stops the submit with a
            // toast. Nothing is sent, but values put into formJson before it stay there.
            if (item.required.equalsIgnoreCase("1") && value.trim().isEmpty()) {
                Toast.makeText(module.getContext(), module.getString(R.string.form_required_field, LanguageHelper.getLocalizedName(item.param_display_name)), Toast.LENGTH_SHORT).show();
                return;
            }
            formJson.put(item.param_api_key, value);
            params.put(item.param_api_key, value);
        }
        // Without a page config the applayout id is sent as an empty string.
        String applayoutId = module.getPageConfig() == null ? "" : module.getPageConfig().getApplayoutId();
        params.put("key", CMSManager.getInstance().getKeyAPI(module.getContext()));
        final boolean signup = module.getFormType().equals("signup");
        String url;
        if (signup) {
            params.put("applayout_id", applayoutId);
            // A Facebook signup sends the Facebook id, which the arguments loader keeps as the form title.
            if (module.isEnabled()) {
                params.put("fb_token", module.getFormTitle());
            }
            url = CustomFormManager.getSendFormUrlSignup(module.getContext());
        } else {
            url = CustomFormManager.getSendFormUrl(module.getContext(), applayoutId);
        }
        module.showProgress();
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResponse(int state, HttpResponse call, String body) {
                module.hideProgress();
                LoginModel reply = GsonProvider.getInstance().getGson().create().fromJson(body, LoginModel.class);
                // error_code "0" means success. Any other code shows the server's error_msg, and
                // the form stays open.
                if (!reply.getError_code().equals("0")) {
                    module.showAlert(reply.getError_msg());
                } else if (signup) {
                    saveSession(reply, body);
                } else if (module.getPageConfig() != null && module.getPageConfig().getMyPageConfig().rootPageId != null) {
                    // A checkout's shipping form goes on to the page that its config names next.
                    EventBus.getDefault().post(new ListItem(module.getPageConfig().getMyPageConfig().rootPageId));
                } else {
                    Toast.makeText(module.getContext(), R.string.form_sent, Toast.LENGTH_SHORT).show();
                    module.goBack();
                }
            }

            @Override
            public void onError(int state, HttpResponse call, Exception e) {
                module.hideProgress();
            }

            @Override
            public void onFailure(HttpResponse call, int state, Exception e) {
                module.hideProgress();
            }
        };
        RequestHelper.sendNetworkRequest(module.getContext(), callback, url, module.getClass(), params, 0, "none");
    }

    /** Keeps the new member's session like a login does, then leaves the signup page. */
    private void saveSession(LoginModel reply, String body) {
        // The session code, profile body, user id, email and both invite codes are stored before
        // LoginEvent is posted, so listeners see the stored session.
        CMSManager.getInstance().setSessionCode(module.getContext(), reply.getResults().getCode());
        CMSManager.getInstance().setProfileJSON(module.getContext(), body);
        CMSManager.getInstance().setUserID(module.getContext(), reply.getResults().getUser_id());
        CMSManager.getInstance().setEmailProfile(module.getContext(), reply.getResults().getEmail());
        CMSManager.getInstance().setInviteCode(module.getContext(), reply.getResults().getInvite_code());
        CMSManager.getInstance().setInvitorCode(module.getContext(), reply.getResults().getInvitor_code());
        EventBus.getDefault().post(new LoginEvent());
        // The arguments loader keeps "settings_enable_cancel" as formValid: then the login
        // activity was opened just for this and closes.
        if (module.isFormValid()) {
            module.getActivity().finish();
        } else {
            LoginState loginState = new LoginState();
            loginState.setOpenPage(true);
            EventBus.getDefault().post(loginState);
        }
    }
}
