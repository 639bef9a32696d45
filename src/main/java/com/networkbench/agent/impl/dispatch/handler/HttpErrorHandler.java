/*
 * Turns HTTP error events into HttpError entries stored through Harvest, and onHarvestFilter
 * prunes the errors Harvest currently holds. handle casts its argument to TransactionRecord, so
 * any other dispatchable throws ClassCastException.
 */
package com.networkbench.agent.impl.dispatch.handler;

import com.networkbench.agent.impl.data.HttpError;
import com.networkbench.agent.impl.data.HttpErrors;
import com.networkbench.agent.impl.dispatch.Dispatchable;
import com.networkbench.agent.impl.dispatch.EventType;
import com.networkbench.agent.impl.dispatch.event.TransactionRecord;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Agent错误数据-事件,采集事件数据后，对harvest操作
 */
public class HttpErrorHandler extends Handler2 {

    public HttpErrorHandler() {
        super(EventType.HTTP_ERROR);
    }

    @Override
    public void handle(Dispatchable dispatchable) {
        TransactionRecord record = (TransactionRecord) dispatchable;
        Harvest.addHttpErrorForScene(new HttpError(record));
    }

    /**
     * 从Harvest中获取http的错误数据并过滤
     */
    @Override
    public void onHarvestFilter() {
        HttpErrors httpErrors = Harvest.getInstance().getHarvestData().getHttpErrors();
        if (httpErrors != null) {
            // Removals are gathered first and applied after the loop, so the collection returned
            // by getErrors is not modified while it is iterated.
            Collection<HttpError> removeCollection = new ArrayList<HttpError>();
            for (HttpError error : httpErrors.getErrors()) {
                if (NetworkUtils.isInvalidUrl(error.getUrl()) || NetworkUtils.shouldResetStatus(error.getStatusCode(), error.getUrl())) {
                    // 已经请求成功的地址清除错误信息
                    removeCollection.add(error);
                }

                // This check is independent of the URL check above: an error whose status code is
                // not normal is dropped even when its URL passed.
                if (!NetworkUtils.isNormalStatus(error.getStatusCode())) {
                    AgentLog.fine(newly.JetSelf.ventrodorsal("", "") + error.toString());
                    removeCollection.add(error);
                }
            }

            for (HttpError data : removeCollection) {
                httpErrors.removeError(data);
            }
        }
    }
}
