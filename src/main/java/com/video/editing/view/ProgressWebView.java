/*
 * A horizontal ProgressBar, full width and 3 dp tall, is added as a child of the WebView. The
 * WebChromeClient set in the constructor feeds the bar each progress value, keeps it visible below
 * 100 and removes it from layout at 100.
 */
package com.video.editing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import common.ui.util.display.DisplayUtils;

/**
 * A WebView with a thin progress bar along its top that follows the page load and hides at 100.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // For example, at density 3.0, toPx gives (int)(3 × 3.0 + 0.5) = 9 px.
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.toPx(context, 3)));
        // A later setWebChromeClient call replaces this client, and then the bar stops following
        // the load.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
