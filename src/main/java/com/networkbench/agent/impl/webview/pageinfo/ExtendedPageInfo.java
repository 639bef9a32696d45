/*
 * Adds a name, a category, a sequence number and a free extra string to the page record, and
 * writes them around the inherited fields in its JSON array and string. Instances are made with
 * new ExtendedPageInfo(builder), because PageInfoBuilder.build() returns a plain PageInfo. The
 * added fields start as empty strings and 0 until their setters run.
 */
package com.networkbench.agent.impl.webview.pageinfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import newly.JetSelf;

public class ExtendedPageInfo extends PageInfo {
    private String name = "";
    private int sequenceNumber;
    private String category = "";
    private String extra = "";

    public ExtendedPageInfo(PageInfoBuilder pageInfoBuilder) {
        super(pageInfoBuilder);
    }

    /**
     * Like setCategory and setExtra, this turns null into an empty string, so the added string
     * fields are never null when asJsonArray wraps them.
     */
    public void setName(String name) {
        this.name = name != null ? name : "";
    }

    @Override
    public JsonArray asJsonArray() {
        // Builds 13 elements: name, category and sequenceNumber first, then the nine PageInfo
        // values in the same order PageInfo.asJsonArray uses, then extra last. This method writes
        // that middle part itself rather than calling super, so a change to the order in PageInfo
        // does not reach here.
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(new JsonPrimitive(name));
        jsonArray.add(new JsonPrimitive(category));
        jsonArray.add(new JsonPrimitive(sequenceNumber));
        jsonArray.add(new JsonPrimitive(type));
        jsonArray.add(new JsonPrimitive(pageUrl));
        jsonArray.add(new JsonPrimitive(pageTitle));
        jsonArray.add(new JsonPrimitive(loadStartTime));
        jsonArray.add(new JsonPrimitive(loadEndTime));
        jsonArray.add(new JsonPrimitive(referrer));
        jsonArray.add(new JsonPrimitive(userAgent));
        jsonArray.add(new JsonPrimitive(statusCode));
        jsonArray.add(new JsonPrimitive(errorCode));
        jsonArray.add(new JsonPrimitive(extra));
        return jsonArray;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setCategory(String category) {
        this.category = category != null ? category : "";
    }

    public void setExtra(String extra) {
        this.extra = extra != null ? extra : "";
    }

    @Override
    public String toString() {
        // Joins the added fields in a different order from the array (sequenceNumber before
        // category), each after the string JetSelf.ventrodorsal returns, and then appends the
        // inherited toString output.
        String result = "";
        result += (JetSelf.ventrodorsal("", "") + name);
        result += (JetSelf.ventrodorsal("", "") + sequenceNumber);
        result += (JetSelf.ventrodorsal("", "") + category);
        result += (JetSelf.ventrodorsal("", "") + extra);
        result += (JetSelf.ventrodorsal("", "") + super.toString());
        return result;
    }
}
