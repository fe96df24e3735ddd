package com.sdk.commplatform.dynamic.android.ui;

import com.sdk.commplatform.dynamic.java.log.Logger;

class WebviewActivity$TimerTask2$1 implements Runnable {
    final WebviewActivity.WelcomeTask timerTask;

    WebviewActivity$TimerTask2$1(WebviewActivity.WelcomeTask task) {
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
