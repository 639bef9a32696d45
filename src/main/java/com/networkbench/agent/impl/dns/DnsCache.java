/*
 * Keeps a host-to-IP table that a periodic background task downloads from the harvest server, and
 * uses it to swap a socket address's host for a configured IP. start() schedules run(), which
 * calls fetchConfig(); fetchConfig() posts device data and, when the returned config differs from
 * the last one, clears both maps and refills them through applyConfig(). lookupIp() reads the
 * single-IP map and lookupAddress() reads the multi-IP map, which resolve() uses. Both lookups
 * return null once the data is older than one polling interval plus a second. Moving the app to
 * the background calls stop(), which ends polling.
 */
package com.networkbench.agent.impl.dns;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.background.ApplicationStateEvent;
import com.networkbench.agent.impl.background.ApplicationStateListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.harvest.DeviceData;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HostUtils;
import com.networkbench.agent.impl.util.NetworkUtils;
import com.networkbench.agent.impl.util.PluginUtils;
import com.networkbench.agent.impl.logging.StringUtils;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import newly.JetSelf;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DnsCache implements ApplicationStateListener, Runnable {

    private static final Logger2 log = LoggerFactory.getLogger();
    private static DnsCache instance;
    /**
     * Host to list of candidate IPs, filled from the first JSON object in applyConfig(); resolve()
     * only uses the first entry.
     */
    public ConcurrentHashMap<String, String[]> hostToIps = new ConcurrentHashMap<>();
    /**
     * Host to a single IP, filled from the second JSON object in applyConfig() and read by
     * lookupIp().
     */
    public ConcurrentHashMap<String, String> hostToIp = new ConcurrentHashMap<>();
    /**
     * Last applied config object; a new response is applied only when it differs from this, and
     * stop() resets it so the next fetch after a restart is always applied.
     */
    private JSONObject lastResponse;
    private boolean running;
    private int intervalSeconds;
    /**
     * Time of the last HTTP 200 reply whose status field was also 200, whether or not the config
     * changed; it starts at 0, so lookups return null until the first successful fetch.
     */
    private long lastUpdateMillis;
    private ScheduledExecutorService scheduler;

    private DnsCache() {
    }

    /**
     * Creates the instance on first call and registers it for app state events, so backgrounding
     * the app calls stop().
     */
    public static DnsCache getInstance() {
        if (instance == null) {
            instance = new DnsCache();
            NBSApplicationStateMonitor.getInstance().addApplicationStateListener(instance);
        }
        return instance;
    }

    /**
     * Sends carrier, connect type, network type, latitude and longitude as one JSON array under a
     * single key, as a DNS_CONTROL request. The reply is used only when both the HTTP code and the
     * status field in the body are 200. Both maps are cleared before applyConfig() refills them,
     * so lookups miss for that short time. Any error, including a missing key, is logged and the
     * old maps are kept.
     */
    private void fetchConfig() {
        JSONObject requestData = new JSONObject();
        JSONArray deviceInfo = new JSONArray();
        DeviceData deviceData = NBSAgent.getDeviceData();
        try {
            deviceInfo.put(deviceData.getCarrier());
            deviceInfo.put(deviceData.getConnectType());
            deviceInfo.put(deviceData.getNetwrokType());
            deviceInfo.put(deviceData.getLatitude());
            deviceInfo.put(deviceData.getLongitude());
            requestData.put(JetSelf.ventrodorsal("", ""), deviceInfo);
            HarvestResponse response = Harvest.getInstance().getHarvestConnection().getResponse(requestData.toString(), RequestType.DNS_CONTROL);
            if (response.getStatusCode() == 200) {
                JSONObject respJson = new JSONObject(response.getResponseBody());
                if (respJson.getInt(JetSelf.ventrodorsal("", "")) != 200) {
                    return;
                }
                JSONObject config = respJson.getJSONObject(JetSelf.ventrodorsal("", ""));
                lastUpdateMillis = System.currentTimeMillis();
                if (config != null && (lastResponse == null || !lastResponse.equals(config))) {
                    hostToIp.clear();
                    hostToIps.clear();
                    lastResponse = config;
                    applyConfig(config);
                }
            }
        } catch (Throwable e) {
            log.debug(JetSelf.ventrodorsal("", "") + e.getMessage());
        }
    }

    /**
     * Returns null when HostUtils.keyPrefix is empty; otherwise joins the prefix, the agent
     * version and the agent identifier with two separator strings.
     */
    private String buildAgentKey() {
        if (TextUtils.isEmpty(HostUtils.keyPrefix)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(HostUtils.keyPrefix);
        sb.append(JetSelf.ventrodorsal("", ""));
        sb.append(NBSAgent.getVersion());
        sb.append(JetSelf.ventrodorsal("", ""));
        sb.append(AgentConfig.getInstance().getAgentIdentifier());

        return sb.toString();
    }

    /**
     * Does nothing if already running or if the controller is disabled in the harvest
     * configuration. The first fetch runs at once (initial delay 0), then repeats every
     * intervalSeconds.
     */
    public void start() {

        if (isRunning()) {
            return;
        }

        HarvestConfiguration configuration = Harvest.getInstance().getConfiguration();
        if (!configuration.getControllerEnable()) {
            return;
        }

        intervalSeconds = configuration.getControllerInterval();
        // A missing or non-positive interval falls back to 60 seconds, so the freshness window in
        // the lookups becomes 61 seconds.
        if (intervalSeconds <= 0) {
            intervalSeconds = 60;
        }

        scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleAtFixedRate(this, 0, intervalSeconds, TimeUnit.SECONDS);

        running = true;
    }

    /**
     * Waits up to 3 seconds for a fetch in progress, then interrupts it and waits up to 3 more.
     * The maps are not cleared, but they go stale and stop being returned after one interval plus
     * a second.
     */
    public synchronized void stop() {
        running = false;
        lastResponse = null;

        if (scheduler == null) {
            return;
        }

        try {
            scheduler.shutdown();
            if (!scheduler.awaitTermination(3, TimeUnit.SECONDS)) {
                scheduler.shutdownNow();
                scheduler.awaitTermination(3, TimeUnit.SECONDS);
            }
        } catch (Throwable e) {
            scheduler.shutdownNow();
        }
        scheduler = null;

    }

    /**
     * Catches everything because scheduleAtFixedRate cancels all later runs once a run throws.
     */
    @Override
    public void run() {
        try {
            fetchConfig();
        } catch (Throwable e) {
            AgentLog.output(JetSelf.ventrodorsal("", "") + e.getMessage());
        }
    }

    /**
     * Returns null when the controller is disabled, the host is null, the data is stale or the
     * host is unknown.
     */
    public String lookupIp(String host) {
        if (!Harvest.getInstance().getConfiguration().getControllerEnable()) {
            return null;
        }
        if (host == null) {
            return null;
        }
        // Freshness check example: with a 60 second interval and the last update at time T, a
        // lookup after T + 61000 ms returns null.
        String ip = null;
        //配置过期,返回null
        if (lastUpdateMillis + (intervalSeconds + 1) * 1000 < System.currentTimeMillis()) {
            return null;
        }
        if (hostToIp.containsKey(host)) {
            ip = hostToIp.get(host);
        }
        return ip;
    }

    //单个ip
    private String lookupAddress(String host) {
        // Unlike lookupIp(), this does not check whether the controller is enabled; it uses the
        // same freshness window and returns the first IP of the host's list, or null.
        if (host == null) {
            return null;
        }
        if (lastUpdateMillis + (intervalSeconds + 1) * 1000 < System.currentTimeMillis()) {
            return null;
        }

        String address = null;
        if (hostToIps != null && hostToIps.containsKey(host)) {
            String[] ips = hostToIps.get(host);
            if (ips != null && ips.length > 0) {
                address = ips[0];
            }
        }

        return address;
    }

    /**
     * The argument must be an InetSocketAddress or the cast throws. Non-IP hosts are normalized
     * before lookup. Without a cached IP the original address is returned unchanged; otherwise a
     * new address with the cached IP and the original port is returned.
     */
    public ResolvedAddress resolve(SocketAddress socketAddress) {
        InetSocketAddress inetSocketAddress = (InetSocketAddress) socketAddress;
        String host = HostUtils.getHost(inetSocketAddress);

        if (!StringUtils.isIpAddress(host)) {
            host = NetworkUtils.normalizeHost(host);
        }

        String ip = lookupAddress(host);

        ResolvedAddress resolvedAddress = new ResolvedAddress();
        resolvedAddress.resolved = !TextUtils.isEmpty(ip);

        if (resolvedAddress.resolved) {
            resolvedAddress.address = toInetSocketAddress(ip, inetSocketAddress.getPort());
        } else {
            resolvedAddress.address = socketAddress;
        }

        return resolvedAddress;
    }

    @Override
    public void applicationForegrounded(ApplicationStateEvent applicationState) {
    }

    /**
     * Backgrounding stops polling; foregrounding does not restart it, so start() must be called
     * again.
     */
    @Override
    public void applicationBackgrounded(ApplicationStateEvent applicationState) {
        stop();
    }

    //移除错误ip
    public void removeHostAddress(String host, String ip) {
        // Drops the whole IP list for the host, not just the given ip, so resolve() falls back to
        // the original address for that host until the next config change refills it.
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        if (TextUtils.isEmpty(host)) {
            return;
        }

        if (hostToIps == null) {
            return;
        }

        if (!hostToIps.containsKey(host)) {
            return;
        }

        hostToIps.remove(host);
    }

    //解析ip
    public static String[] parseAddresses(JSONArray jsonArray) {
        // The result has one slot per input element; empty strings, and every element after a
        // failing getString, leave null slots rather than shrinking the array.
        if (jsonArray == null) {
            return null;
        }

        String[] ips = new String[jsonArray.length()];
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                String item = jsonArray.getString(i);
                if (!TextUtils.isEmpty(item)) {
                    ips[i] = item;
                }
            }
        } catch (Exception e) {
            AgentConfig.LOG.error(JetSelf.ventrodorsal("", ""));
        }
        return ips;

    }

    /**
     * Reads two nested objects: one maps hosts to IP arrays into hostToIps, the other maps hosts
     * to single IPs into hostToIp. A missing first object throws before the second is read, so
     * neither map is filled.
     */
    public void applyConfig(JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            JSONObject ipsJsons = json.getJSONObject(JetSelf.ventrodorsal("", ""));
            Iterator keys = ipsJsons.keys();
            String host;

            if (keys != null) {
                int count = 0;
                while (keys.hasNext()) {
                    Object next = keys.next();
                    host = next.toString();
                    if (host != null) {
                        JSONArray array = ipsJsons.getJSONArray(host);

                        if (parseAddresses(array) != null) {
                            hostToIps.put(host, parseAddresses(array));
                        }
                    }

                    // the counter is checked before it is increased
                    if (count == 100) {
                        // Because the check comes after the entry is stored, up to 101 hosts are
                        // kept: entries at counts 0 through 100.
                        break;
                    }
                    count++;
                }
            }

            JSONObject ipJsons = json.getJSONObject(JetSelf.ventrodorsal("", ""));
            Iterator ipKeys = ipJsons.keys();
            if (ipKeys != null) {
                int index = 0;
                while (ipKeys.hasNext()) {
                    Object nextKey = ipKeys.next();
                    host = nextKey.toString();

                    if (host != null) {
                        String ip = ipJsons.getString(host);

                        if (ip != null) {
                            hostToIp.put(host, ip);
                        }
                    }
                    // The same limit applies here: at most 101 single-IP hosts are stored.
                    if (index == 100) {
                        break;
                    }
                    index++;
                }
            }

        } catch (Throwable e) {
            AgentConfig.LOG.error(JetSelf.ventrodorsal("", ""));
        }
    }

    /**
     * If the IP string cannot be resolved, addr stays null, and InetSocketAddress then uses the
     * wildcard address. HTTPS connections (port 443) with a resolved address add that address to
     * PluginUtils.httpsHostAddresses.
     */
    private InetSocketAddress toInetSocketAddress(String host, int port) {
        InetAddress addr;
        try {
            addr = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            addr = null;
            log.info(JetSelf.ventrodorsal("", "") + e.getMessage());
        }

        if (port == 443 && addr != null) {
            PluginUtils.httpsHostAddresses.add(addr.getHostAddress());
        }
        return new InetSocketAddress(addr, port);
    }

    private boolean isRunning() {
        return running;
    }

    /**
     * Result of resolve(): resolved is true only when a cached IP replaced the host, and address
     * is then the new address; otherwise it is the caller's original address.
     */
    public static class ResolvedAddress {
        public boolean resolved = false;
        public SocketAddress address;
    }

}
