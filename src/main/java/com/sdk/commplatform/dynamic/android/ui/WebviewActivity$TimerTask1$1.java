package com.sdk.commplatform.dynamic.android.ui;

import android.view.View;

/**
 * Touches views, so it must run on the UI thread rather than on the timer thread.
 */
class WebviewActivity$TimerTask1$1 implements Runnable {
    final WebviewActivity.LoadTimeoutTask timerTask;

    WebviewActivity$TimerTask1$1(WebviewActivity.LoadTimeoutTask task) {
        timerTask = task;
    }

    @Override
    public void run() {
        // Page still not fully loaded when the timer fires: show the error view
        if (WebviewActivity.mWebView.getProgress() < 100) {
            timerTask.activity.isError = true;
            timerTask.activity.rlError.setVisibility(View.VISIBLE);
            // The error view replaces the web view.
            WebviewActivity.mWebView.setVisibility(View.GONE);
            timerTask.activity.closeLoadingProgressDialog();
            WebviewActivity.rlWelcomeToPay.setVisibility(View.GONE);
        }
    }
}
