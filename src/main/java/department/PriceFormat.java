/*
 * format hands the value and precision to quit.NumberUtils.formatDouble. period is only stored,
 * and it is 0 when the one-argument constructor is used.
 */
package department;

/**
 * 价格格式：按品种的小数位数格式化价格，并带上图表周期。
 */
public class PriceFormat {

    public int period;
    public int precision;

    public PriceFormat(int precision) {
        this(0, precision);
    }

    public PriceFormat(int period, int precision) {
        this.period = period;
        this.precision = precision;
    }

    public String format(double value) {
        return quit.NumberUtils.formatDouble(value, precision);
    }
}
