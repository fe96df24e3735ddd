package com.sdk.commplatform.dynamic.android.ui;

import com.sdk.commplatform.dynamic.java.log.Logger;

class WebviewActivity$TimerTask2$1 implements Runnable {
    final WebviewActivity.TimerTask2 timerTask;

    WebviewActivity$TimerTask2$1(WebviewActivity.TimerTask2 task) {
        timerTask = task;
    }

    @Override
    public void run() {
        Logger.d("WebviewActivity", "twoSecendsTimeTask hasLoadAll " + timerTask.this$0.hasLoadAll);
        // If loading has not finished, this run does nothing and the welcome view stays visible.
        if (timerTask.this$0.hasLoadAll) {
            timerTask.this$0.dismissWelcomeView();
        }
    }
}
