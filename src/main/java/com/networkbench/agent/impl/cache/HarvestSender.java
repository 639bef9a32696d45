/*
 * Base for senders that package harvested data as JSON and upload it on a single background
 * thread. Subclasses supply the payload through asJsonObject and define prepare, isEmpty and
 * clear; startHarvest schedules sendOnSchedule, while trySend does the same work only when the
 * harvester is present and connected. sendNow picks one of two upload paths by
 * HarvestConnection.isSoDisable(): sendOrStore posts the JSON string and files it in a DataStore
 * chosen by storeType when the server rejects it, and sendPayload sends it with dataType and the
 * application token. Once a path reports success, clear() discards the data.
 */
package com.networkbench.agent.impl.cache;

import android.content.Context;

import com.networkbench.agent.impl.harvest.ConfigurationName;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConnection;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.harvest.status.AgentStatus;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.store.DataStore;
import com.networkbench.agent.impl.util.AgentConfig;
import com.google.gson.JsonObject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import newly.StringCipher;

abstract class HarvestSender extends HarvestableObject {
    public static final Logger2 logger = LoggerFactory.getLogger();
    public Context context;
    public int dataType;
    public HarvestConnection connection;
    /**
     * Set while sendOrStore is posting, so a second call made during that time returns false at
     * once and does not send the same data again.
     */
    public AtomicBoolean sending = new AtomicBoolean(false);
    public String label = "";
    /**
     * Chooses the request type that sendOrStore uses and the retry DataStore that a rejected
     * payload goes to.
     */
    public RequestType storeType;
    /**
     * One worker thread per sender, so the scheduled sends of one sender run one after another.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public HarvestSender() {
    }

    public abstract void prepare();

    public abstract boolean isEmpty();

    public abstract void clear();

    /**
     * Returns true only when a response comes back with status code 0; a null payload, no
     * available connection or a null response all give false. The connection is fetched from
     * Harvest on first use and kept in the field.
     */
    private boolean sendPayload(JsonObject json) {
        if (json == null) {
            return false;
        } else {
            if (this.connection == null) {
                this.connection = Harvest.getInstance().getHarvestConnection();
            }

            if (this.connection == null) {
                logger.log(StringCipher.decrypt("", ""));
                return false;
            } else {
                HarvestResponse response = this.connection.sendDataPb(json.toString(), this.dataType, this.connection.getApplicationToken(), StringCipher.decrypt("", ""));
                if (response == null) {
                    return false;
                } else {
                    int code = response.getStatusCode();
                    logger.log(StringCipher.decrypt("", "") + code);
                    if (code != 0) {
                        logger.log(StringCipher.decrypt("", ""));
                        return false;
                    } else {
                        logger.log(StringCipher.decrypt("", ""));
                        return true;
                    }
                }
            }
        }
    }

    /**
     * When any check fails the call ends without sending; only the not-connected case logs
     * anything.
     */
    public void trySend() {
        if (!AgentConfig.getInstance().isEnabled()) {
        } else if (!AgentStatus.getInstance().isEnabled()) {
        } else if (Harvest.getInstance().getHarvester() == null) {
        } else if (!Harvest.getInstance().getHarvester().isConnect()) {
            AgentLog.output(StringCipher.decrypt("", ""));
        } else {
            AgentLog.output(StringCipher.decrypt("", ""));
            AgentLog.alert(StringCipher.decrypt("", ""));
            if (this.isEmpty()) {
                logger.log(StringCipher.decrypt("", ""));
            } else {
                this.sendNow();
            }

        }
    }

    /**
     * Same as trySend but without the harvester checks; this is the run that startHarvest
     * schedules.
     */
    public void sendOnSchedule() {
        AgentLog.output(StringCipher.decrypt("", ""));
        if (!AgentConfig.getInstance().isEnabled()) {
        } else if (!AgentStatus.getInstance().isEnabled()) {
            AgentLog.output(StringCipher.decrypt("", ""));
        } else {
            AgentLog.output(StringCipher.decrypt("", ""));
            if (this.isEmpty()) {
                logger.log(StringCipher.decrypt("", ""));
            } else {
                this.sendNow();
            }

        }
    }

    /**
     * Data is cleared only after the chosen path reports success; on failure it stays in place for
     * the next attempt.
     */
    public void sendNow() {
        if (HarvestConnection.isSoDisable()) {
            if (!this.sendOrStore(this.asJsonObject().toString())) {
                logger.log(StringCipher.decrypt("", ""));
            } else {
                this.clear();
            }
        } else if (!this.sendPayload(this.asJsonObject())) {
            logger.log(StringCipher.decrypt("", ""));
        } else {
            logger.log(StringCipher.decrypt("", ""));
            this.clear();
        }

    }

    public void startHarvest(HarvestConnection connection) {
        logger.log(StringCipher.decrypt("", ""));
        this.connection = connection;
        // With zero delay the send runs as soon as the executor thread is free, and any Throwable
        // from it is caught and logged.
        this.executor.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    HarvestSender.logger.log(StringCipher.decrypt("", ""));
                    HarvestSender.this.sendOnSchedule();
                } catch (Throwable e) {
                    AgentLog.output(StringCipher.decrypt("", "") + e.getMessage());
                }

            }
        }, 0L, TimeUnit.SECONDS);
    }

    /**
     * Returns false only when another send is in progress or dataString is null. Otherwise it
     * returns true, also after storing the payload for retry or after an exception, and sendNow
     * then clears the data.
     */
    public boolean sendOrStore(String dataString) {
        if (this.sending.get()) {
            return false;
        } else {
            try {
                this.sending.set(true);
                if (dataString == null) {
                    return false;
                } else {
                    long timeStamp = System.currentTimeMillis();
                    Harvest harvest = Harvest.getInstance();
                    HarvestConnection harvestConnection = harvest.getHarvestConnection();
                    HarvestResponse response = harvestConnection.getResponse(dataString, this.storeType);
                    AgentLog.debugMessage(StringCipher.decrypt("", "") + response.toString());
                    // Statuses -1, 460 and 462 count as handled, like success: the payload is
                    // dropped and not stored.
                    if (response.isOK() || response.getErrorCode().statusCode == -1 || response.getErrorCode().statusCode == 460 || response.getErrorCode().statusCode == 462) {
                        return true;
                    }

                    // keep the payload for a later retry
                    DataStore store = this.storeType == RequestType.USER_ACTION ? new DataStore(AgentConfig.getInstance().getContext(), ConfigurationName.USERACTION_DATA_STORE_PATH) : new DataStore(AgentConfig.getInstance().getContext(), ConfigurationName.PROFILE_DATA_STORE_PATH);
                    // The payload is keyed by the time this call began; for user actions,
                    // retryStored in UserActionHarvest reads this store on later passes.
                    store.put(dataString, timeStamp);
                }
            } catch (Throwable e) {
            } finally {
                // Reset in finally so the flag clears on every return and on every exception.
                this.sending.set(false);
            }

            return true;
        }
    }
}
