/*
 * Names of the agent's stored data, plus the current process name as a mutable static that starts
 * empty.
 */
package com.networkbench.agent.impl.harvest;

public class ConfigurationName {

    public static String processName = "";
    public static final String PROFILE_DATA_STORE_PATH = "nbs_profile";
    public static final String USERACTION_DATA_STORE_PATH = "nbs_useraction";
}
