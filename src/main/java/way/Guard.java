/*
 * Forwards the rapid-tap check to TimeUtil.isRapidTap.
 */
package way;

/**
 * 连点判断（{@link TimeUtil#isRapidTap}）在地址页的名字下。
 */
public class Guard {

    public static boolean isFastClick() {
        return TimeUtil.isRapidTap();
    }
}
