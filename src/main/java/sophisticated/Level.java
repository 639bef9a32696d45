/*
 * Twelve immutable levels, indexed 0 to 10, alternate lower and upper kinds, with index 10 present
 * in both kinds; next, previous and isBelow move and compare through the LEVELS table.
 */
package sophisticated;

public class Level {
		public final int	 index;
		public final boolean	upper;

		public Level(int index, boolean upper) {
				this.index = index;
				this.upper = upper;
		}

		public Level next() {
				// A lower level's index equals its LEVELS position, so index + 1 is the following
				// entry: LEVEL_8_LOWER gives LEVEL_9_UPPER, and LEVEL_10_LOWER gives
				// LEVEL_10_UPPER at position 11.
				return upper ?
						this :
						LEVELS[index + 1];
		}

		public Level previous() {
				// For LEVEL_3_UPPER, LEVELS[2] is lower and is returned; for LEVEL_10_UPPER,
				// LEVELS[9] is upper, so LEVEL_0_LOWER is returned.
				return upper ?
						(LEVELS[index - 1].upper ? Level.LEVEL_0_LOWER : LEVELS[index - 1]) :
						this;
		}

		public boolean isBelow(Level level) {
				// Equal indexes count as below only for a lower level or for LEVEL_9_UPPER,
				// compared by reference, so LEVEL_10_LOWER is below LEVEL_10_UPPER but not the
				// reverse.
				return index < level.index || ((!upper || LEVEL_9_UPPER == this) && index == level.index);
		}

		public static final Level   LEVEL_0_LOWER    = new Level(0, false);
		public static final Level   LEVEL_1_UPPER    = new Level(1, true);
		public static final Level   LEVEL_2_LOWER    = new Level(2, false);
		public static final Level   LEVEL_3_UPPER    = new Level(3, true);
		public static final Level   LEVEL_4_LOWER    = new Level(4, false);
		public static final Level   LEVEL_5_UPPER    = new Level(5, true);
		public static final Level   LEVEL_6_LOWER    = new Level(6, false);
		public static final Level   LEVEL_7_UPPER    = new Level(7, true);
		public static final Level   LEVEL_8_LOWER    = new Level(8, false);
		public static final Level   LEVEL_9_UPPER    = new Level(9, true);
		public static final Level   LEVEL_10_LOWER   = new Level(10, false);
		public static final Level   LEVEL_10_UPPER   = new Level(10, true);
		public static final Level[] LEVELS = new Level[]{
				LEVEL_0_LOWER, LEVEL_1_UPPER, LEVEL_2_LOWER, LEVEL_3_UPPER, LEVEL_4_LOWER, LEVEL_5_UPPER,
				LEVEL_6_LOWER, LEVEL_7_UPPER, LEVEL_8_LOWER, LEVEL_9_UPPER, LEVEL_10_LOWER, LEVEL_10_UPPER
		};
}
