/*
 * Runs delayed ANR checks on a caller-supplied HandlerThread and keeps at most one check pending.
 * postTask clears the queue and posts a DelayedTask that fires after timeoutMillis unless
 * cancelAll or another postTask removes it first. When it fires and the agent is not CLOSED, it
 * builds an AnrDataBuilder from the stored start time and hands an AnrTask to FloatButtonManager.
 */
package com.networkbench.agent.impl.anr;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.networkbench.agent.impl.data.type.AgentState;
import com.networkbench.agent.impl.floatbtnmanager.FloatButtonManager;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.util.AgentException;

import decoder.StringDecoder;

/**
 * 在工作线程上延迟执行任务
 */
public class DelayedHandler {

    private static Logger2 LOG = LoggerFactory.getLogger();

    private static final int DIVISOR = 5;
    private final Handler handler;
    private final long timeoutMillis;


    /**
     * The thread must already be started: getLooper returns null for an unstarted HandlerThread,
     * and the Handler cannot be built on it.
     */
    public DelayedHandler(HandlerThread thread, long timeoutMillis) {
        this.handler = new Handler(thread.getLooper());
        this.timeoutMillis = timeoutMillis;
    }

    public void postTask(long ts) {
        try {
            if (handler != null) {
                // Removing every callback and message first means a new post replaces the pending
                // check rather than adding to it.
                cancelAll();
                Looper looper = handler.getLooper();
                Thread thread = looper.getThread();
                if (thread != null && !thread.isInterrupted()) {
                    DelayedTask task = new DelayedTask(ts);
                    handler.postDelayed(task, timeoutMillis);
                }
            }
        } catch (Throwable e) {
            AgentLog.e(StringDecoder.decode("", "") + e.getMessage());
        }
    }

    public void cancelAll() {
        if (handler != null) {
            // A null token removes every pending runnable and message on this handler, not only
            // DelayedTasks.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static Logger2 getLogger() {
        return LOG;
    }

    private long getSliceMillis() {
        return timeoutMillis / DIVISOR;
    }


    public class DelayedTask implements Runnable {

        private long startTime;

        public DelayedTask(long startTime) {
            this.startTime = startTime;
        }

        @Override
        public void run() {
            try {
                if (AgentState.current.getValue() != AgentState.Status.CLOSED.getValue()) {
                    AnrDataBuilder builder = new AnrDataBuilder(startTime);
                    AnrTask task = new AnrTask(builder);
                    FloatButtonManager.getInstance().execute(task);
                }
            } catch (AgentException e) {
                DelayedHandler.getLogger().warn(StringDecoder.decode("", "") + e.getMessage());
            } catch (Throwable tx) {
                DelayedHandler.getLogger().warn(StringDecoder.decode("", ""), tx);
            }

        }
    }
}
