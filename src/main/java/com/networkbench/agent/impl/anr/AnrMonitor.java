package com.networkbench.agent.impl.anr;

import com.networkbench.agent.impl.harvest.Harvest;

/**
 * Watches the main thread's messages while the collector switches ANRs on: each message that starts
 * schedules the ANR check, and the check is cancelled when the message ends in time.
 */
public class AnrMonitor extends IdleMonitor.Listener {

    private final Scheduler scheduler;

    public AnrMonitor(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public boolean isEnabled() {
        return Harvest.isAnr_enabled();
    }

    @Override
    public void activate() {
        super.activate();
        scheduler.schedule(System.currentTimeMillis());
    }

    @Override
    public void deactivate() {
        super.deactivate();
        scheduler.cancel();
    }

    public void stop() {
        IdleMonitor.unregister(this);
        scheduler.stop();
    }
}
