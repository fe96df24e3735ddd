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

import java.util.Timer;
import java.util.TimerTask;

public class WebviewActivity extends Activity {
    /** After this long, a page not fully loaded is replaced by the error view. */
    static final long LOAD_TIMEOUT = 30000;
    static final long WELCOME_PERIOD = 2000;

    static WebView mWebView;
    static View rlWelcomeToPay;
    View rlError;
    boolean isError;
    boolean hasLoadAll;
    private ProgressDialog loadingDialog;
    private final Timer timer = new Timer();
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
        rlError = panel("Error", 0xFFB71C1C);
        rlError.setVisibility(View.GONE);
        rlWelcomeToPay = panel("Welcome", 0xFF1565C0);
        FrameLayout root = new FrameLayout(this);
        root.addView(mWebView);
        root.addView(rlError);
        root.addView(rlWelcomeToPay);
        setContentView(root);
        loadingDialog = ProgressDialog.show(this, null, "Loading");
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
            activity.runOnUiThread(new WebviewActivity$TimerTask1$1(this));
        }
    }

    static class WelcomeTask extends TimerTask {
        final WebviewActivity activity;

        WelcomeTask(WebviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.runOnUiThread(new WebviewActivity$TimerTask2$1(this));
        }
    }
}
