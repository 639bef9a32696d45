package com.networkbench.agent.impl.util;

import android.content.Context;

import com.networkbench.agent.impl.harvest.request.HarvestConfig;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;

import org.json.JSONArray;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The agent's settings for this run: what {@code NBSAppAgent} was given, what the collector's
 * configuration answered, the session and the clock of the collector.
 */
public class AgentConfig {

    public static final Logger2 log = LoggerFactory.getLogger();
    public static final Logger2 logger = log;
    public static final Logger2 LOG = log;
    public static int maxHeaderCount = 10;
    public static int throttleMode = 0;
    public static boolean unregisterDisabled = false;
    // Not 0 while the touch tracking is paused.
    public static int pauseFlag = 0;

    private static final AgentConfig instance = new AgentConfig();

    private Context context;
    private String sessionId = UUID.randomUUID().toString();
    private long sessionTimestamp = System.currentTimeMillis();
    private String appKey = "";
    private int startOption;
    private String configData = "";
    private long configElapsedTime;
    private AgentSettings agentSettings;
    private boolean statsPluginEnabled;
    private final Map<String, Object> customInfo = new HashMap<String, Object>();
    public String serverHost = "";
    public String requestHeaderIdName = "";
    public String attributeKey = "";
    public boolean tcpEnabled;
    public boolean cookieEnabled;
    public boolean checkDeviceId;
    public boolean enabledFlag;
    public String userIdentifier = "";
    public String oaid = "";
    public String appVersion = "";
    private long launchTime;
    public int anrStackMode = 0;
    public int sampleInterval = -1;
    public String entryPoint = "";
    public String socketConfig = "";
    public boolean clearStoredData;
    // Log files go up signed by SHA-256 with the user's key instead of MD5 with the encryption key.
    public boolean alternateUploadMode;
    // Entries the crash buffer keeps: unmarked (0: 999, negative: none) and marked ones.
    public int cacheLimit = 0;
    public int markedCacheLimit = 20;

    public static AgentConfig getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getSessionTimestamp() {
        return sessionTimestamp;
    }

    public void newSession() {
        sessionTimestamp = System.currentTimeMillis();
        sessionId = UUID.randomUUID().toString();
    }

    // The token the collector knows the app by on its socket: the license key.
    public String getAppToken() {
        return appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setStartOption(int startOption) {
        this.startOption = startOption;
    }

    // Bit n of the start option switches feature n on.
    private boolean option(int bit) {
        return (startOption & (1 << bit)) != 0;
    }

    public boolean isEnabled() {
        return context != null;
    }

    public boolean isPluginEnabled() {
        return option(0);
    }

    public boolean isAppDataEnabled() {
        return option(1);
    }

    public boolean isAppDataNewEnabled() {
        return option(2);
    }

    public boolean isDnsHookEnabled() {
        return option(3);
    }

    public boolean isRequestHeaderIdEnabled() {
        return option(4) && requestHeaderIdName.length() > 0;
    }

    public boolean isExtraHeaderEnabled() {
        return option(5);
    }

    public boolean isUuidEnabled() {
        return option(6);
    }

    public boolean isDetailEnabled() {
        return option(7);
    }

    public boolean isExtendedDataEnabled() {
        return option(8);
    }

    public boolean isCellInfoEnabled() {
        return option(9);
    }

    public boolean isActionTrackingEnabled() {
        return option(10);
    }

    public boolean isActionLoggingEnabled() {
        return isActionTrackingEnabled();
    }

    public boolean isTouchTrackingEnabled() {
        return option(11);
    }

    public boolean isAppInfoEnabled() {
        return isExtendedDataEnabled();
    }

    public String getSessionInfo() {
        return sessionId;
    }

    // Milliseconds since the agent started.
    public long getAppTime(long time) {
        return time - launchTime;
    }

    public int getAppState() {
        return ContentTypeUtil.getStatusCode();
    }

    public long getAppStartTime() {
        return toServerTime(launchTime);
    }

    public boolean isDebugMode() {
        return isDebug();
    }

    public boolean isMonitorEnabled() {
        return isEnabled();
    }

    public boolean isWebViewEnabled() {
        return option(12);
    }

    public boolean isWebViewInjectEnabled() {
        return isWebViewEnabled();
    }

    // What the scripts injected into web pages carry: the app's key, the session, the start option, the user.
    public String getScriptKey() {
        return appKey;
    }

    public String getInfoId() {
        return sessionId;
    }

    public int getInfoFlag() {
        return startOption;
    }

    public String getInfoTag() {
        return userIdentifier;
    }

    public boolean isDebug() {
        return option(13);
    }

    public String getApmHeaderName() {
        return requestHeaderIdName;
    }

    public String getExtraHeaderValue() {
        return appKey;
    }

    public JSONArray getUuidHeaders() {
        return agentSettings == null ? new JSONArray() : agentSettings.uuidHeaders;
    }

    public static String getApmSecret() {
        return instance.appKey;
    }

    // The header value: the name signed with the secret.
    public static String encode(String name, String secret) {
        return Base64Codec.encode(name + ':' + Integer.toHexString((name + secret).hashCode()));
    }

    public String getUrlParam() {
        return appKey;
    }

    public void setConfigElapsedTime(long configElapsedTime) {
        this.configElapsedTime = configElapsedTime;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public void setAgentSettings(AgentSettings agentSettings) {
        this.agentSettings = agentSettings;
    }

    public void setStatsPluginEnabled(boolean statsPluginEnabled) {
        this.statsPluginEnabled = statsPluginEnabled;
    }

    public Map<String, Object> getCustomInfo() {
        return customInfo;
    }

    public String getAppVersion() {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            return "";
        }
    }

    public String getAppInfo() {
        return context == null ? "" : context.getPackageName();
    }

    public String getNetworkType() {
        return NetworkUtils.getNetworkName(context);
    }

    // Local times on the collector's clock, which the configuration answer set.
    public long toServerTime(long localMillis) {
        return localMillis + HarvestConfig.getInstance().getCurrentTime() - System.currentTimeMillis();
    }

    public long convertTimestamp(long localMillis) {
        return toServerTime(localMillis);
    }

    public long convertSeconds(long localSeconds) {
        return toServerTime(localSeconds * 1000L) / 1000L;
    }

    // This install of the agent, as the DNS controller knows it.
    public String getAgentIdentifier() {
        return context == null ? "" : android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    // The connection requests go out on: the network and the carrier.
    public String getConnectionInfo() {
        return getNetworkType() + ' ' + com.networkbench.agent.impl.NBSAgent.getDeviceData().getCarrier();
    }

    public int getCacheLimit() {
        return cacheLimit;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }

    // -1: an ANR carries the stacks of its samples as threads; else grouped by stack.
    public int getAnrStackMode() {
        return anrStackMode;
    }

    // Milliseconds between samples of the main thread's stack; -1: a fifth of the ANR timeout.
    public int getSampleInterval() {
        return sampleInterval;
    }

    public boolean isExtendedReport() {
        return isExtendedDataEnabled();
    }

    // The collector stored reports go to; "" for the agent's own, which then also gets the device and app.
    public String getEntryPoint() {
        return entryPoint;
    }

    public String getSocketConfig() {
        return socketConfig;
    }

    public boolean shouldClearStoredData() {
        return clearStoredData;
    }

    public int getConnectionOption() {
        return 10000;
    }

    // 1 when reports go up over HTTPS.
    public int getRequestOption() {
        return serverHost.startsWith("https") ? 1 : 0;
    }

    public String formatTimestamp(long localMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(toServerTime(localMillis)));
    }
}
