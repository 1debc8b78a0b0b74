package com.welnetix.global_helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.welnetix.dentalplanet.R;
import com.welnetix.webview.WebLinkEvent;
import com.velvedex.SpnConfig;

import java.util.HashMap;

public class WebViewHelper {

	/**
	 * Masking with 0xFFFFFF drops the alpha byte before formatting six hex digits, so 0xFF3366CC
	 * becomes "#3366CC". Any exception from the config lookup keeps the yellow default.
	 */
	private static String getHighlightColor() {
		String value = "#FFFF00";

		try {
			value = String.format("#%06X", 0xFFFFFF & SpnConfig.getInstance().getIntValue(3));
		} catch (Exception bug) {
		}
		return value;
	}

	/**
	 * Applies the same masking to the same SpnConfig value as getHighlightColor. #4d4d4d is
	 * returned only when that lookup throws.
	 */
	private static String getDefaultTextColor() {
		String value = "#4d4d4d";

		try {
			value = String.format("#%06X", 0xFFFFFF & SpnConfig.getInstance().getIntValue(3));
		} catch (Exception bug) {
		}
		return value;
	}

	// Builds the CSS block used to style HTML content shown in a web view.
	public static String buildStyleHtml(String value) {

		// An empty or null value selects the configured default. Otherwise the value is read as a
		// decimal integer, for example "16711680" gives "#FF0000".
		String textColor = TextUtils.isEmpty(value) ? getDefaultTextColor() : toHexColor(value);

		String mStyle = "<style>@font-face {font-family: 'Roboto';"
                + "src: url('file:///android_asset/fonts/roboto_regular.ttf');}";
		// Each element rule repeats the Roboto family and the text colour, so frames, headings,
		// strong text and paragraphs all match.
		mStyle += ".frame{font-family: 'Roboto'; color:" + textColor + ";} ";
		mStyle += "h3{font-family: 'Roboto'; color:" + textColor + ";} ";
		mStyle += "h1{font-family: 'Roboto';  color:" + textColor + ";} ";
		mStyle += "h2{font-family: 'Roboto';  color:" + textColor + ";} ";
		mStyle += "strong{font-family: 'Roboto'; color:" + textColor + ";} ";
		mStyle += "body, p{font-family: 'Roboto'; color:" + textColor + ";} ";
		// Makes embedded iframes span the full width of the view.
		mStyle += "iframe{ width: 100%;}";

		// Only unvisited links get the highlight colour; visited, hover, active and plain anchors
		// use the default text colour. Hover and active also add an underline. The string closes
		// the style tag, so the caller puts it before the content.
		mStyle += "a:link {text-decoration:none; color:" + getHighlightColor() +";font-family: 'Roboto'; } " +
				" a:visited {text-decoration:none; color:" + getDefaultTextColor() + "; font-family: 'Roboto';} " +
				"a:hover {text-decoration:underline; color:" + getDefaultTextColor() + "; font-family: 'Roboto';}  " +
				" a:active {text-decoration:underline; color:" + getDefaultTextColor() + "; font-family: 'Roboto';}" +
				" a{text-decoration:none; color:" + getDefaultTextColor() + ";font-family: 'Roboto'; }" +
				"</style>";

		return mStyle;
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
	 * exception becomes false.
	 */
	private static boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private static HashMap<String, String> parseIntentExtras(String url) {
		HashMap<String, String> extras = new HashMap();
		// Without a "#Intent;" section there are no extras, so an empty map is returned.
		String[] tempUrl = url.split("#Intent;");
		if (tempUrl.length < 2) {
			return extras;
		}
		String[] queries = tempUrl[1].split(";");

		for (String query : queries) {
			try {
				String[] pair = query.split("=");
				if (pair.length == 2) {
					extras.put(pair[0], pair[1]);
				}
			} catch (IndexOutOfBoundsException index) {
				Log.e("BaseWebView", index.toString());
			}
		}

		return extras;
	}

	private static String buildIntentUrl(String url, HashMap<String, String> extras) {
		String[] tempUrl = url.split("#Intent;");
		return tempUrl[0].replace("intent://", extras.get("scheme") + "://");
	}

	public static void setupWebView(final WebView webview, final Context context) {

		// Clears back-navigation history so the view does not return to pages from an earlier
		// load.
		webview.clearHistory();
		// LOAD_CACHE_ELSE_NETWORK serves cached resources even if they are stale, and goes to the
		// network only when nothing is cached.
		webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webview.getSettings().setDomStorageEnabled(true);
		webview.getSettings().setJavaScriptEnabled(true);
		// setTransitionGroup exists only from API 21, and TEXT_AUTOSIZING only from API 19, hence
		// the version checks.
		if (Build.VERSION.SDK_INT >= 21) {
			webview.setTransitionGroup(true);
		}
		if (Build.VERSION.SDK_INT >= 19) {
			webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		} else {
			webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		}
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webview.setBackgroundColor(Color.TRANSPARENT);
		webview.setScrollContainer(false);
		webview.setVerticalScrollBarEnabled(false);
		webview.setWebViewClient(new WebViewClient() {

			// Returning true for every URL means the WebView never navigates on its own. Schemes
			// that match no branch are silently ignored.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// ACTION_DIAL only prefills the number in the dialer; if no activity can take it,
				// a toast is shown.
				if (url.startsWith("tel:") || url.startsWith("Telephone :")) {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse(url));
					try {
						context.startActivity(intent);
					} catch (Exception e) {
						Toast.makeText(context,"Cannot open url",Toast.LENGTH_SHORT).show();
					}

				}else if (url.startsWith("http") || url.startsWith("https")) {
					String[] arrayURL = url.split("/");

					openWebLink(context, arrayURL, url);
				} else if (url.startsWith("mailto:")) {
					Intent mailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					try {
						context.startActivity(mailIntent);
					} catch (Exception e) {
						Toast.makeText(context,"Cannot open url",Toast.LENGTH_SHORT).show();
					}
				} else if (url.startsWith("intent://")) {
					openIntentUrl(context, url);
				} else if (url.startsWith("market://")) {
					openPlayStore(context, url);
				}
				return true;
			}
		});
		webview.setWebChromeClient(new WebChromeClient());
	}

	private static void openWebLink(Context context, String[] arrayURL, String url){
		if (arrayURL.length > 0) {
			// Embed links open in an external viewer through ACTION_VIEW. Every other link is
			// posted as an external WebLinkEvent for an EventBus subscriber to handle.
			if (arrayURL.length > 3 && arrayURL[3].equals("embed")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				context.startActivity(intent);
			} else {
				WebLinkEvent webLinkEvent = new WebLinkEvent();
				webLinkEvent.setExternal(true);
				webLinkEvent.setUrl(url);
				de.greenrobot.event.EventBus.getDefault().post(webLinkEvent);
			}
		}
	}

	private static void openIntentUrl(Context context, String url){
		// If the URL names a scheme and its package is installed, the rewritten scheme URL is
		// opened. Otherwise the raw URL is tried, and if no activity accepts it, the Play Store
		// URL prefix plus the package extra is opened.
		HashMap extras = parseIntentExtras(url);
		if (extras.get("scheme") != null
				&& isPackageInstalled((String) extras.get("package"), context)) {
			url = buildIntentUrl(url, extras);
			if (isPackageInstalled((String) extras.get("package"), context)) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					context.startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(context,"Cannot open url",Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			try {
				Intent playIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				context.startActivity(playIntent);
			} catch (Exception pe) {
				String playUrl = context.getString(R.string.url_prefix_play_store) + extras.get("package");
				openPlayStore(context, playUrl);
			}
		}
	}

	/**
	 * A failure to open the store is only logged; the user sees nothing.
	 */
	private static void openPlayStore(Context context, String url){
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			context.startActivity(intent);
		} catch (Exception pe) {
			Log.e("PlayStore", pe.toString());
		}
	}

	/**
	 * Parses decimal text only, so a string such as "#ff0000" throws and keeps #4d4d4d. Negative
	 * ARGB values are masked to RGB, for example "-16777216" gives "#000000".
	 */
	private static String toHexColor(String unicode) {
		String value = "#4d4d4d";

		try {
			int rgb = Integer.parseInt(unicode);

			value = String.format("#%06X", (0xFFFFFF & rgb));
		} catch (Exception bug) {
		}
		return value;
	}
}
