/*
 * Schedules the ANR check on one background HandlerThread through a DelayedHandler. Each schedule
 * call replaces any pending check, and after stop the thread is quit and schedule does nothing.
 */
package com.networkbench.agent.impl.anr;

import android.os.HandlerThread;

import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.util.ContentTypeUtil;

import decoder.StringDecoder;

/**
 * 任务调度
 */
public class TaskScheduler implements Scheduler {
    private static Logger2 LOG = LoggerFactory.getLogger();

    private HandlerThread thread;
    private boolean stopped = false;
    /**
     * This initializer calls getThread, so the thread is created and started when the scheduler is
     * constructed.
     */
    private DelayedHandler handler = new DelayedHandler(getThread(), ContentTypeUtil.getTimeoutMillis());

    public HandlerThread getThread() {
        synchronized (TaskScheduler.class) {
            if (thread == null) {
                thread = new HandlerThread(StringDecoder.decode("", ""));
                thread.start();
            }
            return thread;
        }
    }

    @Override
    public void stop() {
        // 只停止线程，不清理本地数据
        if (thread != null && thread.isAlive()) {
            thread.quit();
        }
        stopped = true;
    }

    @Override
    public void schedule(long duration) {
        if (stopped) {
            return;
        }

        handler.cancelAll();
        // The value is forwarded as the DelayedTask's start time.
        handler.postTask(duration);
    }

    @Override
    public void cancel() {
        handler.cancelAll();
    }
}
