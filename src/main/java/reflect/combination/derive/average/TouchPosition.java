/*
 * A plain mutable pair; both values are zero until a caller sets them.
 */
package reflect.combination.derive.average;

/**
 * 拖动起点：按下时的屏幕坐标。
 */
public class TouchPosition {
    public int x;
    public int y;
}
