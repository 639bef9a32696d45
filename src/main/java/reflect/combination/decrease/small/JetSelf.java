/*
 * Adds nothing to RangeInputFilter; the constructor passes its three arguments through in the same
 * order.
 */
package reflect.combination.decrease.small;

/**
 * 输入范围过滤：{@link RangeInputFilter} 在计算器页处的名字（小数位数、最小值、最大值）。
 */
public class JetSelf extends RangeInputFilter {

    public JetSelf(int maxLength, double min, double max) {
        super(maxLength, min, max);
    }
}
