/*
 * Holds a process-wide list of AsyncAction objects and fans events out to them. The
 * CopyOnWriteArrayList lets flushExpired and dispatchEvent iterate over a snapshot while other
 * threads add actions.
 */
package com.networkbench.agent.impl.asyncaction.core;

import com.networkbench.agent.impl.util.AgentLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import decoder.StringDecoder;

public class AsyncActionManager {
    private static final String tag = StringDecoder.decode("", "");
    public static final AsyncActionManager instance = new AsyncActionManager();

    public List<AsyncAction> actions = new CopyOnWriteArrayList();

    public List<AsyncAction> getActions() {
        return actions;
    }

    public void flushExpired() {
        // Expired actions are collected first and get onExpired before removal, so each is
        // notified once per flush; removeAll then drops them by equals.
        List<AsyncAction> expiredList = new ArrayList<>();
        for (AsyncAction action : actions) {
            if (action.isExpired()) {
                expiredList.add(action);
            }
        }
        for (AsyncAction action : expiredList) {
            action.onExpired();
        }
        actions.removeAll(expiredList);
    }


    public void addAction(AsyncAction action) {
        if (actions.contains(action)) {
            AgentLog.e(tag, StringDecoder.decode("", ""));
            return;
        }
        if (action.isCompleted()) {
            AgentLog.e(tag, StringDecoder.decode("", "") + action.hashCode());
            return;
        }
        actions.add(action);
    }

    public void dispatchEvent(long eventCode, String param) {
        for (AsyncAction action : actions) {
            // Every listed action receives the event, including expired ones that have not yet
            // been flushed.
            action.onEvent(eventCode, param);
        }
    }

}
