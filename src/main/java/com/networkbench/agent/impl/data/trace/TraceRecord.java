/*
 * Describes the user action a trace belongs to: category, host, path, status and an optional
 * index, serialized as a JSON object. Each record also gets a random uuid as its identity. The
 * copy constructor keeps that uuid, so a copy finds the same uuid-keyed group as its source.
 */
package com.networkbench.agent.impl.data.trace;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.logging.StringUtils;
import com.google.gson.JsonObject;

import java.util.UUID;

import newly.JetSelf;

public class TraceRecord extends HarvestableObject {
    public String category;
    public String host;
    public String path;
    public String status;
    public String index;
    public String extra;
    private String uuid;

    public TraceRecord(String category, String host, String path, int index) {
        this.category = category;
        this.host = host;
        this.path = path;
        // -1 means no index and is stored as an empty string.
        this.index = index == -1 ? "" : String.valueOf(index);
        this.uuid = UUID.randomUUID().toString();
        this.status = "";
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(JetSelf.ventrodorsal("", ""), category);
        jsonObject.addProperty(JetSelf.ventrodorsal("", ""), status);
        jsonObject.addProperty(JetSelf.ventrodorsal("", ""), host);
        jsonObject.addProperty(JetSelf.ventrodorsal("", ""), path);
        // The index is omitted when empty; the other fields are added even when null.
        if(!StringUtils.isEmpty(index))
            jsonObject.addProperty(JetSelf.ventrodorsal("", ""), index);

        return jsonObject;
    }


    public String getStatus() {
        return status;
    }

    public String getPath() {
        return path;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPath(String path) {
        this.path = path;
    }
    /**
     * Copies every field, including the uuid; a null argument leaves all fields null, including
     * uuid and status.
     */
    public TraceRecord(TraceRecord that) {
        if(that != null) {
            this.category = that.category;
            this.host = that.host;
            this.path = that.path;
            this.status = that.status;
            this.index = that.index;
            this.extra = that.extra;
            this.uuid = that.uuid;
        }
    }
}
