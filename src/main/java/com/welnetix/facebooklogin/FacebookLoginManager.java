/*
 * Runs Facebook sign-in and trades its result for an app session. startFacebookLogin opens the
 * Facebook login screen. On success, fetchFacebookProfile reads the user's profile, stores it with
 * the token and calls loginWithFacebook, which posts the token to the backend. A success code
 * stores the session and signals login over EventBus, and any other code opens SignupFragment.
 * enableCancel and hasEmail are written by earlier steps and read by later callbacks, so the
 * methods rely on this order, and the shared progressDialog is dismissed wherever a step ends the
 * flow.
 */
package com.welnetix.facebooklogin;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.c.b.request.PostRequest;
import com.core.net.task.TaskManager;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.features.login.signup.SignupFragment;
import com.welnetix.features.login.events.LoginState;
import com.welnetix.state.LoginEvent;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.EventBusHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.LoginCMSManager;
import com.torbeza.model.facebook.FacebookLogin;
import com.torbeza.model.login.LoginModel;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class FacebookLoginManager {
	AccessTokenTracker profileTracker;
	LoginModuleVariable moduleVariable;
	ProgressDialog progressDialog;
	CallbackManager callbackManager;
	Context context;
	private ComponentItem pageInfo;
	private String signupFeed;
	/**
	 * Set by startFacebookLogin and read when the backend answers: true finishes the activity
	 * after login, false posts a LoginState instead; it is also handed to SignupFragment.
	 */
	private boolean enableCancel;
	/**
	 * Written by fetchFacebookProfile before it calls loginWithFacebook; when false the backend
	 * request carries force=1.
	 */
	private boolean hasEmail;
	private LoginModel loginModel;
	public FacebookLoginManager(Context context, LoginModuleVariable moduleVariable, CallbackManager callbackManager, AccessTokenTracker profileTracker,
			ProgressDialog progressDialog, String feed, ComponentItem componentItem) {
		this.moduleVariable = moduleVariable;
		this.progressDialog = progressDialog;
		this.callbackManager = callbackManager;
		this.profileTracker = profileTracker;
		this.context = context;
		this.signupFeed = feed;
		this.pageInfo=componentItem;
	}
	public void fetchFacebookProfile(){
		// Assumes a current access token exists, which holds once the login callback reports
		// success; the token stored here is read back from CMSManager when loginWithFacebook is
		// called.
		CMSManager.getInstance().setFacebookToken(moduleVariable.getContext(), AccessToken.getCurrentAccessToken().getToken() );
		GraphRequest request = GraphRequest.newMeRequest(
				AccessToken.getCurrentAccessToken(),
				new GraphRequest.GraphJSONObjectCallback() {
					@Override
					public void onCompleted(JSONObject object, GraphResponse response) {
						// A null object means the Graph call returned no profile, so the flow
						// stops with only the dialog closed.
						if (object == null) {
							progressDialog.dismiss();
							return;
						}
						try{
							JSONObject jsonProfile = new JSONObject();
							FacebookLogin result = GsonProvider.getInstance().getGson().create().fromJson(object.toString(), FacebookLogin.class);
							jsonProfile.put("gender", result.getGender());
							jsonProfile.put("first_name", result.getFirst_name());
							jsonProfile.put("last_name", result.getLast_name());
							// TextUtils.isEmpty covers both null and an empty string; in either
							// case the email key is left out of the stored profile and hasEmail
							// becomes false.
							if(TextUtils.isEmpty(result.getEmail())){
                                hasEmail=false;
							}else{
								hasEmail=true;
								jsonProfile.put("email", result.getEmail());
							}
							CMSManager.getInstance().setFacebookProfile(moduleVariable.getContext(), jsonProfile.toString());
							// Sends the stored access token together with the Facebook user id;
							// the id is only used if the backend routes to signup.
							loginWithFacebook(CMSManager.getInstance().getFacebookToken(moduleVariable.getContext()), result.getId());
						}catch(JSONException jsonException){
							progressDialog.dismiss();
							jsonException.printStackTrace();
						}
					}
				});
		Bundle parameters = new Bundle();
		// Graph returns only the fields requested here, and email comes back only if the user
		// granted that permission.
		parameters.putString("fields", "last_name,gender,first_name,email,name");
		request.setParameters(parameters);
		request.executeAsync();
	}
	public void loginWithFacebook(String token, final String idFacebook){
		String endPoint = LoginCMSManager.getLoginFacebookUrl(moduleVariable.getContext());
		HttpCallback httpCallback = new HttpCallback() {

			@Override
			public void onError(int statusCode, HttpResponse response, Exception e) {
				EventBusHelper.postUpdateEvent(false);
				progressDialog.dismiss();
			}

			@Override
			public void onResponse(int statusCode, HttpResponse response, String body) {
				try {
					loginModel = GsonProvider.getInstance().getGson().create().fromJson(body,
							LoginModel.class);
					// "0" is the only success code, and every other value leads to signup; a null
					// code or missing results throws and ends in the outer catch, which just
					// closes the dialog.
					if (loginModel.getError_code().equals("0")) {
						CMSManager.getInstance().setSessionCode(moduleVariable.getContext(), loginModel.getResults().getCode());
						CMSManager.getInstance().setProfileJSON(moduleVariable.getContext(), body);
						CMSManager.getInstance().setUserID(moduleVariable.getContext(), loginModel.getResults().getUser_id());
						CMSManager.getInstance().setEmailProfile(moduleVariable.getContext(), loginModel.getResults().getEmail());
						CMSManager.getInstance().setPasswordForChat(moduleVariable.getContext(),  "");
						CMSManager.getInstance().setInviteCode(moduleVariable.getContext(),  loginModel.getResults().getInvite_code());
						CMSManager.getInstance().setInvitorCode(moduleVariable.getContext(),  loginModel.getResults().getInvitor_code());
						// LoginEvent is posted for every successful login; what follows depends on
						// enableCancel.
						EventBus.getDefault().post(new LoginEvent());
						if(enableCancel){
							moduleVariable.getActivity().finish();
						}else{
                            LoginState loginState=new LoginState();
                            loginState.setOpenPage(true);
                            EventBus.getDefault().post(loginState);

						}
						progressDialog.dismiss();

					} else {
						LoginModuleVariable.setFacebookLogin(true);
						try {
							Fragment fragment = new SignupFragment();
							Bundle bundle = new Bundle();
							bundle.putString("signup_feed",
									signupFeed);
							bundle.putString("page_id", pageInfo.getMyPageConfig().onLoginComponentId);
							bundle.putBoolean("settings_enable_cancel", enableCancel);
							// Signup receives the email the backend returns and, under the key
							// fb_token, the Facebook user id rather than the access token sent in
							// the request.
							bundle.putString("facebook_email",loginModel.getResults().getFacebook_email());
							bundle.putString("fb_token", idFacebook);
							FragmentTransaction transaction = moduleVariable.getActivity().getSupportFragmentManager().beginTransaction();
							fragment.setArguments(bundle);
							transaction
									.replace(R.id.container,
											fragment);
							// Kept on the back stack so Back leaves signup and returns to the
							// previous content of R.id.container.
							transaction.addToBackStack(null);
							transaction.commit();
						}catch (Exception e){
							e.printStackTrace();
						}
						progressDialog.dismiss();
					}
				} catch (Exception e) {
					progressDialog.dismiss();
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpResponse response, int statusCode, Exception e) {
				progressDialog.dismiss();
			}
		};
		PostRequest restRequest = new PostRequest(endPoint, httpCallback);
		Map<String, String> parameters = new HashMap<String, String>();
		// The key and coordinates are read through ContextHolder's context, while the endpoint
		// uses the module's context.
		parameters.put("key", CMSManager.getInstance().getKeyAPI(ContextHolder.getInstance().getContext()));
		parameters.put("fb_token", token);
		parameters.put("latitude",  CMSManager.getInstance().getLatitude(ContextHolder.getInstance().getContext()));
		parameters.put("longitude",  CMSManager.getInstance().getLongitude(ContextHolder.getInstance().getContext()));
        if(!hasEmail){
            parameters.put("force", "1");
        }
		restRequest.setParams(parameters);

		restRequest.setCachePolicy(HttpResponse.CachePolicy.NETWORK_ONLY);
		restRequest.setEncoding("none");
		TaskManager.getInstance(moduleVariable.getContext()).submit(
				moduleVariable.getClass(), restRequest);
	}

	/**
	 * Entry point: stores enableCancel, then logs out any existing token so the token read after
	 * login belongs to this sign-in.
	 */
	public void startFacebookLogin(boolean enableCancel) {
		this.enableCancel=enableCancel;
		if (AccessToken.getCurrentAccessToken() != null) {
			LoginManager.getInstance().logOut();
		}

		LoginManager.getInstance().logInWithReadPermissions(
				moduleVariable,
				Arrays.asList("public_profile", "email"));
		// Replaces the profileTracker field on each call; the tracker copies every token change
		// into AccessToken's current token.
		profileTracker =  new AccessTokenTracker()
		{
			@Override
			protected void onCurrentAccessTokenChanged(AccessToken oldProfile,
									  AccessToken currentProfile)
			{
				AccessToken.setCurrentAccessToken(currentProfile);
			}
		};
		// Facebook delivers the login outcome through callbackManager, and a new callback is
		// registered on every call.
		LoginManager.getInstance().registerCallback(callbackManager,
				new FacebookCallback<LoginResult>() {
					@Override
					public void onSuccess(LoginResult result) {
						fetchFacebookProfile();
					}

					@Override
					public void onCancel() {
						progressDialog.dismiss();
					}

					@Override
					public void onError(FacebookException exception) {
						// Besides closing the dialog, an SDK error posts an update event with
						// false, as the backend error path does, and clears the Facebook session.
						progressDialog.dismiss();
						EventBusHelper.postUpdateEvent(false);
						LoginManager.getInstance().logOut();
					}
				});
	}
}
