/*
 * Holds what was recorded about one page load in a WebView (URL, title, start and end times,
 * referrer, user agent, HTTP status, an error code and a type) and writes it as a positional JSON
 * array for the HarvestableArray type. Values are gathered in the nested PageInfoBuilder, whose
 * setters chain and turn null strings into empty ones. The PageInfo constructor then copies them
 * out through the builder's static getters. The fields stay public and mutable after construction,
 * so asJsonArray writes whatever they hold at the moment it runs.
 */
package com.networkbench.agent.impl.webview.pageinfo;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import newly.JetSelf;

/**
 * PageInfo内容对象
 */
public class PageInfo extends HarvestableArray {

    public String pageUrl;         // 页面路径
    public String pageTitle;       // 页面的标题
    public int loadStartTime;   // 加载开始时间
    public int loadEndTime;     // 加载结束时间

    public String referrer;        // 来源页面
    public String userAgent;    // WebView userAgent
    public int statusCode;        // http状态码

    /**
     * errorCode and type are copied unchanged from the builder; any int is accepted, and both are
     * 0 when never set.
     */
    public int errorCode;
    public int type;

    /**
     * Copies each builder value once, so later setter calls on the same builder do not change this
     * object. Since the builder never holds null strings, the string fields start out non-null.
     */
    public PageInfo(PageInfoBuilder pageInfoBuilder) {

        this.pageUrl = PageInfoBuilder.getPageUrl(pageInfoBuilder);
        this.pageTitle = PageInfoBuilder.getPageTitle(pageInfoBuilder);
        this.loadStartTime = PageInfoBuilder.getLoadStartTime(pageInfoBuilder);
        this.loadEndTime = PageInfoBuilder.getLoadEndTime(pageInfoBuilder);
        this.referrer = PageInfoBuilder.getReferrer(pageInfoBuilder);
        this.userAgent = PageInfoBuilder.getUserAgent(pageInfoBuilder);
        this.statusCode = PageInfoBuilder.getStatusCode(pageInfoBuilder);
        this.errorCode = PageInfoBuilder.getErrorCode(pageInfoBuilder);
        this.type = PageInfoBuilder.getType(pageInfoBuilder);
    }

    @Override
    public JsonArray asJsonArray() {
        // Produces nine elements with type first, followed by pageUrl through errorCode in
        // declaration order. A reader that parses by index depends on this order, and inserting a
        // value shifts every later position.
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(new JsonPrimitive(type));
        jsonArray.add(new JsonPrimitive(pageUrl));
        jsonArray.add(new JsonPrimitive(pageTitle));
        jsonArray.add(new JsonPrimitive(loadStartTime));
        jsonArray.add(new JsonPrimitive(loadEndTime));
        jsonArray.add(new JsonPrimitive(referrer));
        jsonArray.add(new JsonPrimitive(userAgent));
        jsonArray.add(new JsonPrimitive(statusCode));
        jsonArray.add(new JsonPrimitive(errorCode));
        return jsonArray;
    }

    @Override
    public String toString() {
        // Concatenates the values with type moved to the end, unlike the array, each after the
        // string JetSelf.ventrodorsal returns. The output is for display and does not match the
        // JSON layout.
        String result = "";
        result += (JetSelf.ventrodorsal("", "") + pageUrl);
        result += (JetSelf.ventrodorsal("", "") + pageTitle);
        result += (JetSelf.ventrodorsal("", "") + loadStartTime);
        result += (JetSelf.ventrodorsal("", "") + loadEndTime);
        result += (JetSelf.ventrodorsal("", "") + referrer);
        result += (JetSelf.ventrodorsal("", "") + userAgent);
        result += (JetSelf.ventrodorsal("", "") + statusCode);
        result += (JetSelf.ventrodorsal("", "") + errorCode);
        result += (JetSelf.ventrodorsal("", "") + type);

        return result;
    }

    /**
     * Mutable collector for PageInfo values; every setter returns this so calls can chain. build()
     * can run more than once, each time making a new PageInfo from the current values.
     */
    public static class PageInfoBuilder {
        private String pageUrl = "";
        private String pageTitle = "";
        private int loadStartTime = 0;
        private int loadEndTime = 0;
        private String referrer = "";
        private String userAgent = "";
        private int statusCode = 0;
        private int errorCode = 0;
        private int type = 0;

        /**
         * These static readers take the builder as an argument; the PageInfo constructor, and the
         * ExtendedPageInfo one through super, use them to read the private fields.
         */
        public static String getPageUrl(PageInfoBuilder pageInfoBuilder) {
            return pageInfoBuilder.pageUrl;
        }

        public static String getPageTitle(PageInfoBuilder pageInfoBuilder) {
            return pageInfoBuilder.pageTitle;
        }

        public static int getLoadStartTime(PageInfoBuilder pageInfoBuilder) {
            return pageInfoBuilder.loadStartTime;
        }

        public static int getLoadEndTime(PageInfoBuilder pageInfoBuilder) {
            return pageInfoBuilder.loadEndTime;
        }

        public static String getReferrer(PageInfoBuilder pageInfoBuilder) {
            return pageInfoBuilder.referrer;
        }

        public static String getUserAgent(PageInfoBuilder pageInfoBuilder) {
            return pageInfoBuilder.userAgent;
        }

        public static int getStatusCode(PageInfoBuilder pageInfoBuilder) {
            return pageInfoBuilder.statusCode;
        }

        public static int getErrorCode(PageInfoBuilder pageInfoBuilder) {
            return pageInfoBuilder.errorCode;
        }

        public static int getType(PageInfoBuilder pageInfoBuilder) {
            return pageInfoBuilder.type;
        }

        /**
         * Integer setters store any value as given, negatives included; only the string setters
         * replace input.
         */
        public PageInfoBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public PageInfoBuilder setPageUrl(String url) {
            // A null url is stored as an empty string: setPageUrl(null) leaves pageUrl as "", the
            // same as never calling it. setPageTitle, setReferrer and setUserAgent follow the same
            // rule.
            this.pageUrl = url != null ? url : "";
            return this;
        }

        public PageInfoBuilder setPageTitle(String title) {
            this.pageTitle = title != null ? title : "";
            return this;
        }

        public PageInfoBuilder setLoadStartTime(int time) {
            this.loadStartTime = time;
            return this;
        }

        public PageInfoBuilder setReferrer(String referrer) {
            this.referrer = referrer != null ? referrer : "";
            return this;
        }

        public PageInfoBuilder setLoadEndTime(int time) {
            this.loadEndTime = time;
            return this;
        }

        public PageInfoBuilder setUserAgent(String userAgent) {
            this.userAgent = userAgent != null ? userAgent : "";
            return this;
        }

        public PageInfoBuilder setStatusCode(int code) {
            this.statusCode = code;
            return this;
        }

        public PageInfoBuilder setErrorCode(int code) {
            this.errorCode = code;
            return this;
        }

        /**
         * Always returns a plain PageInfo; to get an ExtendedPageInfo, pass this builder to that
         * class's constructor instead.
         */
        public PageInfo build() {
            return new PageInfo(this);
        }
    }


}
