/*
 * Sizes, positions, colors and wires the settings rows on the fragment's views. loadDimensions
 * reads dimension resources into pixel fields that the layout methods read, so it must run before
 * applyStyles or the margins and row height stay zero. applyStyles lays out the main container,
 * anchors the footer below it, sizes and labels rows and styles the login button, then aligns
 * titles and the notification switch. showLoggedInRows and showLoggedOutRows only toggle row
 * visibility and are called from LoginStateHelper.
 */
package com.welnetix.features.setting.components;

import android.annotation.TargetApi;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.setting.modules.SettingsFragmentModulesVariable;
import com.welnetix.utilities.DimensionUtils;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.formcustom.FormItemObject;
import com.velvedex.ConfigManager;
import com.velvedex.SpnConfig;
import com.velvedex.labels.MenuLabels;
import com.welnetix.state2.ContextHolder;
import library.com.core23library.display.ScreenMetrics;

public class RowStyler {

    /**
     * Pixel values filled by loadDimensions; listTopMargin comes from the same row-height resource
     * as rowHeight, so the two are equal.
     */
    protected int rowHeight;
    protected int listTopMargin;
    protected int logoutTopMargin;
    protected int horizontalMargin;
    protected int topMargin;

    /**
     * Built in applyColors and handed to the fragment through its background setters.
     */
    protected GradientDrawable logoutBackground;
    protected GradientDrawable logoutPressedBackground;

    private SettingsFragmentModulesVariable fragment;

    public RowStyler(SettingsFragmentModulesVariable fragment) {
        this.fragment = fragment;
    }

    /**
     * Right align the views at the end of the rows
     */
    private void alignRightRows() {
        // One params object, copied from the language label's params, is shared by three views, so
        // all get the same size, right margin, vertical centring and right alignment.
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(fragment.getChangepassLanguage().getLayoutParams());
        labelParams.setMargins(0, 0, horizontalMargin, 0);
        labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        fragment.getChangepassLanguage().setLayoutParams(labelParams);
        fragment.getChangepassEdit().setLayoutParams(labelParams);
        fragment.getChangepassArrow().setLayoutParams(labelParams);
    }


    /**
     * Switch item formatting
     */
    private void alignSwitch() {
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(fragment.getNotificationSwitch().getLayoutParams());
        labelParams.setMargins(0, 0, horizontalMargin, 0);
        labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        fragment.getNotificationSwitch().setLayoutParams(labelParams);

        // The switch is reset from the stored notification status on every styling pass.
        if(ConfigManager.getInstance().isNotificationStatus(fragment.getContext())){
            fragment.getNotificationSwitch().setChecked(true);
        }else{
            fragment.getNotificationSwitch().setChecked(false);
        }

    }

    /**
     * Button formatting, gradients and margins
     */
    private void styleLogoutButton() {
        // Height is 8% of the screen height, truncated, e.g. a 1920 px screen gives (int) 153.6 =
        // 153 px; the top margin separates the button from the rows above.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(fragment.getSettingLoginControl().getLayoutParams());
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = (int) (ScreenMetrics.screenHeight * 0.08);
        params.setMargins(0, logoutTopMargin, 0, 0);
        // The transparent color is only a fallback: applyColors replaces it with a drawable unless
        // reading the colors throws.
        fragment.getSettingLoginControl().setBackgroundColor(android.graphics.Color.TRANSPARENT);
        fragment.getSettingLoginControl().setLayoutParams(params);

        applyColors();
    }

    /**
     * Apply logout button colors
     */
    private void applyColors() {
        // All colors come from SpnConfig by index; if any read throws, the trace is printed and
        // the remaining steps, including the touch listener, are skipped.
        try {
            logoutBackground = new GradientDrawable();
            logoutBackground.setColor(SpnConfig.getInstance().getIntValue(6).intValue());
            logoutBackground.setCornerRadius(5.0F);
            logoutBackground.setStroke(0, 0);
            fragment.setPressedBackground(logoutBackground);

            logoutPressedBackground = new GradientDrawable();
            logoutPressedBackground.setColor(SpnConfig.getInstance().getIntValue(7).intValue());
            logoutPressedBackground.setCornerRadius(5.0F);
            logoutPressedBackground.setStroke(0, 0);
            fragment.setNormalBackground(logoutPressedBackground);

            fragment.getSettingLoginControl().setBackgroundDrawable(logoutBackground);
            fragment.getSettingSave().setTextColor(SpnConfig.getInstance().getIntValue(5).intValue());
            fragment.getSettingLoginControl().setOnTouchListener(fragment.getTouchListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sizeLanguageRow() {
        // Both the language and edit-profile rows get rowHeight and the language row's other
        // layout values.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(fragment.getSettingLanguageControl().getLayoutParams());
        layoutParams.height = rowHeight;
        fragment.getSettingLanguageControl().setLayoutParams(layoutParams);
        fragment.getSettingEditprofileControl().setLayoutParams(layoutParams);
    }

    private void bindClickListeners() {
        // All eight rows share one click listener from the fragment, which has to tell them apart
        // by view.
        fragment.getSettingChangepassControl().setOnClickListener(fragment.getClickListener());
        fragment.getSettingLanguageControl().setOnClickListener(fragment.getClickListener());
        fragment.getSettingNotificationControl().setOnClickListener(fragment.getClickListener());
        fragment.getSettingTermsControl().setOnClickListener(fragment.getClickListener());
        fragment.getSettingPolicyControl().setOnClickListener(fragment.getClickListener());
        fragment.getSettingAboutControl().setOnClickListener(fragment.getClickListener());
        fragment.getSettingEditprofileControl().setOnClickListener(fragment.getClickListener());
        fragment.getSettingLoginControl().setOnClickListener(fragment.getClickListener());
    }

    private void styleMainRow() {
        RelativeLayout.LayoutParams mainDetailParams = new RelativeLayout.LayoutParams(fragment.getSettingControl().getLayoutParams());
        mainDetailParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        mainDetailParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // Full width between the side margins, with topMargin above.
        mainDetailParams.setMargins(horizontalMargin, topMargin, horizontalMargin, 0);
        fragment.getSettingControl().setLayoutParams(mainDetailParams);
    }

    private void styleFooterRow() {
        RelativeLayout.LayoutParams styleMainDetailParams = new RelativeLayout.LayoutParams(fragment.getSettingBottomControl().getLayoutParams());
        styleMainDetailParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        styleMainDetailParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        styleMainDetailParams.setMargins(horizontalMargin, listTopMargin, horizontalMargin, 0);
        // The footer is placed below the main container by its id; its background must be a
        // GradientDrawable, since the cast on the next line would otherwise throw.
        styleMainDetailParams.addRule(RelativeLayout.BELOW, fragment.getSettingControl().getId());
        fragment.getSettingBottomControl().setLayoutParams(styleMainDetailParams);
        ((GradientDrawable) fragment.getSettingBottomControl().getBackground()).setColor(android.graphics.Color.TRANSPARENT);
    }


    public void loadDimensions() {
        // Each value is read in dp from the resource and converted by DimensionUtils; the (int)
        // cast drops any fraction, e.g. 95.7 becomes 95.
        rowHeight = (int) DimensionUtils.dpToPx(ContextHolder.getInstance().getContext(), DimensionUtils.getDimensionDp(ContextHolder.getInstance().getContext(), R.dimen.setting_height_row));
        listTopMargin = (int) DimensionUtils.dpToPx(ContextHolder.getInstance().getContext(), DimensionUtils.getDimensionDp(ContextHolder.getInstance().getContext(), R.dimen.setting_height_row));
        logoutTopMargin = (int) DimensionUtils.dpToPx(ContextHolder.getInstance().getContext(), DimensionUtils.getDimensionDp(ContextHolder.getInstance().getContext(), R.dimen.setting_margin_between_logout));
        horizontalMargin = (int) DimensionUtils.dpToPx(ContextHolder.getInstance().getContext(), DimensionUtils.getDimensionDp(ContextHolder.getInstance().getContext(), R.dimen.setting_margin_left_right));
        topMargin = (int) DimensionUtils.dpToPx(ContextHolder.getInstance().getContext(), DimensionUtils.getDimensionDp(ContextHolder.getInstance().getContext(), R.dimen.setting_margin_top));
    }

    public void applyStyles() {
        // styleFooterRow anchors to the main container's id; alignTitles and styleSwitchRows then
        // position labels inside the rows sized by applyLayout.
        styleMainRow();
        styleFooterRow();
        applyLayout();
        alignTitles();
        styleSwitchRows();
    }

    /**
     * Label and container formatting
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void applyLayout() {

        sizeLanguageRow();
        bindClickListeners();
        styleLogoutButton();

        // Starts with the language read from config; LanguageSettingHelper overwrites it with the
        // caption when a language is confirmed.
        fragment.getLanguageTitle().setText(LanguageHelper.getLanguageFromConfig(fragment.getContext()));

        try {
            // Only the first form section is read; items whose localized name is in the
            // change-password or edit-profile name lists relabel that row, and the first list wins
            // when a name is in both. Any exception, such as an empty section list, is printed and
            // leaves the remaining titles as inflated.
            for (FormItemObject field : fragment.getPageConfig().getMyPageConfig().formSectionList.get(0).formItems) {
                if (MenuLabels.changePasswordNames.contains(LanguageHelper.getLocalizedName(field.param_display_name))) {
                    fragment.getChangepassTitle().setText(LanguageHelper.getLocalizedName(field.param_display_name));
                } else if (MenuLabels.editProfileNames.contains(LanguageHelper.getLocalizedName(field.param_display_name))) {
                    fragment.getEditTitle().setText(LanguageHelper.getLocalizedName(field.param_display_name));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void alignTitles() {
        // Seven titles share one params object copied from the language title: left margin
        // horizontalMargin and vertical centring.
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(fragment.getLanguageTitle().getLayoutParams());
        labelParams.setMargins(horizontalMargin, 0, 0, 0);
        labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        fragment.getLanguageTitle().setLayoutParams(labelParams);
        fragment.getNotificationTitle().setLayoutParams(labelParams);
        fragment.getTermsTitle().setLayoutParams(labelParams);
        fragment.getPolicyTitle().setLayoutParams(labelParams);
        fragment.getAboutTitle().setLayoutParams(labelParams);
        fragment.getEditTitle().setLayoutParams(labelParams);
        fragment.getChangepassTitle().setLayoutParams(labelParams);
    }

    public void styleSwitchRows() {
        alignRightRows();
        alignSwitch();
        // Attached after alignSwitch calls setChecked, so on the first pass the initial state does
        // not reach this listener.
        fragment.getNotificationSwitch().setOnCheckedChangeListener(fragment.getCheckedChangeListener());
    }

    public void showLoggedInRows() {
        fragment.getSettingNotificationControl().setVisibility(View.VISIBLE);
        fragment.getSettingChangepassControl().setVisibility(View.VISIBLE);
        fragment.getSettingEditprofileControl().setVisibility(View.VISIBLE);
    }

    /**
     * The notification row shows in both states; only the change-password and edit-profile rows
     * depend on login, and GONE removes their space.
     */
    public void showLoggedOutRows() {
        fragment.getSettingNotificationControl().setVisibility(View.VISIBLE);
        fragment.getSettingChangepassControl().setVisibility(View.GONE);
        fragment.getSettingEditprofileControl().setVisibility(View.GONE);
    }

}
