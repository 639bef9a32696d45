/*
 * Wraps one TransactionData as a transaction-typed HarvestItem. On construction it merges the
 * data's preset and extra attribute strings into that data's customAttributes JSON, then caches a
 * summary and the start time. getSummary joins the URL and the message and caps the result at 1024
 * characters. The remaining methods read or write straight through to the wrapped object, so a
 * status or error code set here lands on the shared TransactionData.
 */
package com.networkbench.agent.impl.dispatch.event;

import android.text.TextUtils;

import com.networkbench.agent.impl.a.a.TransactionData;
import com.networkbench.agent.impl.dispatch.EventType;
import com.networkbench.agent.impl.dispatch.HarvestItem;
import com.networkbench.agent.impl.util.AgentConfig;

import newly.JetSelf;

import org.json.JSONObject;

public class TransactionEvent extends HarvestItem {

    private TransactionData transactionData;
    public String path;
    public long timestamp2;
    // What the event is shown as in a user action's trace, and when its transaction started.
    public String description;
    public long epoch;

    /**
     * Order matters: attributes are merged before description is computed. description and epoch
     * are fixed here, so a later setTransactionData does not refresh them.
     */
    public TransactionEvent(TransactionData transactionData) {
        super(EventType.TRANSACTION);
        this.transactionData = transactionData;
        this.addAttribute(transactionData.getPresetAttribute());
        this.addAttribute(transactionData.getExtraAttribute());
        this.description = getSummary();
        this.epoch = transactionData.getStartTime();
    }

    public void setTransactionData(TransactionData transactionData) {
        this.transactionData = transactionData;
    }

    public String getSummary() {
        String sumMary = transactionData.getUrl();
        if (!TextUtils.isEmpty(transactionData.getMessage())) {
            sumMary += JetSelf.ventrodorsal("", "") + transactionData.getMessage();
        }
        // A 1500-character summary is cut to its first 1024 characters. A null summary skips this
        // step and is returned as an empty string.
        if (!TextUtils.isEmpty(sumMary) && sumMary.length() > 1024) {
            sumMary = sumMary.substring(0, 1024);
        }

        return sumMary == null ? "" : sumMary;
    }

    @Override
    public String toString() {
        return JetSelf.ventrodorsal("", "") + transactionData.toString() + "";
    }

    /**
     * Null or empty input is ignored. Existing customAttributes are parsed first, and
     * JSONObject.accumulate turns a second value under the same attributeKey into a JSON array
     * rather than overwriting the first. Any parse or JSON failure is swallowed, which leaves
     * customAttributes as it was.
     */
    public void addAttribute(String attributes) {
        if (TextUtils.isEmpty(attributes))
            return;
        try {
            JSONObject attributeJson = new JSONObject();
            if (!TextUtils.isEmpty(transactionData.customAttributes)) {
                attributeJson = new JSONObject(transactionData.customAttributes);
            }
            attributeJson.accumulate(AgentConfig.getInstance().attributeKey, attributes);
            transactionData.customAttributes = attributeJson.toString();
        } catch (Throwable ignored) {
        }

    }

    public void setStatusCode(int statusCode) {
        transactionData.setStatusCode(statusCode);
    }

    public TransactionData getTransactionData() {
        return transactionData;
    }

    public int getStatusCode() {
        return transactionData.getStatusCode();
    }


    /**
     * Returns the same object as getTransactionData.
     */
    public TransactionData getData() {
        return transactionData;
    }

    public String getDescription() {
        return description;
    }

    public void setErrorCode(int errorCode) {
        transactionData.setErrorCode(errorCode);
    }
}
