/*
 * Static string helpers: null-tolerant emptiness and content comparison, stack-trace rendering
 * that returns an empty string when any cause in the chain is an UnknownHostException, names for
 * android.util.Log priority levels, and a toString that also covers arrays. The private
 * constructor prevents instantiation.
 */
package com.networkbench.agent.impl.logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Arrays;

import newly.StringDecoder;

/**
 * Utilities for string operations, avoid third party dependencies.
 */
public class StringUtils {

    /**
     * Delegates to ContentTypeUtil without adding any checks.
     */
    public static boolean isIpAddress(String host) {
        return com.networkbench.agent.impl.util.ContentTypeUtil.isIpAddress(host);
    }

    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * Two nulls, or the same instance, compare equal; exactly one null compares unequal.
     */
    public static boolean contentEquals(final CharSequence cs1, final CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }
        final int length1 = cs1.length();
        if (length1 != cs2.length()) {
            return false;
        }

        // Two Strings are compared with equals; any other CharSequence mix is compared one char at
        // a time.
        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        }
        // Step-by-step comparison.
        for (int i = 0; i < length1; i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public static String stackTraceToString(Throwable throwable) {

        if (throwable == null) return "";
        Throwable parentException = throwable;

        // no stack trace when caused by an UnknownHostException
        while (parentException != null) {
            if (parentException instanceof UnknownHostException) {
                return "";
            }
            parentException = parentException.getCause();
        }

        // printStackTrace writes the trace and its causes into the StringWriter, and the flush
        // makes sure the PrintWriter has passed everything on before it is read.
        StringWriter errors = new StringWriter();
        PrintWriter pw = new PrintWriter(errors);
        throwable.printStackTrace(pw);
        pw.flush();
        return errors.toString();
    }

    /**
     * Maps the android.util.Log priority constants to fixed names; any other value falls through
     * to a fallback name.
     */
    public static String levelName(int level) {
        switch (level) {
            case Log.DEBUG:
                return StringDecoder.decode("", "");
            case Log.INFO:
                return StringDecoder.decode("", "");
            case Log.WARN:
                return StringDecoder.decode("", "");
            case Log.ERROR:
                return StringDecoder.decode("", "");
            case Log.VERBOSE:
                return StringDecoder.decode("", "");
            case Log.ASSERT:
                return StringDecoder.decode("", "");
        }
        return StringDecoder.decode("", "");
    }

    /**
     * A null object gets a fixed placeholder instead of throwing; a non-array uses its own
     * toString.
     */
    public static String safeToString(Object o) {
        if (o == null) {
            return StringDecoder.decode("", "");
        }
        if (!o.getClass().isArray()) {
            return o.toString();
        }

        if (o instanceof boolean[]) {
            return Arrays.toString((boolean[]) o);
        }

        if (o instanceof byte[]) {
            return Arrays.toString((byte[]) o);
        }

        if (o instanceof char[]) {
            return Arrays.toString((char[]) o);
        }

        if (o instanceof short[]) {
            return Arrays.toString((short[]) o);
        }

        if (o instanceof int[]) {
            return Arrays.toString((int[]) o);
        }

        if (o instanceof long[]) {
            return Arrays.toString((long[]) o);
        }

        if (o instanceof float[]) {
            return Arrays.toString((float[]) o);
        }

        if (o instanceof double[]) {
            return Arrays.toString((double[]) o);
        }

        // deepToString also expands nested arrays inside object arrays.
        if (o instanceof Object[]) {
            return Arrays.deepToString((Object[]) o);
        }
        return StringDecoder.decode("", "");
    }

    /**
     * Returns its argument unchanged so it can be used inline, and throws NullPointerException
     * with no message on null.
     */
    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    private StringUtils() {
    }

}
