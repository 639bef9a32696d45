/*
 * A process-wide singleton that holds the data collected between uploads, the harvest
 * configuration and the handlers to filter before a harvest. start replaces any running timer with
 * one scheduled thread that calls Harvester.harvest right away and then after each interval. stop
 * ends that thread and clears the harvester; isDisabled and addHttpTransaction read the harvester
 * to tell whether harvesting runs.
 */
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.data.SceneData;
import com.networkbench.agent.impl.dispatch.handler.Handler2;
import com.networkbench.agent.impl.util.PluginUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Holds what is collected between uploads and runs the {@link Harvester} on a timer.
 */
public class Harvest {

    private static final Harvest instance = new Harvest();
    // The page on screen, which ANRs and page traces name.
    public static volatile String currentActivityOrFragmentName = "";
    private final HarvestData harvestData = new HarvestData();
    private final List<Handler2> harvestListeners = new CopyOnWriteArrayList<Handler2>();
    private HarvestConfiguration configuration = new HarvestConfiguration();
    private HarvestConnection harvestConnection;
    private Harvester harvester;
    private ScheduledExecutorService timer;

    public static Harvest getInstance() {
        return instance;
    }

    public static synchronized void start(HarvestConnection connection) {
        // Stopping first means a second call to start leaves only one timer running.
        stop();
        instance.harvestConnection = connection;
        instance.harvester = new Harvester(connection);
        // Cached plugin data is replayed before the first harvest is scheduled.
        PluginUtils.replayCached();
        instance.timer = Executors.newSingleThreadScheduledExecutor();
        // The interval is read once here, so a later setConfiguration changes the period only at
        // the next start; with a fixed delay, each wait counts from the end of one harvest.
        instance.timer.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // Every throwable is caught, because a ScheduledExecutorService cancels all later
                // runs of a task that throws.
                try {
                    instance.harvester.harvest();
                } catch (Throwable e) {
                    // the next cycle tries again
                }
            }
        }, 0, instance.configuration.getInterval(), TimeUnit.SECONDS);
    }

    public static synchronized void stop() {
        if (instance.timer != null) {
            // shutdownNow also tries to interrupt a harvest that is running.
            instance.timer.shutdownNow();
            instance.timer = null;
        }
        // With no harvester, isDisabled returns true and addHttpTransaction returns -1.
        instance.harvester = null;
    }

    public HarvestData getHarvestData() {
        return harvestData;
    }

    public HarvestConnection getHarvestConnection() {
        return harvestConnection;
    }

    public Harvester getHarvester() {
        return harvester;
    }

    public HarvestConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(HarvestConfiguration configuration) {
        this.configuration = configuration;
    }

    public static boolean isHttp_network_enabled() {
        return instance.configuration.isNetworkEnabled();
    }

    // Percent of failed requests from which a user action counts as failed.
    public static int getActionFailureThreshold() {
        return instance.configuration.getActionFailureThreshold();
    }

    // No actions are traced while no harvest runs.
    public static boolean isDisabled() {
        return instance.harvester == null;
    }

    // The last user interaction: its kind, its name and the view's key.
    public static volatile String[] lastInteraction = new String[0];

    public static void addActionAndInteraction(String type, String name, String key) {
        // A new array is published each time, so a reader of the volatile field gets all three
        // values of one interaction together.
        lastInteraction = new String[]{type, name, key};
    }

    public static boolean isAnr_enabled() {
        return instance.configuration.isAnrEnabled();
    }

    public static boolean isWebView_enabled() {
        return instance.configuration.isWebViewEnabled();
    }

    public static boolean isCdn_enabled() {
        return instance.configuration.isCdnEnabled();
    }

    public static void addHarvestListener(Handler2 listener) {
        if (!instance.harvestListeners.contains(listener)) {
            instance.harvestListeners.add(listener);
        }
    }

    /**
     * Calls onHarvestFilter on each handler in the order they were added; the copy-on-write list
     * lets handlers be added during this loop.
     */
    public void filter() {
        for (Handler2 listener : harvestListeners) {
            listener.onHarvestFilter();
        }
    }

    // -1 while no harvest runs: the caller keeps the transaction for later.
    public static int addHttpTransaction(ActionData data) {
        // -1 tells the caller to keep the transaction; 0 means it was queued for the next upload.
        if (instance.harvester == null) {
            return -1;
        }
        instance.harvestData.getActionDatas().add(data);
        return 0;
    }

    /**
     * Unlike addHttpTransaction, this adds the transaction even while no harvest runs.
     */
    public static void addHttpTransactionForScene(ActionData data) {
        instance.harvestData.getActionDatas().add(data);
    }

    public static void addHttpErrorForScene(SceneData error) {
        instance.harvestData.getHttpErrors().addError(error);
    }
}
