/*
 * Static entry point that wires the agent's collectors and handlers into a shared ListenerRegistry
 * and feeds transaction events into them. start enables plugins and registers six listeners with
 * the registry, three of which it also registers with Harvest. stop disables plugins and removes
 * the registry listeners but leaves the Harvest registrations in place. addTransaction reports an
 * event into one collector and, while enabled, harvests the registry at once. addPluginTransaction
 * only reports its event and leaves delivery to a later flush.
 */
package com.networkbench.agent.impl.dispatch;

import com.networkbench.agent.impl.dispatch.collect.DefaultEventDispatcher;
import com.networkbench.agent.impl.dispatch.collect.SessionEventDispatcher;
import com.networkbench.agent.impl.dispatch.collect.TransactionCollector;
import com.networkbench.agent.impl.dispatch.event.PluginTransactionEvent;
import com.networkbench.agent.impl.dispatch.event.TransactionEvent;
import com.networkbench.agent.impl.dispatch.handler.HttpErrorHandler;
import com.networkbench.agent.impl.dispatch.handler.HttpTransactionHandler;
import com.networkbench.agent.impl.dispatch.handler.PluginHandler;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.agent.impl.logging.AgentLogger;
import com.networkbench.agent.impl.util.NetworkUtils;
import com.networkbench.agent.impl.util.PluginUtils;

/**
 * 事件管理器
 */
public class EventManager {
    private static final AgentLogger log = AgentLogManager.getAgentLog();
    /**
     * flush drives this registry through harvest, so every listener added in start takes part in
     * each flush.
     */
    public static final ListenerRegistry registry = new ListenerRegistry();

    private static final TransactionCollector transactionCollector = new TransactionCollector();
    private static final com.networkbench.agent.impl.dispatch.collect.DefaultEventDispatcher actionCollector = new DefaultEventDispatcher();
    private static final HttpErrorHandler httpErrorHandler = new HttpErrorHandler();
    private static final com.networkbench.agent.impl.dispatch.handler.HttpTransactionHandler httpTransactionHandler = new HttpTransactionHandler();
    private static final SessionEventDispatcher errorCollector = new SessionEventDispatcher();

    /**
     * Built with the same handler instances that start registers, so plugin events end up in the
     * very handlers that receive ordinary events.
     */
    private static final com.networkbench.agent.impl.dispatch.handler.PluginHandler pluginHandler = new PluginHandler(httpTransactionHandler, httpErrorHandler);

    /**
     * Starts true, so every accepted addTransaction triggers a flush until setEnabled(false) is
     * called.
     */
    private static boolean enabled = true;

    public static void start() {
        log.debug(newly.JetSelf.ventrodorsal("", ""));
        // Plugins are enabled before any listener is registered.
        PluginUtils.enable();
        registry.addListener(transactionCollector);
        registry.addListener(actionCollector);
        registry.addListener(httpErrorHandler);
        registry.addListener(httpTransactionHandler);
        registry.addListener(errorCollector);
        registry.addListener(pluginHandler);

        // Only the three handlers are registered with Harvest; the two collectors and
        // errorCollector are registered only with the registry.
        Harvest.addHarvestListener(httpTransactionHandler);
        Harvest.addHarvestListener(httpErrorHandler);
        Harvest.addHarvestListener(pluginHandler);
    }

    public static void stop() {
        PluginUtils.disable();
        log.debug(newly.JetSelf.ventrodorsal("", ""));
        // Only the registry listeners are removed here; the Harvest registrations made in start
        // stay in place.
        registry.removeListener(transactionCollector);
        registry.removeListener(actionCollector);
        registry.removeListener(httpErrorHandler);
        registry.removeListener(httpTransactionHandler);
        registry.removeListener(errorCollector);
        registry.removeListener(pluginHandler);
    }

    private static void flushIfEnabled() {
        if (enabled) {
            flush();
        }
    }

    /**
     * HTTPData进行上报
     */
    public static void addTransaction(TransactionEvent transaction) {
        // Null events and events with an empty summary are logged and dropped before anything is
        // reported; the summary later becomes the URL of the ActionData.
        if (transaction == null || NetworkUtils.isEmpty(transaction.getSummary())) {
            log.warn(newly.JetSelf.ventrodorsal("", ""));
            return;
        }

        actionCollector.report(transaction);
        // The flush runs on the calling thread, so while enabled, each transaction costs a full
        // registry harvest.
        flushIfEnabled();
    }

    /**
     * Plugin数据使用
     */
    public static void addPluginTransaction(PluginTransactionEvent pluginTransaction) {
        if (pluginTransaction == null) {
            log.warn(newly.JetSelf.ventrodorsal("", ""));
            return;
        }
        // Ignored plugin events are dropped without a log entry, and reported ones are not flushed
        // here.
        if (pluginTransaction.isIgnored())
            return;
        errorCollector.report(pluginTransaction);
    }

    public static void setEnabled(boolean isEnable) {
        enabled = isEnable;
    }

    /**
     * Runs even while setEnabled(false) is in effect, so a caller can still force a round.
     */
    public static void flush() {
        registry.harvest();
    }

}
