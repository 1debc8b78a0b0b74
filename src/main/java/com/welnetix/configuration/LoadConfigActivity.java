/*
 * Runs the startup loading screen. onResume starts the config service, and while the activity is
 * started the ConfigResult codes posted on EventBus reach onEventMainThread, which updates the
 * progress text, shows retry or update dialogs, or starts image loading. Once the images are
 * counted as loaded, or resources are already ready, ConfigLoadTask loads SpnConfig in the
 * background and registers every page from the stored page array. Its post step then sends a
 * verify-link request for a VIEW intent with data, or opens main when a session code exists and
 * login otherwise. defaultPage and nextIntent are shared: the task sets defaultPage, the prepare
 * methods fill nextIntent, and the HTTP callbacks depend on the task having run first.
 */
package com.welnetix.configuration;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.activity.LoginActivity;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.structure.cleanstyle.CleanMainActivity;
import com.welnetix.structure.navigationview.DrawerMainActivity;
import com.welnetix.structure.tablayout.TabMainActivity;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.ConnectivityHelper;
import com.welnetix.utilities.DimensionUtils;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.response.ApiResponse;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ProfileManager;
import com.torbeza.model.login.LoginModel;
import com.velvedex.ConfigManager;
import com.velvedex.SpnConfig;
import com.velvedex.result.ConfigResult;
import com.velvedex.model.ComponentItem;
import com.velvedex.service.LoadConfigIntentService;
import com.velvedex.service.LoadImageConfigIntentService;
import de.greenrobot.event.EventBus;
import library.com.core23library.display.ScreenMetrics;

import java.util.List;

public class LoadConfigActivity extends FragmentActivity implements HttpCallback
{
	/**
	 * Package-visible rather than private because LoadConfigActivity$$ViewInjector assigns these
	 * fields directly.
	 */
	@InjectView(R.id.loading_progress_bar)
	ProgressBar loadingProgressBar;

	@InjectView(R.id.loading_descript_text)
	TextView loadinDescriptText;

	private final String logTag = this.getClass().getName();
	/**
	 * Built once by showRetryDialog and reused, so repeated failure codes show a single dialog.
	 */
	private AlertDialog dialog;

	/**
	 * Stays null until ConfigLoadTask's post step sets it to the module keyed by the config
	 * version.
	 */
	ComponentItem defaultPage;
	/**
	 * Overwritten by each prepare method; every startActivity call here relies on a prepare call
	 * made just before it.
	 */
	Intent nextIntent = null;

	/**
	 * Makes onImageProgress start ConfigLoadTask at most once per activity instance.
	 */
	private boolean imageLoadComplete = false;
    /**
     * Total image count from code 227, used as the divisor in onImageProgress.
     */
    private int imageCount = 0;

    /**
     * Takes the root page of defaultPage, looks up that module and passes its onLoginComponentId
     * as page_id. A missing page config throws here, so each caller runs this inside a try block.
     */
    private void prepareMainIntent(ComponentItem defaultPage) {
		String startPage = defaultPage.getMyPageConfig().rootPageId;
        String pageId = SpnConfig.getInstance().getModule(startPage).getMyPageConfig().onLoginComponentId;

		// Tab-bar setting "2" selects the drawer layout, "1" selects tabs, and any other value
		// selects the clean layout.
		if (ConfigManager.getInstance().getIsTabbarPage(getApplicationContext()).equals("2")) {
            nextIntent = new Intent(this, DrawerMainActivity.class);
        } else if (ConfigManager.getInstance().getIsTabbarPage(getApplicationContext()).equals("1")) {
            nextIntent = new Intent(this, TabMainActivity.class);
        } else {
            nextIntent = new Intent(this, CleanMainActivity.class);
        }
        nextIntent.putExtra("page_id", pageId);
    }

    /**
     * Unlike the main intent, login gets the root page id itself. If reading it throws, the error
     * is logged and nextIntent keeps its previous value.
     */
    private void prepareLoginIntent(ComponentItem defaultPage) {
        try {
            String startPage = defaultPage.getMyPageConfig().rootPageId;
            nextIntent = new Intent(this, LoginActivity.class);
            nextIntent.putExtra("page_id", startPage);
        }catch ( Exception e){
            Log.e(logTag,e.toString());
        }

    }

    private void handleVerifyLink(String url) {
        // For "x/signup_verify/?abc", split[1] is "abc". A URL without the marker leaves one
        // element, and the resulting throw is caught in onConfigLoaded, which shows the retry
        // dialog.
        String[] split = url.split("signup_verify/\\?");
        String completeUrl = ProfileManager.getProfileFromCode(getApplicationContext(), split[1]);
        // The reply comes back to this activity's onResponse or onError with request id 0.
        RequestHelper.sendCachedRequest(getApplicationContext(), this, completeUrl,
            false, this.getClass(), 0, "none");
    }

	/**
	 * When false, onConfigLoaded clears the stored notification detail.
	 */
	private boolean fromNotification = false;

	private void startConfigService()
	{
		LoadConfigIntentService.start(this);
	}

	@Override
	public void onFailure(final HttpResponse response, final int id, final Exception exception)
	{

	}

	/**
	 * A failed verify request prepares the login intent and starts it.
	 */
	@Override
	public void onError(final int id, final HttpResponse response, final Exception exception)
	{
		// Posts a false update event before falling back to the login screen.
		EventBusHelper.postUpdateEvent(false);
		prepareLoginIntent(defaultPage);
		startActivity(nextIntent);
	}

    @Override
    public void onResponse(int id, HttpResponse response, String value) {

        // Parses the same JSON twice: as LoginModel for the code and results, and as ApiResponse
        // so showError can report other codes.
        LoginModel model = GsonProvider.getInstance().getGson().create().fromJson(value, LoginModel.class);
        ApiResponse be = GsonProvider.getInstance().getGson().create().fromJson(value, ApiResponse.class);
        // "0" stores the session and opens main, "2013" shows the message and opens login, and any
        // other code goes to ApiResponse.showError.
        switch (model.getError_code()){
            case "0":{
                // The session code, raw profile JSON, user id and email are stored before the main
                // screen opens.
                CMSManager.getInstance().setSessionCode(getApplicationContext(), model.getResults().code);
                CMSManager.getInstance().setProfileJSON(getApplicationContext(),value);
                CMSManager.getInstance().setUserID(getApplicationContext(), model.getResults().getUser_id());
				CMSManager.getInstance().setEmailProfile(getApplicationContext(), model.getResults().getEmail());
				// If prepareMainIntent throws, the error is logged and no activity is started.
				try {
					prepareMainIntent(defaultPage);
					startActivity(nextIntent);
				}catch (Exception e){
					Log.e(logTag,e.toString());
				}
            } break;
            case "2013" :{
                Toast.makeText(getApplicationContext(), model.getError_msg(),Toast.LENGTH_SHORT).show();
				prepareLoginIntent(defaultPage);
				startActivity(nextIntent);
            } break;
            default: be.showError(this);
        }
    }

	public void updateProgress(int progress, String message)
	{
		loadinDescriptText.setText(message);
		loadingProgressBar.setProgress(progress);
	}

	public void showRetryDialog(final String message)
	{
		if (getApplicationContext() == null)
			return;

		// The message applies only when the dialog is first built, so later calls show the earlier
		// text. Retry restarts the config service; cancel closes the dialog and finishes the
		// activity.
		if (dialog == null)
		{
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(message).setCancelable(false).setPositiveButton(getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2)
				{
					startConfigService();
				}
			}).setNegativeButton(getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					finish();
				}
			});
			dialog = builder.create();
		}

		if (!dialog.isShowing())
		{
			// Each time the dialog appears, progress resets to 0 with the begin-loading text.
			updateProgress(0,getResources().getString(R.string.begin_load_image));
			dialog.show();
		}
	}

	/**
	 * A new dialog is built on every call. OK opens the URL from code 223 and falls back to the
	 * app's store listing for its own package when no activity can view that URL.
	 */
	public void showUpdateDialog(final String url)
	{
		loadinDescriptText.setText(getResources().getString(R.string.loading_need_update_play_store));
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(("Alert"));
		final String message = getResources().getString(R.string.need_update_to_store);
		builder.setMessage(message).setCancelable(false).setPositiveButton(getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface p1, final int p2)
			{
				final String app_package = getPackageName();
				try
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
				catch (ActivityNotFoundException anfe)
				{
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" + app_package)));
				}
			}
		});
		builder.create().show();
	}

    public void setImageCount(int count) {
        this.imageCount = count;
        this.updateProgress(0, getResources().getString(R.string.begin_load_image));
    }

    public void onImageProgress(int itemsLoaded) {
        // With 4 images, 3 loaded gives 0.75 × 100 = 75 and 4 loaded gives 100. With a count of 0,
        // a positive value divides to infinity and casts to Integer.MAX_VALUE.
        int progress = (int)((double)itemsLoaded / (this.imageCount * 1.0) * 100);

        this.updateProgress(progress, getResources().getString(R.string.loading_image));

        // Any value above 99 counts as done; the flag keeps later progress events from starting a
        // second task.
        if (progress > 99 && !imageLoadComplete) {
            startLoadTask();
            imageLoadComplete = true;
        }
    }

	public void startLoadTask() {
		// Builds a new task on each call. execute receives a Void[0] array, so doInBackground's
		// cast to Void[] holds.
		new ConfigLoadTask().execute(new Void[0]);
	}

    public void initScreenMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Stores the display size in static ScreenMetrics fields for use by other code.
        ScreenMetrics.screenHeight = metrics.heightPixels;
        ScreenMetrics.screenWidth = metrics.widthPixels;
    }

    public void showNewVersionMessage() {
	    this.loadinDescriptText.setText(getResources().getString(R.string.loading_new_version));
    }

    public void onAlreadyUpToDate() {
	    this.loadinDescriptText.setText(getResources().getString(R.string.loading_already_up_to_date));
	    // When resources are already ready, the image download is skipped and config loading
	    // starts directly.
	    if (ConfigManager.getInstance().isResourceReady(getApplicationContext())) {
			startLoadTask();
		} else {
			LoadImageConfigIntentService.start(this);
		}
    }

    public void showExpired() {
	    this.loadinDescriptText.setText(getResources().getString(R.string.loading_expire));
    }

    public void onConfigSuccess() {
	    this.loadinDescriptText.setText(getResources().getString(R.string.loading_success));
		LoadImageConfigIntentService.start(this);
    }

	public void onUpdateSkipped() {

	}


	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_load_config);
		// Injection must come before any status update, because those methods write to the
		// injected views.
		ButterKnife.inject(this);

        initScreenMetrics();
        DimensionUtils.initDimensions(this);

		// On the first entry, notifications are switched on and the first-entry flag is recorded.
		if (!ConfigManager.getInstance().isNotificationStatusWhenComeApp(LoadConfigActivity.this)){
			ConfigManager.getInstance().setNotificationStatus(this,true);
			ConfigManager.getInstance().setNotificationStatusWhenComeApp(this,true);
		}

		// Called by hand so the launching intent's extras are read as well.
		onNewIntent(this.getIntent());

		AnalyticsTracker.sendScreenView(this.getApplication(), "loading_screen");
	}

	// Status codes posted by the config loading services
	public void onEventMainThread(ConfigResult result) {
		// Codes 224, 226 and 230 all show the no-internet retry dialog. Codes 227 and 228 read the
		// primary and secondary values, the image count and the number loaded.
		switch (result.getCode()) {
			case 220:
				showNewVersionMessage();
				break;
			case 221:
				onAlreadyUpToDate();
				break;
			case 222:
				showExpired();
				break;
			case 223:
				showUpdateDialog(result.getMessage());
				break;
			case 224:
				showRetryDialog(this.getResources().getString(R.string.no_internet_connection));
				break;
			case 225:
				onConfigSuccess();
				break;
			case 226:
				showRetryDialog(this.getResources().getString(R.string.no_internet_connection));
				break;
			case 227:
                this.setImageCount(result.getPrimaryValue());
				break;
			case 228:
                this.onImageProgress(result.getSecondaryValue());
				break;
			case 229:
                onUpdateSkipped();
				break;
			case 230:
				showRetryDialog(this.getResources().getString(R.string.no_internet_connection));
				break;
		}
	}

	@Override
	protected void onNewIntent(final Intent intent)
	{
		super.onNewIntent(intent);

		// The extras check uses the passed intent, while the flag is read from getIntent(); on the
		// call from onCreate these are the same intent.
		if (intent.getExtras() != null)
		{
			fromNotification = getIntent().getBooleanExtra("from_notification_message", false);
		}
	}
	@Override
	protected void onResume()
	{
		super.onResume();

		// The config service restarts on every resume, including after returning from the store
		// page.
		startConfigService();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Registering in onStart and unregistering in onStop means results posted while the
		// activity is stopped do not reach it.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	public class ConfigLoadTask extends AsyncTask
	{
		protected Void loadConfigInBackground(Void... args)
		{
			try {
				// Load errors are only logged, and the post step still runs with whatever
				// SpnConfig holds.
				SpnConfig.getInstance().load(getApplicationContext());
			} catch (Exception e) {
				Log.e(logTag,e.toString());
			}
			return null;
		}

		protected void onConfigLoaded(Void result) {
			super.onPostExecute(result);
			try{
				String arrayPageJSON = ConfigManager.getInstance().getArrayPage(getApplicationContext());
				try{
					final TypeToken<List<ComponentItem>> tr = new TypeToken<List<ComponentItem>>(){};
					List<ComponentItem> listPageTraveller = GsonProvider.getInstance().getGson().create().fromJson(arrayPageJSON, tr.getType());
					// Each page is registered three ways: componentId → pageId,
					// "componentId.applayoutId" → pageId, and pageId → item. For component c1,
					// layout l2 and page p3, "c1.l2" maps to p3.
					for (ComponentItem item: listPageTraveller){
						String key = item.getComponentId() + "." + item.getApplayoutId();
						String value = item.getPageId();
						SpnConfig.getInstance().setString(item.componentId, item.getPageId());
						SpnConfig.getInstance().putString(key, value);
						SpnConfig.getInstance().putModule(item.getPageId(), item);
					}
				}catch (Exception e){
					Log.e(logTag,e.toString());
				}

				// The language is initialised only when no device language is stored.
				if (CMSManager.getInstance().getLanguageDevice().length() <= 0){
					LanguageHelper.initLanguage(getApplicationContext());
				}
				defaultPage = SpnConfig.getInstance().getModule(SpnConfig.getInstance().getVersion());
				if (!fromNotification){
					CMSManager.getInstance().setGCM_EVENT_DETAIL(getApplicationContext(),"");
				}

				// When offline, no next activity is started here, but finish() below still runs.
				if (ConnectivityHelper.isOnline(LoadConfigActivity.this) ) {
					String action = getIntent().getAction();
					String url = getIntent().getDataString();
					if (Intent.ACTION_VIEW.equals(action) && url != null) {
						handleVerifyLink(url);
					} else {
						// A non-null, non-empty session code opens main; anything else opens
						// login.
						if (CMSManager.getInstance().getSessionCode(getApplicationContext()) != null && CMSManager.getInstance().getSessionCode(getApplicationContext()).length() > 0){
							//sessionCode avaliable
							prepareMainIntent(defaultPage);
						}else{
                            prepareLoginIntent(defaultPage);
						}
						startActivity(nextIntent);
					}
				}
			}catch (Exception e){
				Log.e(logTag, e.toString());
				// Any error in the post step shows the retry dialog with the exception text.
				LoadConfigActivity.this.showRetryDialog(e.toString());
			}
			finish();
		}

		@Override
		protected Object doInBackground(Object[] p1) {
			return loadConfigInBackground((Void[]) p1);
		}

		@Override
		protected void onPostExecute(Object result) {
			onConfigLoaded((Void) result);
		}
	}
}
