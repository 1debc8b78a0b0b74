/*
 * Fills a LoginModuleVariable with page settings taken from its arguments and from SpnConfig, then
 * asks the presenter to load the signup form.
 */
package com.welnetix.features.login.ui;

import android.util.Log;

import com.welnetix.features.login.modules.LoginModuleVariable;
import com.velvedex.SpnConfig;

public class LoginPageLoader {

    private String logTag = "UIObjectHeler";
    private LoginModuleVariable module;

    public LoginPageLoader(LoginModuleVariable module) {
        this.module = module;
    }

    /**
     * The page_id argument selects the primary config, and that config's rootPageId selects the
     * secondary one. The Facebook flag is stored before the try block, so it is kept even when a
     * lookup fails. Any exception is logged, and the form then stays unloaded.
     */
    public void showPage() {
        String pageID = this.module.getArguments().getString("page_id");
        this.module.setFacebookLoginPending(this.module.getArguments().getBoolean("settings_enable_cancel"));

        try {
            this.module.setPrimaryConfig(SpnConfig.getInstance().getModule(pageID));
            this.module.setSecondaryConfig(SpnConfig.getInstance().getModule(this.module.getPrimaryConfig().getMyPageConfig().rootPageId));
            this.module.getPresenter().getPresenter().loadSignupForm();
        } catch (Exception ex) {
            Log.e(this.logTag, ex.toString());
        }
    }
}
