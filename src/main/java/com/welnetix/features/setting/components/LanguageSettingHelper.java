/*
 * Lets the user pick the app language from a single-choice dialog built from the language config.
 * loadLanguages parses the config JSON into the fragment and fills its item list with the display
 * names in map order, and syncCurrentLanguage sets the caption from CMSManager's device language
 * and opens the dialog. A tap only records the pending key in selectedLanguage; the positive
 * button stores it in CMSManager and relabels the rows. loadLanguages must run first, since the
 * other methods read the config and item list it fills.
 */
package com.welnetix.features.setting.components;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.setting.modules.SettingsFragmentModulesVariable;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.CMSManager;
import com.torbeza.model.formcustom.FormItemObject;
import com.torbeza.model.language.LanguageConfigModel;
import com.velvedex.ConfigManager;
import com.velvedex.labels.MenuLabels;

import java.util.Map;

/**
 * Language setting runtime
 */
public class LanguageSettingHelper {

    private SettingsFragmentModulesVariable fragment;
    /**
     * Key, not display name, of the chosen language; stays null until syncCurrentLanguage or
     * selectLanguage finds a match.
     */
    private String selectedLanguage;

    public LanguageSettingHelper(SettingsFragmentModulesVariable fragment) {
        this.fragment = fragment;
    }

    /**
     * Linear scan for the first equal display name; when nothing matches the loop ends and the
     * returned index equals the list size, e.g. 3 for a three-item list.
     */
    private int indexOfLanguage(String language) {
        int index = 0;
        for (String item : fragment.getItemList()) {
            if (language.equals(item)) {
                return index;
            }
            index++;
        }
        return index;
    }

    /**
     * The dialog position indexes the item list, whose names came from this same map's values, so
     * the name is mapped back to its key; if two keys share one name, the later entry wins. The
     * analytics event is sent on every tap, with the caption unchanged when nothing matched.
     */
    private void selectLanguage(int index) {
        for (Map.Entry<String, String> next : fragment.getLanguageConfig().getList().getMultipleLanguage().entrySet()) {
            if (fragment.getItemList().get(index).equals(next.getValue())) {
                fragment.setCaption(next.getValue());
                selectedLanguage = next.getKey();
            }
        }
        AnalyticsTracker.sendEvent(ContextHolder.getInstance().getContext(), "_setting_change_lang", "click", fragment.getCaption());
    }

    private void onLanguageConfirmed(DialogInterface dialog) {
        CMSManager.getInstance().setLanguageDevice(selectedLanguage);
        fragment.getLanguageTitle().setText(fragment.getCaption());

        // Relabels the change-password and edit-profile rows from the first form section in the
        // new language; any exception is printed, and the dialog is still dismissed because
        // dismiss sits outside the try.
        try {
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
        dialog.dismiss();
    }

    private void showLanguageDialog(CharSequence[] cs) {
        new AlertDialog.Builder(fragment.getContext())
                .setTitle(R.string.change_language_title)
                .setSingleChoiceItems(cs,
                        indexOfLanguage(LanguageHelper.getLanguageFromConfig(fragment.getContext())),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectLanguage(which);
                            }
                        }
                )
                .setPositiveButton(R.string.change_language_select,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onLanguageConfirmed(dialog);
                            }
                        }
                )
                .show();
    }

    /**
     * Load languages from config
     */
    public void loadLanguages() {
        fragment.setLanguageConfig(
                GsonProvider.getInstance().getGson().create().fromJson(
                        ConfigManager.getInstance().getLanguageConfig(ContextHolder.getInstance().getContext()), LanguageConfigModel.class)
        );
        // Clearing first keeps repeated calls from duplicating entries; the order added here is
        // the order the dialog shows.
        fragment.getItemList().clear();
        for (Map.Entry<String, String> next : fragment.getLanguageConfig().getList().getMultipleLanguage().entrySet()) {
            fragment.getItemList().add(next.getValue());
        }
    }

    /**
     * Selected language is updated from CMS
     */
    public void syncCurrentLanguage() {
        // An empty device language leaves the caption and selectedLanguage untouched.
        if (CMSManager.getInstance().getLanguageDevice().length() > 0) {
            for (Map.Entry<String, String> next : fragment.getLanguageConfig().getList().getMultipleLanguage().entrySet()) {
                if (CMSManager.getInstance().getLanguageDevice().equals(next.getKey())) {
                    fragment.setCaption(next.getValue());
                    selectedLanguage = next.getKey();
                }
            }
        }

        showLanguageDialog(fragment.getItemList().toArray(new CharSequence[fragment.getItemList().size()]));
        AnalyticsTracker.sendEvent(ContextHolder.getInstance().getContext(), "setting", "click", "change_lang");
    }


    /**
     * Hide/show change language button
     */
    public void updateLanguageButtonVisibility() {
        // The row shows only with two or more languages; zero or one hides it and frees its space.
        if (fragment.getItemList().size() > 1) {
            fragment.getSettingLanguageControl().setVisibility(View.VISIBLE);
        } else {
            fragment.getSettingLanguageControl().setVisibility(View.GONE);
        }
    }

}
