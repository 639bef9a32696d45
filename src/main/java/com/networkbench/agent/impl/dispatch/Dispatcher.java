/*
 * Collects items from registered DataCollector instances and routes each one to every DataListener
 * whose source matches the item's source. harvest pulls items from every collector, in
 * registration order, into one list. It then hands them to dispatch, which holds the dataListeners
 * lock, so adding or removing a data listener waits until that round finishes. Both add methods
 * refuse an instance the collection already contains.
 */
package com.networkbench.agent.impl.dispatch;

import com.networkbench.agent.impl.dispatch.collect.DataCollector;
import com.networkbench.agent.impl.dispatch.handler.DataListener;
import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.agent.impl.logging.AgentLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 数据派发器
 */
public class Dispatcher {
    private static final AgentLogger log = AgentLogManager.getAgentLog();

    /**
     * Duplicates are refused through contains, so a collector added through addHarvestListener is
     * polled at most once per harvest.
     */
    public final Collection<DataCollector> harvestListeners;
    public final Collection<DataListener> dataListeners;

    public Dispatcher() {
        harvestListeners = new ArrayList<DataCollector>();
        dataListeners = new ArrayList<DataListener>();
    }

    /**
     * 添加用户数据采集
     */
    public void addHarvestListener(DataCollector harvestListener) {
        // Re-adding a collector that is already present does nothing and logs nothing, unlike
        // addDataListener.
        if (harvestListeners.contains(harvestListener)) {
            return;
        }

        harvestListeners.add(harvestListener);
    }

    public void removeHarvestListener(DataCollector harvestListener) {
        if (!harvestListeners.contains(harvestListener)) {
            return;
        }

        harvestListeners.remove(harvestListener);
    }

    /**
     * 添加数据监听者，参与派发
     */
    public void addDataListener(DataListener dataListener) {
        // This is the same monitor that dispatch holds, so the listener list cannot change while
        // it is being iterated. A duplicate is logged as an error and not added.
        synchronized (dataListeners) {
            if (dataListeners.contains(dataListener)) {
                log.error(newly.JetSelf.ventrodorsal("", "") + dataListener + newly.JetSelf.ventrodorsal("", ""));
                return;
            }

            dataListeners.add(dataListener);
        }
    }

    public void removeDataListener(DataListener dataListener) {
        synchronized (dataListeners) {
            if (!dataListeners.contains(dataListener)) {
                log.error(newly.JetSelf.ventrodorsal("", "") + dataListener + newly.JetSelf.ventrodorsal("", ""));
                return;
            }

            dataListeners.remove(dataListener);
        }
    }

    /**
     * Concatenates what each collector returns, in collector order; for collector A returning 2
     * items and collector B returning none, the result has 2 items. A null return from a collector
     * throws on size() and is caught in harvest.
     */
    private List<Dispatchable> collectItems() {
        List<Dispatchable> items = new ArrayList<Dispatchable>();

        for (DataCollector harvestListener : harvestListeners) {
            Collection<Dispatchable> collected = harvestListener.collectItems();
            if (collected.size() > 0) {
                items.addAll(collected);
            }
        }

        return items;
    }

    /**
     * 周期采集数据：从DataCollector中采集数据，再通知数据到达
     */
    public void harvest() {
        // Any Throwable from a collector or listener is logged and swallowed, so the caller keeps
        // running; deliveries left in that round are skipped.
        try {
            log.info(newly.JetSelf.ventrodorsal("", ""));
            dispatch(collectItems());
        } catch (Throwable e) {
            log.errorWithThrowable(newly.JetSelf.ventrodorsal("", ""), e);
        }
    }

    /**
     * 有采集到数据才通知观察者
     *
     * @param items 收集到的数据
     */
    private void dispatch(List<Dispatchable> items) {
        // An empty round returns without taking the lock.
        if (items.size() <= 0) {
            return;
        }

        synchronized (dataListeners) {
            for (DataListener dataListener : dataListeners) {
                for (Dispatchable harvestItem : new ArrayList<Dispatchable>(items)) {
                    // Sources are compared by reference, so an item reaches only listeners for the
                    // same source; an item with no matching listener is dropped.
                    if (dataListener.getSource() == harvestItem.getSource()) {
                        dataListener.handle(harvestItem);
                    }
                }
            }
        }
    }
}
