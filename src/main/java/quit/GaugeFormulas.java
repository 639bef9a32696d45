/*
 * Computes profit-and-loss and margin as strings with two decimals, each formula passing its
 * product to format.
 */
package quit;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 盈亏计算器的公式（{@link pot.GaugeCalculator} 用）：价差 × 手数 × 合约单位，按报价折算成美元；保证金 = 手数 × 每手保证金。
 * 结果保留两位小数。
 */
public class GaugeFormulas {

    /** 报价货币不是美元时：价差盈亏除以该货币对美元的报价。 */
    public static String fromTubeLengths(double priceDiff, double lots, double contractUnit, double quote) {
        // A zero quote gives "0.00" instead of dividing by zero.
        if (quote == 0) {
            return format(0);
        }
        // Example: priceDiff 0.5, lots 2, contractUnit 100 and quote 2 give 100 / 2 = "50.00";
        // fromStandards gives "200.00" for the same inputs.
        return format(priceDiff * lots * contractUnit / quote);
    }

    /** 报价货币对美元的报价在后（xxx/USD）时：价差盈亏乘以该报价。 */
    public static String fromStandards(double priceDiff, double lots, double contractUnit, double quote) {
        return format(priceDiff * lots * contractUnit * quote);
    }

    /** 所需保证金：手数 × 每手保证金。 */
    public static String midpoint(double lots, double marginPerLot) {
        return format(lots * marginPerLot);
    }

    public static String format(double value) {
        // Going through Double.toString keeps the short decimal form, so 1.005 rounds half-up to
        // "1.01"; toPlainString avoids exponent form, so 1.0E7 prints as "10000000.00".
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
