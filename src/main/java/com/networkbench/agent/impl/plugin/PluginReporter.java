/*
 * Periodically uploads collected plugin data through a Harvester, as a single shared instance.
 * start resets the harvest's plugin data and hands itself to a TaskScheduler with the current
 * interval, refusing to schedule twice. Each scheduled run, like the one-off sendInBackground,
 * sends plugin data and follows with sendPluginInSP only on success. setHarvester must be called
 * before any send, and setInterval before start for a new interval to take effect.
 */
package com.networkbench.agent.impl.plugin;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.floatbtnmanager.FloatButtonManager;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.Harvester;
import com.networkbench.agent.impl.util.TaskScheduler;

import newly.StringDecoder;

public class PluginReporter implements Runnable {
    public static PluginReporter instance = new PluginReporter();
    public Harvester harvester;
    /**
     * Defaults to 60; the unit is whatever TaskScheduler.schedule takes.
     */
    public int interval = 60;
    private TaskScheduler timer = new TaskScheduler();

    private PluginReporter() {
    }

    public void setInterval(int serverValue) {
        AgentLog.logError(StringDecoder.decode("","")+serverValue);
        // Zero or negative server values fall back to 60, e.g. -5 gives 60 while 30 stays 30.
        if (serverValue <= 0)
            this.interval = 60;
        else
            this.interval = serverValue;
    }

    public void start() {
        // A second start while the timer runs is logged and ignored, so plugin data is not reset
        // mid-cycle.
        if (isScheduled()) {
            AgentLog.logError(StringDecoder.decode("",""));
            return;
        }
        Harvest.getInstance().getHarvestData().getPluginData().reset();
        AgentLog.logError(StringDecoder.decode("","")+interval);
        timer.schedule(this, interval, 0);
    }

    public void stop() {
        // Also stops the floating button manager, tying its lifetime to the reporter's.
        timer.shutdown();
        FloatButtonManager.getInstance().stop();
    }

    @Override
    public void run() {
        // Locking on the reporter keeps scheduled sends from overlapping each other.
        synchronized (this) {
            AgentLog.logError(StringDecoder.decode("",""));
            try {
                // sendPluginInSP runs only after sendPluginData returns true; otherwise the
                // failure is just logged.
                if (harvester.sendPluginData()) {
                    harvester.sendPluginInSP();
                } else {
                    AgentLog.logError(StringDecoder.decode("",""));
                }
            }catch (Throwable e){
                e.printStackTrace();
                AgentLog.output(StringDecoder.decode("","")+ e.getMessage());
            }
        }
    }

    public void setHarvester(Harvester harvester) {
        this.harvester = harvester;
    }

    public static PluginReporter getInstance() {
        return instance;
    }

    public boolean isScheduled() {
        return timer.isRunning();
    }

    public void sendInBackground() {
        // Runs the same send sequence as run on the scheduler, but without taking the lock on
        // this.
        timer.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AgentLog.logError(StringDecoder.decode("",""));
                    if (harvester.sendPluginData()) {
                        harvester.sendPluginInSP();
                    } else {
                        AgentLog.logError(StringDecoder.decode("",""));
                    }
                } catch (Throwable e) {
                    AgentLog.output(StringDecoder.decode("","")+ e.getMessage());
                }
            }
        });
    }
}
