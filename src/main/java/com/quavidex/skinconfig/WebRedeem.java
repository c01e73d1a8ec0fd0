/*
 * Loads the address from the "url" extra into a JavaScript-enabled WebView, as Wallet's fallback
 * when Chrome is missing.
 */
package com.quavidex.skinconfig;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class WebRedeem extends AppCompatActivity {
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_redeem);
        web = findViewById(R.id.webView);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new Callback());
        // String.valueOf turns a missing extra into the text "null", so loadUrl is never handed
        // null.
        String mUrl = String.valueOf(getIntent().getStringExtra("url"));

        web.loadUrl(mUrl);
    }

    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            // Returning false lets the WebView handle every key event.
            return false;
        }
    }
}
