/*
 * Wraps one page's timing data both as a harvestable positional JSON array and as an async action
 * that can finish, time out or be discarded. asJsonArray first computes and caches a state from
 * load and render times. Session info and page detail are then included only when detail is
 * enabled globally or that state is positive. Records of type 3 are merged pages and serialize
 * their page data in the merged form. finish hands the array to the harvest page data list and
 * drops its page data from the async pool.
 */
package com.networkbench.agent.impl.data.trace;

import com.networkbench.agent.impl.asyncaction.core.AsyncAction;
import com.networkbench.agent.impl.asyncaction.AsyncPageDataPool;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.data.AppInfoData;
import com.networkbench.agent.impl.data.action.ViewActionTracker;
import com.networkbench.agent.impl.data.type.SlowStartState;
import com.networkbench.agent.impl.data.type.PageData;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestData;
import com.networkbench.agent.impl.harvest.type.BaseHarvestable;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.networkbench.agent.impl.util.AgentConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import newly.JetSelf;

public class PageRecordArray extends HarvestableArray implements AsyncAction {
    /**
     * 10000 ms; pages that load slower than this count as slow and are discarded.
     */
    private static final long SLOW_THRESHOLD = 10 * 1000L;
    public static TraceRecord sharedRecord;

    /**
     * Guards onAsyncCall so that at most one async call is added per instance.
     */
    private boolean sent = false;
    private int type;
    private String pageName;
    private TraceRecord record;
    private PageData pageData;
    private int state;
    private static final String EVENT_NAME = JetSelf.ventrodorsal("", "");
    private static final Logger2 logger = LoggerFactory.getLogger();

    /**
     * pageData must be non-null here; the result is cached in state for hasState.
     */
    private int calculateState() {
        state = Harvest.getInstance().getConfiguration().calcState(pageData.getLoadTime(), pageData.getRenderTime());
        return state;
    }

    private String buildSessionInfo() {
        if (hasDetail()) {
            return ContentTypeUtil.encode(AgentConfig.getInstance().getSessionInfo(), false);
        }

        return "";
    }

    /**
     * False without page data; otherwise true when detail is enabled globally or the cached state
     * is positive, so it depends on calculateState having run.
     */
    private boolean hasDetail() {
        if (pageData == null) {
            return false;
        }

        if (AgentConfig.getInstance().isDetailEnabled()) {
            return true;
        }

        return hasState();
    }

    private boolean hasState() {
        return state > 0;
    }

    @Override
    public boolean isTimeout() {
        return System.currentTimeMillis() - pageData.getStartTime() >
                7 * 1000L;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(type));
        array.add(new JsonPrimitive(pageName));

        if (pageData != null) {
            array.add(new JsonPrimitive(pageData.getLoadTime()));
            array.add(new JsonPrimitive(pageData.getRenderTime()));
        } else {
            array.add(new JsonPrimitive(0));
            array.add(new JsonPrimitive(0));
        }
        // Computed before buildSessionInfo and hasDetail, which read the cached state.
        array.add(new JsonPrimitive(calculateState()));
        array.add(new JsonPrimitive(getTraceJson()));
        array.add(new JsonPrimitive(buildSessionInfo()));

        if (hasDetail()) {
            if (type == 3)
                array.add(new JsonPrimitive(pageData.asMergedJson().toString()));
            else
                array.add(new JsonPrimitive(pageData.asJson().toString()));
        } else {
            array.add(new JsonPrimitive(""));
        }

        if (AgentConfig.getInstance().isAppInfoEnabled()) {
            // An empty slot comes before the app info object to keep its position in the array;
            // pageData must be non-null on this path.
            array.add(new JsonPrimitive(""));

            AppInfoData appInfoData = new AppInfoData(AgentConfig.getInstance(), pageData.getAppData(), getStartTime());
            array.add(new JsonPrimitive(appInfoData.asJsonObject().toString()));
        }
        return array;
    }

    public PageRecordArray(int type, long startTime, long startMillisTime, TraceRecord record, PageData pageData) {
        this.type = type;
        this.pageName = JetSelf.ventrodorsal("", "");
        this.record = record;
        this.pageData = pageData;
    }

    /**
     * Captures the trace record the view tracker holds at this moment.
     */
    public PageRecordArray(int type, String pageName, PageData pageData) {
        this.type = type;
        this.pageName = pageName;
        this.pageData = pageData;
        this.record = ViewActionTracker.actionInfo;

    }

    /**
     * Builds a type 3 entry from a copy of the tracker's current record, which keeps that record's
     * uuid, and shares the other array's page data object.
     */
    public PageRecordArray(PageRecordArray that) {
        this.type = 3;
        this.pageName = JetSelf.ventrodorsal("", "");
        this.record = new TraceRecord(ViewActionTracker.actionInfo);
        this.pageData = that.pageData;
    }

    public PageData getPageData() {
        return pageData;
    }

    public int getState() {
        return state;
    }

    public TraceRecord getRecord() {
        return record;
    }

    public String getName() {
        return pageName;
    }

    public String getTraceJson() {
        BaseHarvestable unit = record;

        if (unit == null) {
            return "";
        }

        return unit.toJsonString();
    }

    @Override
    public void finish() {
        HarvestData.getPageDatas().addArray(this);
        AsyncPageDataPool asyncPageDataPool = AsyncPageDataPool.getInstance();
        if (asyncPageDataPool != null) {
            asyncPageDataPool.removePageData(pageData);
        }
    }

    @Override
    public boolean shouldDiscard() {
        return (pageData.getLoadTime() <= 0 || pageData.getLoadTime() > SLOW_THRESHOLD);
    }

    /**
     * Writes the visible name into the trace record's status: the alias, together with a fixed
     * category, when one is set, else pageName; record must be non-null.
     */
    public void applyPageName() {
        if (pageData.alias != null) {
            record.setStatus(pageData.alias);
            record.category = JetSelf.ventrodorsal("", "");
        } else {
            record.setStatus(pageName);
        }
    }

    public String getPageName() {
        if (pageData.alias != null) {
            return pageData.alias;
        } else {
            return pageName;
        }
    }

    public long getDuration() {
        return pageData.getDuration();
    }

    public long getStartTime() {
        return pageData.getStartTime();
    }

    public long getEndTime() {
        return pageData.getEndTime();
    }

    public boolean isSlow() {
        return pageData.getLoadTime() > SLOW_THRESHOLD;
    }

    @Override
    public void onAsyncCall(long threadId, String name) {
        if (name.equals(pageName) && !sent) {
            pageData.addCall(threadId, JetSelf.ventrodorsal("", ""), SlowStartState.CallType.ASYNC);
            sent = true;
        }
    }
}
