/*
 * Handles plugin events by splitting each PluginTransactionEvent into its transaction and optional
 * error record, then passing them to the shared transaction and error handlers. Three conditions
 * take a different route: PluginRegistry.hasLaunch is set, a record is present, and the error URL
 * starts with a fixed prefix. It then builds an ActionData and HttpError pair, passes a
 * SceneHttpErrorTask to PluginRegistry.runTasks and starts it, and the normal handlers are not
 * called.
 */
package com.networkbench.agent.impl.dispatch.handler;

import com.networkbench.agent.impl.data.HttpError;
import com.networkbench.agent.impl.dispatch.Dispatchable;
import com.networkbench.agent.impl.dispatch.EventType;
import com.networkbench.agent.impl.dispatch.event.PluginTransactionEvent;
import com.networkbench.agent.impl.harvest.ActionData;
import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.agent.impl.logging.AgentLogger;
import com.networkbench.agent.impl.plugin.action.PluginHost;
import com.networkbench.agent.impl.plugin.action.PluginRegistry;
import com.networkbench.agent.impl.plugin.action.SceneHttpErrorTask;

/**
 * 插件数据的处理
 */
public class PluginHandler extends Handler2 {

    private static final AgentLogger log = AgentLogManager.getAgentLog();
    private HttpTransactionHandler transactionHandler;
    private HttpErrorHandler errorHandler;

    /**
     * Holds the same handler instances that EventManager registers, so data sent from here goes
     * through their regular handle methods.
     */
    public PluginHandler(HttpTransactionHandler transactionHandler, HttpErrorHandler errorHandler) {
        super(EventType.PLUGIN);
        this.transactionHandler = transactionHandler;
        this.errorHandler = errorHandler;
    }

    @Override
    public void handle(Dispatchable dispatchable) {
        // The base handle runs for every dispatchable; anything that is not a
        // PluginTransactionEvent gets no further processing.
        super.handle(dispatchable);
        if (dispatchable instanceof PluginTransactionEvent) {
            if (dispatchable == null)
                return;
            PluginTransactionEvent pluginTransaction = (PluginTransactionEvent) dispatchable;
            if (PluginRegistry.hasLaunch && pluginTransaction.getRecord() != null) {
                log.debug(newly.JetSelf.ventrodorsal("", ""));

                // The ActionData is built through the transaction handler, so its cache fills and
                // corrections match those of ordinary transactions.
                ActionData actionData = transactionHandler.createActionData(pluginTransaction.getTransaction());
                HttpError errorData = new HttpError(pluginTransaction.getRecord());

                if (errorData.getUrl().startsWith(newly.JetSelf.ventrodorsal("", ""))) {
                    PluginHost pluginHost = new SceneHttpErrorTask(actionData, errorData);
                    PluginRegistry.runTasks(pluginHost);
                    pluginHost.start();
                } else {
                    dispatchTransaction(pluginTransaction);
                }
            } else {
                dispatchTransaction(pluginTransaction);
            }
        }
    }

    /**
     * The transaction always goes to the transaction handler; the error record is forwarded only
     * when present, so an event without a record produces no HttpError.
     */
    public void dispatchTransaction(PluginTransactionEvent pluginTransaction) {
        log.debug(newly.JetSelf.ventrodorsal("", ""));

        transactionHandler.handle(pluginTransaction.getTransaction());
        if (pluginTransaction.getRecord() != null)
            errorHandler.handle(pluginTransaction.getRecord());
    }
}
