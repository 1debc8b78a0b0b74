package cms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.velvedex.service.LoadConfigIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Objects;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README "Start"), not a test: the CMS stand-in, then the app as Android starts
 * it under Robolectric -- the manifest's application and launcher, the services and activities
 * they start, the main looper run until the screen settles -- printing each screen: activity,
 * visible texts and any dialog. The stand-in's package has expired, so the app stops on its
 * splash; -Dbehind=true goes on as a passed check would, -Dshell=1|2|3 picks the tab, drawer or
 * clean shell and -Dlogin=true starts with the demo user's session stored.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        // The shell choice, "1" by default, is written into settings.json before launch, so the
        // first config load sees it.
        cms().data.json("settings.json").addProperty("is_tabbar", System.getProperty("shell", "1"));
        if (Boolean.getBoolean("login")) {
            // The session is stored before any activity starts, so the app starts logged in.
            com.torbeza.CMSManager.getInstance().setSessionCode(app(), "session-demo");
        }
        Intent next = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Each activity started by the previous one is launched in turn, until one starts none.
        while (next != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            next = settle(activity);
            System.out.println("== " + activity.getClass().getName());
            System.out.println("   " + String.join(" | ", visibleTexts(activity)));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("   dialog: " + String.join(" | ", texts(dialog)));
            }
        }
    }

    /** Runs the main looper and the started services until the screen stays the same for a second. */
    private Intent settle(Activity activity) throws Exception {
        String last = null;
        // Each screen gets at most 15 s, and is done once nothing has changed for 1 s.
        long end = System.currentTimeMillis() + 15000, stable = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stable < 1000) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent service;
            while ((service = shadowOf(app()).getNextStartedService()) != null) {
                // Intents without a component cannot be mapped to a class and are skipped.
                if (service.getComponent() == null) {
                    continue;
                }
                Class<?> cls = Class.forName(service.getComponent().getClassName());
                if (cls == LoadConfigIntentService.class && Boolean.getBoolean("behind")) {
                    fetchConfigBehindCheck();   // the version check, passed as a not-expired package would
                } else {
                    Robolectric.buildIntentService(cls.asSubclass(android.app.IntentService.class), service)
                            .create().handleIntent();
                }
                // Running a service resets the stable timer, since its results may still change
                // the screen.
                stable = System.currentTimeMillis();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A newly started activity ends this screen at once, without waiting for it to settle.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            String now = visibleTexts(activity) + (dialog != null && dialog.isShowing() ? texts(dialog).toString() : "");
            if (!Objects.equals(now, last)) {
                last = now;
                stable = System.currentTimeMillis();
            }
            // The screen is polled every 50 ms.
            Thread.sleep(50);
        }
        // null means the screen settled or time ran out; either way start stops there.
        return null;
    }

    private static List<String> texts(Dialog dialog) {
        return visibleTexts(dialog.getWindow().getDecorView());
    }
}
