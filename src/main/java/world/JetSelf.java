/*
 * Only forwards. helix calls the inherited calculate with a String price, lanital calls
 * roundedValue with a float price, and elaboration rebinds the index and commodity through bind.
 * The constructor hands both arguments to PositionCalculator.
 */
package world;

/**
 * 价格计算（{@link PositionCalculator}）在挂单页里的名字：helix 按手数、合约量、方向与价格算出保证金（lanital 取整后的值），elaboration 换品种重读。
 */
public class JetSelf extends PositionCalculator {

    public JetSelf(int index, father.JetSelf commodity) {
        super(index, commodity);
    }

    public String helix(double units, float weight, int direction, String price) {
        return calculate(units, weight, direction, price);
    }

    public String lanital(double units, float weight, int direction, float price) {
        return roundedValue(units, weight, direction, price);
    }

    public void elaboration(int index, father.JetSelf commodity) {
        bind(index, commodity);
    }
}
