/*
 * Holds one process-wide set of page records that callers add to and remove from.
 */
package com.networkbench.agent.impl.asyncaction;

import com.networkbench.agent.impl.data.type.PageData;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The pages whose traces still take calls from other threads.
 */
public class AsyncPageDataPool {

    private static final AsyncPageDataPool instance = new AsyncPageDataPool();
    /**
     * In a copy-on-write set, adding a page already present (by equals) does nothing, and
     * iterating never fails while other threads add or remove.
     */
    private final Set<PageData> pages = new CopyOnWriteArraySet<PageData>();

    public static AsyncPageDataPool getInstance() {
        return instance;
    }

    public void addPageData(PageData pageData) {
        pages.add(pageData);
    }

    public void removePageData(PageData pageData) {
        pages.remove(pageData);
    }

    /**
     * Returns the live set, not a copy, so changes made through it affect the pool.
     */
    public Set<PageData> getPageDatas() {
        return pages;
    }
}
