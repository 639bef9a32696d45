/*
 * Decides whether a span of text reads right-to-left. Each heuristic first checks the span in
 * isRtl. It then either returns its fallback from defaultIsRtl directly, when it has no algorithm,
 * or runs a DirectionAlgorithm. The algorithm's checkRun reports 0 for right-to-left, 1 for
 * left-to-right or 2 for undecided, and undecided maps to the fallback. Per-character classes come
 * from Character.getDirectionality through scanResult or firstStrongResult, and the shared
 * constants are built once in the static block.
 */
package dinner;

import java.util.Locale;

public final class DirectionHeuristics {
    public static final TextDirectionHeuristic LTR;
    public static final TextDirectionHeuristic RTL;
    public static final TextDirectionHeuristic STRONG_LTR;
    public static final TextDirectionHeuristic STRONG_RTL;
    public static final TextDirectionHeuristic FIRST_STRONG_LTR;
    public static final TextDirectionHeuristic LOCALE;

    static {
        // LTR and RTL have no algorithm, so they never read the text. STRONG_LTR, STRONG_RTL and
        // FIRST_STRONG_LTR scan first and use their boolean only when the scan returns 2. LOCALE
        // answers from the default locale.
        LTR = new ConstantHeuristic(null, false);
        RTL = new ConstantHeuristic(null, true);
        STRONG_LTR = new ConstantHeuristic(StrongScanner.INSTANCE, false);
        STRONG_RTL = new ConstantHeuristic(StrongScanner.INSTANCE, true);
        FIRST_STRONG_LTR = new ConstantHeuristic(FirstStrongHeuristic.RTL_DEFAULT, false);
        LOCALE = LocaleHeuristic.INSTANCE;
    }

    // Results: 0 = right-to-left, 1 = left-to-right, 2 = no strong direction
    public static int scanResult(int dir) {
        switch (dir) {
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                return 1;
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                return 0;
            default:
                return 2;
        }
    }

    /**
     * Unlike scanResult, only plain letters count; embeddings, overrides, digits and neutrals all
     * give 2.
     */
    public static int firstStrongResult(int dir) {
        switch (dir) {
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                return 1;
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                return 0;
            default:
                return 2;
        }
    }

    public interface DirectionAlgorithm {
        /**
         * Returns 0, 1 or 2 for the count characters starting at start; the span has already been
         * checked by isRtl.
         */
        int checkRun(CharSequence cs, int start, int count);
    }

    public abstract static class BaseHeuristic implements TextDirectionHeuristic {
        public final DirectionAlgorithm algorithm;

        public BaseHeuristic(DirectionAlgorithm algorithm) {
            this.algorithm = algorithm;
        }

        @Override
        public boolean isRtl(CharSequence cs, int start, int count) {
            // The bound is written as length minus count so that start plus count cannot overflow.
            // For example, length 5, start 3 and count 3 give 2 < 3, which throws.
            if (cs == null || start < 0 || count < 0 || cs.length() - count < start) {
                throw new IllegalArgumentException();
            } else if (this.algorithm == null) {
                return defaultIsRtl();
            } else {
                return evaluate(cs, start, count);
            }
        }

        /**
         * Needs a non-null algorithm, which isRtl ensures before it calls here; any result other
         * than 0 or 1 uses the fallback.
         */
        public final boolean evaluate(CharSequence text, int start, int count) {
            switch (this.algorithm.checkRun(text, start, count)) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return defaultIsRtl();
            }
        }

        public abstract boolean defaultIsRtl();
    }

    public static class ConstantHeuristic extends BaseHeuristic {
        public final boolean rtl;

        public ConstantHeuristic(DirectionAlgorithm algorithm, boolean rtl) {
            super(algorithm);
            this.rtl = rtl;
        }

        @Override
        public boolean defaultIsRtl() {
            return this.rtl;
        }
    }

    public static class FirstStrongHeuristic implements DirectionAlgorithm {
        public static final FirstStrongHeuristic RTL_DEFAULT = new FirstStrongHeuristic(true);
        public final boolean defaultRtl;

        public FirstStrongHeuristic(boolean defaultRtl) {
            this.defaultRtl = defaultRtl;
        }

        @Override
        public int checkRun(CharSequence text, int start, int count) {
            // With defaultRtl true, the first right-to-left letter returns 0 at once, while
            // left-to-right letters only set foundDirection and the scan goes on. At the end, a
            // seen left-to-right letter gives 1 and none gives 2. So "ab" followed by a Hebrew
            // letter gives 0, "ab1" gives 1 and "12" gives 2. With defaultRtl false the roles of 0
            // and 1 swap.
            int resultFound = 2;
            int end = start + count;
            boolean foundDirection = false;
            int state = start;
            while (state < end) {
                switch (DirectionHeuristics.firstStrongResult(Character.getDirectionality(text.charAt(state)))) {
                    case 0:
                        if (!this.defaultRtl) {
                            foundDirection = true;
                            state++;
                            break;
                        }
                        return 0;
                    case 1:
                        if (this.defaultRtl) {
                            foundDirection = true;
                            state++;
                            break;
                        }
                        return 1;
                    default:
                        state++;
                }
            }
            if (foundDirection) {
                if (this.defaultRtl) {
                    resultFound = 1;
                } else {
                    resultFound = 0;
                }
            }
            return resultFound;
        }
    }

    public static class StrongScanner implements DirectionAlgorithm {
        public static final StrongScanner INSTANCE = new StrongScanner();

        @Override
        public int checkRun(CharSequence str, int i, int count) {
            // Stops at the first character whose class is not 2. For example, "12a" skips both
            // digits and returns 1, while an empty or all-neutral run returns 2.
            int res = 2;
            for (int e = i + count; i < e && res == 2; i++) {
                res = DirectionHeuristics.scanResult(Character.getDirectionality(str.charAt(i)));
            }
            return res;
        }
    }

    public static class LocaleHeuristic extends BaseHeuristic {
        public static final LocaleHeuristic INSTANCE = new LocaleHeuristic();

        /**
         * Has no algorithm, so isRtl never reads the text and answers from the default locale
         * alone.
         */
        public LocaleHeuristic() {
            super(null);
        }

        @Override
        public boolean defaultIsRtl() {
            // Reads Locale.getDefault() on each call, so a locale change applies without a new
            // instance; 1 is Android's right-to-left layout direction.
            return LocaleUtils.getLayoutDirection(Locale.getDefault()) == 1;
        }
    }
}
