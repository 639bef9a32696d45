/*
 * Keeps named actions keyed by a normalized string, each timed in wall-clock milliseconds.
 * startAction ends any open action under the same key before replacing it. endAction stamps the
 * end time, queues the action for harvest if it lasted 18000 ms or less, and removes it.
 * attachThreadInfo adds each event to every open action. All methods are synchronized, and
 * exceptions in start and end are swallowed, giving null or no change.
 */
package com.networkbench.agent.impl.data.action;

import android.text.TextUtils;

import com.networkbench.agent.impl.dispatch.event.TransactionEvent;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;

import newly.JetSelf;

public class ActionRegistry {
    private static final Logger2 log = LoggerFactory.getLogger();

    public static ConcurrentHashMap<String, ActionDataArray> activeActions = new ConcurrentHashMap<>();

    public static synchronized void attachThreadInfo(TransactionEvent event) {
        // Here timestamp2 is the bare thread id, and the same event object is shared by all open
        // actions.
        event.timestamp2 = Thread.currentThread().getId();
        event.path = Thread.currentThread().getName();
        for (ActionDataArray action : activeActions.values()) {
            action.metrics.events.add(event);
        }
    }

    public static synchronized ActionDataArray endAction(String actionKey) {
        try {
            if (TextUtils.isEmpty(actionKey)) {
                return null;
            }

            // A key lacking the string from JetSelf.ventrodorsal gets it prepended, so callers may
            // pass either form and reach the same entry.
            if (!actionKey.contains(JetSelf.ventrodorsal("", ""))) {
                actionKey = JetSelf.ventrodorsal("", "") + actionKey;
            }
            ActionDataArray action_ = activeActions.get(actionKey);
            if (action_ != null) {
                action_.setEndTime(System.currentTimeMillis());
                // A longer action is still removed, just not reported.
                if (action_.getElapsedTime() <= 18000L) {
                    log.debug(JetSelf.ventrodorsal("", ""));
                    Harvest.getInstance().getHarvestData().getNbsEventActions().add(action_);
                }
                activeActions.remove(actionKey);

                return action_;
            }
        } catch (Throwable e) {
        }
        return null;
    }


    public static synchronized void startAction(String actionKey) {
        try {
            if (TextUtils.isEmpty(actionKey)) {
                return;
            }

            if (!actionKey.contains(JetSelf.ventrodorsal("", ""))) {
                actionKey = JetSelf.ventrodorsal("", "") + actionKey;
            }

            ActionDataArray action_ = activeActions.get(actionKey);
            if (action_ != null) {
                // Restarting a key closes and reports the earlier run first.
                endAction(actionKey);
            }
            // An end of -1 marks the action as open until endAction sets it.
            action_ = new ActionDataArray(System.currentTimeMillis(), -1, actionKey);
            activeActions.put(actionKey, action_);
        } catch (Throwable e) {
        }
    }
}
