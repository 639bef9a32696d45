/*
 * The constructor passes index and commodity to PriceCalc; calculate returns describe's string for
 * the same four arguments, unchanged.
 */
package world;

/**
 * 价格计算 {@link PriceCalc} 在下单页的名字下：calculate 给出按数量、价格、方向算出的预计值。
 */
public class PositionCalculator extends PriceCalc {

    public PositionCalculator(int index, father.JetSelf commodity) {
        super(index, commodity);
    }

    public String calculate(double units, float weight, int direction, String price) {
        return describe(units, weight, direction, price);
    }
}
