/*
 * Five immutable category constants, each with an index, an enabled flag and a legacy flag;
 * CATEGORIES lists them so that each constant's index equals its array position.
 */
package sophisticated;

public class Category {
		public final int		 index;
		public final boolean enabled;
		public final boolean legacy;

		public Category(int index, boolean enabled, boolean legacy) {
				this.index = index;
				this.enabled = enabled;
				this.legacy = legacy;
		}

		public static final Category   CATEGORY_0   = new Category(0, true, false);
		/**
		 * CATEGORY_1 is the only legacy entry, and CATEGORY_2 below is the only disabled one.
		 */
		@Deprecated
		public static final Category   CATEGORY_1   = new Category(1, true, true);
		public static final Category   CATEGORY_2   = new Category(2, false, false);
		public static final Category   CATEGORY_3   = new Category(3, true, false);
		public static final Category   CATEGORY_4   = new Category(4, true, false);
		public static final Category[] CATEGORIES = new Category[]{
				CATEGORY_0, CATEGORY_1, CATEGORY_2, CATEGORY_3, CATEGORY_4
		};
}
