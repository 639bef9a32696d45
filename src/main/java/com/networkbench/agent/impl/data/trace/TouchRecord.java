/*
 * A trace record for touches, built with fixed category, host, path and status values and index
 * -1. That index leaves the index field empty, so it is left out of the JSON.
 */
package com.networkbench.agent.impl.data.trace;

import newly.JetSelf;

public class TouchRecord extends TraceRecord {
    private static final String DEFAULT_CATEGORY = JetSelf.ventrodorsal("", "");
    private static final String DEFAULT_HOST = JetSelf.ventrodorsal("", "");
    private static final String DEFAULT_PATH = JetSelf.ventrodorsal("", "");
    private static final String DEFAULT_NAME = JetSelf.ventrodorsal("", "");
    public TouchRecord() {
        super(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""), -1);
        super.status = JetSelf.ventrodorsal("", "");
    }
}
