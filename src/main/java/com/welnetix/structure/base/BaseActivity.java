/*
 * Routes app-wide EventBus events to screen actions. Menu items and notifications become fragment
 * swaps in R.id.container, web components open as custom tabs, and call, image-preview, config and
 * logout events open dialogs or other activities. The activity registers with the default EventBus
 * in onResume and unregisters in onStop, so its handlers run only between those calls. onResume
 * also starts config checking and sync, and it handles any push-notification detail stored
 * earlier. Web pages load in two steps: openWebPage asks the server for the page URL, and
 * WebLoadCallback posts the shared webView event, which onEvent(WebLinkEvent) opens with a share
 * button. The webView field guards against a second request while one is in flight; onResume and
 * request errors reset it.
 */
package com.welnetix.structure.base;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.welnetix.applications.GsonProvider;
import com.welnetix.base.CouponFragment;
import com.welnetix.configuration.LoadConfigActivity;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.callcenter.CallCenterFragment;
import com.welnetix.features.appointment.main.AppointmentFragment;
import com.welnetix.features.category.CategoryDialogFragment;
import com.welnetix.features.course.CourseListFragment;
import com.welnetix.features.ecommerce.payment.ProductTermsPolicyFragment;
import com.welnetix.features.gallery.GalleryFeedFragment;
import com.welnetix.features.gcm.notification.NotificationHelper;
import com.welnetix.features.gcm.regis.RegisTokenToSPNIntentService;
import com.welnetix.features.imagepreview.ImagePreviewArgs;
import com.welnetix.features.imagepreview.SPNImagePreviewActivity;
import com.welnetix.features.imagepreview.SPNImagePreviewPagerActivity;
import com.welnetix.features.login.activity.LoginActivity;
import com.welnetix.features.nearby.NearbyPosition;
import com.welnetix.features.store.StoreDetailFragment;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.share.ShareData;
import com.welnetix.state.CallEvent;
import com.welnetix.state.FeatureFlag;
import com.welnetix.state.LabeledText;
import com.welnetix.state.LoginEvent;
import com.welnetix.state.ScreenState;
import com.welnetix.notification.NotificationPlaceholder;
import com.welnetix.payload.NotificationInfo;
import com.welnetix.payload.NotificationPayload;
import com.welnetix.structure.cleanstyle.CleanMainActivity;
import com.welnetix.structure.model.ListItem;
import com.welnetix.structure.model.PageFragmentFactory;
import com.welnetix.structure.model.PageTypes;
import com.welnetix.structure.navigationview.DrawerMainActivity;
import com.welnetix.structure.tablayout.TabMainActivity;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.support.BooleanHolder;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.CustomTabsHelper;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.WebViewFallback;
import com.welnetix.utilities.event.LogoutEvent;
import com.welnetix.webview.WebLinkEvent;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.generateUrl.ShareManager;
import com.torbeza.model.about.WebModel;
import com.torbeza.model.notification.NotificationMessageEvent;
import com.torbeza.model.share.ShareSocialModel;
import com.velvedex.ConfigManager;
import com.velvedex.SpnConfig;
import com.velvedex.versioncheck.ConfigChecker;
import com.velvedex.versioncheck.ConfigDialog;
import com.velvedex.versioncheck.ConfigMessage;
import com.velvedex.checker.ConfigRestartEvent;
import com.velvedex.constants.PageKeys;
import com.velvedex.constants.ComponentIdList;
import com.velvedex.model.ComponentItem;
import com.velvedex.sync.ConfigSync;

import java.util.List;

import de.greenrobot.event.EventBus;
import library.com.core23library.social.SocialCore;

/**
 * Abstract base for the app's screens. Subclasses must supply isTopPageReady, refreshTopPage
 * and onEvent(ScreenState). The class is also an HttpCallback whose own handlers
 * do nothing, so subclasses override them as needed.
 */
public abstract class BaseActivity extends AppCompatActivity implements HttpCallback {

    /**
     * Simple name of the concrete subclass, because getClass() returns the runtime class. It is
     * the log tag here and also the tag of the category dialog.
     */
    private final String className = getClass().getSimpleName();

    /**
     * Created on the first external link and reused after that. bindCustomTabsService is still
     * called on every prelaunch.
     */
    private CustomTabsHelper tabHelper;

    /**
     * The last notification dialog, kept so that a newer notification can dismiss it before
     * showing its own.
     */
    protected AlertDialog notificationDialog;

    /**
     * Set by openWebPage and cleared only by an error or by onResume. A successful response does
     * not clear it, and while it is non-null openWebPage starts no new request.
     */
    protected WebLinkEvent webView;

    /**
     * Component id of the page being loaded. WebLoadCallback matches it against service names when
     * the server returns no localized URL.
     */
    protected String currentUrl;

    /**
     * Indefinite no-internet snackbar. After each dismissal a new instance replaces it, so the
     * next offline event can show a fresh one.
     */
    protected Snackbar noInternetSnackbar;

    /**
     * Taken from tabHelper after a prelaunch. onDestroy unbinds it when it is set.
     */
    protected CustomTabsServiceConnection serviceConnection;

    /**
     * The last config dialog, dismissed before a new one is shown so that only one is visible at a
     * time.
     */
    protected AlertDialog configDialog;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It is zero until the
     * first press, so the first press always shows the toast.
     */
    protected long lastBackPressTime;

    /**
     * Turns a notification into a ListItem on the EventBus, which onEvent(ListItem) then opens as
     * a page. Feature targets get their page type from the member card lookup; other targets map
     * the event type. The page id is read from config under "<pageType>.<applayout>", so type
     * "member_card" with layout "abc" reads key "member_card.abc". Any exception, such as a null
     * target, is printed and the notification is dropped.
     */
    private void openNotification(NotificationMessageEvent event) {
        try {
            String pageType;
            if (event.getTarget().equals("feature")) {
                pageType = PageTypes.findMemberCardPage(SpnConfig.getInstance().getStringList(event.getApplayout()));
            } else {
                pageType = PageTypes.toPageType(event.getType());
            }
            // Member card and stamp card pages need a session. Without one the user gets a toast
            // and the login screen, and nothing is posted.
            if (pageType.equals("stamp_card_detail_page") || pageType.equals("member_card")) {
                if (!CMSManager.getInstance().isLogin(getApplicationContext())) {
                    Toast.makeText(this, "Require Login", Toast.LENGTH_SHORT).show();
                    openLoginPage();
                    return;
                }
            }
            String configKey = pageType + "." + event.getApplayout();
            String page = SpnConfig.getInstance().getString(configKey);
            ListItem listItem = new ListItem(page);
            // The notification's item becomes the ListItem title. onEvent(ListItem) passes it on
            // as item_id or as the gallery item for detail pages.
            listItem.setTitle(event.getItem());
            EventBus.getDefault().post(listItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the custom tabs service and tells it the link may be opened soon, so the page can
     * start loading before shareLinkInTab launches it.
     */
    private void prelaunchCustomTab(String link) {
        if (tabHelper == null) {
            tabHelper = new CustomTabsHelper();
        }
        tabHelper.bindCustomTabsService(this);
        // Stored so that onDestroy can unbind it.
        serviceConnection = tabHelper.getServiceConnection();
        tabHelper.mayLaunchUrl(Uri.parse(link), null, null);
    }

    /**
     * Opens the link in a custom tab with the toolbar color and action icon tint taken from
     * integer config values, a title bar and a share button. WebViewFallback is passed as the
     * fallback for the launch.
     */
    private void shareLinkInTab(final String link) {
        android.support.customtabs.CustomTabsIntent.Builder builder = new android.support.customtabs.CustomTabsIntent.Builder();
        builder.setToolbarColor(SpnConfig.getInstance().getIntValue(1));
        builder.setShowTitle(true);
        // Any styling error, such as a failed icon decode, is printed and the tab still opens. If
        // the failure happens before setActionButton, the tab has no share button.
        try {
            builder.setToolbarColor(SpnConfig.getInstance().getIntValue(1));
            builder.setStartAnimations(this, com.torbeza.R.anim.slide_in_right, com.torbeza.R.anim.slide_in_left);
            // The copy is mutable ARGB_8888 because a Canvas can only draw into a mutable bitmap.
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_action_share).copy(Bitmap.Config.ARGB_8888 , true);

            Canvas canvas = new Canvas(icon);
            Paint colorFilter = new Paint();
            colorFilter.setColor(SpnConfig.getInstance().getIntValue(3));
            // The icon is drawn onto its own copy through a MULTIPLY color filter, which tints it
            // with the configured color.
            colorFilter.setColorFilter(new PorterDuffColorFilter(SpnConfig.getInstance().getIntValue(3), PorterDuff.Mode.MULTIPLY));
            canvas.drawBitmap(icon, 0, 0, colorFilter);
            PendingIntent pendingIntent = createShareIntent(link);
            builder.setActionButton(icon,getString(R.string.custom_chrome_tab_share), pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CustomTabsHelper.openCustomTab(this, builder.build(), Uri.parse(link), new WebViewFallback());
    }

    /**
     * Builds the tab's share action: a plain-text ACTION_SEND carrying the link. Request code 0
     * with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and replace its extra with
     * the newest link.
     */
    private PendingIntent createShareIntent(String link) {
        Intent actionIntent = new Intent(Intent.ACTION_SEND);
        actionIntent.setType("text/plain");
        actionIntent.putExtra(Intent.EXTRA_TEXT, link);
        return PendingIntent.getActivity(getApplicationContext(), 0, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Opens LoginActivity with the Setting flag and with the root page id of the module for the
     * current config version. If the config lookup fails, the error is only logged and no screen
     * opens.
     */
    private void openLoginPage() {
        try {
            ComponentItem componentItem = SpnConfig.getInstance().getModule(SpnConfig.getInstance().getVersion());
            String pageId = componentItem.getMyPageConfig().rootPageId;

            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.putExtra("page_id", pageId);
            intent.putExtra("Setting", true);
            startActivity(intent);
        } catch (Exception e) {
            Log.e(className, e.toString());
        }
    }

    /**
     * Returns true only when Play services report success (result code 0). For a problem the user
     * can resolve, it also shows the system error dialog with request code 9005.
     */
    private boolean checkPlayServices() {
        com.google.android.gms.common.GoogleApiAvailability apiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != 0) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9005).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Handles a push notification stored while the app was away, and is called on every resume. If
     * LoginActivity tops the task and a detail is stored, this activity finishes and the
     * configured main activity opens at the after-login component. Otherwise any stored detail is
     * parsed, opened and then cleared.
     */
    private void handlePendingNotification() {
        if (isLoginActivityOnTop() && hasPendingNotification()) {
            try {
                finish();
                // Takes two lookups: the version module gives the root page id, and that page's
                // module gives the component id to show after login.
                ComponentItem componentItem =
                        SpnConfig.getInstance().getModule(
                                SpnConfig.getInstance().getVersion());
                String pageId = componentItem.getMyPageConfig().rootPageId;

                componentItem = SpnConfig.getInstance().getModule(pageId);
                String rootPageId = componentItem.getMyPageConfig().onLoginComponentId;

                Intent intent;
                // The tabbar setting picks the main screen: "2" gives the drawer, "1" gives tabs,
                // and any other value gives the clean layout.
                if(ConfigManager.getInstance().getIsTabbarPage(getApplicationContext()).equals("2")) {
                    intent = new Intent(this, DrawerMainActivity.class);
                } else if(ConfigManager.getInstance().getIsTabbarPage(getApplicationContext()).equals("1")) {
                    intent = new Intent(this, TabMainActivity.class);
                } else {
                    intent = new Intent(this, CleanMainActivity.class);
                }

                intent.putExtra("page_id", rootPageId);
                startActivity(intent);
            } catch (Exception e) {
                Log.e(className, e.toString());
            }
        } else {
            String detailJson = CMSManager.getInstance().getGCM_EVENT_DETAIL(getApplicationContext());
            // A null or empty detail means nothing is pending, so the method does nothing.
            if(detailJson != null && detailJson.length() > 0) {
                NotificationMessageEvent event = GsonProvider.getInstance().getGson().create()
                        .fromJson(detailJson, NotificationMessageEvent.class);
                // Course notifications return here and are not opened. Their stored detail stays
                // in place.
                if (event.getIs_course() != null && event.getIs_course().contains("true")) {
                    return;
                } else {
                    try {
                        NotificationHelper.publishConfigUpdate(getSupportFragmentManager());
                        openNotification(event);
                    } catch (Exception e) {
                        Log.e(className, e.toString());
                    }
                    // Cleared even when opening failed, so the same notification is not handled
                    // again on the next resume.
                    CMSManager.getInstance().setGCM_EVENT_DETAIL(getApplicationContext(), "");
                }
            }
        }
    }

    /**
     * Checks whether the top activity of the first running task has a class name containing
     * LoginActivity's name. An empty task list gives false.
     */
    private boolean isLoginActivityOnTop() {
        ActivityManager manager = ((ActivityManager) getSystemService(ACTIVITY_SERVICE));
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(1);
        if (runningTaskInfo.size() > 0) {
            Log.d("topActivity",
                    "CURRENT Activity ::"
                            + runningTaskInfo.get(0).topActivity.getClassName());

            ComponentName componentInfo = runningTaskInfo.get(0).topActivity;
            if (componentInfo.getClassName().contains(LoginActivity.class.getName())) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one means no notification is pending.
     */
    private boolean hasPendingNotification() {
        return !TextUtils.isEmpty(CMSManager.getInstance().getGCM_EVENT_DETAIL(getApplicationContext()));
    }

    /**
     * Handles the share-URL request from shareToFacebook. It stores the returned link in ShareData
     * and opens the system chooser. ShareData's name becomes the title and subject, and its
     * description plus the link becomes the text. Error and failure callbacks do nothing, so a
     * failed request shows the user nothing.
     */
    public class ShareCallback implements HttpCallback {

        @Override
        public void onError(int requestCode, HttpResponse response, Exception exception) {

        }

        @Override
        public void onResponse(int requestCode, HttpResponse response, String body) {
            ShareSocialModel shareSocialModel = GsonProvider.getInstance().getGson().create()
                    .fromJson(body, ShareSocialModel.class);
            // Stored in the shared ShareData so that later readers see the generated link.
            ShareData.getInstance().setUrl(shareSocialModel.getUrl());

            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TITLE, ShareData.getInstance().getName());
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ShareData.getInstance().getName());
            sharingIntent.putExtra(Intent.EXTRA_TEXT, (ShareData.getInstance().getDescription() + " " + shareSocialModel.getUrl()));
            sharingIntent.setType("text/plain");
            startActivity(Intent.createChooser(sharingIntent, "share"));
        }

        @Override
        public void onFailure(HttpResponse response, int requestCode, Exception exception) {

        }
    }

    /**
     * Finishes the request started by openWebPage. On error it clears webView so that a new
     * request can start, shows the no-connection toast and posts an update event with false.
     */
    private class WebLoadCallback implements HttpCallback{

        @Override
        public void onError(int requestCode, HttpResponse response, Exception exception) {
            webView = null;
            Toast.makeText(getApplicationContext(),getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            EventBusHelper.postUpdateEvent(false);
        }

        @Override
        public void onResponse(int requestCode, HttpResponse response, String body) {
            // A null webView means onResume or an error has already cleared the request, so a late
            // response is dropped.
            if (webView == null) {
                return;
            }
            WebModel webModel = GsonProvider.getInstance().getGson().create().fromJson(body, WebModel.class);
            // Only error_code "0" goes on. Any other code posts nothing, and webView stays set
            // until the next onResume.
            if(webModel.getError_code().equals("0")){
                // A localized URL from the server is used first. Without one, the home page is
                // picked by a substring match on currentUrl; for example, an id containing
                // "youtube" posts the YouTube home page. An id with no match posts nothing.
                if(!TextUtils.isEmpty(LanguageHelper.getLocalizedName(webModel.getURL()))){
                    webView.setUrl(LanguageHelper.getLocalizedName(webModel.getURL()));
                    EventBus.getDefault().post(webView);
                }else {
                    if(currentUrl.contains("facebook")){
                        webView.setUrl("https://www.facebook.com/");
                        EventBus.getDefault().post(webView);
                    }else if(currentUrl.contains("youtube")){
                        webView.setUrl("https://www.youtube.com/");
                        EventBus.getDefault().post(webView);
                    }else if(currentUrl.contains("instagram")){
                        webView.setUrl("https://www.instagram.com/");
                        EventBus.getDefault().post(webView);
                    }
                }
            }
        }

        @Override
        public void onFailure(HttpResponse response, int requestCode, Exception exception) {

        }
    }

    /**
     * The activity's own HttpCallback methods do nothing. Subclasses override them for their own
     * requests.
     */
    @Override
    public void onError(int requestCode, HttpResponse response, Exception exception) {

    }

    @Override
    public void onResponse(int requestCode, HttpResponse response, String body) {

    }

    @Override
	public void onFailure(HttpResponse response, int requestCode, Exception exception) {
	}


    /**
     * Uses a FragmentTransaction <br>
     * to replace a fragment
     *
     * @param bundle   (can be null) a bundle containing arguments
     */
    protected void replaceFragment(Fragment fragment, Bundle bundle) {
        // new fragment transaction
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();

        // add the arguments to the fragment
        fragment.setArguments(bundle);

        // set animation custom
        fragmentTransaction.setCustomAnimations(com.torbeza.R.anim.slide_out_right, com.torbeza.R.anim.slide_in_left);

        // replace the container with the fragment
        fragmentTransaction.replace(R.id.container, fragment);

        // add the transaction to the back stack
        fragmentTransaction.addToBackStack(null);
        // commit is asynchronous. It throws IllegalStateException if called after the activity has
        // saved its state.
        fragmentTransaction.commit();
    }

    /**
     * Uses a FragmentTransaction <br>
     * to replace a fragment
     */
    protected void replaceFragmentWithPageId(Fragment fragment, String pageId) {
        // add the arguments to the fragment
        Bundle bundle = new Bundle();
        // The fragment's arguments become only this bundle holding page_id.
        bundle.putString("page_id", pageId);

        // new fragment transaction
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();

        // add the arguments to the fragment
        fragment.setArguments(bundle);
        // set animation
        fragmentTransaction.setCustomAnimations(com.torbeza.R.anim.slide_out_right, com.torbeza.R.anim.slide_in_left);

        // replace the container with the fragment
        fragmentTransaction.replace(R.id.container, fragment);

        // add the transaction to the back stack
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    // Shows the category dialog for the given target fragment
    public void showCategoryDialog(NotificationInfo notificationInfo) {
        // The notification title becomes the dialog's argument, and the icon fragment becomes its
        // target with request code -1. The dialog can then reach that fragment through
        // getTargetFragment.
        CategoryDialogFragment dialog = CategoryDialogFragment.newInstance(notificationInfo.getTitle());

        dialog.setTargetFragment(notificationInfo.getIcon(), -1);
        dialog.show(getSupportFragmentManager(), className);
    }

	abstract protected boolean isTopPageReady();

	abstract protected boolean refreshTopPage();



    /**
     * Every activity result, whatever its request code, becomes a NearbyPosition event. RESULT_OK
     * posts 0, RESULT_CANCELED posts 100, and any other result code posts nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode)
        {
            case Activity.RESULT_OK:
                EventBus.getDefault().post(new NearbyPosition(0));
                break;
            case Activity.RESULT_CANCELED:
                EventBus.getDefault().post(new NearbyPosition(100));
                break;
            default:
                break;
        }
    }

    /**
     * Registers for push tokens when Play services are ready. It also prepares the no-internet
     * snackbar without showing it, and requests storage write permission with request code 102 if
     * it is not yet granted.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkPlayServices()) {
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, RegisTokenToSPNIntentService.class);
            startService(intent);
        }

        // -2 is Snackbar.LENGTH_INDEFINITE, so once shown the snackbar stays until dismissed.
        // snackbarActionListener is already set because field initializers run before onCreate.
        noInternetSnackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content),
                getResources().getString(R.string.no_internet_connection), -2)
                .setAction(R.string.dismiss_snackbar, snackbarActionListener);

        if (android.support.v4.app.ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // already granted
        } else {
            // Must be requested
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connection is set only after a custom tab prelaunch, so screens that never opened
        // one skip the unbind.
        if( serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }

    /**
     * Each subclass must handle ScreenState events delivered while it is registered.
     */
    abstract public void onEvent(ScreenState event);

    /**
     * Shows the payload's fragment in the container and adds it to the back stack, with no
     * animation and no arguments.
     */
    public void onEvent(final NotificationPayload info) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, info.getIcon());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
    /**
     * After login the push token is registered again, under the same Play services check that
     * onCreate uses.
     */
    public void onEvent(final LoginEvent info) {
        // Start IntentService to register this application with GCM.
        if (checkPlayServices()) {
            Intent intent = new Intent(this, RegisTokenToSPNIntentService.class);
            startService(intent);
        }
    }

    /**
     * Single-image preview: the description is passed as the image extra and the label as the
     * title.
     */
    public void onEvent(LabeledText labeledText){
        Intent i = new Intent(getApplicationContext(), SPNImagePreviewActivity.class);
        i.putExtra("extra_image_preview", labeledText.getDescription());
        i.putExtra("extra_image_title_pager", labeledText.getLabel());
        startActivity(i);
    }

    /**
     * Controls the no-internet snackbar. An enabled flag dismisses it and prepares a fresh
     * instance; a disabled flag shows it unless it is already visible. The null check skips events
     * that arrive before onCreate builds the snackbar.
     */
    public void onEvent(FeatureFlag event) {
        if(noInternetSnackbar != null) {
            if (event.getEnabled()) {
                noInternetSnackbar.dismiss();
                // Because this replaces the snackbar, the next disabled flag shows a new instance.
                noInternetSnackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), getResources().getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE).setAction(R.string.dismiss_snackbar, snackbarActionListener);
            } else if (!noInternetSnackbar.getView().isShown()) {
                noInternetSnackbar.show();
            }
        }
    }

    // Call Center
    public void onEvent(CallEvent event) {
        final String tel = event.getTel();

        AlertDialog.Builder alertCall = new AlertDialog.Builder(this);
        alertCall.setMessage(String.format("Do you want to call %s ?",event.getName()))
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" + tel));
                        startActivity(dialIntent);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = alertCall.create();
        alert.show();
    }

    /**
     * Pager preview: the position and images are always passed. Titles are added only when the
     * list is non-null and not empty.
     */
    public void onEvent(ImagePreviewArgs imagePreviewArgs){
        Intent i = new Intent(getApplicationContext(), SPNImagePreviewPagerActivity.class);
        if(imagePreviewArgs.getTitles()!=null) {
            if (imagePreviewArgs.getTitles().size() > 0) {
                i.putExtra("extra_position_preview", imagePreviewArgs.getPosition());
                i.putStringArrayListExtra("extra_image_preview", imagePreviewArgs.getImages());
                i.putStringArrayListExtra("extra_title_preview", imagePreviewArgs.getTitles());
            } else {
                i.putExtra("extra_position_preview", imagePreviewArgs.getPosition());
                i.putStringArrayListExtra("extra_image_preview", imagePreviewArgs.getImages());
            }
        }else {
            i.putExtra("extra_position_preview", imagePreviewArgs.getPosition());
            i.putStringArrayListExtra("extra_image_preview", imagePreviewArgs.getImages());
        }
        startActivity(i);
    }

    /**
     * Generic event handling for common menu events
     *
     * @param event
     */
    public void onEvent(ListItem event) {
        // Pages whose module component id is in ComponentIdList.ids are web pages and go to
        // openWebPage. All other pages become fragments in the container. is_drawer records
        // whether the drawer opened the page.
        try {
            if(SpnConfig.getInstance().getModule(event.getPageType()) != null &&
                    ComponentIdList.ids.contains(SpnConfig.getInstance().getModule(event.getPageType()).getComponentId())) {
                openWebPage(event.getPageType());
            } else {
                Fragment newFragment;
                // add the arguments to the fragment (page_id)
                Bundle bundle = new Bundle();
                // set if fragment is opened by drawer
                bundle.putBoolean("is_drawer", event.isSelected());
                // Gallery detail items get a GalleryFeedFragment keyed by the title, with the
                // subtitle as its layout id.
                if (event.getPageType().equalsIgnoreCase("is_gallery_detail_page")) {
                    newFragment = GalleryFeedFragment.newInstance(event.getTitle());
                    bundle.putString("is_gallery_detail_item", event.getTitle());
                    bundle.putString("detail_applayout_id", event.getSubtitle());
                } else {
                    // If the factory returns null, nothing is shown.
                    newFragment = PageFragmentFactory.getInstance().createFragment(event.getPageType());
                }
                // replace the content frame with the newly created fragment
                if (newFragment != null) {
                    // The branches are checked in order and the first match wins. For example, a
                    // page type containing "appointment_callcenter" always gets a new
                    // CallCenterFragment, whatever the factory returned.
                    if (event.getPageType().contains("appointment_callcenter")) {
                        newFragment = new CallCenterFragment();
                        replaceFragment(newFragment, bundle);
                    } else if (newFragment instanceof CouponFragment || newFragment instanceof StoreDetailFragment) {
                        // Coupon and store detail pages get the title as item_id plus page_id, and
                        // then the animated replace onto the back stack.
                        bundle.putString("item_id", event.getTitle());
                        bundle.putString("page_id", event.getPageType());

                        replaceFragment(newFragment, bundle);
                    } else if (newFragment instanceof ProductTermsPolicyFragment) {
                        bundle.putString("item_id", event.getTitle());
                        bundle.putString("page_id", event.getPageType());
                        replaceFragment(newFragment, bundle);
                    } else if (event.getPageType().equalsIgnoreCase("is_gallery_detail_page")) {
                        replaceFragment(newFragment, bundle);
                    } else if (event.getPageType().contains("gallery_detail")) {
                        newFragment = GalleryFeedFragment.newInstance(event.getTitle());
                        bundle.putString("is_gallery_detail_item", event.getTitle());
                        bundle.putString("detail_applayout_id", event.getSubtitle());
                        bundle.putString("page_id", event.getPageType());
                        replaceFragment(newFragment, bundle);
                    } else if (newFragment instanceof CourseListFragment) {
                        bundle.putString("item_id", event.getTitle());
                        bundle.putString("page_id", event.getPageType());
                        replaceFragment(newFragment, bundle);
                    } else if (event.getPageType().contains("invite_friend")) {
                        // Invite and appointment pages need a session. Without one the login
                        // dialog is shown and no fragment is added.
                        if (!CMSManager.getInstance().isLogin(this)) {
                            // show require login popup
                            showLoginRequiredDialog();
                        } else {
                            replaceFragmentWithPageId(newFragment, event.getPageType());
                        }
                    } else if (newFragment instanceof AppointmentFragment) {
                        if (!CMSManager.getInstance().isLogin(this)) {
                            // show require login popup
                            showLoginRequiredDialog();
                        } else {
                            replaceFragmentWithPageId(newFragment, event.getPageType());
                        }
                    } else {
                        // Default path: the bundle holding is_drawer is dropped, and only page_id
                        // reaches the fragment.
                        replaceFragmentWithPageId(newFragment, event.getPageType());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null page type, is logged and nothing opens.
            Log.e(className, e.toString());
        }
    }

    /**
     * Toolbar states are ignored here. Subclasses may override this handler.
     */
    public void onEvent(ToolbarState state) {
    }

    public void onEvent(WebLinkEvent webLinkEvent) {
        // Only external links open: the custom tab is prelaunched first and then launched.
        // Internal links are ignored here.
        if (webLinkEvent.isExternal()) {
            prelaunchCustomTab(webLinkEvent.getUrl());
            shareLinkInTab(webLinkEvent.getUrl());
        }
    }

    /**
     * Restarts config loading. LoadConfigActivity is launched through a PendingIntent with
     * CLEAR_TOP, and this activity finishes even if the send was canceled.
     */
    public void onEvent(ConfigRestartEvent event) {
        Intent intent = new Intent(getApplicationContext(), LoadConfigActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Loads a web component. It sends a screen view when the page id contains a tracked key, then
     * asks the server for the page URL if no load is pending. WebLoadCallback completes the flow
     * by posting the webView event.
     */
    protected void openWebPage(String componentId) {
        ComponentItem componentItem = null;
        try {
            componentItem = SpnConfig.getInstance().getModule(componentId);
            // Sends one screen view per matching key, so a page id containing two tracked keys is
            // reported twice.
            for (String key : PageKeys.TRACKED_PAGES) {
                if (componentItem.getPageId().contains(key)) {
                    AnalyticsTracker.sendScreenView(getApplicationContext(),
                            componentItem.getMyPageConfig().pageTitleName + "_" + componentId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null component, for example after a failed lookup, skips the load, and so does a
        // request that is already in flight.
        if (componentItem != null && webView == null) {
            webView = new WebLinkEvent();
            webView.setExternal(true);
            String url = DetailManager.getWapAbout(this, componentItem.getApplayoutId(), "url");
            // The component id is kept for the fallback match in WebLoadCallback.
            currentUrl = componentItem.getComponentId();
            RequestHelper.sendCachedRequest(getApplicationContext(),
                    new WebLoadCallback(), url,
                    false, getClass(), 0, "none");
        }
    }

    /**
     * Requests a shareable Facebook URL for ShareData's message. ShareCallback opens the share
     * chooser when the response arrives.
     */
    public void shareToFacebook(Fragment fragment) {
        String mUrl = ShareManager.getShareFacebook(getApplication().getBaseContext(), ShareData.getInstance().getMessage());
        RequestHelper.sendCachedRequest(getApplication().getBaseContext(),
                new ShareCallback(),
                mUrl, false, BaseActivity.class, 0, "none");
    }

    /**
     * Delivered on the main thread because it changes fragments and starts an activity. Only
     * events with isLogout true log out and open login.
     */
    public void onEventMainThread(LogoutEvent event) {
        if (event.isLogout()) {
            CMSManager.getInstance().Logout(this);
            // The login page opens after logout whatever popBackStack does.
            getSupportFragmentManager().popBackStack();
            openLoginPage();
        }
    }

    /**
     * Shows one dialog per incoming notification, replacing any dialog already open, and posts a
     * NotificationPlaceholder. The Open button appears only when the event has a type. Open
     * publishes a config update, marks detail and feature targets as opened and opens them, and
     * always toasts the message.
     */
    public void onEventMainThread(final NotificationMessageEvent event) {
        if (notificationDialog != null && notificationDialog.isShowing()) {
            notificationDialog.dismiss();
        }
        EventBus.getDefault().post(new NotificationPlaceholder());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.open_notification_question));
        builder.setMessage(event.getMsg());
        if (event.getType() != null) {
            builder.setPositiveButton("Open", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    NotificationHelper.publishConfigUpdate(getSupportFragmentManager());
                    if (event.getTarget().equals(NotificationMessageEvent.TARGET_DETAIL)
                            || event.getTarget().equals(NotificationMessageEvent.TARGET_FEATURE)) {
                        NotificationHelper.markNotificationOpened(BaseActivity.this, event);
                        openNotification(event);
                    }
                    Toast.makeText(BaseActivity.this, event.getMsg(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        notificationDialog = builder.create();
        notificationDialog.show();
    }

    public void onEventMainThread(ConfigMessage configMessage) {
        // Shows the config dialog for any message other than the exact up-to-date text, replacing
        // a dialog already open.
        if (!configMessage.getMessage().equals("Config is up-to-date.")) {
            if (configDialog != null && configDialog.isShowing()) {
                configDialog.dismiss();
            }
            configDialog = ConfigDialog.createDialog(this, configMessage);
            configDialog.show();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with activateApp in onResume, so app-event tracking follows the screen's
        // foreground time.
        com.facebook.appevents.AppEventsLogger.deactivateApp(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request codes 100 and 101 post a result, both as a BooleanHolder. It is true when
        // the first permission was granted, and false when it was denied or the result array is
        // empty. Any other request code posts nothing.
        switch (requestCode) {
            case 100:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    EventBus.getDefault().post(new BooleanHolder(true));
                } else {
                    // Permission Denied
                    EventBus.getDefault().post(new BooleanHolder(false));
                }
                break;
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    EventBus.getDefault().post(new BooleanHolder(true));
                } else {
                    // Permission Denied
                    EventBus.getDefault().post(new BooleanHolder(false));
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isRegistered check stops a second registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Config checking and sync start on every resume. onStop stops only the sync.
        ConfigChecker.getInstance().start(getApplicationContext());
        ConfigSync.getInstance().start(getApplicationContext());

        // Runs after registration, so events posted while handling a stored notification reach
        // this activity's handlers.
        handlePendingNotification();

        com.facebook.appevents.AppEventsLogger.activateApp(this);

        // Clears any unfinished web load, so openWebPage can start a new request after returning
        // to the screen.
        webView = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistered here, so events posted while the activity is stopped are not delivered to
        // it. A failure to stop the sync is only printed.
        EventBus.getDefault().unregister(this);
        try {
            ConfigSync.getInstance().stop(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /********************************************************************************************************************/
    /*                                                    Utility                                                       */
    /*******************************************************************************************************************/
    public String getPageId() {
        // Returns the page_id extra of the starting intent, or null when there are no extras or no
        // such key.
        Bundle extras = this.getIntent().getExtras();
        String pageId = null;

        if (extras != null) {
            pageId = extras.getString("page_id");
        }
        return pageId;
    }

    public void hideKeyboard() {
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void setSoftInputAlwaysHidden() {
            // Sets the soft input state to always hidden.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports only whether an active network exists, judged by a non-null NetworkInfo.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    protected void exitOnDoubleBack() {
        // Finishes when called within two seconds of the last toasted press; otherwise it shows
        // the hint and restarts the window. For example, presses at 10.0 s and 11.5 s exit,
        // because 12.0 is greater than 11.5. Presses at 10.0 s and 12.5 s show the toast twice.
        if (lastBackPressTime + 2 * DateUtils.SECOND_IN_MILLIS > System.currentTimeMillis()) {
            finish();
        } else {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.press_back_to_exit), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * Passes ShareData's fields to SocialCore in a SHARE_CONTENT bundle, with the intent-chooser
     * share type.
     */
    public void shareContent(){
        SocialCore.ShareType mSocialType = SocialCore.ShareType.INTENTCHOOSER;
        Intent intent = new Intent(this, SocialCore.class);
        // add SocialType
        intent.putExtra("SOCIAL_TYPE", mSocialType);
        // add Info
        final Bundle bundle = new Bundle();
        bundle.putString("name", ShareData.getInstance().getName());
        bundle.putString("caption", ShareData.getInstance().getCaption());
        bundle.putString("link", ShareData.getInstance().getLink());
        bundle.putString("description", ShareData.getInstance().getDescription());
        bundle.putString("picture", ShareData.getInstance().getPicture());
        intent.putExtra("SHARE_CONTENT", bundle);
        startActivity(intent);
    }

    /**
     * OK opens the login page, and Cancel only closes the dialog.
     */
    public void showLoginRequiredDialog(){
        android.support.v7.app.AlertDialog.Builder loginInformationRequired = new android.support.v7.app.AlertDialog.Builder(this);
        loginInformationRequired.setMessage(getResources().getString(R.string.require_login));

        DialogInterface.OnClickListener clickListenerLogin = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // call login
                openLoginPage();
            }
        };
        DialogInterface.OnClickListener clickListenerCancel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        loginInformationRequired.setPositiveButton(getResources().getString(R.string.ok_popup_dialog),clickListenerLogin);
        loginInformationRequired.setNegativeButton(getResources().getString(R.string.cancel_popup_dialog),clickListenerCancel);
        loginInformationRequired.create();
        loginInformationRequired.show();
    }

    /**
     * Action for the no-internet snackbar. It dismisses the snackbar and builds a fresh, unshown
     * one with this same listener, so the next offline event can show it again.
     */
    View.OnClickListener snackbarActionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            noInternetSnackbar.dismiss();
            noInternetSnackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content),
                    getResources().getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.dismiss_snackbar, snackbarActionListener);
        }
    };

}
