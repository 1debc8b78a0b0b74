package cms;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velvedex.result.ConfigResult;
import com.velvedex.service.LoadConfigIntentService;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs under Robolectric as Android would start it, against the
 * CMS stand-in on this machine. Tests begin behind the expiry check, from where a passed check
 * leads: the app's own ConfigVersionListener.onTargetVersion.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Static, so every test in this class loader shares one server; stopCms drops it and the next
     * cms() call starts a new one.
     */
    private static CmsServer server;

    /** The ConfigResult codes posted on the bus, in order. */
    protected final List<Integer> results = new ArrayList<>();

    /**
     * EventBus calls this through its public onEvent method. The class is an inner one so that
     * each test records into its own results.
     */
    public class ResultRecorder {
        public void onEvent(ConfigResult result) {
            results.add(result.getCode());
        }
    }

    private final ResultRecorder recorder = new ResultRecorder();

    /**
     * Started on first use and again after stopCms. A test that stopped the server brings it back
     * by calling this.
     */
    protected static CmsServer cms() throws IOException {
        if (server == null) {
            try {
                server = CmsServer.start(Integer.getInteger("cms.port", CmsServer.DEFAULT_PORT));
            } catch (java.net.BindException e) {
                // another sandbox of this run (@GraphicsMode NATIVE) has its own statics and holds the port
                server = CmsServer.start(0);
            }
        }
        return server;
    }

    protected static void stopCms() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    @Before
    public void startCms() throws Exception {
        // Each test starts from the server's initial data, before the app is pointed at it or
        // anything is fetched.
        cms().data.reset();
        pointAppAtCms();
        // resetApp nulls EventBus's default instance, so this registers on a fresh bus and never
        // twice on the same one.
        EventBus.getDefault().register(recorder);
    }

    /** A run beside another one takes another port (-Dcms.port): the app is told where. */
    protected void pointAppAtCms() throws IOException {
        // The prefixes are rewritten only when the server's base URL differs from the prefix_url
        // resource the app ships with.
        if (!cms().baseUrl().equals(app().getString(com.welnetix.dentalplanet.R.string.prefix_url))) {
            com.torbeza.CMSManager.getInstance().setPrefixUrl(app(), cms().baseUrl());
            com.velvedex.ApiConfig.getInstance().setPrefixUrl(app(), cms().baseUrl());
        }
    }

    /** The app's singletons keep the previous test's context: each test gets fresh ones. */
    @After
    public void resetApp() throws Exception {
        // Destroyed before the singletons are cleared, so the next test's loader is initialised
        // afresh.
        ImageLoader.getInstance().destroy();
        // Each entry is "class#static field". A renamed or removed field makes every test fail
        // here with a reflection exception.
        for (String name : new String[]{"com.core.net.task.TaskManager#instance",
                "com.core.net.cache.SqliteCacheStore#instance", "com.core.database.DatabaseManager#instance",
                "com.torbeza.utilities.SharePreferences#instance",
                "com.torbeza.utilities.SharePreferences#sharedPreferences", "com.torbeza.CMSManager#CMSInstance",
                "com.welnetix.utilities.AnalyticsPrefs#instance", "com.welnetix.state2.SessionCache#instance",
                "com.welnetix.features.ecommerce.helper.CheckoutHelper#instance",
                "de.greenrobot.event.EventBus#defaultInstance"}) {
            String[] parts = name.split("#");
            Field field = Class.forName(parts[0]).getDeclaredField(parts[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        com.velvedex.SpnConfig.getInstance().reset();
        com.welnetix.utilities.AppState.getInstance().setPending(false);
        com.welnetix.utilities.AppState.getInstance().setReady(false);
        // a shell's version poll (ConfigChecker, every 30 s) would go on into the next test
        Field check = com.velvedex.versioncheck.ConfigChecker.class.getDeclaredField("scheduledCheck");
        check.setAccessible(true);
        if (check.get(com.velvedex.versioncheck.ConfigChecker.getInstance()) != null) {
            ((java.util.concurrent.Future<?>) check.get(com.velvedex.versioncheck.ConfigChecker.getInstance())).cancel(true);
        }
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, while the app's requests are answered. */
    protected void idleUntil(String what, BooleanSupplier condition) {
        // 20 s deadline. The condition is tested only after one idle pass, so even a condition
        // that already holds runs the looper once.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Lets the server and the app's background threads answer between looper passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The login page fetches the sign-up form in the background; the sign-up page is built from it once it is there. */
    protected void awaitSignupFeed(Activity login) {
        LoginFragment page = (LoginFragment) ((FragmentActivity) login).getSupportFragmentManager().findFragmentById(R.id.container);
        // A non-empty e-mail field is taken as the sign that the feed arrived.
        idleUntil("the sign-up form's feed", () -> !page.getEmail().isEmpty());
    }

    protected void idleUntilResult(int code) {
        idleUntil("ConfigResult " + code, () -> results.contains(code));
    }

    /** Runs the services the app has started since, as Android would, and says which ran. */
    @SuppressWarnings("unchecked")
    protected List<String> runStartedServices() throws Exception {
        List<String> ran = new ArrayList<>();
        ShadowApplication shadow = shadowOf(app());
        Intent intent;
        // Draining until empty also runs services that a run service started in turn.
        while ((intent = shadow.getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                // An implicit intent has no component to instantiate.
                continue;   // not one of the app's services
            }
            Class<? extends IntentService> service =
                    (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
            // handleIntent runs the service's work on this thread, so it has finished when the
            // call returns.
            Robolectric.buildIntentService(service, intent).create().handleIntent();
            ran.add(service.getSimpleName());
        }
        return ran;
    }

    /**
     * Passes the version check as the server would for a package that has not expired: the app's
     * own config service is told the target version, fetches the config and stores it (225).
     */
    protected void fetchConfigBehindCheck() {
        LoadConfigIntentService service = Robolectric.buildIntentService(LoadConfigIntentService.class).create().get();
        service.onTargetVersion("1");
        // A 226 also ends the wait, so callers must check which code arrived.
        idleUntil("the config", () -> results.contains(225) || results.contains(226));
    }

    /**
     * Starts the app as Android would (its launcher, LoadConfigActivity) with a session stored or
     * not, passes the version check as a not-expired package would, runs the config and image
     * services the splash starts, and returns the activity the splash opens next, started.
     */
    protected Activity startAppBehindCheck(boolean loggedIn) throws Exception {
        return startAppBehindCheck(loggedIn, new Intent(Intent.ACTION_MAIN));
    }

    /** The splash of the last startAppBehindCheck. */
    protected Activity splash;

    /** As startAppBehindCheck(loggedIn), with the intent that Android hands the launcher (a link...). */
    protected Activity startAppBehindCheck(boolean loggedIn, Intent intent) throws Exception {
        if (loggedIn) {
            com.torbeza.CMSManager.getInstance().setSessionCode(app(), "session-demo");
        }
        splash = Robolectric.buildActivity(com.welnetix.configuration.LoadConfigActivity.class, intent).setup().get();
        // Queued services are discarded unrun, so the splash's own version check never reaches the
        // server.
        while (shadowOf(app()).getNextStartedService() != null) {
            // the splash's version check, which the expired package would fail: passed below
        }
        fetchConfigBehindCheck();
        // The image service is started only after the config arrives; it is run once it is queued.
        idleUntil("the image service", () -> shadowOf(app()).peekNextStartedService() != null);
        runStartedServices();
        return followStartedActivity(splash);
    }

    /** Starts the activity that the given one started last, as Android would, and returns it. */
    protected Activity followStartedActivity(Activity from) {
        Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda.
        idleUntil("a started activity", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> cls = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next[0]).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a page in the shell as a tap on a menu item does: a ListItem on the bus. */
    protected android.support.v4.app.Fragment openPage(android.support.v4.app.FragmentActivity shell, String pageId,
                                                       String itemId) {
        com.welnetix.structure.model.ListItem item = new com.welnetix.structure.model.ListItem(pageId);
        item.setTitle(itemId);
        EventBus.getDefault().post(item);
        shadowOf(Looper.getMainLooper()).idle();
        // Without this, the page's fragment may not be in the container yet.
        shell.getSupportFragmentManager().executePendingTransactions();
        return shell.getSupportFragmentManager().findFragmentById(com.welnetix.dentalplanet.R.id.container);
    }

    /** The texts that the activity's window shows, in order. */
    protected static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts that a view and its children show, in order (a dialog's: its window's decor view). */
    protected static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the list holds only what is actually shown.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The message of the dialog shown last (the app's support AlertDialogs), or null. */
    protected static String latestDialogMessage() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The messages of the dialogs shown so far (the app's support AlertDialogs), in order. */
    protected static List<String> dialogMessages() {
        List<String> messages = new ArrayList<>();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            // Null entries are kept so indexes follow the order of getShownDialogs.
            messages.add(message == null ? null : message.getText().toString());
        }
        return messages;
    }

    /**
     * Answers the runtime-permission prompt that the activity opened last, as the user would (allow
     * or deny), through the activity's own result; returns the permissions it asked for.
     */
    protected String[] answerPermissionPrompt(Activity activity, boolean allow) {
        org.robolectric.shadows.ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        // The permission prompt is also queued as a plain started activity. It is removed here,
        // compared by identity, so later getNextStartedActivity calls do not return it.
        if (shadowOf(activity).peekNextStartedActivity() == prompt.intent) {
            shadowOf(activity).getNextStartedActivity();
        }
        String[] names = prompt.intent.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        // 0 and -1 are PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED.
        java.util.Arrays.fill(results, allow ? 0 : -1);
        if (allow) {
            // Granted before the result is dispatched, so permission checks inside the activity's
            // callback already see the grant.
            shadowOf(app()).grantPermissions(names);
        }
        // The "@android:requestPermissions:" who prefix routes the result to
        // onRequestPermissionsResult instead of onActivityResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", prompt.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return names;
    }
}
