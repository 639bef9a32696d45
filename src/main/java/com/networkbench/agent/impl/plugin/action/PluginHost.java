/*
 * Coordinates a group of plugin tasks. Tasks are added, optionally rejecting any whose digest
 * matches an existing task, and start() begins each one. Each task reports back through
 * onPluginDone, which counts completions and calls the subclass's onAllFinished when the count
 * reaches the list size. Each completion also runs flushPending, which unregisters finished tasks
 * whose config is disabled, and clears the disabled flag on that plugin's throttle state.
 */
package com.networkbench.agent.impl.plugin.action;

import android.text.TextUtils;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.plugin.PluginConfig;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.PluginUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import newly.JetSelf;

public abstract class PluginHost {
    public PluginConfig config;
    /**
     * Counts onPluginDone calls and is compared with the list size, so with 3 plugins the third
     * call triggers onAllFinished.
     */
    public AtomicInteger finishedCount;
    /**
     * Copy-on-write list, so iteration in start, flushPending and removePlugin works on a
     * snapshot, and removing inside those loops does not throw.
     */
    public List<BasePluginTask> plugins = new CopyOnWriteArrayList<>();
    public Map<String, Object> params = new HashMap<>();
    public abstract void onAllFinished();
    public void onPluginDone(String pluginId) {
        // Equality rather than >= means onAllFinished fires only on the call that lands exactly on
        // the current size; with 3 plugins, a fourth call does nothing more.
        if (finishedCount.incrementAndGet() == plugins.size()) {
            onAllFinished();
        }
        flushPending();
        AgentLog.logError(JetSelf.ventrodorsal("", "") + pluginId);
        if (!TextUtils.isEmpty(pluginId) ){
            // A null state means this plugin has no throttle entry, so nothing is re-enabled.
            ThrottleState throttleState = PluginRegistry.throttleStates.get(pluginId);
            if (throttleState != null) {
                throttleState.disabled = false;
                AgentLog.logError(JetSelf.ventrodorsal("", ""));
            }
        }
    }

    /**
     * 检查是否有重复的任务
     *
     * @return 是否存在另一个相同的。
     */
    private boolean isDuplicate(BasePluginTask task) {
        // Digests decide sameness, not object identity, and the first match ends the scan.
        for (BasePluginTask t : plugins) {
            if (t.getDigest().equals(task.getDigest())) {
                AgentLog.logError(JetSelf.ventrodorsal("", "") + task.toString());
                return true;
            }
        }
        return false;
    }

    public static Logger2 logger = LoggerFactory.getLogger();

    public PluginHost(PluginConfig config) {
        this.config = config;
        finishedCount = new AtomicInteger(0);
    }

    public void removePlugin(String pluginId) {
        for (BasePluginTask task : plugins) {
            // Tasks with a null id never match, and every task with this id is removed, not just
            // the first.
            if (task.config.id != null && task.config.id.equals(pluginId)) {
                plugins.remove(task);
            }
        }
    }

    public void removePlugin(BasePluginTask task) {
        if (task != null) {
            plugins.remove(task);
        }
    }

    /**
     * 添加一个插件，可以设置不允许重复。
     */
    public void addPlugin(BasePluginTask task, Boolean enableDup) {
        if (task == null) {
            return;
        }
        // Locking the list makes the duplicate check and the add one step with respect to other
        // addPlugin callers.
        synchronized (plugins) {
            // Duplicates are rejected only when the flag is true; with false the task is always
            // appended.
            if (enableDup && isDuplicate(task)) {
                return;
            }
            plugins.add(task);
        }
    }

    public void start() {
        AgentLog.logError(JetSelf.ventrodorsal("", "") + plugins.size());
        // With no plugins, no task would ever call onPluginDone, so completion is signalled here
        // directly.
        if (plugins.size() <= 0) {
            this.onAllFinished();
        } else {
            for (BasePluginTask t : plugins) {
                AgentLog.logError(JetSelf.ventrodorsal("", "") + t.getClass().getSimpleName());
                t.begin();
            }
        }
    }

   public synchronized void flushPending() {
        for (BasePluginTask pluginTask : plugins) {
            /*
             如果这个任务已经停止采集 且 未移除过监听器 且 未开启采集
             移除监听
             */
            if (pluginTask.finished) {
                if (pluginTask.cancelled) {
                    continue;
                }

                // Only finished, not yet cancelled tasks whose config is disabled reach this
                // point. Setting cancelled afterwards means each one is handled once, and the
                // global flag can skip the unregister while still marking the task.
                if (!pluginTask.config.isEnabled()) {
                    if (!AgentConfig.unregisterDisabled) {
                        PluginUtils.unregister(pluginTask);
                    }
                    pluginTask.cancelled = true;
                }
            }
        }
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void putParam(String key, Object val) {
        params.put(key, val);
    }

    public List<BasePluginTask> getPlugins() {
        return plugins;
    }
}
