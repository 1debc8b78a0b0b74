/*
 * Shows the settings screen for one page config and drives it through the presenter's helpers.
 * onCreateView inflates the layout once, reads the page key from the arguments, and loads that
 * config and the language list. It then loads row dimensions and builds the rows. Afterwards
 * onActivityCreated may set the toolbar title and loads the background image, and onResume
 * refreshes the login row on every return.
 */
package com.welnetix.features.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.setting.modules.SettingsFragmentModulesVariable;
import com.velvedex.SpnConfig;

public class SettingsFragment extends SettingsFragmentModulesVariable {


    /**
     * Builds a new fragment whose "page_id" argument is configKey; onCreateView reads it back
     * under the same key.
     */
    public static SettingsFragment newInstance(String configKey) {
        SettingsFragment f = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString("page_id", configKey);
        f.setArguments(args);
        return f;
    }

    /**
     * Looks up a setting by the page config's background image id and shows that URL in bgSetting;
     * on any exception the trace is printed and the background stays as it was.
     */
    public void openChangePasswordPages(){
        try {
            String url = SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(url, bgSetting);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The toolbar title is set only when the fragment manager's back stack holds at least
            // one entry.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
            }
            openChangePasswordPages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A retained rootView is returned as is, so inflation, config loading and layout building
        // run once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_setting, container, false);

            ButterKnife.inject(this, rootView);

            try {
                // With no arguments, configKey keeps its existing value before the config is
                // loaded.
                if (getArguments() != null) {
                    configKey = getArguments().getString("page_id");
                }
                loadPageConfig(configKey);
                getSettingPresenter().getLanguageHelper().loadLanguages();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // These run outside the try, so they still execute when config loading throws;
            // dimensions come first because buildLayout ends in applyStyles, which reads them.
            getSettingPresenter().getRowStyler().loadDimensions();
            openSettingPage();
            getSettingPresenter().getLayoutBuilder().buildLayout();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getSettingPresenter().getLoginHelper().updateLoginButton();
    }


}
