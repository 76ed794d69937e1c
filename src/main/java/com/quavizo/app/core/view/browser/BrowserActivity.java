/*
 * Opens a page in a full-screen web view. The start methods pack the address and a title-bar flag
 * into the intent, and initViews reads them back. It hides the bar when the flag is false and
 * fills the title from the page once it has finished loading. JavaScript is on for every page
 * shown here.
 */
package com.quavizo.app.core.view.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quavizo.app.base.BaseActivity;
import com.zszsy.gamegh.R;

/**
 * Shows a web page, under a title bar with the page's title and a back button.
 */
public class BrowserActivity extends BaseActivity<Object> {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_SHOW_TITLE = "show_title";

    public static void start(Context context, String url) {
        start(context, url, true);
    }

    /** {@code showTitle}: whether the title bar shows. */
    public static void start(Context context, String url, boolean showTitle) {
        Intent intent = new Intent(context, BrowserActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_SHOW_TITLE, showTitle);
        // A context that is not an Activity, such as the application, has no task of its own, so
        // the screen must be started in a new task or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** As {@link #start(Context, String, boolean)}; the last flag asks for page sharing, which this page doesn't offer. */
    public static void start(Context context, String url, boolean showTitle, boolean share) {
        start(context, url, showTitle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.tv_title);
        // The flag defaults to true, so an intent built without it still shows the bar.
        findViewById(R.id.fl_title_bar).setVisibility(
                getIntent().getBooleanExtra(EXTRA_SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The title is read each time a load ends, so a page that changes its title later
                // keeps the one it had at that moment.
                title.setText(view.getTitle());
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
