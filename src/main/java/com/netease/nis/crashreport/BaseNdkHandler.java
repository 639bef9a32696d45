package com.netease.nis.crashreport;

import android.util.Log;

import com.netease.nis.basesdk.HttpUtil;
import com.netease.nis.basesdk.Logger;

import java.util.Map;

import corn.PostTask;

/**
 * Catches the process's uncaught exceptions and posts the crashes that the subclass does not intercept
 * to the report address, then hands each exception on to the handler that was there before.
 */
public abstract class BaseNdkHandler implements Thread.UncaughtExceptionHandler {

    public String reportUrl;
    public Thread.UncaughtExceptionHandler previous;

    public abstract Map<String, String> buildStartInfo();

    public abstract Map<String, String> buildCrashInfo(String crashInfo);

    public abstract boolean interceptHandleException(String crashStack);

    /**
     * Starts catching crashes; sends the start info, if the subclass gives one.
     */
    public void init(String reportUrl) {
        this.reportUrl = reportUrl;
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        Map<String, String> startInfo = buildStartInfo();
        if (startInfo != null) {
            new Thread(new PostTask(startInfo, reportUrl, new JetSelf(this))).start();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String crashStack = Log.getStackTraceString(throwable);
        if (!interceptHandleException(crashStack)) {
            // sent from its own thread (no network on the main thread), waited for before the process ends
            Thread sender = new Thread(new PostTask(buildCrashInfo(crashStack), reportUrl, new HttpUtil.ResponseCallBack() {
                @Override
                public void onError(int code, String error) {
                    Logger.e("crash report failed:" + error);
                }

                @Override
                public void onSuccess(String response) {
                    Logger.d("crash report success");
                }
            }));
            sender.start();
            try {
                sender.join(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
