/*
 * Displays the URL passed in the launching intent's "KEY_URL" extra in a WebView with JavaScript
 * enabled.
 */
package com.welnetix.utilities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welnetix.dentalplanet.R;

public class WebViewActivity extends android.support.v7.app.AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_webview);
        webView = (WebView) findViewById(R.id.webview);
        String url = getIntent().getStringExtra("KEY_URL");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
