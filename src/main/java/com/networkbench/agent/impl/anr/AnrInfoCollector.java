/*
 * Captures the ANR details of the current process from Android's ActivityManager and exposes them
 * along with a short trace text. collectAnrInfo polls the system's list of processes in an error
 * state for up to about 20 seconds. When the first not-responding entry belongs to this process,
 * it stores that entry's long and short messages in the fields the getters return. If nothing is
 * found or the wait fails, the messages keep their earlier values and AgentException is raised.
 * getTrace reads a new trace on every call and does not depend on the collected state.
 */
package com.networkbench.agent.impl.anr;

import android.app.ActivityManager;
import android.content.Context;

import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.util.AgentException;
import com.networkbench.agent.impl.util.TraceReader;

import java.util.List;

import newly.JetSelf;

public class AnrInfoCollector {
    private static final Logger2 log = LoggerFactory.getLogger();
    private static final int MAX_LENGTH = 50;
    private String longMessage = "";
    private String shortMessage = JetSelf.ventrodorsal("", "");

    private String readTrace() {
        return new TraceReader(MAX_LENGTH).read();
    }

    public String getLongMessage() {
        return longMessage;
    }


    // polls every 500 ms for a process in the not-responding state until the timeout has passed
    private ActivityManager.ProcessErrorStateInfo waitForErrorState(Context context, long timeout) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(JetSelf.ventrodorsal("", ""));

        long loop = 0;
        final long INTERVAL = 500;

        // Integer division: a timeout of 20000 gives 40. The post-decrement breaks only once the
        // count reaches zero, so the loop polls 41 times and sleeps 41 times, about 20.5 s in all.
        // Any timeout under 500 gives 0, which still allows one poll and one sleep.
        loop = timeout / INTERVAL;

        while (true) {
            List<ActivityManager.ProcessErrorStateInfo> processes = activityManager.getProcessesInErrorState();
            if (processes != null) {
                for (ActivityManager.ProcessErrorStateInfo process : processes) {
                    //ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                    if (process.condition == 2) {
                        return process;
                    }
                }
            }
            try {
                Thread.sleep(INTERVAL);
            } catch (Exception e) {
                log.debug(JetSelf.ventrodorsal("", "") + e);
            }

            if (loop-- <= 0) {
                break;
            }
        }
        return null;
    }

    public void collectAnrInfo(Context context) throws AgentException {
        if (context == null) {
            return;
        }

        ActivityManager.ProcessErrorStateInfo info = null;
        try {
            info = waitForErrorState(context, 20000);

            // Only an entry from this process updates the messages. An entry from another process
            // still counts as found, so no exception follows.
            if (info != null && info.pid == android.os.Process.myPid()) {
                String sm = info.shortMsg;
                String lm = info.longMsg;

                longMessage = lm;
                shortMessage = sm;
            }
        } catch (Throwable t0) {
            log.debug(t0.getMessage());
        }

        // Reached when no not-responding process appeared before the timeout or the wait itself
        // threw.
        if (info == null) {
            throw new AgentException(JetSelf.ventrodorsal("", ""));
        }

    }

    public String getShortMessage() {
        return shortMessage;
    }

    public String getTrace() {
        return readTrace();
    }
}
