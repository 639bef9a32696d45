/*
 * Checks an observed IP for a host against a whitelist kept in the harvest configuration as a JSON
 * object that maps host names to delimited IP lists. When the host is listed but the observed IP
 * is not among its entries, the call adds a hijack record to the harvest data and returns the
 * first whitelisted IP as the one to use. Every other case returns null.
 */
package com.networkbench.agent.impl.dns;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.HijackRecord;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.NetworkUtils;

import java.util.Iterator;

import newly.JetSelf;

import org.json.JSONObject;

public final class WhiteListResolver {
    private static WhiteListResolver instance;
    private final Logger2 log = LoggerFactory.getLogger();

    private WhiteListResolver() {
    }

    public static WhiteListResolver getInstance() {
        if (instance == null) {
            instance = new WhiteListResolver();
        }
        return instance;
    }

    /**
     * Host keys are matched ignoring case, and the first matching key decides the result.
     * orginalIps is compared as one whole string against each entry. A null host throws inside the
     * try and the catch returns null, as it also does for bad JSON.
     */
    public String resolveWhiteList(String host, String orginalIps) {
        String configWhiteList = Harvest.getInstance().getConfiguration().getWhiteList();
        if (TextUtils.isEmpty(configWhiteList)) {
            return null;
        }
        if (TextUtils.isEmpty(orginalIps)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(configWhiteList);
            Iterator<String> keys = json.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                if (host.equalsIgnoreCase(key)) {
                    String value = json.getString(key);
                    String[] ipList = value.split(JetSelf.ventrodorsal("", ""));
                    if (ipList == null || ipList.length == 0) {
                        return null;
                    }

                    boolean isInWhitelist = false;
                    for (String ip : ipList) {
                        if (orginalIps.equalsIgnoreCase(ip)) {
                            isInWhitelist = true;
                            break;
                        }
                    }

                    // The observed IP is allowed, so null tells the caller to keep it.
                    if (isInWhitelist) {
                        log.info(JetSelf.ventrodorsal("", "") + host);
                        return null;
                    }

                    //检测到错误劫持ip
                    //记录记录到Harvest
                    //只展示白名单的第一个ip
                    try {
                        // A failure while recording the hijack is only logged, and the first
                        // whitelisted IP is still returned.
                        HijackRecord hijackData = new HijackRecord();
                        hijackData.setHost(host);
                        hijackData.setIp(orginalIps);
                        hijackData.setConnectionInfo(NetworkUtils.formatConnectionInfo(AgentConfig.getInstance().getConnectionInfo()));

                        Harvest.getInstance().getHarvestData().getNetworkPerfMetrics().getHijackData().add(hijackData);
                    } catch (Exception e) {
                        log.info(JetSelf.ventrodorsal("", "") + e.getMessage());
                    }

                    log.info(JetSelf.ventrodorsal("", "") + host + JetSelf.ventrodorsal("", "") + ipList[0]);
                    return ipList[0];
                }
            }
        } catch (Exception e) {
            log.info(JetSelf.ventrodorsal("", "") + e.getMessage());
        }
        return null;
    }
}
