/*
 * Samples the stack trace of one target thread at a fixed rate on a single scheduler thread,
 * keeping only the newest maxSamples samples in a queue. getSamples() returns the samples whose
 * times fall within a given range. The executor is created in the constructor and shut down by
 * stop(), so start() must come before stop(). After stop() the executor rejects new tasks, so a
 * stopped sampler cannot be started again.
 */
package com.networkbench.agent.impl.sampling;

import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.networkbench.agent.impl.util.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import newly.JetSelf;

public class StackSampler {

    private final int sampleWindowMillis = 10000;

    private boolean started = false;

    private int intervalMillis = 100;

    /**
     * Queue bound: the number of samples that span the sample duration from ContentTypeUtil, plus
     * one.
     */
    private int maxSamples;

    private final ConcurrentLinkedQueue<ThreadStackSample> samples = new ConcurrentLinkedQueue();

    /**
     * Guards the size check together with poll and offer, so the queue never exceeds maxSamples,
     * and lets getSamples() copy a consistent snapshot.
     */
    private final Object lock = new Object();

    private ScheduledExecutorService scheduler;

    private Thread targetThread;

    private static final String TAG = JetSelf.ventrodorsal("", "");

    /**
     * An interval of 0 throws. An interval of -1 samples five times per duration and keeps 6
     * samples: with a 1000 ms duration that is every 200 ms. Any other value sets the bound
     * through computeMaxSamples().
     */
    public StackSampler(int intervalMillis, Thread targetThread) throws Exception {
        if (intervalMillis == 0) {
            throw new Exception(JetSelf.ventrodorsal("", ""));
        } else if (intervalMillis == -1) {
            this.intervalMillis = ContentTypeUtil.getSampleDurationMillis() / 5;
            maxSamples = 6;
        } else {
            this.intervalMillis = intervalMillis;
            computeMaxSamples(ContentTypeUtil.getSampleDurationMillis(), intervalMillis);
        }

        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.targetThread = targetThread;
    }

    /**
     * Example: 1000 ms at 250 ms gives 1000/250 + 1 = 5; 1000 ms at 300 ms gives ceil(3.33) + 1 =
     * 5.
     */
    private void computeMaxSamples(int totalMillis, int intervalMillis) {
        if (totalMillis % intervalMillis == 0) {
            maxSamples = totalMillis / intervalMillis + 1;
        } else {
            maxSamples = (int) Math.ceil(new Double(totalMillis) / new Double(intervalMillis)) + 1;
        }
    }

    /**
     * Empties the queue and resets started, but does not cancel the task already scheduled.
     */
    public synchronized void clear() {
        started = false;
        samples.clear();
    }

    public synchronized void stop() {
        scheduler.shutdownNow();
        clear();
    }

    public synchronized void start() {
        if (started) {
            return;
        }

        // The period must be positive, or scheduleAtFixedRate throws. Errors inside the task are
        // swallowed, because one exception would cancel all later samples.
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    long timeNow = System.currentTimeMillis();
                    StackTraceElement[] stack = targetThread.getStackTrace();
                    if (stack == null) {
                        DebugLog.log(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", "") + null);
                    }
                    ThreadStackSample s = new ThreadStackSample(timeNow, stack);

                    // keep only the newest maxSamples entries
                    synchronized (lock) {
                        if (samples.size() >= maxSamples) {
                            samples.poll();
                        }
                        samples.offer(s);
                    }
                } catch (Throwable e) {
                }
            }
        }, 0, intervalMillis, TimeUnit.MILLISECONDS);

        started = true;
    }

    /**
     * Both bounds are inclusive; the copy is made under the lock, so filtering does not block the
     * sampling thread.
     */
    public List<ThreadStackSample> getSamples(long beginTime, long endTime) {
        List<ThreadStackSample> snapshot;
        synchronized (lock) {
            snapshot = new ArrayList<>(samples);
        }
        ArrayList<ThreadStackSample> set = new ArrayList<>();
        for (int i = 0; i < snapshot.size(); i++) {
            ThreadStackSample sample = snapshot.get(i);
            if (sample.getTime() >= beginTime && sample.getTime() <= endTime) {
                set.add(sample);
            }
        }
        return set;
    }

    @Override
    public String toString() {
        return JetSelf.ventrodorsal("", "") + started +
                JetSelf.ventrodorsal("", "") + intervalMillis +
                JetSelf.ventrodorsal("", "") + maxSamples +
                JetSelf.ventrodorsal("", "") + targetThread +
                JetSelf.ventrodorsal("", "") + scheduler +
                JetSelf.ventrodorsal("", "") + samples +
                JetSelf.ventrodorsal("", "") + lock +
                "}";
    }
}
