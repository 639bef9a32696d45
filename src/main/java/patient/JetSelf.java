/*
 * Copies variant into orphrey once at construction, so later changes to variant do not reach it.
 */
package patient;

/**
 * 产品属性：{@link ProductPropertyModel} 在下单与计算器页处的名字（lanital 建属性行，orphrey 是保证金按比例时的标记）。
 */
public class JetSelf extends ProductPropertyModel {
    public int orphrey;

    public JetSelf(int productId, int tradeType) {
        super(productId, tradeType);
        orphrey = variant;
    }

    public demonstration.RecordList lanital() {
        return buildInfo();
    }
}
