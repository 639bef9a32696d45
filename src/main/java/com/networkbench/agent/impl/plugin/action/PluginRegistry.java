/*
 * Keeps global plugin state and creates plugin tasks from configuration items. When plugins are
 * enabled, registerTasks sets static flags for the kinds of items present and gives each item id a
 * ThrottleState. runTasks later matches items to a PluginHost by name, builds the task named by
 * the item's path, applies throttling and duplicate-host checks, and adds the task to the host.
 * reportedKeys and throttleStates are shared across calls. clearState empties reportedKeys, and
 * pruneThrottles drops throttle entries that are not disabled; items without an entry run
 * unthrottled.
 */
package com.networkbench.agent.impl.plugin.action;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.data.report.ConfigManager;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.plugin.ArrayPluginData;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.plugin.DnsLookupTask;
import com.networkbench.agent.impl.plugin.KeyedTextPluginData;
import com.networkbench.agent.impl.plugin.TextPluginData;
import com.networkbench.agent.impl.plugin.cell.StatsPlugin;
import com.networkbench.agent.impl.plugin.dns.DnsPlugin;
import com.networkbench.agent.impl.plugin.extra.ExtraPlugin;
import com.networkbench.agent.impl.plugin.c.LogHarvestPlugin;
import com.networkbench.agent.impl.plugin.ping.PingPlugin;
import com.networkbench.agent.impl.plugin.probe.ProbeHarvestable;
import com.networkbench.agent.impl.util.AgentConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import newly.StringDecoder;

public class PluginRegistry {
    /**
     * The seven flags below are only ever set to true, by setFlagForType; nothing in this class
     * resets them.
     */
    public static boolean initialized = false;
    public static boolean hasAction = false;
    public static boolean hasLaunch = false;
    public static boolean hasNetwork = false;
    public static boolean hasPageLoad = false;
    public static boolean hasWebView = false;
    public static boolean hasScene = false;

    /**
     * Keys are path + name + host of tasks already added; the Boolean.TRUE value only marks
     * presence.
     */
    public static final Map<String, Boolean> reportedKeys = new ConcurrentHashMap<>();

    /**
     * ThrottleState per config item id, created by registerTasks with lastTime 0 and not disabled,
     * so the first throttled run is never held back by the time window.
     */
    public static final Map<String, ThrottleState> throttleStates = new ConcurrentHashMap<>();


    public static void registerTasks(ConfigManager mgr) {
        // When plugins are disabled, nothing is registered and only the current setting is logged.
        if (AgentConfig.getInstance().isPluginEnabled()) {
            for (ConfigItem item : mgr.getSortedItems()) {
                PluginRegistry.setFlagForType(item);
                AgentLog.logError(StringDecoder.decode("", "") + item.id);
                // Existing entries keep their lastTime and disabled state across repeated
                // registrations.
                if (!PluginRegistry.throttleStates.containsKey(item.id)) {
                    PluginRegistry.throttleStates.put(item.id, new ThrottleState(0L, false));
                    AgentLog.logError(StringDecoder.decode("", "") + item.id);
                }
            }
            return;
        }
        AgentLog.logError(StringDecoder.decode("", "") + AgentConfig.getInstance().isPluginEnabled());
    }

    public static void clearState() {
        // Also resets the pending state held by ConfigManager; throttleStates and the flags are
        // left untouched.
        ConfigManager.getInstance().resetPending();
        reportedKeys.clear();
    }

    /**
     * Maps the item's name to one of seven flags. The hashCode switch only preselects a candidate
     * and equals confirms it, so a name with a colliding hash still sets no flag. Unknown names
     * leave all flags unchanged. The method is synchronized on the class, as is runTasks.
     */
    public static synchronized void setFlagForType(ConfigItem item) {
        String name = item.name;
        int flag = -1;
        switch (name.hashCode()) {
            case -1432646770:
                if (name.equals(StringDecoder.decode("", ""))) {
                    flag = 2;
                }
                break;
            case -1325812763:
                if (name.equals(StringDecoder.decode("", ""))) {
                    flag = 6;
                }
                break;
            case 554628996:
                if (name.equals(StringDecoder.decode("", ""))) {
                    flag = 5;
                }
                break;
            case 556492261:
                if (name.equals(StringDecoder.decode("", ""))) {
                    flag = 1;
                }
                break;
            case 1019568386:
                if (name.equals(StringDecoder.decode("", ""))) {
                    flag = 4;
                }
                break;
            case 1019580602:
                if (name.equals(StringDecoder.decode("", ""))) {
                    flag = 0;
                }
                break;
            case 1884004259:
                if (name.equals(StringDecoder.decode("", ""))) {
                    flag = 3;
                }
                break;
            default:
                break;
        }
        switch (flag) {
            case 0:
                initialized = true;
                break;
            case 1:
                hasAction = true;
                break;
            case 2:
                hasLaunch = true;
                break;
            case 3:
                hasNetwork = true;
                break;
            case 4:
                hasPageLoad = true;
                break;
            case 5:
                hasWebView = true;
                break;
            case 6:
                hasScene = true;
                break;
            default:
                break;
        }
    }

    /**
     * Returns false, meaning the task is not added, only for a DNS lookup, ping or probe task
     * whose item is enabled and whose path + name + host key is already in reportedKeys; every
     * other task gets true. For example, an enabled ping item on host h that was added once
     * returns false the second time.
     */
    private static boolean shouldSkip(ConfigItem item, BasePluginTask task) {

        if ((task instanceof DnsLookupTask || task instanceof PingPlugin || task instanceof ProbeHarvestable) && item.isEnabled() && reportedKeys.containsKey(item.path + item.name + task.host)) {
            AgentLog.logError(StringDecoder.decode("", ""));
            return false;
        }
        return true;
    }

    /**
     * Keeps only disabled entries: every ThrottleState whose disabled flag is false is removed.
     * Those items then run without throttling until registerTasks creates a fresh entry.
     */
    public static void pruneThrottles() {
        List<String> toRemove = new ArrayList<>();
        for (String key : throttleStates.keySet()) {
            if (!throttleStates.get(key).disabled) {
                toRemove.add(key);
            }
        }
        for (String id : toRemove) {
            throttleStates.remove(id);
        }
    }

    /**
     * For every config item whose name equals the host config's name, builds the task given by the
     * item's path and decides whether to add it. Items are visited in getSortedItems order. A task
     * that fails matches ends the whole call, so later items are not processed for this host.
     */
    public static synchronized void runTasks(PluginHost target) {
        for (ConfigItem item : ConfigManager.getInstance().getSortedItems()) {
            if (item.name.equals(target.config.name())) {
                AgentLog.logError(StringDecoder.decode("", "") + item.toString());
                BasePluginTask task = null;
                // Resolve the plugin implementation from the item's path.
                String path = item.path;
                // Uses the same hash-then-equals selection as setFlagForType; an unmatched path
                // leaves type at -1, and no task is built.
                int type = -1;
                switch (path.hashCode()) {
                    case -1546464044:
                        if (path.equals(StringDecoder.decode("", ""))) {
                            type = 2;
                        }
                        break;
                    case -1483547405:
                        if (path.equals(StringDecoder.decode("", ""))) {
                            type = 1;
                        }
                        break;
                    case -744059407:
                        if (path.equals(StringDecoder.decode("", ""))) {
                            type = 6;
                        }
                        break;
                    case -9845937:
                        if (path.equals(StringDecoder.decode("", ""))) {
                            type = 7;
                        }
                        break;
                    case 76580:
                        if (path.equals(StringDecoder.decode("", ""))) {
                            type = 11;
                        }
                        break;
                    case 76683:
                        if (path.equals(StringDecoder.decode("", ""))) {
                            type = 9;
                        }
                        break;
                    case 99625:
                        if (path.equals(StringDecoder.decode("", ""))) {
                            type = 0;
                        }
                        break;
                    case 107332:
                        if (path.equals(StringDecoder.decode("", ""))) {
                            type = 10;
                        }
                        break;
                    case 108459:
                        if (path.equals(StringDecoder.decode("", ""))) {
                            type = 8;
                        }
                        break;
                    case 1149719823:
                        if (path.equals(StringDecoder.decode("", ""))) {
                            type = 4;
                        }
                        break;
                    case 1427818632:
                        if (path.equals(StringDecoder.decode("", ""))) {
                            type = 3;
                        }
                        break;
                    case 1438862785:
                        if (path.equals(StringDecoder.decode("", ""))) {
                            type = 5;
                        }
                        break;
                    default:
                        break;
                }
                switch (type) {
                    case 0:
                        task = new DnsLookupTask(target, item);
                        break;
                    case 1:
                        task = new PingPlugin(target, item);
                        break;
                    case 2:
                        task = new ArrayPluginData(target, item);
                        break;
                    case 3:
                        task = new ProbeHarvestable(target, item);
                        break;
                    case 4:
                        task = new TextPluginData(target, item);
                        break;
                    case 5:
                        task = new KeyedTextPluginData(target, item);
                        break;
                    case 6:
                        task = new StatsPlugin(target, item);
                        // Creating a stats task also turns on the stats plugin setting globally.
                        AgentConfig.getInstance().setStatsPluginEnabled(true);
                        break;
                    case 7:
                        task = new ExtraPlugin(target, item);
                        break;
                    // Two different paths map to the same implementation here, as with cases 10
                    // and 11.
                    case 8:
                    case 9:
                        task = new DnsPlugin(target, item);
                        break;
                    case 10:
                    case 11:
                        task = new LogHarvestPlugin(target, item);
                        break;
                    default:
                        break;
                }
                if (task != null) {
                    AgentLog.logError(StringDecoder.decode("", "") + task.isApplicable() + StringDecoder.decode("", "") + item.isRunning());
                    // Items whose task is not applicable are skipped without being marked running.
                    if (task.isApplicable()) {
                        if (!task.matches(target)) {
                            AgentLog.logError(StringDecoder.decode("", ""));
                            return;
                        }
                        // Throttling applies only to items that are not enabled. When throttleMode
                        // is not 0, such items are skipped outright; in mode 0 they are held back
                        // by their ThrottleState, if one exists.
                        if (!item.isEnabled()) {
                            if (AgentConfig.throttleMode != 0) {
                                continue;
                            }
                            AgentLog.logError(StringDecoder.decode("", "") + throttleStates.size());
                            if (throttleStates.containsKey(item.id)) {
                                AgentLog.logError(StringDecoder.decode("", "") + throttleStates.size());
                                ThrottleState state = throttleStates.get(item.id);
                                AgentLog.logError(StringDecoder.decode("", ""));
                                if (state.disabled) {
                                    AgentLog.logError(StringDecoder.decode("", ""));
                                    continue;
                                }
                                // Example: with an interval of 30 s and lastTime 12 s ago, delta
                                // 12000 is less than 30000, so the item is skipped. Once 30 s have
                                // passed, lastTime is reset to now and the task proceeds.
                                if (state.isWithinWindow(task)) {
                                    AgentLog.logError(StringDecoder.decode("", ""));
                                    continue;
                                }
                                // The time is stamped before shouldSkip, so a task rejected there
                                // still starts a new window.
                                state.lastTime = System.currentTimeMillis();
                            }
                        }
                        if (shouldSkip(item, task)) {
                            // The key is recorded only when the task has a host, so hostless tasks
                            // never trigger the duplicate check.
                            if (!TextUtils.isEmpty(task.host)) {
                                reportedKeys.put(item.path + item.name + task.host, Boolean.TRUE);
                            }
                            AgentLog.logError(StringDecoder.decode("", "") + task.getClass().getName());
                            // The item's enabled flag is passed along with the task.
                            target.addPlugin(task, Boolean.valueOf(item.isEnabled()));
                        }
                        // Reached even when shouldSkip returned false, so the item is marked
                        // running whether or not its task was added.
                        item.setRunning(true);
                    }
                }
            }
        }
    }
}
