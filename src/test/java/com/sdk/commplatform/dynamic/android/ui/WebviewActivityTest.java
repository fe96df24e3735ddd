/*
 * Tests the activity under Robolectric, starting it with a "url" extra before each test and
 * destroying it afterwards. The timer tasks are run directly on the test thread instead of waiting
 * for the activity's timer. That thread is the UI thread here, so runOnUiThread runs each check at
 * once. finishLoad stands in for a real page load by calling the registered client's
 * onPageFinished. LoadedWebView makes the web view report full progress.
 */
package com.sdk.commplatform.dynamic.android.ui;

import static com.sdk.commplatform.dynamic.android.ui.WebviewActivity.mWebView;
import static com.sdk.commplatform.dynamic.android.ui.WebviewActivity.rlWelcomeToPay;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    private static final String URL = "https://pay.example/order";
    private ActivityController<WebviewActivity> controller;
    private WebviewActivity activity;

    /**
     * Fixes progress at 100, so the timeout check sees a fully loaded page.
     */
    @Implements(WebView.class)
    public static class LoadedWebView extends ShadowWebView {
        @Implementation
        protected int getProgress() {
            return 100;
        }
    }

    @Before
    public void start() {
        Intent intent = new Intent().putExtra("url", URL);
        // setup() runs onCreate, which also schedules the real timer tasks; destroy() in the
        // @After method cancels them.
        controller = Robolectric.buildActivity(WebviewActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void destroy() {
        controller.destroy();
    }

    private void finishLoad() {
        // Calls the client that onCreate registered, which sets hasLoadAll and closes the dialog.
        shadowOf(mWebView).getWebViewClient().onPageFinished(mWebView, URL);
    }

    @Test
    public void startLoadsAddressUnderWelcome() {
        assertEquals(URL, shadowOf(mWebView).getLastLoadedUrl());
        assertTrue(mWebView.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, rlWelcomeToPay.getVisibility());
        assertEquals(View.GONE, activity.rlError.getVisibility());
        assertTrue(getLatestDialog().isShowing());
    }

    @Test
    public void pageFinishedClosesDialog() {
        finishLoad();
        assertFalse(getLatestDialog().isShowing());
    }

    @Test
    public void welcomeGoesOnlyAfterLoad() {
        // This task is never scheduled; dismissWelcomeView cancels the activity's own welcomeTask,
        // not this one.
        WebviewActivity.WelcomeTask task = new WebviewActivity.WelcomeTask(activity);
        // Before finishLoad, hasLoadAll is false, so this run leaves the panel visible.
        task.run();
        assertEquals(View.VISIBLE, rlWelcomeToPay.getVisibility());
        finishLoad();
        task.run();
        assertEquals(View.GONE, rlWelcomeToPay.getVisibility());
    }

    @Test
    public void timeoutBeforeLoadShowsError() {
        // Without LoadedWebView the web view reports progress below 100, so the error branch runs.
        new WebviewActivity.LoadTimeoutTask(activity).run();
        assertEquals(View.VISIBLE, activity.rlError.getVisibility());
        assertEquals(View.GONE, mWebView.getVisibility());
        assertEquals(View.GONE, rlWelcomeToPay.getVisibility());
        assertFalse(getLatestDialog().isShowing());
    }

    @Test
    @Config(shadows = LoadedWebView.class)
    public void timeoutAfterLoadChangesNothing() {
        new WebviewActivity.LoadTimeoutTask(activity).run();
        assertEquals(View.GONE, activity.rlError.getVisibility());
        assertEquals(View.VISIBLE, mWebView.getVisibility());
    }
}
