/*
 * Decides from a task's config whether the task applies and whether a given host matches.
 * isApplicable reads a condition object from the config, stores its network-type list, and checks
 * the URL against a list of substrings. matches uses that stored list, so it filters only after
 * isApplicable has run. Missing config data makes both methods accept.
 */
package com.networkbench.agent.impl.plugin;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.data.SceneData;
import com.networkbench.agent.impl.plugin.action.PluginHost;
import com.networkbench.agent.impl.plugin.action.SceneHttpErrorTask;

import newly.JetSelf;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkTypeFilter implements PluginFilter {
    /**
     * Set by isApplicable and null until then, which makes matches accept every host.
     */
    private JSONArray networkTypes;
    private JSONObject config;
    private String url;

    public NetworkTypeFilter(JSONObject config, String url) {
        this.config = config;
        this.url = url;
    }

    @Override
    public boolean matches(PluginHost manager) {
        try {
            AgentLog.logError(JetSelf.ventrodorsal("", "") + manager.config.name());
            if (this.networkTypes != null) {
                AgentLog.logError(JetSelf.ventrodorsal("", "") + this.networkTypes.length());
                AgentLog.logError(JetSelf.ventrodorsal("", "") + this.networkTypes.toString());
                // Only a SceneHttpErrorTask host is compared; any other host, or a null list, is
                // accepted.
                if (manager instanceof SceneHttpErrorTask) {
                    SceneData sceneData = ((SceneHttpErrorTask) manager).getSceneData();
                    AgentLog.logError(JetSelf.ventrodorsal("", "") + sceneData.getNetworkName());
                    AgentLog.logError(JetSelf.ventrodorsal("", "") + sceneData.getNetworkType());
                    boolean see = false;
                    for (int i = 0; i < this.networkTypes.length(); i++) {
                        // Entries are strings parsed as integers, and the host matches if its
                        // scene's network type equals any of them. For the list ["1","3"] with
                        // type 3, the result is true. A non-numeric entry throws, and the catch
                        // then accepts the host.
                        int networkType = Integer.valueOf(this.networkTypes.getString(i));
                        AgentLog.logError(JetSelf.ventrodorsal("", "") + networkType);
                        if (sceneData.getNetworkType() == networkType) {
                            see = true;
                        }
                    }
                    return see;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return true;
        }
        return true;
    }


    @Override
    public boolean isApplicable() {
        String websiteUrl;
        try {
            if (this.config == null) {
                return true;
            }
            // A config with no condition object puts no restriction on the task.
            if (this.config.optJSONObject(JetSelf.ventrodorsal("", "")) == null) {
                return true;
            }
            JSONObject condition = this.config.optJSONObject(JetSelf.ventrodorsal("", ""));
            JSONArray connectTypes = condition.optJSONArray(JetSelf.ventrodorsal("", ""));
            try {
                // Saved for matches before the URL check runs, whatever that check returns.
                this.networkTypes = condition.optJSONArray(JetSelf.ventrodorsal("", ""));
            } catch (Throwable e) {
                AgentLog.logError(JetSelf.ventrodorsal("", "") + e.getMessage());
            }
            if (connectTypes != null && connectTypes.length() != 0) {
                websiteUrl = this.config.optString(JetSelf.ventrodorsal("", ""));
                // A URL passed to the constructor takes the place of the one stored in the config.
                if (this.url != null) {
                    websiteUrl = this.url;
                }
                int size = connectTypes.length();
                // The task applies when the URL contains any listed entry as a substring. An empty
                // or missing list applies to every URL, and any exception makes the task not
                // applicable.
                for (int i = 0; i < size; i++) {
                    if (websiteUrl.contains(connectTypes.optString(i))) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        } catch (Throwable th) {
            return false;
        }

    }
}
