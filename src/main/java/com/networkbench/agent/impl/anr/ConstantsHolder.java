/*
 * Holds two public strings, each set once in the constructor by decoding a constant.
 */
package com.networkbench.agent.impl.anr;

import decoder.StringDecoder;

public class ConstantsHolder {
    public String primaryKey;

    public String secondaryKey;

    public ConstantsHolder() {
        this.primaryKey = StringDecoder.decode("", "");
        this.secondaryKey = StringDecoder.decode("", "");
    }
}
