/*
 * Wraps the response body source to count the bytes read and to finish the transaction when the
 * body ends, is closed, or its end check fails. On the first read it removes the state from
 * PluginUtils.pendingTransactions, where NetworkRecorder queued it. Finishing sets the byte count,
 * the end time and the end state, then schedules end() and a plugin dispatch five seconds later on
 * a shared single-thread scheduler. It then clears the state field, so later reads or a close do
 * not finish it again.
 */
package com.networkbench.agent.impl.okhttp3;

import okio.ForwardingSource;
import okio.BufferedSource;
import okio.Buffer;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.dispatch.event.PluginTransactionEvent;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.instrumentation.NBSTransactionStateUtil;
import com.networkbench.agent.impl.util.PluginUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import newly.JetSelf;

public class TrackingSource extends ForwardingSource {
    private static final Logger2 logger = LoggerFactory.getLogger();

    /**
     * One thread shared by all instances, so the delayed end and dispatch tasks run one at a time.
     */
    private static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private static long delaySeconds = 5L; //延时数据上报

    /**
     * Counts only positive reads; the -1 end-of-stream marker adds nothing.
     */
    public long bytesRead = 0L;
    //是否有从未完成列列表删除
    public boolean removed = false;

    private NBSTransactionState transactionState;
    private boolean failOnClose;
    private long contentLength;

    public TrackingSource(NBSTransactionState transactionState, BufferedSource carBuffer, boolean failOnClose, long contentLength) {
        super(carBuffer);
        this.transactionState = transactionState;
        this.failOnClose = failOnClose;
        this.contentLength = contentLength;
    }

    /**
     * Clearing transactionState at the end is what stops a later read or close from finishing the
     * same state twice.
     */
    private void finishTransaction() {
        try {
            transactionState.setBytesReceived(bytesRead);
            transactionState.setEndTime(System.currentTimeMillis());
            transactionState.setEndState();
            scheduleEnd(transactionState);
            transactionState=null;
        } catch (Throwable e) {
        }
    }

    private void finishOnClose() {
        try {
            if (transactionState != null) {
                // Closing before the body end was seen counts as error 905 only when failOnClose
                // is set; otherwise it finishes normally with the bytes counted so far.
                if (failOnClose) {
                    transactionState.setStatusCode(HttpURLConnection.HTTP_OK);
                    transactionState.setErrorCode(905, JetSelf.ventrodorsal("", ""));
                }
                finishTransaction();
            }
        } catch (Throwable e) {
            logger.debugWithThrowable(JetSelf.ventrodorsal("", ""), e);
        }
    }

    @Override
    public void close() throws IOException {
        finishOnClose();
        super.close();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long numRead = super.read(sink, byteCount);

        bytesRead += numRead != -1 ? numRead : 0;

        // Runs once, on the first read, even if that read returns -1.
        if (!removed && transactionState != null) {
            PluginUtils.pendingTransactions.remove(transactionState);
            removed = true;
        }

        try {
            // Any of three signals ends the body. For example, with contentLength 1000, reads of
            // 600 and 400 bytes reach 1000 and finish the state without waiting for -1. An unknown
            // length of -1 never matches, because bytesRead starts at 0 and only grows.
            if (numRead == -1 || bytesRead == contentLength || isDelegateExhausted()) {
                if (transactionState != null) {
                    logger.debug(JetSelf.ventrodorsal("", "") + bytesRead + JetSelf.ventrodorsal("", "") + numRead);
                    AgentLog.report(JetSelf.ventrodorsal("", "") + transactionState.toString());
                    finishTransaction();
                }

            }

            return numRead;
        } catch (IOException e) {
            if (transactionState != null) {
                transactionState.setStatusCode(HttpURLConnection.HTTP_OK);
                NBSTransactionStateUtil.setErrorCodeFromException(transactionState, e);
                // The status is reset to 200 before the exception is mapped. Error data is
                // attached only if the mapping both set an error code and changed the status; with
                // no mapped code, the state gets code 905 and the exception message instead.
                if (transactionState.getErrorCode() != -1) {
                    if (transactionState.getStatusCode() != HttpURLConnection.HTTP_OK) {
                        transactionState.setErrorDataInfo(e.toString(), new HashMap<String, Object>(), e.getMessage());
                    }
                } else {
                    transactionState.setStatusCode(HttpURLConnection.HTTP_OK);
                    transactionState.setErrorCode(905, e.getMessage());
                }
                finishTransaction();
            }
            // The exception is rethrown after finishing, so the caller still sees the read
            // failure.
            throw e;
        }
    }

    private void scheduleEnd(final NBSTransactionState state) {
        if (state == null) return;
        // The state is ended and dispatched five seconds after finishing. Any throwable from end()
        // or the dispatch is only printed.
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {

                try {
                    state.end();
                    PluginTransactionEvent transactionEvent = new PluginTransactionEvent(state);
                    PluginUtils.dispatch(transactionEvent);
                } catch (Throwable e) {
                    AgentLog.output(JetSelf.ventrodorsal("", "") + e.getMessage());
                }
            }
        }, delaySeconds, TimeUnit.SECONDS);

    }

    private boolean isDelegateExhausted() throws IOException {
        // The constructor takes a BufferedSource, so this cast holds. Okio's exhausted() may block
        // until data arrives or the source ends, and it can throw an IOException.
        return ((BufferedSource) delegate()).exhausted();
    }
}
