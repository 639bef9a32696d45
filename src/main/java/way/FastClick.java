package way;

/** The repeated-tap guard ({@link recognize.ClickHelper}) under the name the deposit list uses. */
public class FastClick {

    public static boolean isFastClick() {
        return recognize.ClickHelper.isFastClick();
    }
}
