/*
 * Holds at most one pending profile record in static fields, turns it into a JSON object, and
 * either saves it to a local data store or uploads records saved earlier. addProfileData checks
 * the id and each attribute key and value before replacing the pending record. save writes the
 * JSON with the current time and clears the slot, while prepare uploads stored entries and then
 * calls trySend. The instance and the pending record are static, so every caller shares them.
 * Without a context from AgentConfig, the constructor leaves the label and store type unset and
 * every later record is rejected.
 */
package com.networkbench.agent.impl.cache;

import android.text.TextUtils;

import com.networkbench.agent.impl.harvest.ConfigurationName;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.store.DataStore;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.Base64Codec;
import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Map;

import decoder.StringDecoder;

public final class ProfileManager extends HarvestSender {
    private static ProfileManager instance;
    /**
     * Only the latest accepted record is kept, since each successful addProfileData call
     * overwrites it; isEmpty reports whether one is waiting.
     */
    private static ProfileData pendingData;

    private ProfileManager() {
        // When no context is available the constructor stops here, so context stays null and
        // addProfileData returns at its first check for every call.
        if ((this.context = AgentConfig.getInstance().getContext()) == null) {
            return;
        }
        this.label = StringDecoder.decode("", "");
        this.storeType = RequestType.PROFILE;
    }

    @Override
    public JsonObject asJsonObject() {
        // Returns an empty object when nothing is pending; otherwise it holds six fields, with the
        // attribute map converted by ContentTypeUtil.
        JsonObject json = new JsonObject();
        if (pendingData == null) {
            return json;
        }
        json.add(StringDecoder.decode("", ""), new JsonPrimitive(pendingData.getId()));
        json.add(StringDecoder.decode("", ""), new JsonPrimitive(pendingData.getName()));
        json.add(StringDecoder.decode("", ""), new JsonPrimitive(pendingData.getTime()));
        json.add(StringDecoder.decode("", ""), new JsonPrimitive(pendingData.getDetail()));
        json.add(StringDecoder.decode("", ""), new JsonPrimitive(pendingData.getExtra()));
        Map<String, Object> attributes = pendingData.getAttributes();
        json.add(StringDecoder.decode("", ""), ContentTypeUtil.toJson(attributes));
        return json;
    }

    @Override
    public void prepare() {
        // Stored entries are sent first, before the base class's trySend runs.
        this.uploadStored();
        this.trySend();
    }

    @Override
    public boolean isEmpty() {
        return pendingData == null;
    }

    @Override
    public synchronized void clear() {
        pendingData = null;
    }

    /**
     * Sends each stored entry synchronously through the harvest connection and deletes it on
     * success or on status -1, 460 or 462; any other failure stops the loop and leaves that entry
     * and the rest for a later call.
     */
    public void uploadStored() {
        DataStore dataStore = new DataStore(AgentConfig.getInstance().getContext(), ConfigurationName.PROFILE_DATA_STORE_PATH);
        Map storedData;
        if ((storedData = dataStore.getAll()).size() <= 0) {
            return;
        }
        AgentLog.debugMessage(StringDecoder.decode("", ""));
        Iterator keys = storedData.keySet().iterator();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            String payload;
            // Stored values are Base64 text; an entry whose decoded payload is empty or shorter
            // than five characters is skipped and stays in the store.
            if (!TextUtils.isEmpty(payload = Base64Codec.decode((String) storedData.get(key))) && payload.length() >= 5) {
                HarvestResponse response = Harvest.getInstance().getHarvestConnection().getResponse(payload, this.storeType);
                if (response.isOK()) {
                    dataStore.remove(Base64Codec.decode(key));
                } else {
                    // These three codes also drop the entry, so it is not retried; a 500, for
                    // example, returns at once and keeps this entry and all after it.
                    if (response.getErrorCode().statusCode != -1
                            && response.getErrorCode().statusCode != 460
                            && response.getErrorCode().statusCode != 462) {
                        return;
                    }

                    dataStore.remove(Base64Codec.decode(key));
                }
            }
        }

    }

    /**
     * Does nothing when no record is pending; otherwise it stores the JSON under the current time
     * in milliseconds and clears the slot, so a second call saves nothing.
     */
    public void save() {
        if (pendingData != null) {
            String json = this.asJsonObject().toString();
            long currentTimeMillis = System.currentTimeMillis();
            (new DataStore(AgentConfig.getInstance().getContext(), ConfigurationName.PROFILE_DATA_STORE_PATH)).saveData(json, currentTimeMillis);
            this.clear();
        }

    }

    public static ProfileManager getInstance() {
        if (instance == null) {
            instance = new ProfileManager();
        }

        return instance;
    }

    /**
     * Replaces the pending record only if the id is non-empty and every attribute key and value
     * passes the ContentTypeUtil checks. Any failure logs an error, adds a formatted message in
     * debug mode, and keeps the previous record.
     */
    public synchronized void addProfileData(String id, String name, Long time, String detail, String extra, Map<String, Object> attributes) {
        if (this.context == null) {
            return;
        }

        if (TextUtils.isEmpty(id)) {
            HarvestSender.logger.logError(StringDecoder.decode("", ""));
            if (AgentConfig.getInstance().isDebugMode()) {
                AgentLog.logFormatted(StringDecoder.decode("", ""), new Object[0]);
            }
            return;
        }

        // A null map skips both checks, and the record is stored with null attributes.
        if (attributes != null) {
            for (String key : attributes.keySet()) {
                if (!ContentTypeUtil.isValidKey(key)) {
                    HarvestSender.logger.logError(StringDecoder.decode("", ""));
                    if (AgentConfig.getInstance().isDebugMode()) {
                        AgentLog.logFormatted(StringDecoder.decode("", ""), new Object[0]);
                    }
                    return;
                }
            }

            for (Object value : attributes.values()) {
                if (!ContentTypeUtil.isValidValue(value)) {
                    HarvestSender.logger.logError(StringDecoder.decode("", ""));
                    if (AgentConfig.getInstance().isDebugMode()) {
                        AgentLog.logFormatted(StringDecoder.decode("", ""), new Object[0]);
                    }
                    return;
                }
            }
        }

        pendingData = new ProfileData(id, name, time, detail, extra, attributes);
    }
}
