/*
 * The application class, which on start sets up the Facebook SDK, Crashlytics and the shared
 * ContextHolder. It then pushes the server prefix, keys and device ID from resources into
 * CMSManager and ApiConfig, loads SpnConfig when its resources are ready, and gives CMSManager the
 * application context. Last, it starts loading the default image into ImageHolder without waiting
 * for it.
 */
package com.welnetix.applications;

import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;

import io.fabric.sdk.android.Fabric;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.dentalplanet.R;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.ImageHolder;
import com.torbeza.CMSManager;
import com.velvedex.ApiConfig;
import com.velvedex.ConfigManager;
import com.velvedex.SpnConfig;

import library.com.core23library.app.ScreenMetrics;

public class ShoppeningApplications extends ScreenMetrics {

	/**
	 * Copies the prefix URL, API key and QR key string resources into CMSManager.
	 */
	private void initCmsSettings(){
		//INTIALIZA PREFIX CMS
		CMSManager.getInstance().setPrefixUrl(getApplicationContext(), getResources().getString(R.string.prefix_url));

		//INTIALIZA SPN KEY API CMS
		CMSManager.getInstance().setKeyAPI(getApplicationContext(), getResources().getString(R.string.server_api_key));

		//INTIALIZA SPN QR KEY API CMS
		CMSManager.getInstance().setQRKeyAPI(getApplicationContext(), getResources().getString(R.string.server_qr_key));

        //INITIALIZE DEVICEID
        String deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The device ID is the value of Settings.Secure.ANDROID_ID for this device.
        CMSManager.getInstance().setDeviceID(getApplicationContext(), deviceId);
	}

	private void initCmsContext(){
		CMSManager.getInstance().setContext(getApplicationContext());
	}
	private void initConfig(){
		ApiConfig.getInstance().setPrefixUrl(getApplicationContext(), getResources().getString(R.string.prefix_url));
		ApiConfig.getInstance().setKeyApi(getApplicationContext(), getResources().getString(R.string.server_api_key));
		try {
			// SpnConfig loads only when ConfigManager reports its resources ready; any exception
			// is printed and ignored so that startup goes on.
			if (ConfigManager.getInstance().isResourceReady(getApplicationContext())){
				SpnConfig.getInstance().load(getApplicationContext());
			}
		}catch (Exception exc){
			exc.printStackTrace();
		}
	}

	/**
	 * The load runs asynchronously. Only a successful load stores the bitmap and refreshes
	 * ImageHolder's drawable; a failure or cancel leaves ImageHolder unchanged.
	 */
	private void initImageLoader(){
			ImageLoader.getInstance().loadImage(ImageHolder.getDefaultImageUrl(getApplicationContext()), new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
					ImageHolder.setBitmap(bitmap);
					ImageHolder.updateDrawable(getApplicationContext());
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {
				}
			});
	}

	@Override
	public void onCreate() {

		FacebookSdk.sdkInitialize(this);

		super.onCreate();


		Fabric.with(this, new Crashlytics());
		// FeatureAdapter.saveTransaction reads its context from ContextHolder, so it relies on
		// this assignment.
		ContextHolder.getInstance().setContext(getApplicationContext());


		// initCmsSettings runs before initCmsContext, so CMSManager receives its prefix, keys and
		// device ID before setContext.
		initCmsSettings();

		initConfig();

		initCmsContext();

		initImageLoader();
	}
}
