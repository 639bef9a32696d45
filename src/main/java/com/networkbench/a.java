/*
 * Holds three constant boolean flags and three strings that StringDecoder.decode produces once,
 * during class initialization.
 */
package com.networkbench;

import newly.StringDecoder;

public final class a {
    public static final boolean a = false;
    public static final boolean d = true;
    public static final boolean e = false;
    public static final String b = StringDecoder.decode("", "");
    public static final String c = StringDecoder.decode("", "");
    public static final String f = StringDecoder.decode("", "");

}
