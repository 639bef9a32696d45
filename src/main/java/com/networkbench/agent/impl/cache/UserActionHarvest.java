/*
 * Uploads user-action data: the actions cached by HarvestDataCache together with TimingBatch items
 * collected in a static list shared by all instances. Before each send attempt, both trySend and
 * the scheduled run load the stored actions into memory and resend payloads that earlier rejected
 * uploads left in the user-action DataStore; the base-class checks then decide whether sendNow
 * runs. A successful send clears the stored actions that were loaded and every pending item.
 */
package com.networkbench.agent.impl.cache;

import android.content.Context;
import android.text.TextUtils;

import com.networkbench.agent.impl.harvest.ConfigurationName;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConnection;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.store.DataStore;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.Base64Codec;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import newly.StringCipher;

public final class UserActionHarvest extends HarvestSender {
    /**
     * Static and copy-on-write, so items added from any thread are shared by all instances, and
     * the loop in asJsonObject walks a fixed snapshot.
     */
    private static final Collection<TimingBatch> pendingItems = new CopyOnWriteArrayList<>();
    private boolean running = false;

    public UserActionHarvest(Context context) {
        this.context = context;
        this.label = StringCipher.decrypt("", "");
        // dataType is passed to sendDataPb, and storeType picks the user-action retry store in
        // sendOrStore.
        this.dataType = 7;
        this.storeType = RequestType.USER_ACTION;
    }

    public static Collection<TimingBatch> getItems() {
        return pendingItems;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject rootObj = new JsonObject();
        // The payload holds two arrays: the cached actions from HarvestDataCache, and one nested
        // array for each non-null TimingBatch.
        rootObj.add(StringCipher.decrypt("", ""), HarvestDataCache.getInstance().asJsonArray());
        JsonArray actions = new JsonArray();

        for (TimingBatch timingbatch : pendingItems) {
            if (timingbatch != null) {
                JsonArray actionData = timingbatch.asJsonArray();
                actions.add(actionData);
            }
        }

        rootObj.add(StringCipher.decrypt("", ""), actions);
        return rootObj;
    }

    @Override
    public void prepare() {
        logger.log(StringCipher.decrypt("", ""));
        this.trySend();
    }

    @Override
    public boolean isEmpty() {
        // Empty only when no items are pending and the action store holds nothing.
        return pendingItems.isEmpty() && HarvestDataCache.getInstance().isStoreEmpty();
    }

    @Override
    public void clear() {
        HarvestDataCache.getInstance().clearStored();
        pendingItems.clear();
    }

    @Override
    public void trySend() {
        // The cache is loaded first so that the payload and the later clear() cover the same
        // stored entries.
        HarvestDataCache.getInstance().loadCache();
        this.retryStored();
        super.trySend();
    }

    public void retryStored() {
        DataStore store = new DataStore(AgentConfig.getInstance().getContext(), ConfigurationName.USERACTION_DATA_STORE_PATH);
        Map<String, ?> dataMap = store.getAll();
        // Each stored payload is resent in turn. An OK response or status -1, 460 or 462 removes
        // it, and any other response stops the loop so the rest wait for a later pass. Values that
        // decode to empty or to fewer than 5 characters are skipped and left stored.
        if (dataMap.size() > 0) {
            for (String key : dataMap.keySet()) {
                String val = (String) dataMap.get(key);
                val = Base64Codec.decode(val);
                if (!TextUtils.isEmpty(val) && val.length() >= 5) {
                    HarvestResponse response = Harvest.getInstance().getHarvestConnection().getResponse(val, this.storeType);
                    AgentLog.debugMessage(StringCipher.decrypt("", "") + response.toString());
                    if (!response.isOK()) {
                        if (response.getErrorCode().statusCode == -1 || response.getErrorCode().statusCode == 460 || response.getErrorCode().statusCode == 462) {
                            store.remove(Base64Codec.decode(key));
                            continue;
                        }
                        break;
                    }

                    store.remove(Base64Codec.decode(key));
                }
            }
        }

    }

    public static void addItem(TimingBatch item) {
        if (item != null) {
            // A null item is ignored; a new TimingBatch built from the given one is stored, not
            // the argument itself.
            TimingBatch newitem = new TimingBatch(item);
            pendingItems.add(newitem);
        }

    }

    @Override
    public void startHarvest(HarvestConnection connection) {
        logger.log(StringCipher.decrypt("", ""));
        this.connection = connection;
        // Repeats the loading and retry steps of trySend before sendOnSchedule, because the
        // scheduled run does not go through trySend.
        this.executor.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    HarvestSender.logger.log(StringCipher.decrypt("", ""));
                    HarvestDataCache.getInstance().loadCache();
                    UserActionHarvest.this.retryStored();
                    UserActionHarvest.this.sendOnSchedule();
                } catch (Throwable e) {
                    AgentLog.output(StringCipher.decrypt("", "") + e.getMessage());
                }

            }
        }, 0L, TimeUnit.SECONDS);
    }
}
