package com.networkbench.agent.impl.webview;

/**
 * The scripts the agent runs in a web page: the page's navigation and resource timings, its height, and a
 * mark of the agent's session in the page's session storage. Each leaves its result in a global of the page.
 */
public class JsPageUtil {

    public static final String jsWithResourceTiming =
            "(function(){var p=window.performance;if(!p||!p.timing){return;}"
                    + "var t=p.timing,r=p.getEntriesByType?p.getEntriesByType('resource'):[];"
                    + "window.nbsPageTiming=JSON.stringify({url:location.href,title:document.title,"
                    + "dns:t.domainLookupEnd-t.domainLookupStart,tcp:t.connectEnd-t.connectStart,"
                    + "request:t.responseStart-t.requestStart,response:t.responseEnd-t.responseStart,"
                    + "domReady:t.domContentLoadedEventEnd-t.navigationStart,load:t.loadEventEnd-t.navigationStart,"
                    + "resources:r.length});})();";

    public static final String JsInjectHeight =
            "window.nbsPageHeight=document.documentElement?document.documentElement.scrollHeight:0;";

    public static final String JsDomSession =
            "try{if(window.sessionStorage&&window.nbsInfo){sessionStorage.setItem('nbsSession',JSON.stringify(window.nbsInfo));}}catch(e){}";
}
