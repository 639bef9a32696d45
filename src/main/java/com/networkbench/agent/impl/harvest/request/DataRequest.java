/*
 * Request for a fixed path whose response handling is inherited from ParseResultRequest; only path
 * and query are set here.
 */
package com.networkbench.agent.impl.harvest.request;

import newly.JetSelf;

public class DataRequest extends ParseResultRequest {

    public DataRequest(String url, boolean verify) {
        super(url, verify);
        setPath(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String buildQuery() {
        return buildUrl(JetSelf.ventrodorsal("", ""));
    }
}
