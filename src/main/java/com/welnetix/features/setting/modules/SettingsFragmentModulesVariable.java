/*
 * Provides a base settings fragment that holds optional settings-row views, the listeners those
 * rows use, and a SettingsComponents presenter that does the language and login work. The context
 * captured in onAttach is handed to the presenter built in onCreateView, so attach must come
 * first. The click listener picks an action by which row was tapped: opening change-password or
 * edit-profile pages by posting ListItem events on EventBus, starting the login screen or logging
 * out, or syncing the language. Listeners, views and the language config are exposed through
 * getters and setters so other code can wire and style the rows; the touch listener relies on the
 * two backgrounds supplied through their setters.
 */
package com.welnetix.features.setting.modules;

import de.greenrobot.event.EventBus;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.Optional;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.activity.LoginActivity;
import com.welnetix.features.setting.components.SettingsComponents;
import com.welnetix.state.LoginEvent;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.event.LogoutEvent;
import com.torbeza.CMSManager;
import com.torbeza.model.formcustom.FormItemObject;
import com.torbeza.model.language.LanguageConfigModel;
import com.velvedex.ConfigManager;
import com.velvedex.SpnConfig;
import com.velvedex.labels.MenuLabels;

import java.util.ArrayList;
import java.util.List;

import library.com.core23library.utilities.TextViewPlus;

public class SettingsFragmentModulesVariable extends BaseFragment{
	/**
	 * Taken from the runtime class, so a subclass instance reports the subclass's simple name.
	 */
	protected final String className = this.getClass().getSimpleName();
	protected List<String> itemList = new ArrayList<String>();
	protected Context context;
	protected SettingsComponents settingPresenter;
	protected View settingView;
	protected boolean pending = false;
	protected GradientDrawable pressedBackground;
	protected GradientDrawable normalBackground;
	protected String pageName;
	protected String caption;

	/************ PreferenceCategory *****************/
	@InjectView(R.id.setting_control) @Optional
    protected LinearLayout settingControl;
    @InjectView(R.id.setting_save) @Optional
    protected TextViewPlus settingSave;
    @InjectView(R.id.bg_setting) @Optional
    protected ImageView bgSetting;
	@InjectView(R.id.setting_bottom_control) @Optional
	protected LinearLayout settingBottomControl;

    /************ Language *****************/
    @InjectView(R.id.setting_language_control) @Optional
	protected RelativeLayout settingLanguageControl;
    @InjectView(R.id.language_title) @Optional
	protected TextViewPlus languageTitle;
	@InjectView(R.id.setting_langauge_title) @Optional
	protected TextViewPlus languagetitle;

	/************ Notification *****************/
    @InjectView(R.id.setting_notification_control) @Optional
	protected RelativeLayout settingNotificationControl;
    @InjectView(R.id.notification_title) @Optional
	protected TextViewPlus notificationTitle;
    @InjectView(R.id.notification_switch) @Optional
	protected SwitchCompat notificationSwitch;
	
	/************ Terms Policy About *****************/
    @InjectView(R.id.setting_terms_control) @Optional
	protected RelativeLayout settingTermsControl;
    @InjectView(R.id.terms_title) @Optional
	protected TextViewPlus termsTitle;
    @InjectView(R.id.setting_policy_control) @Optional
	protected RelativeLayout settingPolicyControl;
    @InjectView(R.id.policy_title) @Optional
	protected TextViewPlus policyTitle;
    @InjectView(R.id.setting_about_control) @Optional
	protected RelativeLayout settingAboutControl;
    @InjectView(R.id.about_title) @Optional
	protected TextViewPlus aboutTitle;
	
	/************ Login *****************/
    @InjectView(R.id.setting_login_control) @Optional
	protected RelativeLayout settingLoginControl;
    @InjectView(R.id.setting_changepass_control) @Optional
	protected RelativeLayout settingChangepassControl;
    @InjectView(R.id.setting_editprofile_control) @Optional
	protected RelativeLayout settingEditprofileControl;
    @InjectView(R.id.changepass_title) @Optional
	protected TextViewPlus changepassTitle;
    @InjectView(R.id.edit_title) @Optional
	protected TextViewPlus editTitle;
    @InjectView(R.id.changepass_language) @Optional
	protected ImageView changepassLanguage;
    @InjectView(R.id.changepass_edit) @Optional
	protected ImageView changepassEdit;
    @InjectView(R.id.changepass_arrow) @Optional
	protected ImageView changepassArrow;

    protected LanguageConfigModel languageConfig;

    public TextViewPlus getTermsTitle() {
        return termsTitle;
    }

    public TextViewPlus getPolicyTitle() {
        return policyTitle;
    }

    public TextViewPlus getAboutTitle() {
        return aboutTitle;
    }

    public TextViewPlus getEditTitle() {
        return editTitle;
    }

    public TextViewPlus getChangepassTitle() {
        return changepassTitle;
    }

    public ImageView getChangepassLanguage() {
        return changepassLanguage;
    }

    public ImageView getChangepassEdit() {
        return changepassEdit;
    }

    public ImageView getChangepassArrow() {
        return changepassArrow;
    }

    public SwitchCompat getNotificationSwitch() {
        return notificationSwitch;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public LanguageConfigModel getLanguageConfig() {
        return languageConfig;
    }

    public List<String> getItemList() {
        return itemList;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * Compares the clicked view with the injected row fields; a view that matches none of the four
     * rows does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {	
		@Override
		public void onClick(View v) {
			if (v.equals(settingChangepassControl)) {
	              // Open Page
				  openChangePasswordPages();
			  }else if (v.equals(settingEditprofileControl)) {
				  // Open Page
				  openEditProfile();
			  }else if (v.equals(settingLoginControl)) {
	              // Open Page
				  if(CMSManager.getInstance().getSessionCode(getContext()).length() < 1){
					  try{
						  // Reads the root page id of the current version's my-page module; if any
						  // step throws, the exception is printed and no login screen opens.
						  String pageId = SpnConfig.getInstance().getModule(SpnConfig.getInstance().getVersion()).getMyPageConfig().rootPageId;
						  Intent intent = new Intent(context, LoginActivity.class);
						  intent.putExtra("page_id", pageId);
						  intent.putExtra("Setting", true);
						  context.startActivity(intent);
					  }catch(Exception ex){
						  ex.printStackTrace();
					  }
				  }else{
					  // LoginEvent is posted before logout, so subscribers are notified
					  // before the helper refreshes the login row.
					  EventBus.getDefault().post(new LoginEvent());
					  getSettingPresenter().getLoginHelper().logout();
				  }
				  
				  // Runs after both branches, so starting the login screen also sends an event
				  // with the label logout.
				  AnalyticsTracker.sendEvent(getContext(), "setting", "click", "logout");
			  }else if (v.equals(settingLanguageControl)) {
				  getSettingPresenter().getLanguageHelper().syncCurrentLanguage();
			  }
		}
	};

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {	
		@TargetApi(16)
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// ACTION_UP applies pressedBackground to the login row and every other action, such as
			// down, move or cancel, applies normalBackground; both drawables must be set first or
			// null is applied.
			if(event.getAction() == MotionEvent.ACTION_UP) {
				settingLoginControl.setBackgroundDrawable(pressedBackground);
			}else{
			    settingLoginControl.setBackgroundDrawable(normalBackground);
			}
			
			// Returning false leaves the touch unconsumed, so the view's own handling, including
			// the click listener, still runs.
			return false;
		}
	};

    public View.OnTouchListener getTouchListener() {
        return touchListener;
    }

    public LinearLayout getSettingBottomControl() {
        return settingBottomControl;
    }

    protected void openSettingPage(){
		try{
			// The screen name is the page id with _setting appended, so an id of home is sent as
			// home_setting; any failure here is printed and ignored.
			AnalyticsTracker.sendScreenView(getContext(), getPageId()+"_setting");
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

    public void setPressedBackground(GradientDrawable pressedBackground) {
        this.pressedBackground = pressedBackground;
    }

    public void setLanguageConfig(LanguageConfigModel languageConfig) {
        this.languageConfig = languageConfig;
    }

    public void setNormalBackground(GradientDrawable normalBackground) {
        this.normalBackground = normalBackground;
    }

    /*********Open Page****************/
	private void openChangePasswordPages(){
		try{
			// Scans only the first form section of the page config and posts one ListItem for each
			// item whose localized display name is in changePasswordNames, so two matching items
			// post two events and none posts nothing. A missing section or config throws inside
			// the try and is only printed.
			for(FormItemObject formItem : getPageConfig().getMyPageConfig().formSectionList.get(0).formItems){
				 if(MenuLabels.changePasswordNames.contains(LanguageHelper.getLocalizedName(formItem.param_display_name))){
					 EventBus.getDefault().post(new ListItem(formItem.page_guid));
				 }
			  }
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	private void openEditProfile(){
		try{
			// Same scan as for change password, matched against editProfileNames instead.
			for(FormItemObject formItem : getPageConfig().getMyPageConfig().formSectionList.get(0).formItems){
				 if(MenuLabels.editProfileNames.contains(LanguageHelper.getLocalizedName(formItem.param_display_name))){
					 EventBus.getDefault().post(new ListItem(formItem.page_guid));
				 }
			  }
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /********* SettingPresenter ****************/
	public SettingsComponents getSettingPresenter() {
		return settingPresenter;
	}

    public LinearLayout getSettingControl() {
        return settingControl;
    }

    @Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept for the presenter and for starting LoginActivity in the click listener.
		this.context = context;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Built before the parent creates the view, using the context saved in onAttach; the
		// getters that reach the language and login helpers return null until this runs.
		settingPresenter = new SettingsComponents(this, context);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	/* on Event */
	public void onEventMainThread(LogoutEvent event) {
		// Logs out only when the delivered event reports isLogout; other LogoutEvents are ignored.
		if(event.isLogout()){
			getSettingPresenter().getLoginHelper().logout();
		}
	}

    public RelativeLayout getSettingLanguageControl() {
        return settingLanguageControl;
    }

    public RelativeLayout getSettingNotificationControl() {
        return settingNotificationControl;
    }

    public RelativeLayout getSettingTermsControl() {
        return settingTermsControl;
    }

    public RelativeLayout getSettingPolicyControl() {
        return settingPolicyControl;
    }

    public RelativeLayout getSettingAboutControl() {
        return settingAboutControl;
    }

    public RelativeLayout getSettingEditprofileControl() {
        return settingEditprofileControl;
    }

    public RelativeLayout getSettingChangepassControl() {
        return settingChangepassControl;
    }

    public RelativeLayout getSettingLoginControl() {
        return settingLoginControl;
    }

    public TextViewPlus getSettingSave() {
        return settingSave;
    }

    public TextViewPlus getLanguageTitle() {
        return languageTitle;
    }

    public TextViewPlus getNotificationTitle() {
        return notificationTitle;
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {	
		@Override
		public void onCheckedChanged(CompoundButton v, boolean isChecked) {
			// Stores the switch state through ConfigManager on each change, true when checked and
			// false when unchecked.
			if(isChecked){
				ConfigManager.getInstance().setNotificationStatus(getContext(), true);
			}else{
				ConfigManager.getInstance().setNotificationStatus(getContext(), false);
			}
		}
	};
	
}
