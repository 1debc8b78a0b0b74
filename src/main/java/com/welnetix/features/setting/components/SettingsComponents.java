/*
 * Creates one of each settings helper for a fragment and hands them out through getters. All four
 * hold the same fragment and reach one another through its getSettingPresenter(), not through
 * references to each other, so their constructors do not depend on each other.
 */
package com.welnetix.features.setting.components;

import android.content.Context;

import com.welnetix.features.setting.modules.SettingsFragmentModulesVariable;

/**
 * Coordinates internal setting runtimes
 */
public class SettingsComponents {

    private LanguageSettingHelper languageHelper;
    private RowStyler rowStyler;
    private LoginStateHelper loginHelper;
    private SettingsLayoutBuilder layoutBuilder;

    public SettingsComponents(SettingsFragmentModulesVariable fragment, Context context) {
        resolveContext(context);
        resolveFragment(fragment);
        // Helpers are created once and kept, so each getter returns the same instance on every
        // call.
        languageHelper = new LanguageSettingHelper(fragment);
        rowStyler = new RowStyler(fragment);
        loginHelper = new LoginStateHelper(fragment);
        layoutBuilder = new SettingsLayoutBuilder(fragment);

    }

    public Context resolveContext(Context context) {
        return context;
    }

    public LanguageSettingHelper getLanguageHelper() {
        return languageHelper;
    }

    public SettingsFragmentModulesVariable resolveFragment(SettingsFragmentModulesVariable fragment) {
        return fragment;
    }

    public RowStyler getRowStyler() {
        return rowStyler;
    }

    public LoginStateHelper getLoginHelper() {
        return loginHelper;
    }

    public SettingsLayoutBuilder getLayoutBuilder() {
        return layoutBuilder;
    }

}
