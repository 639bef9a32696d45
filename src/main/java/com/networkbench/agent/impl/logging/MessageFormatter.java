package com.networkbench.agent.impl.logging;

import java.util.HashMap;
import java.util.Map;

import newly.StringDecoder;

/**
 * Formats message pattern with arguments.
 */
public final class MessageFormatter {

    /**
     * Start char of a place holder.
     */
    public static final char PLACEHOLDER_START = '{';

    /**
     * End char of a place holder.
     */
    public static final char PLACEHOLDER_END = '}';

    /**
     * Escape char.
     */
    private static final char ESCAPE = '\\';

    /**
     * Placeholder char sequence.
     */
    public static final String PLACEHOLDER = StringDecoder.decode("", "");

    public static final LogRecord format(String messagePattern, Object arg) {
        return format(messagePattern, new Object[]{arg});
    }

    public static final LogRecord format(String messagePattern, Object arg1, Object arg2) {
        return format(messagePattern, new Object[]{arg1, arg2});
    }

    public static final Throwable extractThrowable(Object[] argArray) {
        if (argArray == null || argArray.length == 0) {
            return null;
        }
        final Object lastArg = argArray[argArray.length - 1];
        if (lastArg instanceof Throwable) {
            return (Throwable) lastArg;
        }
        return null;
    }

    public static final LogRecord format(final String messagePattern, final Object[] argArray) {

        final Throwable throwableCandidate = extractThrowable(argArray);

        if (messagePattern == null) {
            return new LogRecord(null, argArray, throwableCandidate);
        }
        if (argArray == null) {
            return new LogRecord(messagePattern);
        }

        final StringBuffer sbuf = new StringBuffer(messagePattern.length() + 50);
        int patternIndex = 0;
        int pair = 0;
        for (; pair < argArray.length; pair++) {
            int indexOfStartPlaceHolder = messagePattern.indexOf(PLACEHOLDER, patternIndex);
            if (indexOfStartPlaceHolder == -1) {
                if (patternIndex == 0) {
                    return new LogRecord(messagePattern, argArray, throwableCandidate);
                } else {
                    sbuf.append(messagePattern.substring(patternIndex, messagePattern.length()));
                    return new LogRecord(sbuf.toString(), argArray, throwableCandidate);
                }
            } else if (isEscaped(messagePattern, indexOfStartPlaceHolder)) {
                if (!isEscapedTwice(messagePattern, indexOfStartPlaceHolder)) {
                    // the placeholder is escaped: output a literal start char and keep the
                    // argument for the next placeholder.
                    --pair;
                    sbuf.append(
                            messagePattern.substring(patternIndex, indexOfStartPlaceHolder - 1));
                    sbuf.append(PLACEHOLDER_START);
                    patternIndex = indexOfStartPlaceHolder + 1;
                } else {
                    // the escape char itself is escaped, so the argument is needed
                    sbuf.append(
                            messagePattern.substring(patternIndex, indexOfStartPlaceHolder - 1));
                    appendValue(sbuf, argArray[pair], new HashMap<Object[], Object>());
                    patternIndex = indexOfStartPlaceHolder + 2;
                }
            } else {
                // not escaped, so the argument is needed
                sbuf.append(messagePattern.substring(patternIndex, indexOfStartPlaceHolder));
                appendValue(sbuf, argArray[pair], new HashMap<Object[], Object>());
                patternIndex = indexOfStartPlaceHolder + 2;
            }
        }

        sbuf.append(messagePattern.substring(patternIndex, messagePattern.length()));
        if (pair < argArray.length - 1) {
            return new LogRecord(sbuf.toString(), argArray, throwableCandidate);
        }
        return new LogRecord(sbuf.toString(), argArray, null);
    }

    /**
     * Is char at a given position escaped.
     *
     * @param messagePattern The message pattern.
     * @param delimeterStartIndex The position of the start char.
     * @return whether the character is escaped.
     */
    public static final boolean isEscaped(String messagePattern, int delimeterStartIndex) {
        if (delimeterStartIndex == 0) {
            return false;
        }
        final char potentialEscape = messagePattern.charAt(delimeterStartIndex - 1);
        return potentialEscape == ESCAPE;
    }

    /**
     * Append given value to the end of the string builder. Can handle object, array as well as null.
     *
     * @param sbuf The StringBuffer.
     * @param value The given value object.
     * @param seenMap The seen map.
     */
    private static void appendValue(final StringBuffer sbuf, final Object value,
            final Map<Object[], ?> seenMap) {
        if (value == null) {
            sbuf.append(StringDecoder.decode("", ""));
            return;
        }
        // Value is not an array
        if (!value.getClass().isArray()) {
            appendObject(sbuf, value);
        } else {
            // Array
            // special treatment of array for primitive types
            if (value instanceof boolean[]) {
                appendBooleans(sbuf, (boolean[]) value);
            } else if (value instanceof byte[]) {
                appendBytes(sbuf, (byte[]) value);
            } else if (value instanceof char[]) {
                appendChars(sbuf, (char[]) value);
            } else if (value instanceof short[]) {
                appendShorts(sbuf, (short[]) value);
            } else if (value instanceof int[]) {
                appendInts(sbuf, (int[]) value);
            } else if (value instanceof long[]) {
                appendLongs(sbuf, (long[]) value);
            } else if (value instanceof float[]) {
                appendFloats(sbuf, (float[]) value);
            } else if (value instanceof double[]) {
                appendDoubles(sbuf, (double[]) value);
            } else {
                // Array of objects
                appendArray(sbuf, (Object[]) value, seenMap);
            }
        }
    }

    /**
     * Append an arbitrary object to the end of a string builder.
     *
     * @param sbuf The string builder.
     * @param object The object to be appended.
     */
    private static void appendObject(final StringBuffer sbuf, Object object) {
        // toString() may throw.
        try {
            sbuf.append(object.toString());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            sbuf.append(StringDecoder.decode("", ""));
        }

    }

    /**
     * Append an array to a string builder.
     *
     * @param sbuf The string builder.
     * @param a The array to be appended.
     * @param seenMap The seen map.
     */
    private static void appendArray(final StringBuffer sbuf, final Object[] a,
            final Map<Object[], ?> seenMap) {
        sbuf.append('[');
        if (!seenMap.containsKey(a)) {
            seenMap.put(a, null);
            final int len = a.length;
            for (int i = 0; i < len; i++) {
                appendValue(sbuf, a[i], seenMap);
                if (i != len - 1) {
                    sbuf.append(StringDecoder.decode("", ""));
                }
            }
            // allow repeats in siblings
            seenMap.remove(a);
        } else {
            sbuf.append(StringDecoder.decode("", ""));
        }
        sbuf.append(']');
    }

    private static void appendBooleans(StringBuffer sbuf, boolean[] array) {
        sbuf.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(array[i]);
            if (i != len - 1) {
                sbuf.append(StringDecoder.decode("", ""));
            }
        }
        sbuf.append(']');
    }

    private static void appendBytes(StringBuffer sbuf, byte[] array) {
        sbuf.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(array[i]);
            if (i != len - 1) {
                sbuf.append(StringDecoder.decode("", ""));
            }
        }
        sbuf.append(']');
    }

    private static void appendChars(StringBuffer sbuf, char[] array) {
        sbuf.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(array[i]);
            if (i != len - 1) {
                sbuf.append(StringDecoder.decode("", ""));
            }
        }
        sbuf.append(']');
    }

    private static void appendShorts(StringBuffer sbuf, short[] array) {
        sbuf.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(array[i]);
            if (i != len - 1) {
                sbuf.append(StringDecoder.decode("", ""));
            }
        }
        sbuf.append(']');
    }

    private static void appendInts(StringBuffer sbuf, int[] array) {
        sbuf.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(array[i]);
            if (i != len - 1) {
                sbuf.append(StringDecoder.decode("", ""));
            }
        }
        sbuf.append(']');
    }

    private static void appendLongs(StringBuffer sbuf, long[] array) {
        sbuf.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(array[i]);
            if (i != len - 1) {
                sbuf.append(StringDecoder.decode("", ""));
            }
        }
        sbuf.append(']');
    }

    private static void appendFloats(StringBuffer sbuf, float[] array) {
        sbuf.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(array[i]);
            if (i != len - 1) {
                sbuf.append(StringDecoder.decode("", ""));
            }
        }
        sbuf.append(']');
    }

    private static void appendDoubles(StringBuffer sbuf, double[] array) {
        sbuf.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(array[i]);
            if (i != len - 1) {
                sbuf.append(StringDecoder.decode("", ""));
            }
        }
        sbuf.append(']');
    }

    /**
     * Whether the character at a given position is escaped twice,
     *
     * @param string The string.
     * @param pos The position.
     * @return Whether the char is escaped twice.
     */
    public static final boolean isEscapedTwice(String string, int pos) {
        if (pos >= 2) {
            return string.charAt(pos - 2) == ESCAPE;
        }

        return false;
    }

}
