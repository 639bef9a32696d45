/*
 * Converts HTTP transaction events into ActionData records for Harvest and fills in timing and IP
 * details from DNS and connection caches. createActionData copies the event's fields. For
 * non-WebView library types it then runs fillTimings, which chooses by library type: OkHttp3 only
 * gets an IP, OkHttp fills gaps from the cache, and other types take cached timings outright.
 * HttpClient is additionally filled from the full address string. onHarvestFilter later prunes or
 * resets the records Harvest holds.
 */
package com.networkbench.agent.impl.dispatch.handler;

import android.text.TextUtils;

import com.networkbench.agent.impl.dispatch.Dispatchable;
import com.networkbench.agent.impl.dispatch.EventType;
import com.networkbench.agent.impl.dispatch.event.TransactionEvent;
import com.networkbench.agent.impl.harvest.ActionData;
import com.networkbench.agent.impl.harvest.ActionDatas;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HttpLibType;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.agent.impl.logging.AgentLogger;
import com.networkbench.agent.impl.socket.DnsCache;
import com.networkbench.agent.impl.socket.DnsResult;
import com.networkbench.agent.impl.util.NetworkUtils;
import com.networkbench.agent.impl.util.PluginUtils;
import com.networkbench.agent.impl.util.UrlUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * 交易数据处理者
 */
public class HttpTransactionHandler extends Handler2 {
    private static final AgentLogger log = AgentLogManager.getAgentLog();
    private boolean enabled = false;
    /**
     * Each cached value replaces a field only when that field is 0 or negative, so measured values
     * win; a connect time of 35 stays, while 0 becomes PluginUtils.getConnectTime(host). When
     * isOk2DnsFromThread is set, the cached DNS cost is added to the total time.
     */
    private void fillTimingFromCache(ActionData data,String host ) {
        if (data.isOk2DnsFromThread()) {
            data.setTotalTime(DnsCache.getDnsCost(host) + data.getTotalTime());
        }
        if (data.getTime_to_connect() <= 0) {
            data.setTime_to_connect(PluginUtils.getConnectTime(host));
        }

        if (data.getTime_first_package() <= 0) {
            data.setTime_first_package(DnsCache.getInstance().getFirstPackageTime(host));
        }
        if (data.getRemainPkTime() <= 0) {
            data.setRemainPkTime(DnsCache.getInstance().getRemainPackageTime(host));
        }
    }

    public HttpTransactionHandler() {
        super(EventType.HTTP_TRANSACTION);
    }

    @Override
    public void handle(Dispatchable dispatchable) {
        TransactionEvent transaction = (TransactionEvent) dispatchable;

        // On a -1 result, the raw event, not the converted record, is handed to
        // PluginUtils.cacheTransaction.
        if (Harvest.addHttpTransaction(createActionData(transaction)) == -1)
            PluginUtils.cacheTransaction(transaction);
    }

    /**
     * The three WebView library types skip fillTimings in createActionData.
     */
    public boolean isWebView(ActionData actionData){
        return (actionData.getHttpLibType() == HttpLibType.Webview ||
                actionData.getHttpLibType() == HttpLibType.WebviewAJAX ||
                actionData.getHttpLibType() ==  HttpLibType.WebViewResource);
    }

    @Override
    public void onHarvestFilter() {
        ActionDatas actionDatas = Harvest.getInstance().getHarvestData().getActionDatas();
        if (actionDatas != null) {
            // Removals are gathered first so the list from getActionDatas is not modified while it
            // is iterated.
            Collection<ActionData> removeCollection = new ArrayList<ActionData>();
            for (ActionData data : actionDatas.getActionDatas()) {
                if (NetworkUtils.isInvalidUrl(data.getUrl())) {
                    removeCollection.add(data);
                }

                // Unlike HttpErrorHandler, which drops such entries, this keeps the record and
                // sets it to status 200 and error code 0. An entry with an invalid URL can be
                // reset here and still be removed below.
                if (NetworkUtils.shouldResetStatus(data.getStatusCode(), data.getUrl())) {
                    data.setStatusCode(200);
                    data.setErrorCode(0);
                }
            }


            for (ActionData data : removeCollection) {
                actionDatas.remove(data);
            }
        }
    }

    /**
     * 转换为HTTP协议格式数据
     */
    public ActionData createActionData(TransactionEvent transaction) {
        // Fields are copied before timings are filled, so fillIp and the OkHttp cache path can
        // keep values the event already had.
        ActionData actionData = new ActionData();

        actionData.setSuuid(transaction.getTransactionData().getSuuid());
        actionData.setUrl(transaction.getSummary());
        actionData.setStatusCode(transaction.getTransactionData().getStatusCode());
        actionData.setErrorCode(transaction.getTransactionData().getErrorCode());
        actionData.setTotalTime(transaction.getTransactionData().getTotalTime());
        // The carrier is blanked, while the event's carrier value goes into the connect type.
        actionData.setCarrier("");
        actionData.setBytesReceived(transaction.getTransactionData().getBytesReceived());
        actionData.setBytesSent(transaction.getTransactionData().getBytesSent());
        actionData.setConnectType(transaction.getTransactionData().getCarrier());

        // 自定义数据
        actionData.setAppData(transaction.getTransactionData().getAppData());
        actionData.setAppDataNew(transaction.getTransactionData().getAppDataNew());
        actionData.setTimestamp(transaction.getTimestamp());
        actionData.setUrlParams(transaction.getTransactionData().getUrlParams());
        actionData.setRequestMethod(transaction.getTransactionData().getRequestMethod());
        actionData.setHttpLibType(transaction.getTransactionData().getHttpLibType());

        actionData.setTime_to_connect(transaction.getTransactionData().getTimeToConnect());
        actionData.setIP(transaction.getTransactionData().getRemoteAddress());
        actionData.setTime_to_dns(transaction.getTransactionData().getTimeToDns());
        // The SSL handshake time is copied only when the URL, lowercased, begins with a fixed
        // prefix; otherwise it is not set here.
        if (actionData.getUrl().toLowerCase().startsWith(newly.JetSelf.ventrodorsal("", ""))) {
            actionData.setTime_ssl_handshake(transaction.getTransactionData().getSslHandshakeTime());
        }
        actionData.setTime_first_package(transaction.getTransactionData().getFirstPackageTime());
        actionData.setCdnVendorName(transaction.getTransactionData().getCdnVendorName());

        actionData.setAppPhase(transaction.getTransactionData().getTraceId());
        actionData.setContentType(transaction.getTransactionData().getContentType());

        actionData.setTimeToQueueTime(transaction.getTransactionData().getQueueTime());
        actionData.setRemainPkTime(transaction.getTransactionData().getRemainTime());
        actionData.requestHeaderParam = transaction.getTransactionData().requestHeaders;
        actionData.responseHeaderParam = transaction.getTransactionData().responseHeaders;
        // The data tag is set from the bytes-sent value.
        actionData.setDataTag(transaction.getTransactionData().getBytesSent());
        actionData.setOkhttp3(transaction.getTransactionData().isOkhttp3());
        actionData.setOk2DnsFromThread(transaction.getTransactionData().isOk2DnsFromThread());

        actionData.setAddressAllStr(transaction.getTransactionData().getAddressAllStr());
        actionData.setSessionId(transaction.getTransactionData().getSessionId());

        // Both header collections are dereferenced here, so the event must carry non-null request
        // and response headers.
        AgentLog.print(newly.JetSelf.ventrodorsal("", "") + actionData.requestHeaderParam.size());
        AgentLog.print(newly.JetSelf.ventrodorsal("", "") + actionData.responseHeaderParam.size());

        if(!isWebView(actionData)){
            fillTimings(actionData);
        }

        // Runs after fillTimings, so it sees the filled values. When the event flags its timings
        // as correct, a total of 0 or less is replaced by getAllTime; otherwise correctDataInfo
        // adjusts the record.
        if (transaction.getTransactionData().isTimeCorrect()) {
            if (actionData.getTotalTime() <= 0) {
                actionData.setTotalTime(actionData.getAllTime());
            }
        } else {
            actionData.correctDataInfo();
        }
        return actionData;
    }
    /**
     * Overwrites the connect time and IP from the full address string, and also the first-package
     * and remaining times when the DNS cache has an entry for that string. When no IP is found,
     * the result of extractHost is stored as the IP.
     */
    public void fillAddressInfo(ActionData actionData) {

        actionData.setTime_to_connect(PluginUtils.getConnectTimeFromAddress(actionData.getAddressAllStr()));
        DnsResult dnsResult=DnsCache.getInstance().getAddressInfo(actionData.getAddressAllStr());
        if(dnsResult!=null){
            actionData.setTime_first_package(dnsResult.getFirstPackageTime());
            actionData.setRemainPkTime(dnsResult.getRemainPackageTime());
        }


        String findIp=PluginUtils.getIpFromAddress(actionData.getAddressAllStr());
        AgentLog.tell(newly.JetSelf.ventrodorsal("", "") + findIp);
        if (!TextUtils.isEmpty(findIp)) {
            actionData.setIP(findIp);
        } else {
            actionData.setIP(extractHost(actionData.getAddressAllStr()));
            AgentLog.tell(newly.JetSelf.ventrodorsal("", "") + actionData.getAddressAllStr());
        }
    }

    /**
     * Takes the first segment of the address split by one separator, then the part after a second
     * separator if there is one, else the whole segment. Any exception returns the input
     * unchanged, and a null input returns null. The last return covers a split that yields no
     * elements.
     */
    private String extractHost(String addressAllStr) {
        try {
            String[] array = addressAllStr.split(newly.JetSelf.ventrodorsal("", ""));
            String host;
            if (array.length > 0) {
                String[] hostAndIp = array[0].split(newly.JetSelf.ventrodorsal("", ""));
                if (hostAndIp.length > 1) {
                    host = hostAndIp[1];
                } else {
                    host = array[0];
                }
                return host;
            }
        } catch (Throwable e) {
            return addressAllStr;
        }

        return addressAllStr;
    }

    public void fillTimings(ActionData actionData) {
        // Records without a URL are left untouched.
        if (actionData == null || actionData.getUrl() == null) {
            return;
        }
        // OkHttp3只补充IP
        if (actionData.isOkhttp3()) {
            String host = UrlUtils.getHost(actionData.getUrl());
            fillIp(actionData, host);
            return;
        }

        AgentLog.report(newly.JetSelf.ventrodorsal("", ""));

        String host = UrlUtils.getHost(actionData.getUrl());
        // Without a host, neither timings nor an IP are filled.
        if (TextUtils.isEmpty(host)) {
            return;
        }

        // URLs with a fixed prefix take the cached SSL time for the host; all others get -1,
        // overwriting whatever createActionData copied.
        if (actionData.getUrl().startsWith(newly.JetSelf.ventrodorsal("", ""))) {
            actionData.setTime_ssl_handshake(DnsCache.getSslTime(host));
        } else {
            actionData.setTime_ssl_handshake(-1);
        }

        fillIp(actionData, host);
        if(actionData.getHttpLibType()==HttpLibType.OkHttp){
            fillTimingFromCache(actionData, host);
        } else {
            // Library types other than OkHttp replace the connect, first-package and remaining
            // times with cached values unconditionally, unlike fillTimingFromCache.
            actionData.setTime_to_connect(PluginUtils.getConnectTime(host));
            actionData.setTime_first_package(
                    DnsCache.getInstance().getFirstPackageTime(host));
            actionData.setRemainPkTime(DnsCache.getInstance().getRemainPackageTime(host));
        }

        // HttpClient first runs the branch above, then fillAddressInfo, which overwrites the
        // connect time and IP again.
        if (actionData.getHttpLibType() == HttpLibType.HttpClient) {
            fillAddressInfo(actionData);
        }

    }

    private void fillIp(ActionData actionData, String host) {
        // Status 901 forces an empty IP, whatever value was set before.
        if (actionData.getStatusCode() == 901) {
            actionData.setIP("");
        } else {
            //只有在拿不到ip的时候才设置，防止被覆盖
            if(!TextUtils.isEmpty(actionData.getIP()))return;

            String findIp = PluginUtils.getIp(host);
            if (!TextUtils.isEmpty(findIp)) {
                actionData.setIP(findIp);
            }

            // The DnsCache host-to-IP map is read only for OkHttp and only when PluginUtils found
            // nothing; a missing entry yields an empty string.
            if (TextUtils.isEmpty(actionData.getIP())) {
                if (actionData.getHttpLibType() == HttpLibType.OkHttp) {
                    Map<String, String> ipMap = DnsCache.hostIpMap;
                    actionData.setIP(ipMap.get(host) != null ? ipMap.get(host) : "");
                }
            }
        }

    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
