/*
 * Fills the settings container with rows and then triggers styling. buildLayout makes the language
 * and login rows visible and lets addFormViews add the notification row and the rows named by the
 * first form section. It then appends the login row and applies RowStyler styles and the language
 * row visibility rule.
 */
package com.welnetix.features.setting.components;

import android.view.View;

import com.welnetix.features.setting.modules.SettingsFragmentModulesVariable;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.formcustom.FormItemObject;
import com.velvedex.labels.MenuLabels;

/**
 * Builder for row structure and form items.
 */
public class SettingsLayoutBuilder {

    private SettingsFragmentModulesVariable fragment;

    public SettingsLayoutBuilder(SettingsFragmentModulesVariable fragment) {
        this.fragment = fragment;
    }

    private void addFormViews() {
        try {
            fragment.getSettingControl().removeAllViews();
            fragment.getSettingControl().addView(fragment.getSettingNotificationControl());

            // Rows follow form item order; an item whose type is contained in "language_button",
            // such as "language" or "button", adds the language row. A null type or a view added
            // twice throws, and the catch stops the loop with the rows added so far.
            for (FormItemObject field : fragment.getPageConfig().getMyPageConfig().formSectionList.get(0).formItems) {
                if (MenuLabels.changePasswordNames.contains(LanguageHelper.getLocalizedName(field.param_display_name))) {
                    fragment.getSettingControl().addView(fragment.getSettingChangepassControl());
                } else if (MenuLabels.editProfileNames.contains(LanguageHelper.getLocalizedName(field.param_display_name))) {
                    fragment.getSettingControl().addView(fragment.getSettingEditprofileControl());
                } else {
                    if ("language_button".contains(field.type)) {
                        fragment.getSettingControl().addView(fragment.getSettingLanguageControl());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assemble rows in layout
     */
    public void buildLayout() {
        fragment.getSettingControl().removeAllViews();
        fragment.getSettingLanguageControl().setVisibility(View.VISIBLE);
        fragment.getSettingLoginControl().setVisibility(View.VISIBLE);
        fragment.getSettingControl().addView(fragment.getSettingLanguageControl());

        // addFormViews clears the container again, so the final order is the rows it adds followed
        // by the login row.
        addFormViews();

        fragment.getSettingControl().addView(fragment.getSettingLoginControl());
        fragment.getSettingPresenter().getRowStyler().applyStyles();
        // Runs last so it can hide the language row made visible above.
        fragment.getSettingPresenter().getLanguageHelper().updateLanguageButtonVisibility();
    }

}
