/*
 * Shows the web page named by the "url" intent extra, covered at first by a welcome panel and a
 * loading dialog. One Timer drives two checks, each handed to the UI thread through runOnUiThread:
 * a single run after LOAD_TIMEOUT swaps the web view for the error panel if progress is below 100,
 * and a repeating run every WELCOME_PERIOD hides the welcome panel once onPageFinished has set
 * hasLoadAll. The web view and welcome panel sit in static fields, so the runnables reach them
 * through the class and reach other state through the activity. onDestroy cancels the timer,
 * discarding any pending runs.
 */
package com.sdk.commplatform.dynamic.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.commplatform.dynamic.java.log.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class WebviewActivity extends Activity {
    /** After this long, a page not fully loaded is replaced by the error view. */
    static final long LOAD_TIMEOUT = 30000;
    /**
     * Milliseconds before the first welcome check and between later ones, so checks fall at 2 s, 4
     * s, 6 s and so on until the page finishes.
     */
    static final long WELCOME_PERIOD = 2000;

    /**
     * Static, so each onCreate overwrites these with the newest activity's views, and the timer
     * runnables read them from there.
     */
    static WebView mWebView;
    static View rlWelcomeToPay;
    View rlError;
    /**
     * Set to true only when the load timeout shows the error view.
     */
    boolean isError;
    /**
     * Written by onPageFinished and read by the welcome check, both on the UI thread.
     */
    boolean hasLoadAll;
    private ProgressDialog loadingDialog;
    private final Timer timer = new Timer();
    /**
     * Kept in a field so dismissWelcomeView can cancel this exact scheduled task.
     */
    private final WelcomeTask welcomeTask = new WelcomeTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hasLoadAll = true;
                closeLoadingProgressDialog();
            }
        });
        // The welcome panel is added last, so it draws on top of the web view and the error panel
        // in the FrameLayout.
        rlError = panel("Error", 0xFFB71C1C);
        rlError.setVisibility(View.GONE);
        rlWelcomeToPay = panel("Welcome", 0xFF1565C0);
        FrameLayout root = new FrameLayout(this);
        root.addView(mWebView);
        root.addView(rlError);
        root.addView(rlWelcomeToPay);
        setContentView(root);
        loadingDialog = ProgressDialog.show(this, null, "Loading");
        // The timers are scheduled after the load starts, so both delays count from this call.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
        timer.schedule(new LoadTimeoutTask(this), LOAD_TIMEOUT);
        timer.schedule(welcomeTask, WELCOME_PERIOD, WELCOME_PERIOD);
    }

    private TextView panel(String word, int color) {
        TextView view = new TextView(this);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }

    void closeLoadingProgressDialog() {
        loadingDialog.dismiss();
    }

    void dismissWelcomeView() {
        // Cancelling stops later repeats, so the welcome check runs no more once the panel is
        // hidden.
        welcomeTask.cancel();
        rlWelcomeToPay.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    static class LoadTimeoutTask extends TimerTask {
        final WebviewActivity activity;

        LoadTimeoutTask(WebviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Runs on the timer thread, so the view work is posted to the UI thread.
            activity.runOnUiThread(new ShowErrorIfNotLoaded(this));
        }
    }

    /**
     * Touches views, so it must run on the UI thread rather than on the timer thread.
     */
    static class ShowErrorIfNotLoaded implements Runnable {
        final LoadTimeoutTask timerTask;

        ShowErrorIfNotLoaded(LoadTimeoutTask task) {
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
                // Closes the dialog and hides the welcome panel, which would otherwise stay on top
                // of the error panel.
                timerTask.activity.closeLoadingProgressDialog();
                WebviewActivity.rlWelcomeToPay.setVisibility(View.GONE);
            }
        }
    }

    static class WelcomeTask extends TimerTask {
        final WebviewActivity activity;

        WelcomeTask(WebviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Runs on the timer thread, so the check is posted to the UI thread.
            activity.runOnUiThread(new DismissWelcomeIfLoaded(this));
        }
    }

    static class DismissWelcomeIfLoaded implements Runnable {
        final WelcomeTask timerTask;

        DismissWelcomeIfLoaded(WelcomeTask task) {
            timerTask = task;
        }

        @Override
        public void run() {
            Logger.d("WebviewActivity", "twoSecendsTimeTask hasLoadAll " + timerTask.activity.hasLoadAll);
            // If loading has not finished, this run does nothing and the welcome view stays visible.
            if (timerTask.activity.hasLoadAll) {
                timerTask.activity.dismissWelcomeView();
            }
        }
    }
}
