/*
 * Copies the values in a form module's argument Bundle onto the module through its setters, then
 * loads the page config for the "page_id" key. Nothing happens when the module has no arguments.
 */
package com.welnetix.widget.form;

import android.os.Bundle;

import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;

public class FormArgumentsLoader {

    private FormDynamicCustomModuleVariable module ;

    public FormArgumentsLoader(FormDynamicCustomModuleVariable module){
        this.module = module ;
    }
    public void loadArguments(){
        Bundle data = module.getArguments();
        if(data != null){
            // Title and subtitle are set only when their keys exist; the remaining values are
            // always set, as null or false when absent.
            if(data.getString("fb_token") != null){
                module.setFormTitle(data.getString("fb_token"));
            }
            if(data.getString("facebook_email") != null){
                module.setSubtitle(data.getString("facebook_email"));
            }
            // "page_id" is read here and again to load the config, so the page key and the loaded
            // config always match.
            module.setPageKey(data.getString("page_id"));
            module.setDescription(data.getString("signup_feed"));
            module.setRequired(data.getBoolean("is_signup",false));
            module.setEnabled( data.getBoolean("facebook_login",false));
            // The one-argument getBoolean also yields false when the key is missing.
            module.setFormValid(data.getBoolean("settings_enable_cancel"));

            module.loadPageConfig(data.getString("page_id"));
        }
    }
}
