/*
 * Queries a URL built from AgentConfig's server host and logs when the reply names a version newer
 * than NBSAgent.getVersion(). parseResponse keeps the raw body as the result message, then
 * stripPrefix reads a nested JSON object: only when the top-level status and the nested status
 * each match their expected values, case-insensitively, and the reported version is newer does it
 * log that version with one more attribute. The superclass then handles ret.
 */
package com.networkbench.agent.impl.harvest.request;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ContentTypeUtil;

import newly.JetSelf;

import org.json.JSONObject;

public class VersionCheckRequest extends HarvestRequest {

    public VersionCheckRequest(String url, boolean verify) {
        super(url, verify);
        setPath(JetSelf.ventrodorsal("", ""));
    }

	/**
	 * Any JSON error, such as a missing key or an attribute that is not an object, is swallowed,
	 * so a malformed reply never changes ret.
	 */
	private void stripPrefix(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String status = jsonObject.getString(JetSelf.ventrodorsal("", ""));
            if (JetSelf.ventrodorsal("", "").equalsIgnoreCase(status)) {
                JSONObject attribute = jsonObject.getJSONObject(JetSelf.ventrodorsal("", ""));
                String attributeStatus = attribute.getString(JetSelf.ventrodorsal("", ""));
                if (JetSelf.ventrodorsal("", "").equalsIgnoreCase(attributeStatus)) {
                    String newestVersion = attribute.getString(JetSelf.ventrodorsal("", ""));
                    if (!TextUtils.isEmpty(newestVersion) && ContentTypeUtil.isNewerVersion(newestVersion, NBSAgent.getVersion())) {
                        logger.info(JetSelf.ventrodorsal("", "") + newestVersion + JetSelf.ventrodorsal("",
                                "") + attribute.getString(JetSelf.ventrodorsal("", "")));
                    }

                }

            }
        } catch (Exception e) {

        }

    }

    @Override
    public String buildQuery() {
        // Built directly from serverHost and fixed text rather than through buildUrl.
        return JetSelf.ventrodorsal("", "") + AgentConfig.getInstance().serverHost + JetSelf.ventrodorsal("", "");
    }

    @Override
    public HarvestResponse parseResponse(String responseBody, HarvestResponse ret) {
        ret.setResultMessage(responseBody);
        stripPrefix(responseBody);
        return super.parseResponse(responseBody, ret);
    }

}
