/*
 * Tracks a chain of user actions started by listener events that changed the layout, with all
 * state held in shared static fields. startAction builds an ActionNode and either makes it the
 * root or appends it to the tail of the root's child chain, and registers it under its actionId.
 * attachThreadInfo routes each transaction event into the metrics of the active root, or of
 * pendingRoot when there is no active root. finishAction and stopAction set the end time, and only
 * stopping the root queues it for harvest and clears the chain. The three action methods are
 * synchronized on the class; attachThreadInfo is not.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.data.type.SlowStartState;
import com.networkbench.agent.impl.dispatch.event.TransactionEvent;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import newly.JetSelf;

public class ActionManager {

    private static final Logger2 log = LoggerFactory.getLogger();
    /**
     * Root of the current chain; set by startAction and reset to null when stopAction stops the
     * root itself.
     */
    public static ActionNode activeRoot;

    /**
     * Only read in this class, as the fallback target and name source in attachThreadInfo when
     * activeRoot is null.
     */
    public static ActionNode pendingRoot;

    /**
     * key=actionId
     */
    public static ConcurrentHashMap<Integer, ActionNode> actionsById = new ConcurrentHashMap<>();

    /**
     * Does nothing unless a root exists. nextInt(20) yields 0..19, so timestamp2 is the thread id
     * plus 1..20; for example, thread id 5 and a draw of 3 give 9, and thread "main" gets path
     * "main9".
     */
    public static void attachThreadInfo(TransactionEvent event) {
        if (activeRoot == null && pendingRoot == null) {
            return;
        }

        event.timestamp2 = Thread.currentThread().getId() + new SecureRandom().nextInt(20) + 1;
        event.path = Thread.currentThread().getName() + event.timestamp2;

        // The name is set before the metrics null checks, so an event is labelled even if it ends
        // up added to no report.
        event.getTransactionData().setActionName(activeRoot == null ? pendingRoot.actionName : activeRoot.actionName); //记录事件所属行为名称


        if (activeRoot != null) {
            TransactionReport actionMetrics = activeRoot.metrics;
            if (actionMetrics != null) {
                actionMetrics.addTransaction(event);
                // Returning here keeps an event from being counted in both the active and the
                // pending root.
                return;
            }
        }

        if (pendingRoot != null) {
            TransactionReport actionMetrics = pendingRoot.metrics;
            if (actionMetrics != null) {
                actionMetrics.addTransaction(event);
            }
        }


    }

    /**
     * @param listenerClass 监听的控件类型
     * @param ticker        监听事件开始时的tick
     */
    public static synchronized void startAction(SlowStartState.ListenerActionType listenerClass, String action, boolean layoutChanged, int layoutDepth, long ticker, int actionId) {
        // Without a layout change nothing is recorded, not even the Harvest interaction entry.
        if (!layoutChanged) {
            return;
        }
        // The interaction is registered before the disabled check, so it is added even when
        // harvesting is off.
        Harvest.addActionAndInteraction(JetSelf.ventrodorsal("", "") + listenerClass.name(), action, action);
        if (Harvest.isDisabled()) {
            return;
        }
        ViewActionTracker.currentActionName = action;
        ViewActionTracker.setActionInfo(listenerClass.name(), action, action, layoutDepth);
        // An end of -1 marks the node as still open until setEndTime runs.
        ActionNode newAction = new ActionNode(ticker, -1, action);

        if (activeRoot == null) {
            activeRoot = newAction;
        } else {
            // appendNode walks childNode links to the tail, so nested actions form a single linear
            // chain, not a branching tree.
            activeRoot.appendNode(activeRoot, newAction);
        }

        // Every node, the root included, gets the root's start as customStartTime, which
        // ActionNode uses as the origin for the offsets in its JSON row.
        newAction.setCustomStartTime(activeRoot.startTime);
        // Reusing an actionId replaces the earlier mapping.
        actionsById.put(actionId, newAction);

    }

    /**
     * 结束用户行为
     */
    public static synchronized ActionNode finishAction(int actionId, long ticker, String actionName, Map<String, Object> attrs) {
        //找actionId对应的行为
        ActionNode action = actionsById.get(actionId);
        if (action == null) {
            return null;
        }

        if (attrs != null && attrs.size() > 0) {
            action.attributes.putAll(attrs);
        }

        action.setLabel(actionName);
        return stopAction(actionId, ticker);
    }

    /**
     * Returns null when the id is unknown or no root is active; otherwise it returns the stopped
     * node.
     */
    public static synchronized ActionNode stopAction(int actionId, long ticker) {
        ActionNode action = actionsById.get(actionId);
        if (action == null) {
            return null;
        }

        // The end time is set before the root check, so a node still gets its duration when no
        // root is active, although nothing is reported.
        action.setEndTime(ticker); //修改结束时间、生成持续时间

        if (activeRoot == null) {
            return null;
        }

        // Only stopping the root reports anything; stopping a child just fixes its end time and
        // clears the current name.
        if (action.equals(activeRoot)) {

            // Actions lasting longer than 18000 ticker units are not queued, but they are still
            // logged and cleared below.
            if (action.getDuration() <= 18 * 1000) {
                log.debug(JetSelf.ventrodorsal("", ""));//过滤耗时太长的用户行为
                Harvest.getInstance().getHarvestData().getNbsEventActions().add(action);
            }
            log.debug(JetSelf.ventrodorsal("", "") + action.asJsonArray());
            activeRoot = null;
            // Clearing drops every child id too, so a later stop for any of them returns null.
            actionsById.clear();
        }
        ViewActionTracker.currentActionName = "";
        return action;
    }
}
