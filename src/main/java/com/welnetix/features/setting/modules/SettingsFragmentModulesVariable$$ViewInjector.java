/*
 * Fills a settings fragment's view fields from an inflated layout and clears them again, acting as
 * the ButterKnife injector for SettingsFragmentModulesVariable. The library calls inject with a
 * finder and a source to search, then later calls reset on the same target. Each field is looked
 * up by its resource id as an optional view, so a layout that lacks an id leaves that field null
 * instead of failing. The fragment's click, touch and getter code reads these fields after
 * injection, so they only hold views between inject and reset.
 */
package com.welnetix.features.setting.modules;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

import library.com.core23library.utilities.TextViewPlus;

public class SettingsFragmentModulesVariable$$ViewInjector<T extends SettingsFragmentModulesVariable> implements ButterKnife.Injector<T> {

  /**
   * Assigns all 24 view fields of the target in one pass; the generic bound lets the same injector
   * serve any subclass of the fragment, whose inherited protected fields are written directly.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, T target, Object source) {
    // Every lookup follows the same pattern: findOptionalView searches the source for the id and
    // yields null when it is absent, and castView converts the result to the field's declared
    // type, such as ImageView here. The quoted text names the field in any error castView reports,
    // so it must match the field being assigned.
    target.bgSetting = finder.castView((View) finder.findOptionalView(source, R.id.bg_setting, null), R.id.bg_setting, "field 'bgSetting'");
    target.settingLanguageControl = finder.castView((View) finder.findOptionalView(source, R.id.setting_language_control, null), R.id.setting_language_control, "field 'settingLanguageControl'");
    target.settingNotificationControl = finder.castView((View) finder.findOptionalView(source, R.id.setting_notification_control, null), R.id.setting_notification_control, "field 'settingNotificationControl'");
    target.settingTermsControl = finder.castView((View) finder.findOptionalView(source, R.id.setting_terms_control, null), R.id.setting_terms_control, "field 'settingTermsControl'");
    target.settingPolicyControl = finder.castView((View) finder.findOptionalView(source, R.id.setting_policy_control, null), R.id.setting_policy_control, "field 'settingPolicyControl'");
    target.settingAboutControl = finder.castView((View) finder.findOptionalView(source, R.id.setting_about_control, null), R.id.setting_about_control, "field 'settingAboutControl'");
    target.settingEditprofileControl = finder.castView((View) finder.findOptionalView(source, R.id.setting_editprofile_control, null), R.id.setting_editprofile_control, "field 'settingEditprofileControl'");
    target.settingChangepassControl = finder.castView((View) finder.findOptionalView(source, R.id.setting_changepass_control, null), R.id.setting_changepass_control, "field 'settingChangepassControl'");
    target.settingLoginControl = finder.castView((View) finder.findOptionalView(source, R.id.setting_login_control, null), R.id.setting_login_control, "field 'settingLoginControl'");
    target.settingControl = finder.castView((View) finder.findOptionalView(source, R.id.setting_control, null), R.id.setting_control, "field 'settingControl'");
    target.settingSave = finder.castView((View) finder.findOptionalView(source, R.id.setting_save, null), R.id.setting_save, "field 'settingSave'");
    target.languageTitle = finder.castView((View) finder.findOptionalView(source, R.id.language_title, null), R.id.language_title, "field 'languageTitle'");
    target.notificationTitle = finder.castView((View) finder.findOptionalView(source, R.id.notification_title, null), R.id.notification_title, "field 'notificationTitle'");
    target.termsTitle = finder.castView((View) finder.findOptionalView(source, R.id.terms_title, null), R.id.terms_title, "field 'termsTitle'");
    target.policyTitle = finder.castView((View) finder.findOptionalView(source, R.id.policy_title, null), R.id.policy_title, "field 'policyTitle'");
    target.aboutTitle = finder.castView((View) finder.findOptionalView(source, R.id.about_title, null), R.id.about_title, "field 'aboutTitle'");
    target.editTitle = finder.castView((View) finder.findOptionalView(source, R.id.edit_title, null), R.id.edit_title, "field 'editTitle'");
    target.changepassTitle = finder.castView((View) finder.findOptionalView(source, R.id.changepass_title, null), R.id.changepass_title, "field 'changepassTitle'");
    target.changepassLanguage = finder.castView((View) finder.findOptionalView(source, R.id.changepass_language, null), R.id.changepass_language, "field 'changepassLanguage'");
    target.changepassEdit = finder.castView((View) finder.findOptionalView(source, R.id.changepass_edit, null), R.id.changepass_edit, "field 'changepassEdit'");
    target.changepassArrow = finder.castView((View) finder.findOptionalView(source, R.id.changepass_arrow, null), R.id.changepass_arrow, "field 'changepassArrow'");
    target.notificationSwitch = finder.castView((View) finder.findOptionalView(source, R.id.notification_switch, null), R.id.notification_switch, "field 'notificationSwitch'");
    // Uses the id setting_langauge_title and fills languagetitle, a field separate from
    // languageTitle above, which is bound to language_title; both can be present at once.
    target.languagetitle = finder.castView((View) finder.findOptionalView(source, R.id.setting_langauge_title, null), R.id.setting_langauge_title, "field 'languagetitle'");
    target.settingBottomControl = finder.castView((View) finder.findOptionalView(source, R.id.setting_bottom_control, null), R.id.setting_bottom_control, "field 'settingBottomControl'");
  }

  /**
   * Undoes inject so the target keeps no view references once its views are discarded.
   */
  @Override
  public void reset(T target) {
    // Clears the same 24 fields that inject sets; a field added to inject must also be nulled here
    // or it will keep pointing at old views.
    target.bgSetting = null;
    target.settingLanguageControl = null;
    target.settingNotificationControl = null;
    target.settingTermsControl = null;
    target.settingPolicyControl = null;
    target.settingAboutControl = null;
    target.settingEditprofileControl = null;
    target.settingChangepassControl = null;
    target.settingLoginControl = null;
    target.settingControl = null;
    target.settingSave = null;
    target.languageTitle = null;
    target.notificationTitle = null;
    target.termsTitle = null;
    target.policyTitle = null;
    target.aboutTitle = null;
    target.editTitle = null;
    target.changepassTitle = null;
    target.changepassLanguage = null;
    target.changepassEdit = null;
    target.changepassArrow = null;
    target.notificationSwitch = null;
    target.languagetitle = null;
    target.settingBottomControl = null;
  }
}
