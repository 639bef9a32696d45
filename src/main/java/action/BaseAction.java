/*
 * Abstract base for actions: five shared string constants decoded once when the class loads, plus
 * one apply method that each subclass implements.
 */
package action;

import text.StringDecoder;

public abstract class BaseAction {

    public static final String first = StringDecoder.decode("", "");
    public static final String second = StringDecoder.decode("", "");
    public static final String third = StringDecoder.decode("", "");
    public static final String fourth = StringDecoder.decode("", "");
    public static final String fifth = StringDecoder.decode("", "");

    public abstract void apply();
}
