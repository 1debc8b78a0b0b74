/*
 * Shows a change-password form with three titled edit fields and a button, sizes them from
 * dimension resources, and sends the current and new password to a server. onCreateView inflates
 * the layout, reads the dimensions into pixel fields, injects the views and then applies layout
 * parameters. readDimens must run before the layout methods, because they read those fields. The
 * button checks that both new entries match, then sends a request whose reply goes to
 * changePasswordCallback. onResume publishes a toolbar state over EventBus each time the fragment
 * is shown.
 */
package com.welnetix.features.login.changepassword;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.torbeza.generateUrl.LoginCMSManager;
import com.torbeza.model.login.LoginModel;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.DimensionUtils;
import com.velvedex.SpnConfig;

import com.welnetix.widget.EditTextPlus;
import library.com.core23library.utilities.TextViewPlus;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordFragment extends Fragment {

    View rootView;

    @InjectView(R.id.title_current)
    TextViewPlus titleCurrent;

    @InjectView(R.id.edit_current)
    EditTextPlus editCurrent;

    @InjectView(R.id.title_new)
    TextViewPlus titleNew;

    @InjectView(R.id.edit_new)
    EditTextPlus editNew;

    @InjectView(R.id.title_confirm)
    TextViewPlus titleConfirm;

    @InjectView(R.id.edit_confirm)
    EditTextPlus editConfirm;

    @InjectView(R.id.forget_control)
    LinearLayout forgetControl;

    @InjectView(R.id.forget_button)
    RelativeLayout forgetButton;

    @InjectView(R.id.forget_button_text)
    TextViewPlus forgetButtonText;

    /**
     * Pixel sizes filled by readDimens. They stay 0 until it runs, so a layout method called
     * earlier would apply zero margins and heights.
     */
    int marginBelowTitle = 0;
    int marginTop = 0;
    int marginBelowEdit = 0;
    int editTextSize = 0;
    int marginLeftRight = 0;
    int buttonWidth = 0;
    int buttonHeight = 0;

    /**
     * Each value is a dimension resource read in dp, converted to pixels, then truncated by the
     * int cast, so 10.75 px becomes 10.
     */
    public void readDimens() {
        marginBelowTitle = (int) DimensionUtils.dpToPx(getContext(),
                DimensionUtils.getDimensionDp(getContext(), R.dimen.forget_margin_below_title));

        marginTop = (int) DimensionUtils.dpToPx(getContext(),
                DimensionUtils.getDimensionDp(getContext(), R.dimen.forget_margin_top));

        marginBelowEdit = (int) DimensionUtils.dpToPx(getContext(),
                DimensionUtils.getDimensionDp(getContext(), R.dimen.forget_margin_below_edittext));

        editTextSize = (int) DimensionUtils.dpToPx(getContext(),
                DimensionUtils.getDimensionDp(getContext(), R.dimen.forget_edit_text_size));

        marginLeftRight = (int) DimensionUtils.dpToPx(getContext(),
                DimensionUtils.getDimensionDp(getContext(), R.dimen.forget_margin_left_right));

        buttonWidth = (int) DimensionUtils.dpToPx(getContext(),
                DimensionUtils.getDimensionDp(getContext(), R.dimen.forget_width_button));

        buttonHeight = (int) DimensionUtils.dpToPx(getContext(),
                DimensionUtils.getDimensionDp(getContext(), R.dimen.forget_height_button));
    }

    public void layoutForgetControl() {
        // The constructor taking plain ViewGroup.LayoutParams copies only width and height, so the
        // margins set below replace any from the layout file.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (forgetControl.getLayoutParams());

        // The same margin goes on the left and right, and the bottom margin is 0.
        params.setMargins(marginLeftRight, marginTop, marginLeftRight, 0);
        forgetControl.setLayoutParams(params);
    }

    /**
     * titleCurrent gets a top margin of zero. The other two titles are spaced from the edit field
     * above them by marginBelowEdit.
     */
    public void layoutTitles() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (titleCurrent.getLayoutParams());

        LinearLayout.LayoutParams params_new = new LinearLayout.LayoutParams
                (titleNew.getLayoutParams());

        LinearLayout.LayoutParams params_confirm = new LinearLayout.LayoutParams
                (titleConfirm.getLayoutParams());

        params_new.setMargins(0, marginBelowEdit, 0, 0);
        params_confirm.setMargins(0, marginBelowEdit, 0, 0);

        titleCurrent.setLayoutParams(params);
        titleNew.setLayoutParams(params_new);
        titleConfirm.setLayoutParams(params_confirm);
    }

    /**
     * Every field is placed marginBelowTitle under its title. editTextSize is used here as each
     * field's height in pixels, not as a font size.
     */
    public void layoutEditFields() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (editCurrent.getLayoutParams());

        LinearLayout.LayoutParams params_new = new LinearLayout.LayoutParams
                (editNew.getLayoutParams());

        LinearLayout.LayoutParams params_confirm = new LinearLayout.LayoutParams
                (editConfirm.getLayoutParams());

        params.setMargins(0, marginBelowTitle, 0, 0);
        params_new.setMargins(0, marginBelowTitle, 0, 0);
        params_confirm.setMargins(0, marginBelowTitle, 0, 0);

        params.height = editTextSize;
        params_new.height = editTextSize;
        params_confirm.height = editTextSize;

        editCurrent.setLayoutParams(params);
        editNew.setLayoutParams(params_new);
        editConfirm.setLayoutParams(params_confirm);
    }

    public void layoutForgetButton() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (forgetButton.getLayoutParams());

        params.setMargins(0, marginBelowEdit, 0, 0);
        // The copied params drop any gravity set in the layout, so horizontal centring within the
        // parent LinearLayout is set again here.
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.width = buttonWidth;
        params.height = buttonHeight;

        forgetButton.setLayoutParams(params);

        // If the config lookup throws, setTextColor is skipped and the text keeps the colour from
        // the layout.
        try {
            int forwardButtonColor = SpnConfig.getInstance().getIntValue(4);
            forgetButtonText.setTextColor(forwardButtonColor);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Sends the current and the new password once the new one is typed the same twice.
        forgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is exact and case-sensitive, so "Abc" and "abc" are rejected. Two
                // empty entries are equal and pass.
                if (!editNew.getText().toString().equals(editConfirm.getText().toString())) {
                    Toast.makeText(getContext(), R.string.change_password_mismatch, Toast.LENGTH_SHORT).show();
                    return;
                }
                // the passwords go in the request's body, not in its URL
                Map<String, String> params = new HashMap<>();
                params.put("old", editCurrent.getText().toString());
                params.put("new", editNew.getText().toString());
                // The current-password field is not checked before sending. The reply is handled
                // by changePasswordCallback.
                RequestHelper.sendNetworkRequest(getContext(), changePasswordCallback, LoginCMSManager.getChangePasswordUrl(getContext()),
                        getClass(), params, 0, "none");
            }
        });
    }

    /** Shows the server's message; a changed password leaves the page. */
    private HttpCallback changePasswordCallback = new HttpCallback() {
        // The message is shown whatever the outcome. Only error code "0" pops the back stack; any
        // other code leaves the form open for another try.
        @Override
        public void onResponse(int state, HttpResponse response, String body) {
            LoginModel reply = GsonProvider.getInstance().getGson().create().fromJson(body, LoginModel.class);
            Toast.makeText(getContext(), reply.getError_msg(), Toast.LENGTH_SHORT).show();
            if (reply.getError_code().equals("0")) {
                getFragmentManager().popBackStack();
            }
        }

        @Override
        public void onError(int state, HttpResponse response, Exception e) {
        }

        @Override
        public void onFailure(HttpResponse response, int state, Exception e) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_forget_password, container, false);

        // readDimens needs only the context, not the views, so it can run before injection.
        readDimens();

        // Must precede the layout calls, since they dereference the injected fields.
        ButterKnife.inject(this, rootView);

        layoutForgetControl();
        layoutTitles();
        layoutEditFields();
        layoutForgetButton();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields after the view is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh state on each resume resets the toolbar whenever this fragment comes back into
        // view.
        ToolbarState toolbarState = new ToolbarState();
        toolbarState.setLabel("Change Password");

        try {
            toolbarState.setHomeEnabled(false);
            toolbarState.setHasNavigation(true);
            // If the config lookup throws, the background colour is left unset. The label and
            // flags set earlier stay in place, and the state is still posted.
            toolbarState.setBackgroundColor(SpnConfig.getInstance().getIntValue(1));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Subscribers to the default bus receive this state and apply it.
        EventBus.getDefault().post(toolbarState);
    }
}
