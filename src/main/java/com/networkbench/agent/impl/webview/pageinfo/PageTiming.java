/*
 * Holds the timing breakdown of one page load (network phases, DOM and paint milestones, redirect,
 * cache and unload times, resource counts and sizes, error count) plus the page's URL, title,
 * referrer and user agent, and writes it as one positional JSON array. Instances come only from
 * PageTimingBuilder.build(), because the constructor is private. The builder's chained setters
 * collect the values, turn null strings into empty ones, and map a zero resource count or size to
 * -1. The two ResourceTiming members are not part of the builder: each PageTiming creates its own,
 * callers reach them through the getters, and asJsonArray nests them at the end of the array.
 */
package com.networkbench.agent.impl.webview.pageinfo;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import newly.JetSelf;

/**
 * @desc: pageTiming
 */
public class PageTiming extends HarvestableArray {
    /**
     * pageType and type are separate int codes: pageType is written first in the array and type
     * after userAgent. setPageType and setType set them independently.
     */
    private int pageType;
    private String pageUrl;        // 页面路径
    private String pageTitle;      // 页面标题，
    private int status;          // http状态码
    private int dnsTime;         // dns 耗时
    private int tcpTime;         // 连接耗时
    private int sslTime;         // SSL链接耗时
    private int requestTime;     // 发起请求的耗时
    private int responseTime;    // 服务器响应的耗时（也就是接收返回文档的耗时）
    private int domParseTime;    // 前端解析 DOM 耗时
    private int domReadyTime;    // DOM Ready 耗时
    private int loadTime;        // 完全加载资源耗时（window.onload的耗时
    private int firstPaintTime;  // 第一次渲染页面时间
    private int firstContentfulPaintTime;//首次渲染内容时间
    private int redirectCount;   //重定向次数
    private int redirectTime;    //重定向耗时
    private int appCacheTime;     //appcache 耗时
    private int unloadTime;     //上一个文档的卸载时间
    private int fetchStartTime;     //获取文档耗时
    private int lookupTime;     //查询域名耗时
    private int connectTime;     //连接建立耗时
    /**
     * In a built object, 0 here means the builder's setter was never called, while -1 means it was
     * called with 0; resourceSize follows the same rule.
     */
    private int resourceCount;   // 文档资源的数量
    private int resourceSize;    // 文档资源的总大小
    private int transferSize;    // 文档的传输总大小
    private int encodedSize;     // 压缩后的大小
    private int decodedSize;     // 解压后的大小。
    private int errorCount;      // 页面错误数量
    private String referrer;        // 来源页面
    private String userAgent;              // WebView userAgent
    private int type = 0;
    /**
     * Each instance creates its own ResourceTiming objects when its fields are initialized. The
     * builder has no setter for them, and the constructor leaves them as created.
     */
    private ResourceTiming startResource = new ResourceTiming();          //页面首个资源
    private ResourceTiming endResource = new ResourceTiming();              //页面最后一个资源


    @Override
    public JsonArray asJsonArray() {
        // Writes 32 elements: 30 scalar values from pageType through type in a fixed order, then
        // the nested arrays of startResource and endResource. Positions are the only labels, so
        // inserting a value shifts every later index.
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(new JsonPrimitive(pageType));
        jsonArray.add(new JsonPrimitive(pageUrl));
        jsonArray.add(new JsonPrimitive(pageTitle));
        jsonArray.add(new JsonPrimitive(status));
        jsonArray.add(new JsonPrimitive(dnsTime));
        jsonArray.add(new JsonPrimitive(tcpTime));
        jsonArray.add(new JsonPrimitive(sslTime));
        jsonArray.add(new JsonPrimitive(requestTime));
        jsonArray.add(new JsonPrimitive(responseTime));
        jsonArray.add(new JsonPrimitive(domParseTime));
        jsonArray.add(new JsonPrimitive(domReadyTime));
        jsonArray.add(new JsonPrimitive(loadTime));
        jsonArray.add(new JsonPrimitive(firstPaintTime));
        jsonArray.add(new JsonPrimitive(firstContentfulPaintTime));
        jsonArray.add(new JsonPrimitive(redirectCount));
        jsonArray.add(new JsonPrimitive(redirectTime));
        jsonArray.add(new JsonPrimitive(appCacheTime));
        jsonArray.add(new JsonPrimitive(unloadTime));
        jsonArray.add(new JsonPrimitive(fetchStartTime));
        jsonArray.add(new JsonPrimitive(lookupTime));
        jsonArray.add(new JsonPrimitive(connectTime));
        jsonArray.add(new JsonPrimitive(resourceCount));
        jsonArray.add(new JsonPrimitive(resourceSize));
        jsonArray.add(new JsonPrimitive(transferSize));
        jsonArray.add(new JsonPrimitive(encodedSize));
        jsonArray.add(new JsonPrimitive(decodedSize));
        jsonArray.add(new JsonPrimitive(errorCount));
        jsonArray.add(new JsonPrimitive(referrer));
        jsonArray.add(new JsonPrimitive(userAgent));
        // type is the 30th element (index 29), so the two resource arrays sit at indexes 30 and
        // 31.
        jsonArray.add(new JsonPrimitive(type));
        // Each ResourceTiming contributes its own asJsonArray result, so the outer array holds two
        // arrays rather than a flat list of their values.
        jsonArray.add(startResource.asJsonArray());
        jsonArray.add(endResource.asJsonArray());
        return jsonArray;
    }

    @Override
    public String toString() {
        // Builds a display string with each value after the string JetSelf.ventrodorsal returns.
        // Here type comes before userAgent, the reverse of the array, so this output does not show
        // JSON positions.
        String result = "";
        result += (JetSelf.ventrodorsal("", "") + pageType);
        result += (JetSelf.ventrodorsal("", "") + pageUrl);
        result += (JetSelf.ventrodorsal("", "") + pageTitle);
        result += (JetSelf.ventrodorsal("", "") + status);
        result += (JetSelf.ventrodorsal("", "") + dnsTime);
        result += (JetSelf.ventrodorsal("", "") + tcpTime);
        result += (JetSelf.ventrodorsal("", "") + sslTime);
        result += (JetSelf.ventrodorsal("", "") + requestTime);
        result += (JetSelf.ventrodorsal("", "") + responseTime);
        result += (JetSelf.ventrodorsal("", "") + domParseTime);
        result += (JetSelf.ventrodorsal("", "") + domReadyTime);
        result += (JetSelf.ventrodorsal("", "") + loadTime);
        result += (JetSelf.ventrodorsal("", "") + firstPaintTime);
        result += (JetSelf.ventrodorsal("", "") + firstContentfulPaintTime);
        result += (JetSelf.ventrodorsal("", "") + redirectCount);
        result += (JetSelf.ventrodorsal("", "") + redirectTime);
        result += (JetSelf.ventrodorsal("", "") + appCacheTime);
        result += (JetSelf.ventrodorsal("", "") + unloadTime);
        result += (JetSelf.ventrodorsal("", "") + fetchStartTime);
        result += (JetSelf.ventrodorsal("", "") + lookupTime);
        result += (JetSelf.ventrodorsal("", "") + connectTime);
        result += (JetSelf.ventrodorsal("", "") + resourceCount);
        result += (JetSelf.ventrodorsal("", "") + resourceSize);
        result += (JetSelf.ventrodorsal("", "") + transferSize);
        result += (JetSelf.ventrodorsal("", "") + encodedSize);
        result += (JetSelf.ventrodorsal("", "") + decodedSize);
        result += (JetSelf.ventrodorsal("", "") + errorCount);
        result += (JetSelf.ventrodorsal("", "") + referrer);
        result += (JetSelf.ventrodorsal("", "") + type);
        result += (JetSelf.ventrodorsal("", "") + userAgent);
        // The resource records are added through their own toString results.
        result += (JetSelf.ventrodorsal("", "") + startResource.toString());
        result += (JetSelf.ventrodorsal("", "") + endResource.toString());
        return result;
    }

    /**
     * Private, so build() is the only way to create an instance. It copies all 30 builder fields
     * one by one, so a builder field with no line here leaves the PageTiming value at its Java
     * default.
     */
    private PageTiming(PageTimingBuilder pageTimingBuilder) {
        this.pageUrl = PageTimingBuilder.getPageUrl(pageTimingBuilder);
        this.pageTitle = PageTimingBuilder.getPageTitle(pageTimingBuilder);
        this.referrer = PageTimingBuilder.getReferrer(pageTimingBuilder);
        this.userAgent = PageTimingBuilder.getUserAgent(pageTimingBuilder);
        this.type = PageTimingBuilder.getType(pageTimingBuilder);
        this.status = PageTimingBuilder.getStatus(pageTimingBuilder);
        this.dnsTime = PageTimingBuilder.getDnsTime(pageTimingBuilder);
        this.tcpTime = PageTimingBuilder.getTcpTime(pageTimingBuilder);
        this.sslTime = PageTimingBuilder.getSslTime(pageTimingBuilder);
        this.requestTime = PageTimingBuilder.getRequestTime(pageTimingBuilder);
        this.responseTime = PageTimingBuilder.getResponseTime(pageTimingBuilder);
        this.domParseTime = PageTimingBuilder.getDomParseTime(pageTimingBuilder);
        this.domReadyTime = PageTimingBuilder.getDomReadyTime(pageTimingBuilder);
        this.loadTime = PageTimingBuilder.getLoadTime(pageTimingBuilder);
        this.firstPaintTime = PageTimingBuilder.getFirstPaintTime(pageTimingBuilder);
        this.firstContentfulPaintTime = PageTimingBuilder.getFirstContentfulPaintTime(pageTimingBuilder);
        this.redirectCount = PageTimingBuilder.getRedirectCount(pageTimingBuilder);
        this.redirectTime = PageTimingBuilder.getRedirectTime(pageTimingBuilder);
        this.appCacheTime = PageTimingBuilder.getAppCacheTime(pageTimingBuilder);
        this.unloadTime = PageTimingBuilder.getUnloadTime(pageTimingBuilder);
        this.fetchStartTime = PageTimingBuilder.getFetchStartTime(pageTimingBuilder);
        this.lookupTime = PageTimingBuilder.getLookupTime(pageTimingBuilder);
        this.connectTime = PageTimingBuilder.getConnectTime(pageTimingBuilder);
        this.resourceCount = PageTimingBuilder.getResourceCount(pageTimingBuilder);
        this.resourceSize = PageTimingBuilder.getResourceSize(pageTimingBuilder);
        this.transferSize = PageTimingBuilder.getTransferSize(pageTimingBuilder);
        this.encodedSize = PageTimingBuilder.getEncodedSize(pageTimingBuilder);
        this.decodedSize = PageTimingBuilder.getDecodedSize(pageTimingBuilder);
        this.errorCount = PageTimingBuilder.getErrorCount(pageTimingBuilder);
        this.pageType = PageTimingBuilder.getPageType(pageTimingBuilder);
    }

    /**
     * Only pageUrl and the two resource records have getters; the other values leave the object
     * only through asJsonArray and toString.
     */
    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * Returns the same instance that asJsonArray writes, not a copy.
     */
    public ResourceTiming getStartResource() {
        return startResource;
    }

    public ResourceTiming getEndResource() {
        return endResource;
    }

    /**
     * Chainable collector for PageTiming. Every field starts at 0 or an empty string, and that is
     * what the built object reports for anything never set. build() may be called repeatedly, each
     * time making a separate PageTiming from the current values.
     */
    public static class PageTimingBuilder {
        private int pageType= 0;
        private String pageUrl="";
        private String pageTitle="";
        private String referrer="";
        private String userAgent="";
        private int type= 0;
        private int status= 0;
        private int dnsTime= 0;
        private int tcpTime= 0;
        private int sslTime= 0;
        private int requestTime= 0;
        private int responseTime= 0;
        private int domParseTime= 0;
        private int domReadyTime= 0;
        private int loadTime= 0;
        private int firstPaintTime= 0;
        private int firstContentfulPaintTime= 0;
        private int redirectCount= 0;
        private int redirectTime= 0;
        private int appCacheTime= 0;
        private int unloadTime= 0;
        private int fetchStartTime= 0;
        private int lookupTime= 0;
        private int connectTime= 0;
        private int resourceCount= 0;
        private int resourceSize= 0;
        private int transferSize= 0;
        private int encodedSize= 0;
        private int decodedSize= 0;
        private int errorCount= 0;

        /**
         * These static readers receive the builder as a parameter; the private PageTiming
         * constructor calls one per field to copy the values out.
         */
        public static String getPageUrl(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.pageUrl;
        }

        public static String getPageTitle(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.pageTitle;
        }

        public static String getReferrer(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.referrer;
        }

        public static String getUserAgent(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.userAgent;
        }

        public static int getType(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.type;
        }

        public static int getStatus(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.status;
        }

        public static int getDnsTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.dnsTime;
        }

        public static int getTcpTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.tcpTime;
        }

        public static int getSslTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.sslTime;
        }

        public static int getRequestTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.requestTime;
        }

        public static int getResponseTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.responseTime;
        }

        public static int getDomParseTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.domParseTime;
        }

        public static int getDomReadyTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.domReadyTime;
        }

        public static int getLoadTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.loadTime;
        }

        public static int getFirstPaintTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.firstPaintTime;
        }

        public static int getFirstContentfulPaintTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.firstContentfulPaintTime;
        }

        public static int getRedirectCount(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.redirectCount;
        }

        public static int getRedirectTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.redirectTime;
        }

        public static int getAppCacheTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.appCacheTime;
        }

        public static int getUnloadTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.unloadTime;
        }

        public static int getFetchStartTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.fetchStartTime;
        }

        public static int getLookupTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.lookupTime;
        }

        public static int getConnectTime(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.connectTime;
        }

        public static int getResourceCount(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.resourceCount;
        }

        public static int getResourceSize(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.resourceSize;
        }

        public static int getTransferSize(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.transferSize;
        }

        public static int getEncodedSize(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.encodedSize;
        }

        public static int getDecodedSize(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.decodedSize;
        }

        public static int getErrorCount(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.errorCount;
        }

        /**
         * The constructor reads this one last; order does not matter because each getter only
         * reads its own field.
         */
        public static int getPageType(PageTimingBuilder pageTimingBuilder) {
            return pageTimingBuilder.pageType;
        }

        /**
         * Integer setters store the value unchanged, negatives included; setResourceCount and
         * setResourceSize are the only exceptions.
         */
        public PageTimingBuilder setPageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public PageTimingBuilder setPageUrl(String pageUrl) {
            // Null becomes an empty string. setPageTitle, setReferrer and setUserAgent do the
            // same, so the four string fields of a built PageTiming are never null.
            this.pageUrl = pageUrl != null ? pageUrl : "";
            return this;
        }

        /**
         * The builder does not check fields against each other; for example, nothing ensures
         * dnsTime plus tcpTime stays within loadTime.
         */
        public PageTimingBuilder setDnsTime(int dnsTime) {
            this.dnsTime = dnsTime;
            return this;
        }
        public PageTimingBuilder setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle != null ? pageTitle : "";
            return this;
        }

        /**
         * status is written at index 3 of the array, right after the title.
         */
        public PageTimingBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        public PageTimingBuilder setReferrer(String referrer) {
            this.referrer = referrer != null ? referrer : "";
            return this;
        }

        public PageTimingBuilder setUserAgent(String userAgent) {
            this.userAgent = userAgent != null ? userAgent : "";
            return this;
        }

        public PageTimingBuilder setTcpTime(int tcpTime) {
            this.tcpTime = tcpTime;
            return this;
        }

        public PageTimingBuilder setSslTime(int sslTime) {
            this.sslTime = sslTime;
            return this;
        }

        public PageTimingBuilder setRequestTime(int requestTime) {
            this.requestTime = requestTime;
            return this;
        }

        public PageTimingBuilder setResponseTime(int responseTime) {
            this.responseTime = responseTime;
            return this;
        }

        public PageTimingBuilder setDomParseTime(int domParseTime) {
            this.domParseTime = domParseTime;
            return this;
        }

        public PageTimingBuilder setDomReadyTime(int domReadyTime) {
            this.domReadyTime = domReadyTime;
            return this;
        }

        public PageTimingBuilder setLoadTime(int loadTime) {
            this.loadTime = loadTime;
            return this;
        }

        public PageTimingBuilder setFirstPaintTime(int firstPaintTime) {
            this.firstPaintTime = firstPaintTime;
            return this;
        }

        public PageTimingBuilder setFirstContentfulPaintTime(int firstContentfulPaintTime) {
            this.firstContentfulPaintTime = firstContentfulPaintTime;
            return this;
        }

        public PageTimingBuilder setRedirectCount(int redirectCount) {
            this.redirectCount = redirectCount;
            return this;
        }

        public PageTimingBuilder setRedirectTime(int redirectTime) {
            this.redirectTime = redirectTime;
            return this;
        }

        public PageTimingBuilder setAppCacheTime(int appCacheTime) {
            this.appCacheTime = appCacheTime;
            return this;
        }

        public PageTimingBuilder setUnloadTime(int unloadTime) {
            this.unloadTime = unloadTime;
            return this;
        }

        /**
         * Stores the argument in fetchStartTime, which the constructor copies and asJsonArray
         * writes at index 18.
         */
        public PageTimingBuilder setFetchStartTime(int fastStartTime) {
            this.fetchStartTime = fastStartTime;
            return this;
        }

        public PageTimingBuilder setLookupTime(int lookupTime) {
            this.lookupTime = lookupTime;
            return this;
        }

        public PageTimingBuilder setConnectTime(int connectTime) {
            this.connectTime = connectTime;
            return this;
        }

        public PageTimingBuilder setResourceCount(int resourceCount) {
            // A 0 is stored as -1, while any other value, negative or positive, passes through:
            // setResourceCount(0) stores -1 and setResourceCount(12) stores 12. A field whose
            // setter is never called stays 0, so the built object holds 0 only in that case.
            this.resourceCount = resourceCount != 0 ? resourceCount : -1;
            return this;
        }

        public PageTimingBuilder setResourceSize(int resourceSize) {
            // Same mapping as setResourceCount: setResourceSize(0) stores -1 and
            // setResourceSize(2048) stores 2048. transferSize, encodedSize and decodedSize below
            // keep 0 as 0.
            this.resourceSize = resourceSize != 0 ? resourceSize : -1;
            return this;
        }

        public PageTimingBuilder setTransferSize(int transferSize) {
            this.transferSize = transferSize;
            return this;
        }

        public PageTimingBuilder setEncodedSize(int encodedSize) {
            this.encodedSize = encodedSize;
            return this;
        }

        public PageTimingBuilder setDecodedSize(int decodedSize) {
            this.decodedSize = decodedSize;
            return this;
        }

        /**
         * errorCount is written at index 26, just before referrer and userAgent.
         */
        public PageTimingBuilder setErrorCount(int errorCount) {
            this.errorCount = errorCount;
            return this;
        }

        /**
         * Sets type, which is separate from pageType; the two go to different array positions,
         * index 29 and index 0.
         */
        public PageTimingBuilder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Each call constructs a new PageTiming with its own ResourceTiming members from the
         * builder's values at that moment; later setter calls do not change objects already built.
         */
        public PageTiming build() {
            return new PageTiming(this);
        }
    }

}
