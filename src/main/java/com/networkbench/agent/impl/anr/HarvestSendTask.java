/*
 * Sends one prepared payload to a URL when run, then reports through a CrashUploadCallback. The
 * constructor rejects a null URL or empty data and builds the HTTP connection up front. run wraps
 * the data with RequestFactory and posts it. For an OK response or status -1, 460 or 462 it calls
 * handleFailure, which passes the session key to the callback and in REPORT mode may send a user
 * action item. Other status codes, and any throwable inside run, leave the callback untouched.
 */
package com.networkbench.agent.impl.anr;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.crash.CrashUploadCallback;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConnectionInterface;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.harvest.HarvestURLConnection;
import com.networkbench.agent.impl.harvest.request.RequestFactory;
import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.mode.SendMode;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentException;
import com.networkbench.agent.impl.util.ContentTypeUtil;

import decoder.StringDecoder;

/**
 * 回传任务
 */
public class HarvestSendTask implements Runnable {
    private static final Logger2 LOG = LoggerFactory.getLogger();

    private String sessionKey; //传递给回调的数据key

    private String actionKey; //发送userAction时使用的key
    /**
     * Passed with actionKey to sendForgeUserActionItemHttp; setUserActionId must be called before
     * run for the id to be sent, otherwise null is passed.
     */
    private String userActionId;

    private String url;
    private String data;
    private CrashUploadCallback callback;

    private HarvestConnectionInterface connection;

    private SendMode mode; //当前的发送模式

    public HarvestSendTask(String url, CrashUploadCallback callback, String sessionKey, String data
            , SendMode mode, String actionKey) throws AgentException {
        if (url == null || TextUtils.isEmpty(data)) {
            throw new AgentException(StringDecoder.decode("", ""));
        }
        this.url = url;
        this.callback = callback;
        this.sessionKey = sessionKey;
        this.data = data;
        this.mode = mode;
        this.actionKey = actionKey;
        this.connection = new HarvestURLConnection(ContentTypeUtil.getContentType(), NBSAgent.getDeviceInformation().initUserHeaderValue(), AgentConfig.getInstance().getConnectionOption());
    }

    public void setUserActionId(String userActionId) {
        this.userActionId = userActionId;
    }

    @Override
    public void run() {

        try {
            // REPORT is the default; only SendMode.UPLOAD switches the request type, so a null
            // mode also reports.
            RequestType requestType = RequestType.REPORT;
            if (SendMode.UPLOAD == mode) {
                requestType = RequestType.UPLOAD;
            }
            String requestBody = RequestFactory.create(requestType, this.data, AgentConfig.getInstance().getRequestOption());

            HarvestResponse response = this.connection.sendDataStr(this.url, requestBody);
            AgentLog.info(StringDecoder.decode("", "") + response.toString());
            if (response.isOK()) {
                AgentLog.info(StringDecoder.decode("", ""));
                handleFailure();
            } else {
                // These three codes take the same path as OK and differ only in the log line; any
                // other code ends after the earlier log.
                if (response.getErrorCode().statusCode == -1) {
                    AgentLog.info(StringDecoder.decode("", "") + response.getErrorCode().statusCode);
                    handleFailure();
                } else if (response.getErrorCode().statusCode == 460) {
                    AgentLog.info(StringDecoder.decode("", "") + response.getErrorCode().statusCode);
                    handleFailure();
                } else if (response.getErrorCode().statusCode == 462) {
                    AgentLog.info(StringDecoder.decode("", "") + response.getErrorCode().statusCode);
                    handleFailure();
                }
            }
        } catch (Throwable t) {

        }
    }

    private void handleFailure() {
        try {
            // Assumes a non-null callback. onUploaded runs before the user action item is sent, so
            // the callback is already notified if that send throws; a throw from either leads to
            // onError.
            callback.onUploaded(this.sessionKey);
            if (SendMode.REPORT == mode) {
                if (!TextUtils.isEmpty(actionKey)) {
                    Harvest.getInstance().getHarvester().sendForgeUserActionItemHttp(actionKey, userActionId);
                }
            }
        } catch (Throwable t) {
            callback.onError();
        }
    }

}
