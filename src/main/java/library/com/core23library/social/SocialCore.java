/*
 * A short-lived, screen-filling activity that shares one piece of content to the network the
 * caller picked and then closes. The launching intent carries a ShareType as the "SOCIAL_TYPE"
 * extra and a Bundle as "SHARE_CONTENT", whose "name", "description", "link" and "picture" strings
 * feed the share methods. onCreate reads both, sets up the Facebook SDK and share dialog only for
 * FACEBOOK, and hands off to shareVia, which dispatches on the type. Pinterest goes through an
 * invisible PinIt button whose listener closes the activity when pinning ends or fails.
 */
package library.com.core23library.social;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ShareCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.pinterest.pinit.PinItListener;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;

import java.net.MalformedURLException;
import java.net.URL;

public class SocialCore extends FragmentActivity {
    public enum ShareType {
        FACEBOOK, TWITTER, GOOGLE, PINTEREST, INTENTCHOOSER
    }
    private final String logTag = "SOCIAL_CORE";
    private String facebookPackage = "com.facebook.katana";
    private boolean launched = false;
    CallbackManager callbackManager;
    com.facebook.share.widget.ShareDialog shareDialog;
    ShareType shareType;
    Bundle shareContent;
    private String twitterKey = null, twitterSecret = null;
    LinearLayout container = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        container = new LinearLayout(this);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(container);

        Intent self = getIntent();
        // The extra is cast from a Serializable, so the caller must put a ShareType constant under
        // SOCIAL_TYPE.
        shareType = (ShareType) self.getSerializableExtra("SOCIAL_TYPE");
        shareContent = self.getExtras().getBundle("SHARE_CONTENT");
        try {
            // The SDK, callback manager and ShareDialog are created only for FACEBOOK and before
            // shareVia, which needs the dialog; other types never touch the SDK.
            if(shareType.equals(ShareType.FACEBOOK)) {
                FacebookSdk.sdkInitialize(getApplicationContext());
                callbackManager = CallbackManager.Factory.create();
                shareDialog = new com.facebook.share.widget.ShareDialog(this);
            }

            shareVia(shareType);
            // finish is requested as soon as shareVia returns, so this activity does not linger
            // after launching the share.
            finish();
        } catch(Exception e) {
            Log.e("SocialCore", e.getMessage());
        }
    }

    private void shareFacebookLink(Bundle shareContent) {
        try {
            String description = shareContent.getString("description");
            // Descriptions over 150 characters are cut to their first 149 characters plus "..", so
            // a 200-character text becomes 151 characters.
            if (description.length() > 150) {
                description = description.substring(0, 149) + "..";
            }
            try {
                com.facebook.share.model.ShareLinkContent content = new com.facebook.share.model.ShareLinkContent.Builder()
                        .setContentTitle(shareContent.getString("name"))
                        .setContentDescription(description)
                        .setContentUrl(Uri.parse(shareContent.getString("link")))
                        .setImageUrl(Uri.parse(shareContent.getString("picture"))).build();
                shareDialog.show(content);
            } catch (Exception e) {
                Log.e("FACEBOOKSHAREACTIVITY", e.getMessage());
            }
        } catch(Exception e) {
            Log.e("FACEBOOKSHAREACTIVITY", e.getMessage());
        }
    }

    /**
     * The toast and finish are posted with runOnUiThread so they run on the main thread whichever
     * thread delivers the callback. An exception shows its message before closing, and completion
     * closes whether or not the pin was made.
     */
    PinItListener pinItListener = new PinItListener() {

        @Override
        public void onStart() {
            super.onStart();

            // Currently, there is nothing needed to be done
            Log.i(logTag, "PinItListener.onStart");
        }

        @Override
        public void onException(final Exception exception) {
            super.onException(exception);

            Log.i(logTag, "PinItListener.onException");
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(
                            SocialCore.this,
                            exception.getMessage(),
                            Toast.LENGTH_SHORT).show();

                    finish();
                }
            });
        }

        @Override
        public void onComplete(boolean completed) {
            super.onComplete(completed);

            Log.i(logTag, "PinItListener.onComplete");
            runOnUiThread(new Runnable() {
                public void run() {
                    finish();
                }
            });
        }
    };

    /**
     * Each of the five ShareType values has its own branch, compared with equals.
     */
    public void shareVia(ShareType type) {
        if(type.equals(ShareType.FACEBOOK)) {
            shareFacebookLink(shareContent);
        } else if(type.equals(ShareType.TWITTER)) {
            // Twitter credentials come from string resources. Fabric is started with the core and
            // tweet UI kits, then again with TweetComposer, before the composer is built.
            twitterKey = getResources().getString(library.com.core23library.R.string.TWITTER_KEY);
            twitterSecret = getResources().getString(library.com.core23library.R.string.TWITTER_SECRET);
            TwitterAuthConfig twitterConfig = new TwitterAuthConfig(twitterKey, twitterSecret);
            io.fabric.sdk.android.Fabric.with(this, new TwitterCore(twitterConfig), new com.twitter.sdk.android.tweetui.TweetUi());
            io.fabric.sdk.android.Fabric.with(this, new com.twitter.sdk.android.tweetcomposer.TweetComposer());
            shareTwitter();
        } else if(type.equals(ShareType.GOOGLE)) {
            shareGooglePlus();
        } else if(type.equals(ShareType.PINTEREST)) {
            sharePinterest();
        } else if(type.equals(ShareType.INTENTCHOOSER)) {
            shareIntentChooser();
        }
    }

    /**
     * A malformed "link" leaves the builder null, so nothing is shown and the activity just
     * finishes; Uri.parse does not reject a bad picture string.
     */
    public void shareTwitter() {
        com.twitter.sdk.android.tweetcomposer.TweetComposer.Builder intent = null;
        try {
            intent = new com.twitter.sdk.android.tweetcomposer.TweetComposer.Builder(this).text(shareContent.getString("description")).url(new URL(shareContent.getString("link"))).image(Uri.parse(shareContent.getString("picture")));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (intent != null) {
            intent.show();
        }
        finish();
    }

    public void sharePinterest() {
        com.pinterest.pinit.PinItButton.setDebugMode(true);
        com.pinterest.pinit.PinItButton.setPartnerId("YOUR_PINTEREST_PARTNER_ID");
        com.pinterest.pinit.PinItButton pinItButton = new com.pinterest.pinit.PinItButton(this);
        pinItButton.setDescription(shareContent.getString("description"));
        pinItButton.setImageUrl(shareContent.getString("picture"));
        pinItButton.setUrl(shareContent.getString("link"));
        pinItButton.setListener(pinItListener);
        // The button is added invisibly to the container and clicked in code, so the user never
        // taps it; onCreate builds the container before shareVia runs.
        pinItButton.setVisibility(View.INVISIBLE);
        container.addView(pinItButton);
        pinItButton.performClick();
    }

    /**
     * setPackage pins the plain-text intent to one app. The description and name values go through
     * toString, so both keys must be present in the bundle.
     */
    public void shareGooglePlus() {
        startActivity(ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setText((CharSequence) shareContent.get("description").toString())
                .setSubject(shareContent.get("name").toString()).getIntent()
                .setPackage("com.google.android.apps.plus"));
        finish();
    }

    public void shareIntentChooser() {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TITLE, shareContent.getString("name"));
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareContent.getString("name"));
        // The text extra joins description and link with a space, so "Read this" and "L" give
        // "Read this L". Any app that handles a text/plain ACTION_SEND can receive it.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareContent.getString("description") + " " + shareContent.getString("link"));
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
        finish();
    }

    /**
     * Results go to the Facebook callback manager, which onCreate creates only for FACEBOOK
     * shares.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
