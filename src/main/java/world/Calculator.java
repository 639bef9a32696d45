/*
 * calculate narrows the double weight to float to reach the inherited four-argument calculate.
 * update rebinds the index and commodity through bind.
 */
package world;

/**
 * 价格计算（{@link PositionCalculator}）在市价单页里的名字：calculate 取合约量的小数值，update 换品种重读。
 */
public class Calculator extends PositionCalculator {

    public Calculator(int index, father.JetSelf commodity) {
        super(index, commodity);
    }

    public String calculate(double units, double weight, int direction, String price) {
        return calculate(units, (float) weight, direction, price);
    }

    public void update(int index, father.JetSelf commodity) {
        bind(index, commodity);
    }
}
