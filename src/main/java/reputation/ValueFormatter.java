package reputation;

import conclusion.ChartYAxis;

/**
 * 数值格式化器
 *
 * 核心方法：
 * - format(float value, Scale scale): 将 value 格式化为字符串
 */
public interface ValueFormatter {
    /**
     * Returns a formatted string representation of the given value.
     */
    String format(float value, ChartYAxis scale);
}
