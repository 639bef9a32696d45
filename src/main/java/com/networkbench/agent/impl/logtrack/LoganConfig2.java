/*
 * Supplies two name constants built from decoded text and a debug flag fixed to false.
 */
package com.networkbench.agent.impl.logtrack;

import decoder.StringDecoder;

public final class LoganConfig2 {
    public final static String PRIMARY_NAME = StringDecoder.decode("", "");
    public final static String SECONDARY_NAME = StringDecoder.decode("", "");
    public final static boolean DEBUG = false;
}
