/*
 * Keeps user-defined actions in a persistent cache store and turns them into JSON for upload.
 * addAction checks a category, name and attribute map, wraps them in a CachedAction and writes its
 * JSON to the store, or holds it in memory while no store exists yet; flushPending later writes
 * the held actions out. Before an upload, loadCache copies up to 100 stored entries into
 * cachedResponses, asJsonArray builds the payload from them, and clearStored deletes exactly those
 * entries from the store once they are sent. A single shared instance is created lazily through
 * the nested holder class.
 */
package com.networkbench.agent.impl.cache;

import android.text.TextUtils;

import com.networkbench.agent.impl.harvest.status.AgentStatus;
import com.networkbench.agent.impl.harvest.status.ErrorReporter;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.store.CacheStore;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.Base64Codec;
import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import newly.StringCipher;

public class HarvestDataCache extends HarvestableArray {
    /**
     * Actions made while no store existed, keyed by the randomised timestamp that addAction
     * computes; an action with a repeated key replaces the earlier one.
     */
    private Map<Long, CachedAction> pendingHarvestables = new ConcurrentHashMap<>();
    /**
     * Entries read by loadCache, with both key and value Base64-decoded; each value must parse as
     * a JSON array for asJsonArray.
     */
    private Map<String, String> cachedResponses = new ConcurrentHashMap<>();
    private Logger2 logger = LoggerFactory.getLogger();
    private CacheStore store;
    private static HarvestDataCache instance;
    private static final String dataStoreName = StringCipher.decrypt("", "");

    /**
     * The holder's static initializer runs on the first call to getInstance, so the cache is built
     * once and only when first needed, under the JVM's class-initialization locking.
     */
    public static class SingletonHolder {
        public static HarvestDataCache instance;

        private SingletonHolder() {
        }

        static {
            instance = new HarvestDataCache();
        }
    }

    public static HarvestDataCache getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Creates the store only once an application context is known; while the context is null the
     * store stays null, and addAction tries again on each call.
     */
    private void initStore() {
        if (this.store == null && AgentConfig.getInstance().getContext() != null) {
            this.store = new CacheStore(AgentConfig.getInstance().getContext(), dataStoreName);
        }

    }

    @Override
    public JsonArray asJsonArray() {
        // Each cached value is parsed as one JSON array and added as an element, so two cached
        // entries give [[...],[...]] and an empty cache gives []; a value that is not a JSON array
        // makes Gson throw out of this method.
        JsonArray arr = new JsonArray();
        if (this.cachedResponses != null && this.cachedResponses.size() > 0) {
            for (Map.Entry<String, String> entry : this.cachedResponses.entrySet()) {
                String val = entry.getValue();
                JsonArray jsonObjectData = (new JsonParser()).parse(val).getAsJsonArray();
                arr.add(jsonObjectData);
            }
        }

        return arr;
    }

    /**
     * Writes every held action to the store under its timestamp key; it needs a non-null store,
     * which addAction checks before calling it, and it leaves the in-memory map as it is.
     */
    public void flushPending() {
        for (Map.Entry<Long, CachedAction> entry : this.pendingHarvestables.entrySet()) {
            CachedAction action = entry.getValue();
            long timeStamp = entry.getKey();
            this.store.put(action.asJson().toString(), timeStamp);
        }

    }

    public void loadCache() {
        if (this.store != null) {
            // Reads everything in the store; entries with empty values are skipped, and both key
            // and value are Base64-decoded before caching.
            Map<String, ?> dataMap = this.store.getAll();
            if (dataMap != null && dataMap.size() > 0) {
                for (Map.Entry<String, ?> entry : dataMap.entrySet()) {
                    String val = (String) entry.getValue();
                    String key = entry.getKey();
                    if (!TextUtils.isEmpty(val)) {
                        // at most 100 cached entries are loaded
                        if (this.cachedResponses.size() >= 100) {
                            break;
                        }

                        this.cachedResponses.put(Base64Codec.decode(key), Base64Codec.decode(val));
                    }
                }

                return;
            }
        } else {
            // Without a store nothing is loaded and only a notice is logged.
            this.logger.notice(StringCipher.decrypt("", ""));
        }

    }

    /**
     * Removes from the store only the keys that loadCache brought into memory, then empties the
     * in-memory copy; entries beyond the 100 loaded ones stay stored for a later load.
     */
    public void clearStored() {
        if (this.store != null && this.cachedResponses != null && this.cachedResponses.size() > 0) {
            for (Map.Entry<String, String> entry : this.cachedResponses.entrySet()) {
                this.store.remove(entry.getKey());
            }

            this.cachedResponses.clear();
        }

    }

    /**
     * Counts as empty when there is no store or the store returns null or no entries; actions
     * still held in memory are not counted.
     */
    public boolean isStoreEmpty() {
        if (this.store != null) {
            Map<String, ?> dataMap = this.store.getAll();
            if (dataMap != null && dataMap.size() > 0) {
                return false;
            }
        }

        return true;
    }

    private HarvestDataCache() {
        this.initStore();
    }

    public void addAction(String category, String name, Map<String, Object> attributes) {
        try {
            // Nothing is recorded while the agent is disabled.
            if (!AgentStatus.getInstance().isEnabled()) {
                return;
            }

            AgentLog.output(StringCipher.decrypt("", "") + category);
            // Checking stops at the first invalid category, attribute key or attribute value: it
            // is logged, also through AgentLog in debug mode, and the whole action is dropped. A
            // null attributes map skips the key and value checks.
            if (!ContentTypeUtil.isValidKey(category)) {
                this.logger.error(StringCipher.decrypt("", "") + category);
                if (AgentConfig.getInstance().isDebug()) {
                    AgentLog.logFormatted(StringCipher.decrypt("", "") + category, new Object[0]);
                }

                return;
            }

            if (attributes != null) {
                for (String key : attributes.keySet()) {
                    if (!ContentTypeUtil.isValidKey(key)) {
                        this.logger.error(StringCipher.decrypt("", "") + key + StringCipher.decrypt("", ""));
                        if (AgentConfig.getInstance().isDebug()) {
                            AgentLog.logFormatted(StringCipher.decrypt("", "") + key + StringCipher.decrypt("", ""), new Object[0]);
                        }

                        return;
                    }
                }

                for (Object value : attributes.values()) {
                    if (!ContentTypeUtil.isValidValue(value)) {
                        if (AgentConfig.getInstance().isDebug()) {
                            AgentLog.logFormatted(StringCipher.decrypt("", ""), new Object[0]);
                        }

                        this.logger.error(StringCipher.decrypt("", ""));
                        return;
                    }
                }
            }

            CachedAction action = new CachedAction(category, name, attributes);
            if (this.store != null) {
                // The key adds a random long to the current time, so two actions in the same
                // millisecond almost always get different keys; the sum can wrap past
                // Long.MAX_VALUE and turn negative.
                SecureRandom ra = new SecureRandom();
                long timeStamp = ra.nextLong() + System.currentTimeMillis();
                this.store.put(action.asJson().toString(), timeStamp);
                this.flushPending();
            } else {
                // With no store yet, creating it is tried again, and the action is held in memory
                // until a later call that has a store runs flushPending.
                this.initStore();
                SecureRandom ra = new SecureRandom();
                long timeStamp = ra.nextLong() + System.currentTimeMillis();
                this.pendingHarvestables.put(timeStamp, action);
            }
        } catch (Throwable e) {
            // Any failure, including a store error, is reported with the generic error code
            // instead of reaching the caller.
            ErrorReporter.getInstance().report(ErrorReporter.ERROR_CODE, 0, true);
        }

    }
}
