/*
 * Shows a WebView whose window title comes from the "title" extra. When the "html" extra is null
 * or empty it loads the "URL" extra. Otherwise it renders that HTML string directly with no base
 * URL.
 */
package com.zalvetro.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewDialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("title"));
        String html = getIntent().getStringExtra("html");
        if (TextUtils.isEmpty(html)) {
            webView.loadUrl(getIntent().getStringExtra("URL"));
        } else {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }
}
