/*
 * Keeps the native library's negative status codes as constants in a nested Values class, along
 * with four category labels matching the thousands groups 1000, 2000, 4000 and 5000.
 */
package com.networkbench.agent.impl.logtrack;

import decoder.StringDecoder;

/**
 * Status codes reported by the native log library, grouped by thousands.
 */
public class LoganErrorCodes {
    public static class Values {
        public static final String CATEGORY_1000 = StringDecoder.decode("", "");
        public static final String CATEGORY_2000 = StringDecoder.decode("", "");
        public static final String CATEGORY_4000 = StringDecoder.decode("", "");
        public static final String CATEGORY_5000 = StringDecoder.decode("", "");

        /**
         * All codes are negative because CLoganProtocol forwards only values below zero; -1060 is
         * raised there when the native init fails to link.
         */
        public static final int CODE_1010 = -1010;
        public static final int CODE_1020 = -1020;
        public static final int CODE_1030 = -1030;
        public static final int CODE_1040 = -1040;
        public static final int CODE_1050 = -1050;
        public static final int CODE_1060 = -1060;

        public static final int CODE_2010 = -2010;
        public static final int CODE_2020 = -2020;
        public static final int CODE_2030 = -2030;
        public static final int CODE_2040 = -2040;
        public static final int CODE_2050 = -2050;
        public static final int CODE_2060 = -2060;
        /**
         * -2070 is raised when the native open call fails to link.
         */
        public static final int CODE_2070 = -2070;

        public static final int CODE_4010 = -4010;
        public static final int CODE_4020 = -4020;
        public static final int CODE_4030 = -4030;
        public static final int CODE_4040 = -4040;
        public static final int CODE_4050 = -4050;
        /**
         * -4010 reaches the listener only in debug mode, while -4060, used for a write link
         * failure, is never deduplicated.
         */
        public static final int CODE_4060 = -4060;

        /**
         * -5020 is reported when init runs while the native library is not loaded.
         */
        public static final int CODE_5020 = -5020;

    }

}
