/*
 * Returns a settings fragment for custom form components whose page id contains "setting", and
 * null otherwise.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.setting.SettingsFragment;
import com.velvedex.model.ComponentItem;

public class SettingFormProvider implements PageProvider {

    public SettingFormProvider() {}

    @Override
    public Fragment createFragment(ComponentItem component) {
        // Both sides are substring tests, and && stops early. For example, id "form_custom_page"
        // with page "app_setting" matches.
        return "form_custom_page".contains(component.componentId) && component.pageId.contains("setting")
                ? SettingsFragment.newInstance(component.pageId)
                : null;

    }
}
