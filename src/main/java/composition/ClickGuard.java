package composition;

/** Whether a click may go through: not when it follows the last one too fast ({@link recognize.ClickHelper}). */
public class ClickGuard {

    public static boolean canClick() {
        return !recognize.ClickHelper.isFastClick();
    }
}
